/*
 * Loads one skill of the current user, picked by the "skillId" extra, into a title field and three
 * content fields, and saves the edits. initView starts the detail request at once. The release
 * button first checks that the title and first content are not empty, then posts all four fields
 * with the same skill id and closes the screen when the server answers "0". Both requests carry
 * the user id taken from GlobalInfo.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.Constants;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.AddSkillsJsonBean;
import com.lanritia.lxkj.main.entity.SkillDetailBean;
import com.lanritia.lxkj.main.entity.SkillDetailJsonBean;
import com.google.gson.Gson;

/**
 * Edits one of the user's skills (extra "skillId"): loads its title and texts, saves them through
 * addskills.
 */
@Route(path = "/main/skill/edit")
public class SkillEditActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content1)
    EditText etContent1;
    @BindView(R.id.et_content2)
    EditText etContent2;
    @BindView(R.id.et_content3)
    EditText etContent3;

    /**
     * The empty default is replaced in initView by the extra, which is null when the intent has
     * none.
     */
    private String skillId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_edit;
    }

    @Override
    protected void initView() {
        titleText.setText("编辑技能");
        skillId = getIntent().getStringExtra("skillId");
        // The reply overwrites whatever is in the four fields, including anything typed before it
        // arrives.
        getSkillDetail();
    }

    @OnClick({R.id.ll_back, R.id.tv_release})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_release) {
            // Only an exactly empty string is refused, so a title of spaces passes; the second and
            // third contents may be empty.
            if ("".equals(etTitle.getText().toString())) {
                ToastUtils.showShortToast("请输入技能标题！");
                return;
            }
            if ("".equals(etContent1.getText().toString())) {
                ToastUtils.showShortToast("请输入技能内容！");
                return;
            }
            saveSkill();
        }
    }

    /**
     * 获取技能详情
     */
    private void getSkillDetail() {
        // The request body carries only the user id and skill id.
        SkillDetailJsonBean bean = new SkillDetailJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSkillsid(skillId);
        new HttpClient.Builder()
                .baseUrl(Constants.MAIN_API)
                .url(Constants.GETSKILLDETAIL)
                .bodyType(DataType.JSON_OBJECT, SkillDetailBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<SkillDetailBean>() {
                    @Override
                    public void onSuccess(SkillDetailBean data) {
                        // On "0" all four fields take the server's values. Otherwise only the note
                        // is shown and the fields stay as they were.
                        if ("0".equals(data.getResult())) {
                            etTitle.setText(data.getDataobject().getTitle());
                            etContent1.setText(data.getDataobject().getContent1());
                            etContent2.setText(data.getDataobject().getContent2());
                            etContent3.setText(data.getDataobject().getContent3());
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    /**
     * 保存技能
     */
    private void saveSkill() {
        // All four texts are sent exactly as typed, so empty second and third contents are saved
        // as empty strings.
        AddSkillsJsonBean bean = new AddSkillsJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSkillsid(skillId);
        bean.setTitle(etTitle.getText().toString());
        bean.setContent1(etContent1.getText().toString());
        bean.setContent2(etContent2.getText().toString());
        bean.setContent3(etContent3.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.MAIN_API)
                .url(Constants.ADDSKILLS)
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // The screen closes only on success, so after a refusal the user keeps the
                        // edits and can try again.
                        if ("0".equals(data.getResult())) {
                            ToastUtils.showShortToast("保存成功！");
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }
}
