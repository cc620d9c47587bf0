/*
 * Lets a signed-in user publish a service. The screen collects up to five banner images and up to
 * five detail images, a region from CityActivity, an industry from a picker, and several text
 * fields, then posts them as JSON. initView sets up the two image grids and starts two requests:
 * one for the header image, and one that fills the parallel industry lists the picker reads.
 * Tapping an add cell records which grid asked in typePhoto, checks permissions and opens the
 * image selector. onActivityResult then replaces that grid's selection and uploads the whole set
 * at once, keeping the returned URLs in url or url2. The release button checks that banner URLs,
 * region, industry, name, price and intro are all present before releaseService sends everything
 * and closes the screen on success.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.NullJsonBean;
import com.lanritia.lxkj.common.bean.UploadFilesBean;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.GlideRoundTransform;
import com.lanritia.lxkj.common.utils.RetrofitTools;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.adapter.ImageEvaluateAdapter;
import com.lanritia.lxkj.main.entity.ImageBean;
import com.lanritia.lxkj.main.entity.IndustrysListBean;
import com.lanritia.lxkj.main.entity.ReleaseServiceJsonBean;
import com.lanritia.lxkj.main.entity.TypeJsonBean;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class ReleaseServiceActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_release_service)
    ImageView ivReleaseService;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_name2)
    EditText etName2;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Holds File objects built from mSelectPath for upload. With the three lists below it, this
     * forms the banner grid's state, and the delete handler removes the same index from all four
     * so they stay aligned.
     */
    private List<File> files = new ArrayList<>();

    private ImageEvaluateAdapter imageEvaluateAdapter;
    private ArrayList<String> mSelectPath = new ArrayList<>();//已选择图片集合
    private ArrayList<String> mShowPath = new ArrayList<>();//用于显示数据集合
    private List<String> url = new ArrayList<>();//需要上传集合

    /**
     * Detail grid counterpart of the banner fields above, handled the same way through the
     * 1-suffixed lists and url2.
     */
    private List<File> files1 = new ArrayList<>();
    private ImageEvaluateAdapter imageEvaluateAdapter2;
    private ArrayList<String> mSelectPath1 = new ArrayList<>();//已选择图片集合
    private ArrayList<String> mShowPath1 = new ArrayList<>();//用于显示数据集合
    private List<String> url2 = new ArrayList<>();//需要上传集合

    /**
     * Set just before pickImage so getImage and onActivityResult know which grid a selection
     * belongs to. It stays 0 until the first add tap, and with 0 getImage opens nothing.
     */
    private int typePhoto = 0;//1表示轮播图，2表示详情页
    /**
     * Also used as the request code for CityActivity, whose reply is told apart by resultCode 1
     * rather than RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    /**
     * Empty string means no industry has been chosen yet, and the release check refuses that.
     */
    private String inid = "";
    private ArrayList<String> timeList = new ArrayList<>();
    /**
     * Filled in step with intustryList by getIntustryList, so one picker index picks the same
     * entry in both lists.
     */
    private ArrayList<String> intustryNameList = new ArrayList<>();
    private ArrayList<IndustrysListBean.DataListBean> intustryList = new ArrayList<>();

    private String serviceId = "";
    /**
     * Region id returned by CityActivity; it stays empty until a region is picked, which the
     * release check refuses.
     */
    private String cid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_service;
    }

    @Override
    protected void initView() {
        titleText.setText("服务发布");

        // Each grid starts with only the add sentinel, so the adapter shows a single add cell.
        mShowPath.add("add");
        mShowPath1.add("add");

        // Five columns, so a full set of five banner images fills exactly one row.
        GridLayoutManager manager = new GridLayoutManager(ReleaseServiceActivity.this, 5);//创建布局管理
        rvBanner.setLayoutManager(manager);
        imageEvaluateAdapter = new ImageEvaluateAdapter(R.layout.item_add_image, mShowPath);
        imageEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_img) {
                    // The add sentinel is kept last, so every other position lines up with an
                    // index in mSelectPath, which the preview below relies on.
                    if (mShowPath.get(position).equals("add")) {
                        // Remember the banner grid before picking, because the selector's result
                        // only arrives later in onActivityResult.
                        typePhoto = 1;
                        pickImage();
                    } else {
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder =
                                new BGAPhotoPreviewActivity.IntentBuilder(ReleaseServiceActivity.this)
                                        .saveImgDir(null); // 不提供保存目录
                        photoPreviewIntentBuilder.previewPhotos(mSelectPath).currentPosition(position);
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                } else if (id == R.id.iv_del) {
                    // Remove the same index from every list. files and url are guarded by size
                    // because they may not be filled yet, for example url is still empty while the
                    // first upload is in flight.
                    mSelectPath.remove(position);
                    mShowPath.remove(position);
                    if (files.size() > position) {
                        files.remove(position);
                    }
                    if (url.size() > position) {
                        url.remove(position);
                    }

                    // A delete frees room for another image. For example, a full grid of five
                    // paths with no sentinel drops to four and gets the add cell back, while a
                    // grid that already ends in add is left alone.
                    if (!mShowPath.get(mShowPath.size() - 1).equals("add")) {
                        mShowPath.add("add");
                    }
                    imageEvaluateAdapter.notifyDataSetChanged();
                }
            }
        });
        rvBanner.setAdapter(imageEvaluateAdapter);

        // Four columns, so five detail images wrap onto a second row.
        GridLayoutManager manager1 = new GridLayoutManager(ReleaseServiceActivity.this, 4);//创建布局管理
        rvDetail.setLayoutManager(manager1);

        imageEvaluateAdapter2 = new ImageEvaluateAdapter(R.layout.item_add_image, mShowPath1);
        // Mirror of the banner handler, working on the detail lists and setting typePhoto to 2.
        imageEvaluateAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_img) {
                    if (mShowPath1.get(position).equals("add")) {
                        typePhoto = 2;
                        pickImage();
                    } else {
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder =
                                new BGAPhotoPreviewActivity.IntentBuilder(ReleaseServiceActivity.this)
                                        .saveImgDir(null); // 不提供保存目录
                        photoPreviewIntentBuilder.previewPhotos(mSelectPath1).currentPosition(position);
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                } else if (id == R.id.iv_del) {
                    mSelectPath1.remove(position);
                    mShowPath1.remove(position);
                    if (files1.size() > position) {
                        files1.remove(position);
                    }
                    if (url2.size() > position) {
                        url2.remove(position);
                    }

                    if (!mShowPath1.get(mShowPath1.size() - 1).equals("add")) {
                        mShowPath1.add("add");
                    }
                    imageEvaluateAdapter2.notifyDataSetChanged();
                }
            }
        });
        rvDetail.setAdapter(imageEvaluateAdapter2);

        // The two requests run independently; the industry picker stays empty until
        // getIntustryList succeeds.
        getTitleImage();
        getIntustryList();
    }

    @OnClick({R.id.ll_back, R.id.rl_city, R.id.rl_industry, R.id.tv_release})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_city) {
            Intent intent = new Intent(ReleaseServiceActivity.this, CityActivity.class);
            // Request code 2 has the same value as REQUEST_IMAGE, so onActivityResult recognises
            // the city reply by resultCode 1.
            startActivityForResult(intent, 2);
        } else if (id == R.id.rl_industry) {
            setIndustry();
        } else if (id == R.id.tv_release) {
            // Checks the uploaded URL list, not the selection, so release is refused while the
            // banner upload is still pending or if it has not succeeded.
            if (url.size() < 1) {
                ToastUtils.showShortToast("请上传轮播图！");
                return;
            }
            // The checks run in this order and stop at the first failure with a toast. Title,
            // detail text and detail images are not required.
            if ("".equals(cid)) {
                ToastUtils.showShortToast("请选择发布区域！");
                return;
            }
            if ("".equals(inid)) {
                ToastUtils.showShortToast("请选择行业！");
                return;
            }
            if ("".equals(etName.getText().toString())) {
                ToastUtils.showShortToast("请输入服务名称！");
                return;
            }
            if ("".equals(etPrice.getText().toString())) {
                ToastUtils.showShortToast("请输入服务价格！");
                return;
            }
            if ("".equals(etInfo.getText().toString())) {
                ToastUtils.showShortToast("请输入服务简介！");
                return;
            }

            releaseService();
        }
    }

    /**
     * 获取服务发布页顶部图片
     */
    private void getTitleImage() {
        TypeJsonBean bean = new TypeJsonBean();
        bean.setType("3");
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getimages")
                .bodyType(DataType.JSON_OBJECT, ImageBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<ImageBean>() {
            @Override
            public void onSuccess(ImageBean bean) {
                // Every response handled in this class treats a result of "0" as success; any
                // other value shows the server's note.
                if ("0".equals(bean.getResult())) {

                    // The returned string is loaded into the header image, and the placeholder
                    // drawable is shown if loading fails.
                    Glide.with(ReleaseServiceActivity.this)
                            .load(bean.getDatastr())
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(ReleaseServiceActivity.this, 3))
                                    .error(R.mipmap.ic_placeholder0))
                            .into(ivReleaseService);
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
     * 获取行业
     */
    private void getIntustryList() {
        HttpClient client = new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getindustrysList")
                .bodyType(DataType.JSON_OBJECT, IndustrysListBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build();
        client.postJson(new OnResultListener<IndustrysListBean>() {
            @Override
            public void onSuccess(IndustrysListBean bean) {
                if ("0".equals(bean.getResult())) {
                    // Appends to both lists in the same order. It is called once from initView, so
                    // the lists hold a single copy of the server's data.
                    for (int i = 0; i < bean.getDataList().size(); i++) {
                        intustryList.add(bean.getDataList().get(i));
                        intustryNameList.add(bean.getDataList().get(i).getName());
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
     * 发布服务
     */
    private void releaseService() {
        ReleaseServiceJsonBean bean = new ReleaseServiceJsonBean();
        // The request carries the image URLs returned by earlier uploads, not the local file
        // paths.
        bean.setUid(GlobalInfo.getUserId());
        // The service id is set on the bean only when serviceId is non-empty.
        if (!"".equals(serviceId)) {
            bean.setServicesid(serviceId);
        }
        bean.setCid(cid);
        bean.setInid(inid);
        bean.setName(etName.getText().toString());
        bean.setTitle(etName2.getText().toString());
        bean.setContent(etDetail.getText().toString());
        bean.setPrice(etPrice.getText().toString());
        bean.setIntroduction(etInfo.getText().toString());
        bean.setBannerimages(url);
        if (!"".equals(url2)) {
            bean.setDetailimages(url2);
        }
        HttpClient client = new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/addservicesto")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0".equals(bean.getResult())) {
                    // On success the user is told the service awaits review, and the screen is
                    // closed.
                    ToastUtils.showShortToast("请让耐心等待后台审核！");
                    ViewManager.getInstance().finishActivity();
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
     * 上传图片
     */
    private void uploadImages(List<File> files) {
        // Captured now because typePhoto can change if the user opens the other grid before this
        // upload answers; the callback therefore writes to the grid that started it.
        final int photoType = typePhoto;
        // Every file goes under the same form key. For example, three picks give keys [file, file,
        // file] paired with the matching File objects.
        String[] keys = new String[files.size()];
        File[] values = new File[files.size()];
        for (int i = 0; i < files.size(); i++) {
            keys[i] = "file";
            values[i] = files.get(i);
        }
        // The map is empty, so no form fields are sent besides the files.
        HashMap<String, String> map = new HashMap<>();
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/uploadmanyFile")
                .bodyType(DataType.JSON_OBJECT, UploadFilesBean.class)
                .paramsFile(RetrofitTools.builder(map, keys, values).build())
                .build();
        client.postFile(new OnResultListener<UploadFilesBean>() {
            @Override
            public void onSuccess(UploadFilesBean bean) {
                if ("0".equals(bean.getResult())) {
                    // The whole URL list is replaced because onActivityResult uploads the full
                    // current selection each time, not only the new picks.
                    if (photoType == 1) {
                        url.clear();
                        url.addAll(bean.getDataarr());
                    } else if (photoType == 2) {
                        url2.clear();
                        url2.addAll(bean.getDataarr());
                    }
                } else {
                    // On any failure path the URL list is left as it was.
                    stopLoading();
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onError(int code, String message) {
                stopLoading();
            }

            @Override
            public void onFailure(String message) {
                stopLoading();
                ToastUtils.showShortToast(message);
            }
        });
    }

    /**
     * 所在行业选择
     */
    private void setIndustry() {
        // The chosen index options1 is looked up in both parallel lists: the id goes to inid for
        // the request and the name goes to the label.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                inid = intustryList.get(options1).getInid();
                tvIndustry.setText(intustryNameList.get(options1));
            }
        }).setTitleText("所在行业")
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setSubmitColor(getResources().getColor(R.color.app_color))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_color))
                .setContentTextSize(20)
                .build();
        // Uses whatever intustryNameList holds when tapped, so if the industry request has not
        // returned yet the picker has no entries.
        pvCustomOptions.setPicker(intustryNameList);
        pvCustomOptions.show();
    }

    /**
     * 选择图片
     */
    private void pickImage() {
        // On API 23 and later, camera and storage permissions must be granted at runtime before
        // the selector opens; older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            int checkStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // If either permission is missing, both are requested.
            if (checkCameraPermission != PackageManager.PERMISSION_GRANTED || checkStoragePermission != PackageManager.PERMISSION_GRANTED) {
                getPermission(this);
            } else {
                getImage();
            }
        } else {
            getImage();
        }
    }

    private void getPermission(Activity activity) {
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(permissions -> {
                    getImage();
                })
                .onDenied(permissions -> {
                    // A plain denial re-enters pickImage, which checks and asks again. The loop
                    // ends only when both are granted or one is denied permanently, and in that
                    // case nothing opens.
                    if (!AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        pickImage();
                    }
                })
                .start();
    }

    /**
     * 获取相册
     */
    private void getImage() {
        // Both branches differ only in the starting selection. The selector opens with that grid's
        // current picks and returns the complete new selection, which onActivityResult treats as
        // the whole set; count(5) caps it at five.
        if (typePhoto == 1) {
            MultiImageSelector.create(ReleaseServiceActivity.this)
                    .showCamera(true) // show camera
                    .count(5) // max select image size
                    .single() // single mode
                    .multi() // multi mode
                    .origin(mSelectPath) // original select data set
                    .start(ReleaseServiceActivity.this, REQUEST_IMAGE);
        } else if (typePhoto == 2) {
            MultiImageSelector.create(ReleaseServiceActivity.this)
                    .showCamera(true) // show camera
                    .count(5) // max select image size
                    .single() // single mode
                    .multi() // multi mode
                    .origin(mSelectPath1) // original select data set
                    .start(ReleaseServiceActivity.this, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results arrive with RESULT_OK, while the city screen replies with resultCode 1 on
        // the same request code.
        if (resultCode == RESULT_OK) {
            //选择相册返回
            if (requestCode == REQUEST_IMAGE && typePhoto == 1) {
                // 获取返回的图片列表
                mSelectPath = data.getStringArrayListExtra("select_result");
                // mShowPath is cleared and refilled because the adapter was built with this list
                // object, so notifyDataSetChanged sees the new contents. mSelectPath is simply
                // replaced by the returned list.
                mShowPath.clear();
                mShowPath.addAll(mSelectPath);
                // The add cell appears only while fewer than five images are chosen. For example,
                // three picks give four cells, and five picks give five cells with no add cell.
                if (mShowPath.size() < 5) {
                    mShowPath.add("add");
                }
                imageEvaluateAdapter.notifyDataSetChanged();

                //转成file和上传。
                files.clear();
                // Rebuilds files from the full selection and uploads all of it, so images uploaded
                // earlier are sent again and url is replaced when the reply arrives.
                if (null != mSelectPath && mSelectPath.size() > 0) {
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        File file = new File(mSelectPath.get(i));
                        files.add(file);
                    }
                }
                uploadImages(files);
            } else if (requestCode == REQUEST_IMAGE && typePhoto == 2) {
                // 获取返回的图片列表
                mSelectPath1 = data.getStringArrayListExtra("select_result");
                mShowPath1.clear();
                mShowPath1.addAll(mSelectPath1);
                if (mShowPath1.size() < 5) {
                    mShowPath1.add("add");
                }
                imageEvaluateAdapter2.notifyDataSetChanged();

                //转成file和上传。
                files1.clear();
                if (null != mSelectPath1 && mSelectPath1.size() > 0) {
                    for (int i = 0; i < mSelectPath1.size(); i++) {
                        File file = new File(mSelectPath1.get(i));
                        files1.add(file);
                    }
                }
                uploadImages(files1);
            }
        } else if (resultCode == 1 && requestCode == REQUEST_IMAGE) {
            // The city screen returns an id and a display name; cid is what the release check and
            // the request use.
            cid = data.getStringExtra("cid");
            tvCity.setText(data.getStringExtra("city"));
        }
    }
}
