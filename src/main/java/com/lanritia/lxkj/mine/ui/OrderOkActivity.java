/*
 * Lets the user confirm a demand order as done by attaching two completion photos. Tapping an
 * image slot records that slot in typePhoto and opens a single-image picker. onActivityResult then
 * previews the file in that slot and uploads it, and the upload reply stores the server path in
 * image1 or image2. The release button refuses until both paths are set. toOrderOk then posts uid,
 * order number and both paths, and on result "0" it sets result code 2 and closes.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.UploadFilesBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.RetrofitTools;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.OrderOkJsonBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 确认完成：上传两张完工照片，再确认需求订单；成功后返回 2，列表刷新
 */
public class OrderOkActivity extends BaseActivity {

    /**
     * Request code for the picker; onActivityResult handles only this value.
     */
    private static final int REQUEST_IMAGE = 2;

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_image1)
    ImageView ivImage1;
    @BindView(R2.id.iv_image2)
    ImageView ivImage2;

    /**
     * Replaced in initView by the "ordernum" extra, which toOrderOk sends as the order's key.
     */
    private String ordernum = "";
    /**
     * The slot of the last tapped image, 1 or 2. onActivityResult reads it to pick the preview
     * view and passes it to uploadImage.
     */
    private int typePhoto = 1;
    /**
     * Stays "" until the matching upload succeeds, so a photo that was picked but not yet
     * uploaded, or whose upload failed, still blocks release.
     */
    private String image1 = "";
    private String image2 = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok;
    }

    @Override
    protected void initView() {
        titleText.setText("确认完成");
        ordernum = getIntent().getStringExtra("ordernum");
    }

    @OnClick({R2.id.ll_back, R2.id.iv_image1, R2.id.iv_image2, R2.id.tv_release})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_image1 || id == R.id.iv_image2) {
            // For example, tapping iv_image2 sets 2, so the next picked file goes to ivImage2 and,
            // once uploaded, into image2.
            typePhoto = id == R.id.iv_image1 ? 1 : 2;
            MultiImageSelector.create(this)
                    .showCamera(true)
                    .single()
                    .start(this, REQUEST_IMAGE);
        } else if (id == R.id.tv_release) {
            // Both server paths are required; with only slot 1 uploaded this shows the prompt and
            // sends nothing.
            if ("".equals(image1) || "".equals(image2)) {
                ToastUtils.showShortToast("请上传两张完工照片");
                return;
            }
            toOrderOk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // single() mode returns one path, and the first entry is the chosen image.
            List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            File file = new File(paths.get(0));
            // The local file is previewed at once, before the upload reply arrives.
            Glide.with(this).load(file).into(typePhoto == 1 ? ivImage1 : ivImage2);
            uploadImage(file, typePhoto);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(File file, final int type) {
        // Sends the file as one multipart part named "file" with no other form fields; the first
        // entry of the reply's dataarr is the stored path.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/uploadoneFile")
                .bodyType(DataType.JSON_OBJECT, UploadFilesBean.class)
                .paramsFile(RetrofitTools.builder(new HashMap<String, String>(), new String[]{"file"}, new File[]{file}).build())
                .build()
                .postFile(new OnResultListener<UploadFilesBean>() {
                    @Override
                    public void onSuccess(UploadFilesBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // type was fixed when the upload started, so a slot tapped in the
                            // meantime cannot redirect this result.
                            if (type == 1) {
                                image1 = bean.getDataarr().get(0);
                            } else {
                                image2 = bean.getDataarr().get(0);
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
     * 完成订单
     */
    private void toOrderOk() {
        // Built from the uploaded server paths, not the previews.
        OrderOkJsonBean bean = new OrderOkJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOrdernum(ordernum);
        bean.setImage1(image1);
        bean.setImage2(image2);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerorderdemandconfirm")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // Uses result code 2 rather than RESULT_OK, so the caller must test
                            // for 2 to refresh.
                            setResult(2);
                            ViewManager.getInstance().finishActivity();
                        } else {
                            // Any result other than "0" keeps the screen open with both photos, so
                            // the user can retry.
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
}
