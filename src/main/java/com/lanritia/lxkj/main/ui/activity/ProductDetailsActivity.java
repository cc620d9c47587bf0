/*
 * Loads one shop item by id, fills image, name, price, sales and description, and keeps the reply
 * in goods for the exchange button. getDetails posts the id as JSON; a "0" result with a data
 * object sets goods and the views, and anything else shows the server's note. The exchange tap
 * does nothing until goods is set, so it never routes without the item's fields.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.ProductDetailsBean;
import com.lanritia.lxkj.main.entity.ProductDetailsJsonBean;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商品详情 of the points shop (extra "productId"); exchanging opens the order confirmation
 * (/mine/order/pay) with the goods.
 */
public class ProductDetailsActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Null until a successful reply arrives; the exchange button reads it, so it gates routing.
     */
    private ProductDetailsBean.DataobjectBean goods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView() {
        titleText.setText("商品详情");
        getDetails(getIntent().getStringExtra("productId"));
    }

    @OnClick({R.id.ll_back, R.id.tv_exchange})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_exchange && goods != null) {
            // All five values go as strings; both price fields pass through unchanged for the
            // order screen.
            ARouter.getInstance()
                    .build("/mine/order/pay")
                    .withString("goodsId", goods.getGoodsid())
                    .withString("goodsImage", goods.getGoodsimage())
                    .withString("goodsName", goods.getGoodsname())
                    .withString("goodsPrice", goods.getGoodsprice())
                    .withString("goodsPrice1", goods.getGoodsprice1())
                    .navigation();
        }
    }

    private void getDetails(String productId) {
        ProductDetailsJsonBean jsonBean = new ProductDetailsJsonBean();
        jsonBean.setGoodsid(productId);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/goodsdetail")
                .bodyType(DataType.JSON_OBJECT, ProductDetailsBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<ProductDetailsBean>() {
                    @Override
                    public void onSuccess(ProductDetailsBean result) {
                        // Both a non-"0" result and a missing data object end here, so goods is
                        // never set from an empty reply.
                        if (!"0".equals(result.getResult()) || result.getDataobject() == null) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        goods = result.getDataobject();
                        Glide.with(ProductDetailsActivity.this)
                                .load(goods.getGoodsimage())
                                .apply(new RequestOptions().error(R.mipmap.ic_placeholder0))
                                .into(ivProduct);
                        tvName.setText(goods.getGoodsname());
                        // The cash part decides the format: goodsprice1 "0" or "0.00" shows points
                        // only, e.g. "120积分", while "9.9" with 120 points shows "￥9.9+120积分";
                        // parseDouble throws on null or non-numeric text.
                        tvPrice.setText(Double.parseDouble(goods.getGoodsprice1()) == 0
                                ? goods.getGoodsprice() + "积分"
                                : "￥" + goods.getGoodsprice1() + "+" + goods.getGoodsprice() + "积分");
                        tvSale.setText("已兑换" + goods.getGoodssale() + "件  库存" + goods.getGoodsstock() + "件");
                        // The description is HTML turned into styled text; with no image getter
                        // passed, images inside it are not loaded.
                        tvContent.setText(Html.fromHtml(goods.getContent()));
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
