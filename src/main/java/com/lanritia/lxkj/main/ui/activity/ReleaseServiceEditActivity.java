/*
 * Lets a user edit an existing service listing. On start it fetches the listing by the id passed
 * in the intent and the industry list, then fills the form fields and two image grids (banner and
 * detail). Each grid keeps a display list of image URLs or paths, ending in an "add" marker while
 * it has fewer than five entries, plus a list of picked local paths, a list of File objects and a
 * list of server URLs. The shared field typePhoto records which grid opened the image picker, so
 * the picker result and the upload response update the right set. Picked images are uploaded at
 * once, and the release request sends the returned URLs, never the local paths.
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
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.adapter.ImageEvaluateAdapter;
import com.lanritia.lxkj.main.entity.ImageBean;
import com.lanritia.lxkj.main.entity.IndustrysListBean;
import com.lanritia.lxkj.main.entity.MyServiceDetailBean;
import com.lanritia.lxkj.main.entity.ReleaseServiceJsonBean;
import com.lanritia.lxkj.main.entity.TypeJsonBean;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * description ：编辑服务发布
 */

public class ReleaseServiceEditActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_releaseService)
    ImageView ivReleaseService;
    @BindView(R2.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_name2)
    EditText etName2;
    @BindView(R2.id.et_price)
    EditText etPrice;
    @BindView(R2.id.tv_industry)
    TextView tvIndustry;
    @BindView(R2.id.et_info)
    EditText etInfo;
    @BindView(R2.id.et_detail)
    EditText etDetail;
    @BindView(R2.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R2.id.tv_release)
    TextView tvRelease;
    /**
     * File objects built from the banner picks and passed to uploadImages; cleared and rebuilt on
     * each picker result.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Paths returned by the picker for the banner grid, replaced wholesale in onActivityResult and
     * passed back to the picker as its origin so earlier picks start preselected.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Backing list of the banner adapter: fetched URLs or picked paths, then the literal "add"
     * marker when there are fewer than five, e.g. 3 images give 4 items and 5 images give 5 with
     * no marker.
     */
    private ArrayList<String> mShowPath = new ArrayList<>();
    /**
     * Banner grid adapter over mShowPath; it must be notified after every change to that list.
     */
    private ImageEvaluateAdapter imageEvaluateAdapter;
    //上传后的图片地址
    private List<String> url = new ArrayList<>();

    /**
     * Detail-grid counterparts of files, mSelectPath and mShowPath, kept in the same way as the
     * banner set.
     */
    private List<File> files1 = new ArrayList<>();
    private ArrayList<String> mSelectPath1 = new ArrayList<>();
    private ArrayList<String> mShowPath1 = new ArrayList<>();
    /**
     * Detail grid adapter over mShowPath1.
     */
    private ImageEvaluateAdapter imageEvaluateAdapter2;
    /**
     * Server URLs of the detail images, sent as detailimages on release and replaced by each
     * successful detail upload.
     */
    private List<String> url2 = new ArrayList<>();
    /**
     * Set just before pickImage, read by getImage and onActivityResult, and captured by
     * uploadImages when the upload starts.
     */
    private int typePhoto = 0;//选择图片类型1：轮播图片，2：详情图片

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Request code for the image selector; both grids share it, so typePhoto decides which grid
     * the result goes to.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Industry id, filled from the detail response or the picker; the empty string means none is
     * chosen and blocks release.
     */
    private String inid = "";
    private ArrayList<String> timeList = new ArrayList<>();
    /**
     * Filled in step with intustryList from the same response, so a picker index addresses the
     * same industry in both lists.
     */
    private ArrayList<String> intustryNameList = new ArrayList<>();
    private ArrayList<IndustrysListBean.DataListBean> intustryList = new ArrayList<>();
    /**
     * Id of the service being edited, read from the intent extra "serviceId" and sent in both the
     * detail and release requests.
     */
    private String serviceId = "";
    /**
     * These five values are copied from the detail response only to fill the edit fields;
     * releaseService reads the fields' current text instead.
     */
    private String servicesname = "";//	服务名称
    private String servicestitle = "";//	服务标题
    private String servicesintroduction = "";//	服务简介
    private String servicescontent = "";//	服务内容
    private String servicesprice = "";//	服务价格


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_service;
    }

    /**
     * Sets up both five-column image grids and their click handlers, hides the top image, then
     * starts the detail and industry requests, which complete independently.
     */
    @Override
    protected void initView() {
        titleText.setText("服务发布");
        serviceId = getIntent().getStringExtra("serviceId");

        //轮播图片
        GridLayoutManager bannerLayoutManager = new GridLayoutManager(this, 5);
        rvBanner.setLayoutManager(bannerLayoutManager);
        imageEvaluateAdapter = new ImageEvaluateAdapter(R.layout.item_add_image, mShowPath);
        // Tapping the "add" cell opens the picker for the banner set, tapping an image opens a
        // preview, and tapping delete removes that position from each parallel list long enough to
        // hold it.
        imageEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_img) {
                    // The marker is an ordinary string item in the list, so comparing with "add"
                    // tells the add cell apart from an image.
                    if (mShowPath.get(position).equals("add")) {
                        typePhoto = 1;
                        pickImage();
                    } else {
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(ReleaseServiceEditActivity.this).saveImgDir(null);
                        // The preview gets a copy without the marker; the grid position still
                        // lines up because the marker is always last.
                        ArrayList<String> photos = new ArrayList<>(mShowPath);
                        photos.remove("add");
                        photoPreviewIntentBuilder
                                .previewPhotos(photos) // 当前预览的图片路径集合
                                .currentPosition(position); // 当前预览图片的索引
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                } else if (viewId == R.id.iv_del) {
                    // The lists can differ in length: after loading, url holds the fetched images
                    // while mSelectPath and files are empty, so only the lists that reach this
                    // index lose an entry.
                    if (mSelectPath.size() > position) {
                        mSelectPath.remove(position);
                    }
                    mShowPath.remove(position);
                    if (files.size() > position) {
                        files.remove(position);
                    }
                    if (url.size() > position) {
                        url.remove(position);
                    }
                    // Deleting from a full grid leaves no marker, e.g. five images become four, so
                    // the marker is appended again when the last item is an image.
                    if (!mShowPath.get(mShowPath.size() - 1).equals("add")) {
                        mShowPath.add("add");
                    }
                    imageEvaluateAdapter.notifyDataSetChanged();
                }
            }
        });
        rvBanner.setAdapter(imageEvaluateAdapter);
        //详情图片
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        rvDetail.setLayoutManager(layoutManager);
        imageEvaluateAdapter2 = new ImageEvaluateAdapter(R.layout.item_add_image, mShowPath1);
        // Same handling as the banner grid, applied to the detail lists with typePhoto 2.
        imageEvaluateAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_img) {
                    if (mShowPath1.get(position).equals("add")) {
                        typePhoto = 2;
                        pickImage();
                    } else {
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(ReleaseServiceEditActivity.this).saveImgDir(null);
                        ArrayList<String> photos = new ArrayList<>(mShowPath1);
                        photos.remove("add");
                        photoPreviewIntentBuilder
                                .previewPhotos(photos) // 当前预览的图片路径集合
                                .currentPosition(position); // 当前预览图片的索引
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                } else if (viewId == R.id.iv_del) {
                    if (mSelectPath1.size() > position) {
                        mSelectPath1.remove(position);
                    }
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

        // The top image view stays hidden on this edit screen.
        ivReleaseService.setVisibility(View.GONE);
        // Fills the form and grids from the existing listing; the industry list arrives separately
        // and only feeds the picker.
        getServiceDetail();
        getIntustryList();
    }

    /**
     * Back closes through ViewManager, the industry row opens the picker, and release runs its
     * checks in order, stopping at the first failure with a toast.
     */
    @OnClick({R2.id.ll_back, R2.id.rl_industry, R2.id.tv_release})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (viewId == R.id.rl_industry) {
            //行业选择
            setIndustry();
        } else if (viewId == R.id.tv_release) {
            // Checks the uploaded URL list rather than the grid, so a picked banner counts only
            // after its upload has succeeded, or when it came from the detail load.
            if (url.size() < 1) {
                ToastUtils.showShortToast("请上传轮播图！");
                return;
            }
            // inid stays empty until the detail response or the picker sets it.
            if ("".equals(inid)) {
                ToastUtils.showShortToast("请选择行业！");
                return;
            }
            // These checks compare the raw text with the empty string, so text made only of spaces
            // passes.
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
            //发布服务
            releaseService();
        }
    }

    /**
     * 服务列表顶图
     */
    private void getTitleImage() {
        // Requests the image of type "3" and, when the result is "0", loads datastr into
        // ivReleaseService with rounded corners and a placeholder on error.
        TypeJsonBean bean = new TypeJsonBean();
        bean.setType("3");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getimages")
                .bodyType(DataType.JSON_OBJECT, ImageBean.class)//设置返回数据解析的时候用到的字段
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<ImageBean>() {
            @Override
            public void onSuccess(ImageBean bean) {
                //code 0 成功 1失败
                if ("0".equals(bean.getResult())) {
                    Glide.with(ReleaseServiceEditActivity.this).load(bean.getDatastr())
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(ReleaseServiceEditActivity.this,3))
                                    .error(R.mipmap.ic_placeholder0))
                            .into(ivReleaseService);
                } else {
                    //失败，解析错误信息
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
     * 行业列表
     */
    private void getIntustryList() {
        // Posts an empty JSON body; on success each entry and its name are appended to the two
        // parallel lists, and repeated calls would append duplicates.
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getindustrysList")
                .bodyType(DataType.JSON_OBJECT, IndustrysListBean.class)//设置返回数据解析的时候用到的字段
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build().postJson(new OnResultListener<IndustrysListBean>() {
            @Override
            public void onSuccess(IndustrysListBean bean) {
                //code 0 成功 1失败
                if ("0".equals(bean.getResult())) {
                    // Adding to both lists in the same iteration keeps their indexes aligned for
                    // the picker.
                    for (int i = 0; i < bean.getDataList().size(); i++) {
                        intustryList.add(bean.getDataList().get(i));
                        intustryNameList.add(bean.getDataList().get(i).getName());
                    }
                } else {
                    //失败，解析错误信息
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
     * 我的服务详情
     */
    private void getServiceDetail() {
        // Identifies the listing by the current user id and the service id from the intent.
        ReleaseServiceJsonBean bean = new ReleaseServiceJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setServicesid(serviceId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/myservicestodetail")
                .bodyType(DataType.JSON_OBJECT, MyServiceDetailBean.class)//设置返回数据解析的时候用到的字段
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<MyServiceDetailBean>() {
            @Override
            public void onSuccess(MyServiceDetailBean bean) {
                //code 0 成功 1失败
                if ("0".equals(bean.getResult())) {
                    //轮播图片
                    mShowPath.addAll(bean.getDataobject().getBannerimages());
                    // Fetched URLs go into both the display list and url, so banners the user
                    // leaves alone are resent as they are without a new upload.
                    url.addAll(bean.getDataobject().getBannerimages());
                    // The marker is added only below five, e.g. five fetched images show no add
                    // cell.
                    if (mShowPath.size() < 5) {
                        mShowPath.add("add");
                    }
                    imageEvaluateAdapter.notifyDataSetChanged();
                    //详情图片
                    mShowPath1.addAll(bean.getDataobject().getDetailimages());
                    url2.addAll(bean.getDataobject().getDetailimages());
                    if (mShowPath1.size() < 5) {
                        mShowPath1.add("add");
                    }
                    imageEvaluateAdapter2.notifyDataSetChanged();

                    // Storing inid here lets release pass its industry check without reopening the
                    // picker.
                    inid = bean.getDataobject().getInid();
                    servicesname = bean.getDataobject().getServicesname();
                    servicestitle = bean.getDataobject().getServicestitle();
                    servicesintroduction = bean.getDataobject().getServicesintroduction();
                    servicescontent = bean.getDataobject().getServicescontent();
                    servicesprice = bean.getDataobject().getServicesprice();

                    // The industry name shown comes straight from the response rather than from a
                    // lookup in intustryList.
                    tvIndustry.setText(bean.getDataobject().getIndustrys());
                    etName.setText(servicesname);
                    etName2.setText(servicestitle);
                    etPrice.setText(servicesprice);
                    etInfo.setText(servicesintroduction);
                    etDetail.setText(servicescontent);

                } else {
                    //失败，解析错误信息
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
        // Builds the request from the fields' current text and the two URL lists, with user id and
        // cid from GlobalInfo and the edited service's id.
        ReleaseServiceJsonBean bean = new ReleaseServiceJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setServicesid(serviceId);
        bean.setCid(GlobalInfo.getCid());
        bean.setInid(inid);
        bean.setName(etName.getText().toString());
        bean.setTitle(etName2.getText().toString());
        bean.setContent(etDetail.getText().toString());
        bean.setPrice(etPrice.getText().toString());
        bean.setIntroduction(etInfo.getText().toString());
        bean.setBannerimages(url);
        bean.setDetailimages(url2);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/addservicesto")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)//设置返回数据解析的时候用到的字段
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                //code 0 成功 1失败
                if ("0".equals(bean.getResult())) {
                    // On result "0" shows the review notice and closes the screen; otherwise the
                    // server's note is shown and the form stays.
                    ToastUtils.showShortToast("请让耐心等待后台审核！");
                    ViewManager.getInstance().finishActivity();
                } else {
                    //失败，解析错误信息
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
     *
     * @param list
     */
    private void uploadImages(List<File> list) {
        // typePhoto is captured now, so the response updates the grid that started this upload
        // even if the other grid opens the picker before it returns.
        final int photoType = typePhoto;
        // Every file goes under the same part name "file" with keys and files index-aligned, e.g.
        // three picks give three "file" keys.
        String[] keys = new String[list.size()]; //文件名字--->参数名字
        File[] files = new File[list.size()]; //参数的文件类型
        for (int i = 0; i < list.size(); i++) {
            keys[i] = "file";
            files[i] = list.get(i);
        }
        // No text parameters travel with the upload, only the files.
        HashMap<String, String> map = new HashMap<>();
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/uploadmanyFile")
                .bodyType(DataType.JSON_OBJECT, UploadFilesBean.class)//设置返回数据解析的时候用到的字段
                .paramsFile(RetrofitTools.builder(map, keys, files).build())
                .build().postFile(new OnResultListener<UploadFilesBean>() {
            @Override
            public void onSuccess(UploadFilesBean bean) {
                //code 0 成功 1失败
                if ("0".equals(bean.getResult())) {
                    // The whole URL list is replaced by dataarr, so after a pick the set holds
                    // only the URLs returned for the images in that upload.
                    if (photoType == 1) {
                        url.clear();
                        url.addAll(bean.getDataarr());
                    } else if (photoType == 2) {
                        url2.clear();
                        url2.addAll(bean.getDataarr());
                    }
                } else {
                    //失败，解析错误信息
                    stopLoading();
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onError(int code, String message) {
                // Only stops the loading indicator; no message is shown for this path.
                stopLoading();
            }

            @Override
            public void onFailure(String message) {
                // Stops the loading indicator and shows the failure message; the URL lists keep
                // their previous contents.
                stopLoading();
                ToastUtils.showShortToast(message);
            }
        });
    }

    //行业选择列表
    private void setIndustry() {
        // 弹出选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ReleaseServiceEditActivity.this, new OnOptionsSelectListener() {
            // options1 indexes both parallel lists, so the stored inid and the shown name belong
            // to the same industry.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                inid = intustryList.get(options1).getInid();
                tvIndustry.setText(intustryNameList.get(options1));
            }
        })
                .setTitleText("所在行业")
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setSubmitColor(getResources().getColor(R.color.app_color))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_color))
                .setContentTextSize(20)
                .build();
        // Shows the names gathered by getIntustryList; before that response arrives the picker has
        // no entries.
        pvOptions.setPicker(intustryNameList);
        pvOptions.show();
    }

    //选择图片
    private void pickImage() {
        // On API 23 and above, opens the selector when neither camera nor storage permission is
        // denied, and otherwise asks for both through AndPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0动态权限
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
            ) {
                getImage();
            } else {
                //需要权限
                getPermission(this);
            }
        } else {
            //不用动态获取权限
            getImage();
        }
    }

    /**
     * Once granted, opens the selector; once denied, retries through pickImage unless the user
     * chose never to be asked again, in which case nothing more happens.
     */
    private void getPermission(Activity activity) {
        AndPermission.with(activity)
                .runtime()
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .onGranted(permissions -> {
                    // Storage permission are allowed.
                    getImage();
                })
                .onDenied(permissions -> {
                    //Storage permission are not allowed.  权限申请不通过且未选不再询问时，再次申请
                    if (!AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        // pickImage checks the permissions again, so the retry continues only
                        // while they stay denied without the always-deny flag.
                        pickImage();
                    }
                })
                .start();
    }

    //获取图片
    private void getImage() {
        // The two branches differ only in the origin list; each allows up to five images with the
        // camera shown, and multi mode is the last mode set.
        if (typePhoto == 1) {
            MultiImageSelector
                    .create(this)
                    .showCamera(true) // show camera or not. true by default
                    .count(5) // max select image size, used width #.multi()
                    .single() // single mode
                    .multi() // multi mode (default mode)
                    .origin(mSelectPath) // original select data set, used width #.multi()
                    .start(this, REQUEST_IMAGE);
        } else if (typePhoto == 2) {
            MultiImageSelector
                    .create(this)
                    .showCamera(true) // show camera or not. true by default
                    .count(5) // max select image size, used width #.multi()
                    .single() // single mode
                    .multi() // multi mode (default mode)
                    .origin(mSelectPath1) // original select data set, used width #.multi()
                    .start(this, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only on RESULT_OK, so cancelling the picker leaves the grids and
        // lists untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE && typePhoto == 1) {
                // The pick result replaces the whole display list, so fetched banner URLs leave
                // the grid and the new selection stands alone, followed by the marker when there
                // are fewer than five.
                mSelectPath = data.getStringArrayListExtra("select_result");
                mShowPath.clear();
                mShowPath.addAll(mSelectPath);
                if (mShowPath.size() < 5) {
                    mShowPath.add("add");
                }
                imageEvaluateAdapter.notifyDataSetChanged();
                files.clear();
                // Builds one File per selected path, in order, as input for the upload.
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        File file = new File(mSelectPath.get(i));
                        files.add(file);
                    }
                }
                // The upload starts at once; a release tapped before it finishes sends the
                // previous contents of url.
                uploadImages(files);
            } else if (requestCode == REQUEST_IMAGE && typePhoto == 2) {
                // Same flow for the detail grid, feeding files1 and, through the upload, url2.
                mSelectPath1 = data.getStringArrayListExtra("select_result");
                mShowPath1.clear();
                mShowPath1.addAll(mSelectPath1);
                if (mShowPath1.size() < 5) {
                    mShowPath1.add("add");
                }
                imageEvaluateAdapter2.notifyDataSetChanged();
                files1.clear();
                if (mSelectPath1 != null && mSelectPath1.size() > 0) {
                    for (int i = 0; i < mSelectPath1.size(); i++) {
                        File file = new File(mSelectPath1.get(i));
                        files1.add(file);
                    }
                }
                uploadImages(files1);
            }
        }

    }

}
