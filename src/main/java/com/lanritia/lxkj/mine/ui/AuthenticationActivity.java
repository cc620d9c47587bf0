/*
 * Collects a real-name verification form made of three images, an industry from a server list,
 * working years and age, and submits it as one JSON request. Tapping any of the three image views
 * records it in picking and opens a single-image selector. onActivityResult shows the chosen file
 * in that view and uploads it, and the upload callback stores the returned URL in authJsonBean
 * under the field matching the view's id. Industry names are fetched once in initView into two
 * parallel lists that the picker indexes, and submit checks the fields in a fixed order before
 * addAuth fills the rest and posts.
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
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.NullJsonBean;
import com.lanritia.lxkj.common.bean.UploadFilesBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.http.UpdataUtils;
import com.lanritia.lxkj.common.utils.RetrofitTools;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.entity.IndustrysListBean;
import com.lanritia.lxkj.mine.Constants;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.AuthJsonBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 实名认证: the two sides of the ID card and the qualification certificate (each picked and
 * uploaded), the industry, working years and age, sent with addengineerauth.
 */
@Route(path = "/mine/authentication")
public class AuthenticationActivity extends BaseActivity {

    /**
     * Shared by all three image slots; which slot the result belongs to comes from picking, not
     * from this code.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_idcard1)
    ImageView ivIdcard1;
    @BindView(R2.id.iv_idcard2)
    ImageView ivIdcard2;
    @BindView(R2.id.iv_qualifications)
    ImageView ivQualifications;
    @BindView(R2.id.tv_industry)
    TextView tvIndustry;
    @BindView(R2.id.et_workingyears)
    EditText etWorkingyears;
    @BindView(R2.id.et_age)
    EditText etAge;

    private ImageView picking;//正在选择图片的控件
    /**
     * One request body built up over the screen's life: upload callbacks fill the image URLs, the
     * picker fills inid, and addAuth fills uid, working years and age.
     */
    private final AuthJsonBean authJsonBean = new AuthJsonBean();
    /**
     * Parallel to industryNames: index i of one matches index i of the other, so the picker's
     * selected index maps straight back to an inid.
     */
    private final List<IndustrysListBean.DataListBean> industryList = new ArrayList<>();
    private final List<String> industryNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        titleText.setText("实名认证");
        // Loaded once here; the picker reads whatever the two lists hold at the moment it is
        // opened.
        getIndustryList();
    }

    @OnClick({R2.id.ll_back, R2.id.iv_idcard1, R2.id.iv_idcard2, R2.id.iv_qualifications, R2.id.rl_industry, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_idcard1 || id == R.id.iv_idcard2 || id == R.id.iv_qualifications) {
            // Remembers the tapped view so the result can be routed to it; the selector allows one
            // image and offers the camera.
            picking = (ImageView) view;
            MultiImageSelector.create(this)
                    .showCamera(true)
                    .single()
                    .start(this, REQUEST_IMAGE);
        } else if (id == R.id.rl_industry) {
            setIndustry();
        } else if (id == R.id.btn_submit) {
            // Checks stop at the first gap, e.g. with both ID sides uploaded but no certificate
            // the user sees only the certificate message. Images are judged by their stored URLs,
            // so a picked image whose upload did not return "0" still counts as missing.
            if (TextUtils.isEmpty(authJsonBean.getIdcard1()) || TextUtils.isEmpty(authJsonBean.getIdcard2())) {
                ToastUtils.showShortToast("请上传身份证正反面");
            } else if (TextUtils.isEmpty(authJsonBean.getQualifications())) {
                ToastUtils.showShortToast("请上传资质证书");
            } else if (TextUtils.isEmpty(authJsonBean.getInid())) {
                ToastUtils.showShortToast("请选择所在行业");
            } else if (TextUtils.isEmpty(etWorkingyears.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入从业年限");
            } else if (TextUtils.isEmpty(etAge.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入年龄");
            } else {
                addAuth();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks, a missing intent, and the case where no
        // image slot was tapped.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || picking == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        if (paths != null && !paths.isEmpty()) {
            // The preview appears at once, before the upload ends; validation only counts the
            // image once its URL is stored.
            Glide.with(this).load(new File(paths.get(0))).into(picking);
            // Passes the view id rather than relying on picking, so the callback still picks the
            // right field if another slot is tapped before the response arrives.
            upload(picking.getId(), new File(paths.get(0)));
        }
    }

    /**
     * 上传图片
     */
    private void upload(final int viewId, File file) {
        // Sends the file as the multipart part "file" with no other fields, showing a loader.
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
                        // The server note is toasted either way; on a result other than "0" no URL
                        // is stored and the slot stays empty for validation.
                        if (!"0".equals(bean.getResult())) {
                            return;
                        }
                        // Only the first returned URL is used, matching the single file sent.
                        String url = bean.getDataarr().get(0);
                        if (viewId == R.id.iv_idcard1) {
                            authJsonBean.setIdcard1(url);
                        } else if (viewId == R.id.iv_idcard2) {
                            authJsonBean.setIdcard2(url);
                        } else {
                            // Any id other than the two ID-card views lands here, which covers
                            // iv_qualifications.
                            authJsonBean.setQualifications(url);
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
     * 获取行业
     */
    private void getIndustryList() {
        // Posts an empty JSON body, without a loader.
        new HttpClient.Builder()
                .baseUrl(Constants.MINE_API)
                .url(Constants.INDUSTRYSLIST)
                .bodyType(DataType.JSON_OBJECT, IndustrysListBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<IndustrysListBean>() {
                    @Override
                    public void onSuccess(IndustrysListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // Appends to both lists together, keeping their indexes aligned; this
                            // runs once per activity from initView.
                            for (IndustrysListBean.DataListBean industry : bean.getDataList()) {
                                industryList.add(industry);
                                industryNames.add(industry.getName());
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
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
     * 所在行业选择
     */
    private void setIndustry() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes industryNames, and the same index is valid in industryList
                // because both were filled in one loop.
                authJsonBean.setInid(industryList.get(options1).getInid());
                tvIndustry.setText(industryNames.get(options1));
            }
        }).setTitleText("所在行业").build();
        // Only one column is set, so option2 and options3 in the listener carry nothing used.
        pvOptions.setPicker(industryNames);
        pvOptions.show();
    }

    /**
     * 提交认证
     */
    private void addAuth() {
        // The text fields are read at submit time, so edits made up to the tap are what gets sent.
        authJsonBean.setUid(GlobalInfo.getUserId());
        authJsonBean.setWorkingyears(etWorkingyears.getText().toString().trim());
        authJsonBean.setAge(etAge.getText().toString().trim());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.MINE_API)
                .url(Constants.AUTH)
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(authJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        ToastUtils.showShortToast(data.getResultNote());
                        if ("0".equals(data.getResult())) {
                            // On success the "isauth" value "1" is stored through UpdataUtils
                            // before the screen closes; on any other result the screen stays open
                            // with the note shown.
                            UpdataUtils.setValue("isauth", "1");
                            ViewManager.getInstance().finishActivity();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }
}
