/*
 * Shows one skill's detail, fetched by skill id: a title, up to three HTML blocks and up to three
 * images. When the skill is not the user's own, it counts the seconds spent on the screen and
 * reports them when the user presses back. The id and ownership flag come from intent extras.
 * Owners instead see an edit action that routes to the edit screen with the same id. The counter
 * runs on a Handler that initView starts and onDestroy stops, and addskillsstudy closes the screen
 * only after a success reply.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.AddSkillStudyJsonBean;
import com.lanritia.lxkj.main.entity.SkillDetailBean;
import com.lanritia.lxkj.main.entity.SkillDetailJsonBean;
import com.google.gson.Gson;

@Route(path = "/main/skill/detail")
public class SkillDetailActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wv_skill_1)
    WebView wvSkill1;
    @BindView(R.id.iv_skill_1)
    ImageView ivSkill1;
    @BindView(R.id.wv_skill_2)
    WebView wvSkill2;
    @BindView(R.id.iv_skill_2)
    ImageView ivSkill2;
    @BindView(R.id.wv_skill_3)
    WebView wvSkill3;
    @BindView(R.id.iv_skill_3)
    ImageView ivSkill3;

    /**
     * Filled from the "skillId" intent extra and sent in the detail, study and edit requests.
     */
    @Autowired
    String skillId;
    /**
     * Filled from the "isMine" extra and left false when that extra is absent.
     */
    @Autowired
    boolean isMine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_detail;
    }

    @Override
    protected void initView() {
        // Owners get the edit action and no timer, so any study time they send stays 0.
        if (isMine) {
            tvRight.setText("编辑");
            tvRight.setVisibility(View.VISIBLE);
        } else {
            // The first run happens at once and sets mCount to 1, then repeats every 1000 ms. For
            // example, after about 5.5 seconds mCount is 6 (runs at 0, 1, 2, 3, 4 and 5 seconds).
            mHander.post(mCounter);
        }

        getSkillDetail();
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            // Back does not finish the screen directly. It posts the study time, and the screen
            // closes only on a success reply; otherwise a toast appears and the screen stays open.
            addskillsstudy();
        } else if (viewId == R.id.tv_right) {
            ARouter.getInstance().build("/main/skill/edit")
                    .withString("skillId", skillId)
                    .navigation();
        }
    }

    private boolean bStart = false;
    /**
     * The Handler is created while the activity is constructed, so it posts to that thread's
     * looper.
     */
    private Handler mHander = new Handler();
    private int mCount = 0;
    // Counts seconds spent on the page; sent as the study time
    private Runnable mCounter = new Runnable() {
        public void run() {
            mCount++;
            // Re-posting itself keeps the count going once per second until onDestroy removes the
            // callback.
            mHander.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the callback stops the loop. Without this it would keep running after the
        // screen is gone and keep a reference to the activity.
        mHander.removeCallbacks(mCounter);
    }

    private void getSkillDetail() {
        SkillDetailJsonBean jsonBean = new SkillDetailJsonBean();
        // Sends the signed-in user id together with the skill id.
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setSkillsid(skillId);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getskillsdetail")
                .bodyType(DataType.JSON_OBJECT, SkillDetailBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<SkillDetailBean>() {
                    @Override
                    public void onSuccess(SkillDetailBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }

                        titleText.setText(result.getDataobject().getTitle());
                        // Each block or image is filled and made visible only when its field is
                        // not an empty string. Otherwise the view keeps its layout visibility.
                        if (!"".equals(result.getDataobject().getContent1())) {
                            // Renders the HTML string directly with a null base URL, so relative
                            // links in the content have no base to resolve against.
                            wvSkill1.loadDataWithBaseURL(null, result.getDataobject().getContent1(), "text/html", "UTF-8", null);
                            wvSkill1.setVisibility(View.VISIBLE);
                        }
                        if (!"".equals(result.getDataobject().getImages1())) {
                            // Loads the image URL and shows the placeholder if loading fails.
                            Glide.with(SkillDetailActivity.this)
                                    .load(result.getDataobject().getImages1())
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.ic_placeholder0))
                                    .into(ivSkill1);
                            ivSkill1.setVisibility(View.VISIBLE);
                        }
                        if (!"".equals(result.getDataobject().getContent2())) {
                            wvSkill2.loadDataWithBaseURL(null, result.getDataobject().getContent2(), "text/html", "UTF-8", null);
                            wvSkill2.setVisibility(View.VISIBLE);
                        }
                        if (!"".equals(result.getDataobject().getImages2())) {
                            Glide.with(SkillDetailActivity.this)
                                    .load(result.getDataobject().getImages2())
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.ic_placeholder0))
                                    .into(ivSkill2);
                            ivSkill2.setVisibility(View.VISIBLE);
                        }
                        if (!"".equals(result.getDataobject().getContent3())) {
                            wvSkill3.loadDataWithBaseURL(null, result.getDataobject().getContent3(), "text/html", "UTF-8", null);
                            wvSkill3.setVisibility(View.VISIBLE);
                        }
                        if (!"".equals(result.getDataobject().getImages3())) {
                            Glide.with(SkillDetailActivity.this)
                                    .load(result.getDataobject().getImages3())
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.ic_placeholder0))
                                    .into(ivSkill3);
                            ivSkill3.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {

                    }
                });
    }

    private void addskillsstudy() {
        AddSkillStudyJsonBean jsonBean = new AddSkillStudyJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setSkillsid(skillId);
        // Sends the elapsed seconds as a string; for example, 42 seconds on screen gives "42".
        jsonBean.setStudytime(mCount + "");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/addskillsstudy")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }

                        // This is the only path by which the back button closes the screen.
                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        // Unlike the detail request, this request shows onError's message as a
                        // toast.
                        ToastUtils.showShortToast(strMsg);
                    }
                });
    }
}
