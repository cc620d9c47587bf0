/*
 * Shows one service of the current user, picked by the "serviceId" extra, and lets the user edit
 * it, share it, or move it on or off the shelf. The first detail request is made by onRefresh,
 * which autoRefresh in initView triggers, and each later pull repeats it. The reply fills the
 * banner, the texts, an HTML detail page and which shelf button is visible. Both requests get
 * their body from serviceBean. A successful shelf change reloads the detail, so the visible button
 * follows the state the server reports.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.entity.MyServiceDetailBean;
import com.lanritia.lxkj.main.entity.ReleaseServiceJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * 服务详情 of one of the engineer's services (extra "serviceId"): its images, texts and detail,
 * putting it on or off the shelf, and editing it.
 */
@Route(path = "/main/service/details")
public class ServiceDetailsActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.banner_shop)
    Banner bannerShop;
    @BindView(R2.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title2)
    TextView tvTitle2;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R2.id.tv_on)
    TextView tvOn;
    @BindView(R2.id.tv_off)
    TextView tvOff;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.wv_detail)
    WebView wvDetail;
    @BindView(R2.id.srl_shop)
    SmartRefreshLayout srlShop;

    /**
     * Read once in initView and used in every request body and in the edit screen's extra; it is
     * null when the intent has no such extra.
     */
    private String serviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_details;
    }

    @Override
    protected void initView() {
        serviceId = getIntent().getStringExtra("serviceId");
        titleText.setText("服务详情");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        // Only pull-down refresh is used; the load-more callback just closes its own indicator.
        srlShop.setEnableLoadmore(false);
        srlShop.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getServiceDetail only queues the request, so finishRefresh runs before the reply
                // arrives and the indicator closes straight away.
                getServiceDetail();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });
        // autoRefresh fires onRefresh, and that is what makes the first detail request; initView
        // does not load it any other way.
        srlShop.autoRefresh();
    }

    @OnClick({R2.id.tv_right, R2.id.tv_on, R2.id.tv_off, R2.id.ll_back, R2.id.iv_share})
    public void onViewClicked(View view) {
        // One handler serves all five bound ids. The on and off buttons both call putService with
        // the same body, and after a load only one of the two is visible.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_right) {
            startActivity(new Intent(this, ReleaseServiceEditActivity.class).putExtra("serviceId", serviceId));
        } else if (id == R.id.tv_on || id == R.id.tv_off) {
            putService();
        } else if (id == R.id.iv_share) {
            // The shared text is built from what is on screen: title, a space, then the price
            // text. For example, a title "Repair" with a price "￥50" gives "Repair ￥50". Before
            // the first reply both views hold their layout values.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, tvTitle.getText() + " " + tvShopPrice.getText()), "分享"));
        }
    }

    /**
     * The same body is used for the detail and shelf requests. Only the user id and service id are
     * set, and Gson leaves the unset null fields out of the JSON by default.
     */
    private ReleaseServiceJsonBean serviceBean() {
        ReleaseServiceJsonBean bean = new ReleaseServiceJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setServicesid(serviceId);
        return bean;
    }

    private void getServiceDetail() {
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url(Constants.MYSERVICESTODETAIL)
                .bodyType(DataType.JSON_OBJECT, MyServiceDetailBean.class)
                .paramsJson(new Gson().toJson(serviceBean()))
                .build().postJson(new OnResultListener<MyServiceDetailBean>() {
            @Override
            public void onSuccess(MyServiceDetailBean bean) {
                // Any result other than "0" is shown as the server's note, and the screen keeps
                // its previous content.
                if (!"0".equals(bean.getResult())) {
                    ToastUtils.showShortToast(bean.getResultNote());
                    return;
                }
                MyServiceDetailBean.DataobjectBean service = bean.getDataobject();
                // Each banner path is loaded with Glide; start is called after the images and
                // loader are set.
                bannerShop.setImages(service.getBannerimages()).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                }).start();
                // The price string is shown after a yen sign unchanged, so "88" becomes "￥88".
                tvShopPrice.setText("￥" + service.getServicesprice());
                tvTitle.setText(service.getServicesname());
                tvTitle2.setText(service.getServicestitle());
                // Name, rating and avatar come from the logged-in user's stored info, not from the
                // service reply.
                tvName.setText(GlobalInfo.getNickName());
                tvInfo.setText(service.getServicesintroduction());
                tvEvaluate.setText("好评" + GlobalInfo.getEngineerstar());
                // The avatar is circle-cropped, with the head drawable shown while loading and
                // when loading fails.
                Glide.with(ServiceDetailsActivity.this).load(GlobalInfo.getHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.head).error(R.mipmap.head))
                        .into(ivHead);
                // The description HTML comes first, then one full-width img tag per detail image
                // in list order; with no images only the description is shown.
                StringBuilder html = new StringBuilder(service.getServicescontent());
                for (String image : service.getDetailimages()) {
                    html.append("<img src=\"").append(image).append("\" width=\"100%\"/>");
                }
                // With a null base URL, relative links inside the HTML have no base to resolve
                // against, so image paths must be absolute.
                wvDetail.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
                // State "1" means on the shelf, so only the off button shows. Any other value,
                // including null, shows only the on button.
                boolean onShelf = "1".equals(service.getState());
                tvOn.setVisibility(onShelf ? View.GONE : View.VISIBLE);
                tvOff.setVisibility(onShelf ? View.VISIBLE : View.GONE);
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

    /** Puts the service on the shelf when it is off, or off when it is on. */
    private void putService() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(Constants.MYSERVICESTOPUT)
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(serviceBean()))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The server's note is shown whether or not the change succeeded.
                ToastUtils.showShortToast(bean.getResultNote());
                // Only a successful change reloads the detail, which swaps the visible shelf
                // button.
                if ("0".equals(bean.getResult())) {
                    getServiceDetail();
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
