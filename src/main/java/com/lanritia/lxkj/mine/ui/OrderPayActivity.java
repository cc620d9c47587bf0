/*
 * Shows the confirmation screen for exchanging one goods item for points plus an optional cash
 * price, and places the order. initView fills the address and product rows from the route
 * parameters and GlobalInfo. setCount recomputes the cash and points totals whenever the quantity
 * changes. The confirm button checks the user's points and payment-password state before
 * exchangegoods posts the order. The server's answer then hands off to the cash payment route when
 * the item has a price, or asks for the payment password and calls addVipOrderBalance when it is
 * free; addressId, count, price and integral are shared across these steps.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.DoubleTool;
import com.lanritia.lxkj.common.utils.GlideRoundTransform;
import com.lanritia.lxkj.common.utils.MD5Utils;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.PayPwdDialog;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.AddAddressJsonBean;
import com.lanritia.lxkj.mine.entity.AddressDetailsBean;
import com.lanritia.lxkj.mine.entity.ExchangeGoodsJsonBean;
import com.lanritia.lxkj.mine.entity.OrderBean;
import com.lanritia.lxkj.mine.entity.PayJsonBean;
import com.google.gson.Gson;

@Route(path = "/mine/order/pay")
public class OrderPayActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;

    @BindView(R2.id.rl_address0)
    RelativeLayout rlNoAddress;
    @BindView(R2.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.iv_product)
    ImageView ivProduct;
    @BindView(R2.id.tv_product_name)
    TextView tvProductName;
    @BindView(R2.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Route parameters: goodsPrice is parsed as a whole number of points per item and goodsPrice1
     * as the cash price per item, so both must hold numeric text before setCount runs.
     */
    @Autowired
    String goodsId;
    @Autowired
    String goodsImage;
    @Autowired
    String goodsName;
    @Autowired
    String goodsPrice;
    @Autowired
    String goodsPrice1;

    private PayPwdDialog payPwdDialog;
    /**
     * Address sent with the order; taken from GlobalInfo at start and replaced when an address is
     * picked in AddressListActivity.
     */
    private String addressId = "";
    /**
     * Quantity, kept at 1 or more by the reduce button.
     */
    private int count = 1;
    /**
     * Cash total and points total for the current count, recomputed together by setCount and read
     * by the confirm check and the payment route.
     */
    private Double price = 0.0;
    private int integral = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {
        titleText.setText("确认订单");

        // With a saved address the filled row is shown and its details are fetched; otherwise the
        // empty row is shown for the user to pick one.
        addressId = GlobalInfo.getAddressid();
        if (!"".equals(GlobalInfo.getAddressid())){
            rlNoAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            getAddress();
        }else {
            rlNoAddress.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);
        }

        // Loads the product image with rounded corners, falling back to a placeholder if loading
        // fails.
        Glide.with(this)
                .load(goodsImage)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 3))
                        .error(R.mipmap.ic_placeholder0))
                .into(ivProduct);
        tvProductName.setText(goodsName);
        tvProductPrice.setText("￥" + goodsPrice1);
        // The balance is shown as GlobalInfo returns it, without formatting.
        tvBalance.setText(GlobalInfo.getBalance());
        // Runs once here so the totals show the starting quantity of 1.
        setCount();
    }

    private void setCount() {
        // count is turned into text and back into a double for DoubleTool.mul; a null or
        // non-numeric goodsPrice1 makes parseDouble throw NumberFormatException.
        price = DoubleTool.mul(Double.parseDouble(goodsPrice1), Double.parseDouble(count + ""));
        // Example: goodsPrice "100" with count 3 gives integral 300; goodsPrice must be
        // whole-number text or parseInt throws.
        integral = Integer.parseInt(goodsPrice) * count;
        tvCount.setText(count + "");
        tvTotalPrice.setText("总计：￥" + price);
        tvIntegral.setText(integral + "");
        // Concatenating the Double prints its Java form, for example "￥7.5+300积分" for price 7.5
        // and integral 300.
        tvTotal.setText("￥" + price + "+" + integral+"积分");
        // price is a boxed Double and is unboxed for this test, so a free item (0.0) shows only
        // the points, e.g. "300积分".
        if (price==0){
            tvTotal.setText(integral+"积分");
        }
    }

    /**
     * One handler serves all six buttons and dispatches on the clicked view's id; the annotation
     * uses R2 ids while the comparisons use R.
     */
    @OnClick({R2.id.ll_back, R2.id.rl_address0, R2.id.rl_address, R2.id.tv_reduce, R2.id.tv_add, R2.id.tv_ok})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (i == R.id.rl_address0 || i == R.id.rl_address) {
            // Opens the address list with request code 1; onActivityResult accepts only result
            // code 2 for this request.
            startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("type", 1), 1);

        } else if (i == R.id.tv_reduce) {
            // Stops at 1, so the quantity never reaches zero.
            if (count > 1) {
                count--;
                setCount();
            }

        } else if (i == R.id.tv_add) {
            count++;
            setCount();

        } else if (i == R.id.tv_ok) {
            // Compares the points needed for the current count with the user's points held in
            // GlobalInfo; that value must be numeric text or parseInt throws.
            if (integral > Integer.parseInt(GlobalInfo.getIntegrals())) {
                ToastUtils.showShortToast("积分不足，无法兑换！");
                return;
            }
            if ("0".equals(GlobalInfo.getPaypassword())) {  //未设置支付密码
                ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
                return;
            }
            // Reached only when the user has enough points and the payment-password value is not
            // "0".
            exchangegoods();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the list without a choice, keeps the current address.
        if (requestCode == 1 && resultCode == 2) {
            // The list is expected to return the chosen id in the "addressId" extra.
            addressId = data.getStringExtra("addressId");
            rlNoAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            getAddress();
        }
    }

    /**
     * Fetches the details of addressId and fills the name, phone and address rows. A result of "0"
     * means success, and a missing data object then leaves the rows unchanged; any other result
     * shows the server's note.
     */
    private void getAddress() {
        AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();
        addAddressJsonBean.setAddressid(addressId);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerAddressdetail")
                .bodyType(DataType.JSON_OBJECT, AddressDetailsBean.class)
                .paramsJson(new Gson().toJson(addAddressJsonBean))
                .build()
                .postJson(new OnResultListener<AddressDetailsBean>() {
                    @Override
                    public void onSuccess(AddressDetailsBean bean) {
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataobject() != null) {
                                tvName.setText(bean.getDataobject().getName());
                                tvPhone.setText(bean.getDataobject().getPhone());
                                // The four address parts are joined with no separator.
                                tvAddress.setText(bean.getDataobject().getProvince()+bean.getDataobject().getCity()+bean.getDataobject().getArea()+bean.getDataobject().getAddressdetail());
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int stateCode, String msg) {

                    }
                });
    }

    /**
     * Posts the order with the user id, address id, goods id and quantity as text. On result "0"
     * the branch depends on the cash price per item: above zero goes to payment, and exactly zero
     * asks for the payment password. A negative price takes neither branch.
     */
    private void exchangegoods() {
        ExchangeGoodsJsonBean exchangeGoodsJsonBean = new ExchangeGoodsJsonBean();
        exchangeGoodsJsonBean.setUid(GlobalInfo.getUserId());
        exchangeGoodsJsonBean.setAddressid(addressId);
        exchangeGoodsJsonBean.setGoodsid(goodsId);
        exchangeGoodsJsonBean.setAmounts(count + "");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/exchangegoods")
                .bodyType(DataType.JSON_OBJECT, OrderBean.class)
                .paramsJson(new Gson().toJson(exchangeGoodsJsonBean))
                .build()
                .postJson(new OnResultListener<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean result) {
                        if ("0".equals(result.getResult())) {
                            if (Double.parseDouble(goodsPrice1) > 0) {
                                // Passes the order number and the cash total computed by setCount
                                // to the payment route, then closes this screen.
                                ARouter.getInstance()
                                        .build("/main/pay")
                                        .withString("orderNum", result.getOrdernum())
                                        .withString("orderMoney", String.valueOf(price))
                                        .navigation();
                                ViewManager.getInstance().finishActivity();
                            } else if (Double.parseDouble(goodsPrice1) == 0) {
                                // For a free item the order is paid from points, and the dialog
                                // hands back the typed text through setActivityText.
                                payPwdDialog = new PayPwdDialog(OrderPayActivity.this, new PayPwdDialog.PayPwdListener() {
                                    @Override
                                    public void setActivityText(String text) {
                                        // A text of "0" opens the reset route instead of sending a
                                        // payment.
                                        if ("0".equals(text)) {
                                            ARouter.getInstance().build("/login/reset").navigation();
                                            return;
                                        }
                                        addVipOrderBalance(result.getOrdernum(), text);
                                    }
                                }, R.style.custom_dialog);
                                // Requested before show so the dialog opens without a title bar.
                                payPwdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                payPwdDialog.show();
                            }

                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int stateCode, String msg) {

                    }
                });
    }

    /**
     * Pays the order from points, sending the user id, the order number and the MD5Utils hash of
     * the typed password. A result of "1" shows the server's note and keeps the screen open. Any
     * other result is handled as success: it shows the shipping notice and closes the screen.
     */
    private void addVipOrderBalance(String ordernum, String pwd) {
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setOrdernum(ordernum);
        payJsonBean.setPaypassword(MD5Utils.MD5(pwd));
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerjifenpay")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getResult().equals("1")) {
                            ToastUtils.showShortToast(bean.getResultNote());
                        } else {
                            ToastUtils.showShortToast("兑换成功，平台会在7日内寄出商品！");
                            ViewManager.getInstance().finishActivity();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int stateCode, String msg) {

                    }
                });
    }


}
