/*
 * Shows a points-mall screen with a banner image and a two-column product grid, both loaded by
 * JSON POST requests, with pull-to-refresh and load-more. A refresh resets paging and fetches both
 * the image and the first page. Load-more fetches the next page only while isUpdate says more
 * pages remain. The getProductList callback owns the paging state: it replaces or extends
 * productList, the same list the adapter displays, then either advances page or clears isUpdate.
 * Tapping an item opens ProductDetailsActivity with that item's goods id.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.GlideRoundTransform;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.adapter.ProductAdapter;
import com.lanritia.lxkj.main.entity.ImageBean;
import com.lanritia.lxkj.main.entity.ProductListBean;
import com.lanritia.lxkj.main.entity.ProductListJsonBean;
import com.lanritia.lxkj.main.entity.TypeJsonBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/shop")
public class ShopActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.srl_shop)
    SmartRefreshLayout srlShop;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    private ProductAdapter productAdapter;
    /**
     * This is the same list instance handed to ProductAdapter. Change it in place and notify the
     * adapter; reassigning it would leave the adapter showing the old list.
     */
    private List<ProductListBean.DataListBean> productList = new ArrayList<>();
    /**
     * Holds the next 1-based page to request. It advances only after a non-final page loads.
     */
    private int page = 1;
    /**
     * Tells whether more pages remain. A refresh sets it to true, and it becomes false once the
     * loaded page equals the reported total page count.
     */
    private Boolean isUpdate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initView() {
        titleText.setText("积分商城");

        srlShop.setOnRefreshLoadmoreListener(this);

        rvShop.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvShop.setLayoutManager(manager);
        productAdapter = new ProductAdapter(R.layout.item_product, productList);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes productList directly, which works because the adapter shows
                // exactly that list.
                startActivity(new Intent(ShopActivity.this, ProductDetailsActivity.class)
                        .putExtra("productId", productList.get(position).getGoodsid()));
            }
        });
        rvShop.setAdapter(productAdapter);

        // autoRefresh fires onRefresh, which makes the initial load; initView issues no request of
        // its own.
        srlShop.autoRefresh();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Once the last page has loaded, a load-more only closes the footer and sends no request.
        if (isUpdate) {
            getProductList();
        }

        // The footer is closed right away rather than when the reply arrives, so the indicator
        // stops before the new items appear.
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Paging is reset before the requests go out, so getProductList sends nowPage 1 and its
        // callback replaces the list instead of appending.
        page = 1;
        isUpdate = true;

        getImage();
        getProductList();

        refreshlayout.finishRefresh();
    }

    private void getImage() {
        TypeJsonBean jsonBean = new TypeJsonBean();
        jsonBean.setType("6");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getimages")
                .bodyType(DataType.JSON_OBJECT, ImageBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<ImageBean>() {
                    @Override
                    public void onSuccess(ImageBean result) {
                        // A result of "0" means success. Any other code shows resultNote and
                        // leaves the current banner image in place.
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }

                        // Loads the returned URL into ivShop through a rounded-corner transform
                        // and shows the placeholder if loading fails.
                        Glide.with(ShopActivity.this)
                                .load(result.getDatastr())
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(ShopActivity.this, 3))
                                        .error(R.mipmap.ic_placeholder0))
                                .into(ivShop);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    // Errors reported through onError are ignored here, with no toast.
                    @Override
                    public void onError(int errorNo, String strMsg) {

                    }
                });
    }

    private void getProductList() {
        ProductListJsonBean jsonBean = new ProductListJsonBean();
        // Captures the page being requested so the callback can tell whether its reply still
        // matches the current paging state.
        final int requestPage = page;
        jsonBean.setNowPage(page + "");
        // Each page is requested with ten items; both numbers travel as strings in the JSON body.
        jsonBean.setPageCount("10");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getgoodslist")
                .bodyType(DataType.JSON_OBJECT, ProductListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<ProductListBean>() {
                    @Override
                    public void onSuccess(ProductListBean result) {
                        // A reply for another page than the one now expected is stale.
                        if (requestPage != page) {
                            // For example, a load-more for page 2 is in flight when the user
                            // refreshes and page drops to 1. The page-2 reply then arrives with
                            // requestPage 2 against page 1 and is dropped.
                            return;
                        }
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }

                        // An empty first page clears the grid and shows the empty-state view. It
                        // returns before the paging update, so page stays 1 and isUpdate keeps its
                        // value.
                        if (page == 1 && result.getDataList().size() == 0) {
                            productList.clear();
                            productAdapter.notifyDataSetChanged();
                            // The null checks cover a reply that arrives after unbind has cleared
                            // the view fields.
                            if (rlNull != null) {
                                rlNull.setVisibility(View.VISIBLE);
                            }
                            return;
                        } else {
                            if (rlNull != null) {
                                rlNull.setVisibility(View.GONE);
                            }
                        }

                        // Page 1 replaces the list contents and later pages append to it.
                        if (page == 1) {
                            productList.clear();
                        }

                        for (int i = 0; i < result.getDataList().size(); i++) {
                            productList.add(result.getDataList().get(i));
                        }

                        productAdapter.notifyDataSetChanged();

                        // totalPage arrives as a string, and parseInt throws if it is not a
                        // number. For example, with a total of "3": page 1 moves page to 2, page 2
                        // moves it to 3, and page 3 matches, so isUpdate becomes false and page
                        // stays 3.
                        if (page == Integer.parseInt(result.getTotalPage())) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                            page++;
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
}
