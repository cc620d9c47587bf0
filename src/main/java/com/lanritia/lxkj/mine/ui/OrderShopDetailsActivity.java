/*
 * Shows one goods order, fetched by the order number passed in the "orderId" extra, and lets the
 * user confirm receipt, open the logistics screen, or delete the order. initView fills the three
 * state labels and then starts getOrderDetails. That request's success callback stores the
 * returned record in detail and fills the views. It also reads the numeric state and shows only
 * the buttons that state allows. onViewClicked routes the back, confirm, logistics and delete
 * taps. Confirm and delete post the same user-id-plus-order-number body to their own endpoints
 * and, on result "0", set result code 2 and close the screen.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.OrderOkJsonBean;
import com.lanritia.lxkj.mine.entity.OrderShopDetailsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品订单详情
 */
public class OrderShopDetailsActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.iv_product)
    ImageView ivProduct;
    @BindView(R2.id.tv_product)
    TextView tvProduct;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.tv_allPrice)
    TextView tvAllPrice;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_mobile)
    TextView tvMobile;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R2.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R2.id.tv_orderStates)
    TextView tvOrderStates;
    @BindView(R2.id.tv_orderAccount)
    TextView tvOrderAccount;
    @BindView(R2.id.tv_orderDelivery)
    TextView tvOrderDelivery;
    @BindView(R2.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R2.id.tv_ok)
    TextView tvOk;
    @BindView(R2.id.tv_del)
    TextView tvDel;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_type2)
    TextView tvType2;

    /**
     * Order number read from the intent and reused as ordernum in all three requests.
     */
    private String orderId = "";
    /**
     * Numeric state from the last detail response; the values 0, 1 and 2 index statesList and
     * choose the visible buttons.
     */
    private int orderStatus = 0;
    /**
     * Labels indexed by order state, so position 0 is 待发货, 1 is 待收货 and 2 is 已完成; filled once in
     * initView before the request is sent.
     */
    private List<String> statesList = new ArrayList<>();
    /**
     * Last loaded record; the logistics tap reads its goods and shipping fields, and it is
     * assigned only inside a successful detail response.
     */
    private OrderShopDetailsBean.DataobjectBean detail;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_shop;
    }

    @Override
    protected void initView() {
        titleText.setText("订单详情");
        // The same value is sent as ordernum in every request below.
        orderId = getIntent().getStringExtra("orderId");

        // Must be filled before getOrderDetails, since its callback looks up labels by state.
        statesList.add("待发货");
        statesList.add("待收货");
        statesList.add("已完成");

        getOrderDetails();
    }

    @OnClick({R2.id.ll_back, R2.id.tv_ok, R2.id.tv_logistics, R2.id.tv_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();

        } else if (id == R.id.tv_ok) { //确认收货
            // Confirm and delete both send the order number from the intent, not the one returned
            // in detail.
            toOrderOk(orderId);

        } else if (id == R.id.tv_logistics) {
            // Passes the loaded goods name, image and logistics fields on as extras, so detail
            // must already hold a response.
            startActivity(new Intent(this, LogisticsActivity.class)
                    .putExtra("goodsname", detail.getGoodsname())
                    .putExtra("goodsimage", detail.getGoodsimage())
                    .putExtra("logisticscompany", detail.getLogisticscompany())
                    .putExtra("logisticsnum", detail.getLogisticsnum())
                    .putExtra("logistics", detail.getLogistics()));

        } else if (id == R.id.tv_del) { //删除订单
            toOrderDel(orderId);
        }
    }

    /**
     * 获取订单详情数据
     */
    private void getOrderDetails() {
        // Request body carries the current user id from GlobalInfo and the order number,
        // serialized with Gson into the JSON sent by postJson.
        OrderOkJsonBean bean = new OrderOkJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOrdernum(orderId);

        HttpClient build = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/myordergoodsdetail")
                .bodyType(DataType.JSON_OBJECT, OrderShopDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        build.postJson(new OnResultListener<OrderShopDetailsBean>() {
            @Override
            public void onSuccess(OrderShopDetailsBean bean) {
                // A result of "0" marks success; any other value shows the server's resultNote and
                // leaves the views as they were.
                if ("0".equals(bean.getResult())) {
                    detail = bean.getDataobject();
                    tvCount.setText("X" + bean.getDataobject().getAmounts());
                    tvName.setText(bean.getDataobject().getName());
                    tvMobile.setText(bean.getDataobject().getPhone());
                    tvAddress.setText(bean.getDataobject().getAddress());

                    // Example: state "1" parses to 1, which shows the logistics and confirm
                    // buttons, hides delete, and labels the order 待收货.
                    orderStatus = Integer.parseInt(bean.getDataobject().getState());
                    switch (orderStatus) {
                        case 0: //待发货
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvDel.setVisibility(View.GONE);
                            break;

                        case 1: // 待收货
                            tvLogistics.setVisibility(View.VISIBLE);
                            tvOk.setVisibility(View.VISIBLE);
                            tvDel.setVisibility(View.GONE);
                            break;

                        case 2: // 已完成
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvDel.setVisibility(View.VISIBLE);
                            break;
                    }

                    // Uses orderStatus as the statesList index, so this header and tvOrderStates
                    // below show the same label.
                    tvType.setText("订单当前状态：" + statesList.get(orderStatus));
                    tvType2.setText("23天后自动确认收货");

                    String url = bean.getDataobject().getGoodsimage();
                    // The same placeholder image is shown while loading and when the image URL
                    // fails to load.
                    Glide.with(OrderShopDetailsActivity.this).load(url).apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                        .into(ivProduct);

                    tvProduct.setText(bean.getDataobject().getGoodsname());
                    // Unit price combines a cash part (goodsprice1) and a points part
                    // (goodsprice); for example 5 and 100 show as ￥5+100积分.
                    tvPrice.setText("￥" + bean.getDataobject().getGoodsprice1() + "+" + bean.getDataobject().getGoodsprice() + "积分");
                    // Totals are split the same way: allprice is shown as points here and
                    // allprice1 as cash on the next line.
                    tvIntegral.setText(bean.getDataobject().getAllprice() + "积分");
                    tvAllPrice.setText("￥" + bean.getDataobject().getAllprice1());

                    tvOrderNo.setText(bean.getDataobject().getOrdernum());
                    tvOrderTime.setText(bean.getDataobject().getAdtime());
                    tvOrderStates.setText(statesList.get(orderStatus));
                    // The account row shows the logistics field, the same value passed to
                    // LogisticsActivity.
                    tvOrderAccount.setText(bean.getDataobject().getLogistics());
                    tvOrderDelivery.setText(bean.getDataobject().getFhtime());

                } else {
                    // Failure reported by the server only shows its note; detail and orderStatus
                    // keep their earlier values.
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String message) {
                // A request failure only shows the message; the screen keeps whatever it already
                // shows.
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 确认收货
     */
    private void toOrderOk(String orderNum) {
        OrderOkJsonBean bean = new OrderOkJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOrdernum(orderNum);

        HttpClient build = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/ordergoodsconfirm")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        build.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0".equals(bean.getResult())) {
                    // Result code 2 is set before finishing so it is delivered to the activity
                    // that started this one for a result.
                    setResult(2);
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
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 删除订单
     */
    private void toOrderDel(String orderNum) {
        // Same body as the other two requests; only the endpoint differs.
        OrderOkJsonBean bean = new OrderOkJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOrdernum(orderNum);

        HttpClient build = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/ordergoodsdelete")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        build.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0".equals(bean.getResult())) {
                    // Same result code as confirmation, so a caller gets 2 for either change.
                    setResult(2);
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
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }
}
