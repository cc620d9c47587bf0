/*
 * Edits the user's profile. initView fills the head image, nickname, sex and name from GlobalInfo,
 * and onResume refreshes the phone on every resume. Choosing a head image previews it locally and
 * uploads it; a successful upload replaces icon with the server path. Submit requires a nickname,
 * then editInfo posts icon, nickname, sex and name. On result "0" it writes the same values
 * through UpdataUtils and closes.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.UploadFilesBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.http.UpdataUtils;
import com.lanritia.lxkj.common.utils.RetrofitTools;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.Constants;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.EditInfoJsonBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 个人资料: head image (picked and uploaded), nickname, sex, name; the phone row opens
 * UpdatePhoneActivity.
 */
@Route(path = "/mine/info")
public class PerfectInfoActivity extends BaseActivity {

    /**
     * Request code for the head-image picker; only this value is handled in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.et_nickName)
    EditText etNickName;
    @BindView(R2.id.et_sex)
    EditText etSex;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_name)
    EditText etName;

    /**
     * Starts as the stored head image and is replaced only by a successful upload's path; editInfo
     * sends whatever it holds at that moment.
     */
    private String icon;//头像地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void initView() {
        titleText.setText("个人资料");
        icon = GlobalInfo.getHeadImg();
        // Passes the stored address string; showHead accepts any source Glide can load.
        showHead(icon);
        etNickName.setText(GlobalInfo.getNickName());
        etSex.setText(GlobalInfo.getSex());
        etName.setText(GlobalInfo.getRealname());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, for example after returning from UpdatePhoneActivity, rather
        // than once in initView.
        etPhone.setText(GlobalInfo.getPhone());
    }

    @OnClick({R2.id.ll_back, R2.id.btn_submit, R2.id.rl_sex, R2.id.rl_head, R2.id.rl_phone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_head) {
            MultiImageSelector.create(this)
                    .showCamera(true)
                    .single()
                    .start(this, REQUEST_IMAGE);
        } else if (id == R.id.rl_sex) {
            setSex();
        } else if (id == R.id.rl_phone) {
            // The phone is changed on its own screen; this screen sends no phone value.
            startActivity(new Intent(this, UpdatePhoneActivity.class));
        } else if (id == R.id.btn_submit) {
            // Only the nickname is checked; sex and name may be sent empty.
            if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入昵称");
                return;
            }
            editInfo();
        }
    }

    /**
     * Takes Object so that both the stored url string and a picked local File can be shown,
     * circle-cropped, with the default head as placeholder and on error.
     */
    private void showHead(Object head) {
        Glide.with(this).load(head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.head).error(R.mipmap.head))
                .into(ivHead);
    }

    /**
     * 性别选择
     */
    private void setSex() {
        // The picker index maps into this list: options1 0 gives "男" and 1 gives "女".
        final List<String> sexList = Arrays.asList("男", "女");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                etSex.setText(sexList.get(options1));
            }
        }).setTitleText("性别").build();
        // The options are set before show so the picker opens with both choices.
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null and empty checks skip a cancelled pick or a result with no path.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (paths != null && !paths.isEmpty()) {
                // The local file is previewed at once, while the upload is still running.
                showHead(new File(paths.get(0)));
                uploadHead(new File(paths.get(0)));
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadHead(File file) {
        // Uploads the file as a multipart part named "file"; the reply's first dataarr entry
        // becomes icon.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.MINE_API)
                .url(Constants.UPLOADFILE)
                .bodyType(DataType.JSON_OBJECT, UploadFilesBean.class)
                .paramsFile(RetrofitTools.builder(new HashMap<String, String>(), new String[]{"file"}, new File[]{file}).build())
                .build()
                .postFile(new OnResultListener<UploadFilesBean>() {
                    @Override
                    public void onSuccess(UploadFilesBean bean) {
                        ToastUtils.showShortToast(bean.getResultNote());
                        if ("0".equals(bean.getResult())) {
                            // Only the field changes here; the stored profile is updated later,
                            // after editInfo succeeds.
                            icon = bean.getDataarr().get(0);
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
     * 修改个人资料
     */
    private void editInfo() {
        final EditInfoJsonBean jsonBean = new EditInfoJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setIcon(icon);
        jsonBean.setNickname(etNickName.getText().toString().trim());
        // Sex is not trimmed because it normally comes from the picker's fixed values.
        jsonBean.setSex(etSex.getText().toString());
        jsonBean.setRealname(etName.getText().toString().trim());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.MINE_API)
                .url(Constants.EDITUSERINFO)
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        ToastUtils.showShortToast(data.getResultNote());
                        if ("0".equals(data.getResult())) {
                            // Local copies are written only after the server accepts the edit,
                            // under the keys "icon", "nickname", "sex" and "realname", and are
                            // read from the same fields that were sent.
                            UpdataUtils.setValue("icon", icon);
                            UpdataUtils.setValue("nickname", etNickName.getText().toString().trim());
                            UpdataUtils.setValue("sex", etSex.getText().toString());
                            UpdataUtils.setValue("realname", etName.getText().toString().trim());
                            ViewManager.getInstance().finishActivity();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure nothing is stored locally and the screen stays open with the
                        // edits intact.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }
}
