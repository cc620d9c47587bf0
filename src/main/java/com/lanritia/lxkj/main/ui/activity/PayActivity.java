/*
 * Payment screen for one order: it shows the amount passed in the intent, lets the user pick one
 * of three methods, and on the pay button posts the order to the server endpoint for that method.
 * The choice is held in the string field type, where "1", "2" and "0" select the Ali, WX and
 * balance paths, and getPayType only updates the three check icons to match. The Ali and WX paths
 * hand the server's body to PayUtils. The balance path first asks for a password in a dialog and
 * closes the screen itself on success.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.AliPayData;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.MD5Utils;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.PayPwdDialog;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.PayJsonBean;
import com.lanritia.lxkj.myapplication.data.WeChatData;
import com.lanritia.lxkj.myapplication.payUtils.PayResultListener;
import com.lanritia.lxkj.myapplication.payUtils.PayUtils;
import com.google.gson.Gson;

@Route(path = "/main/pay")
public class PayActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_wxPay)
    ImageView ivWxPay;
    @BindView(R.id.iv_aliPay)
    ImageView ivAliPay;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    /**
     * Set by ARouter injection and again in initView from the same extras; a missing extra leaves
     * null here instead of "".
     */
    @Autowired
    String orderNum = "";
    @Autowired
    String orderMoney = "";
    /**
     * Starts as "2", so pressing pay before choosing a method takes the WX path.
     */
    private String type = "2";
    private PayPwdDialog payPwdDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {

        titleText.setText("付款");
        // Reads the extras directly, so the fields are filled even when injection has not run for
        // this instance.
        orderNum = getIntent().getStringExtra("orderNum");
        orderMoney = getIntent().getStringExtra("orderMoney");


        // Concatenating with "" makes a null orderMoney display as the text "null" rather than
        // throwing.
        tvPrice.setText("" + orderMoney);

    }

    @OnClick({R.id.ll_back, R.id.btn_pay, R.id.ll_wxPay, R.id.ll_balance, R.id.ll_aliPay})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back returns early, so it never changes type or starts a payment.
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
            return;
        }
        // The three method rows only change type and the icons; nothing is sent to the server
        // until btn_pay is pressed.
        if (id == R.id.ll_wxPay) {
            type = "2";
            getPayType();
        } else if (id == R.id.ll_aliPay) {
            type = "1";
            getPayType();
        } else if (id == R.id.ll_balance) {
            type = "0";
            getPayType();
        } else if (id == R.id.btn_pay) {
            // A type other than "0", "1" or "2" would make pay do nothing, but onViewClicked only
            // ever assigns these three values.
            if (type.equals("1")) {
                addVipOrderALi();
            } else if (type.equals("2")) {
                addVipOrderWX();
            } else if (type.equals("0")) {
                // A new dialog is built on each press. Its listener receives the entered value,
                // and "0" opens the password reset route instead of paying.
                payPwdDialog = new PayPwdDialog(PayActivity.this, new PayPwdDialog.PayPwdListener() {
                    @Override
                    public void setActivityText(String psw) {
                        if ("0".equals(psw)) {
                            ARouter.getInstance().build("/login/reset").navigation();
                            return;
                        }
                        addVipOrderBalance(psw);
                    }
                }, R.style.custom_dialog);
                // The window feature must be requested before show, because a window's features
                // are fixed once its content is set.
                payPwdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                payPwdDialog.show();
            }
        }
    }

    /**
     * After a call exactly one icon shows iv_ok_on, and it matches type. Any other type leaves all
     * three icons unchanged.
     */
    public void getPayType() {
        if (type.equals("1")) {
            ivAliPay.setImageResource(R.mipmap.iv_ok_on);
            ivWxPay.setImageResource(R.mipmap.iv_ok_off);
            ivBalance.setImageResource(R.mipmap.iv_ok_off);
        } else if (type.equals("2")) {
            ivWxPay.setImageResource(R.mipmap.iv_ok_on);
            ivAliPay.setImageResource(R.mipmap.iv_ok_off);
            ivBalance.setImageResource(R.mipmap.iv_ok_off);
        } else if (type.equals("0")) {
            ivBalance.setImageResource(R.mipmap.iv_ok_on);
            ivWxPay.setImageResource(R.mipmap.iv_ok_off);
            ivAliPay.setImageResource(R.mipmap.iv_ok_off);
        }
    }

    private void addVipOrderALi() {
        // The request body is the Gson JSON of the user id, order number and amount, with the
        // amount sent as a string, or as "null" if the extra was missing.
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setOrdernum(orderNum);
        payJsonBean.setMoney("" + orderMoney);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/zhifubaopay")
                .bodyType(DataType.JSON_OBJECT, AliPayData.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build()
                .postJson(new OnResultListener<AliPayData>() {
                    @Override
                    public void onSuccess(AliPayData data) {
                        // The server signals refusal with result "1", and then only its note is
                        // shown. Any other result counts as success, and its body is passed to
                        // PayUtils to start the payment.
                        if (data.getResult().equals("1")) {
                            ToastUtils.showShortToast(data.getResultNote());
                        } else {
                            PayUtils.getInstance(PayActivity.this);
                            PayUtils.payAli("", data.getBody());
                        }
                    }

                    // Failure and error only show the message; the screen stays open, so the user
                    // can choose a method and pay again.
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int i, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * Same flow as addVipOrderALi, but with the WX endpoint, WeChatData as the response type and
     * payWX to start the payment.
     */
    private void addVipOrderWX() {
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setOrdernum(orderNum);
        payJsonBean.setMoney("" + orderMoney);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerweixinpay")
                .bodyType(DataType.JSON_OBJECT, WeChatData.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build()
                .postJson(new OnResultListener<WeChatData>() {
                    @Override
                    public void onSuccess(WeChatData data) {
                        if (data.getResult().equals("1")) {
                            ToastUtils.showShortToast(data.getResultNote());
                        } else {
                            PayUtils.getInstance(PayActivity.this);
                            PayUtils.payWX("", data.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int i, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * The password is sent only as its MD5 hash. The server's reply here is the final outcome, so
     * success is handled in this method rather than through the PayResultListener callbacks.
     */
    private void addVipOrderBalance(String psw) {
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setOrdernum(orderNum);
        payJsonBean.setMoney("" + orderMoney);
        payJsonBean.setPaypassword(MD5Utils.MD5(psw));

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerbalancepay")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data.getResult().equals("1")) {
                            ToastUtils.showShortToast(data.getResultNote());
                        } else {
                            // Shows the same message and closes the screen the same way as
                            // onPaySuccess, so every successful path ends alike.
                            ToastUtils.showShortToast("兑换成功，平台会在7日内寄出商品！");
                            ViewManager.getInstance().finishActivity();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int i, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * Shows the confirmation and closes the screen through ViewManager, as the balance path does
     * on success.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.showShortToast("兑换成功，平台会在7日内寄出商品！");
        ViewManager.getInstance().finishActivity();
    }

    /**
     * Error and cancel both close the screen without showing any message.
     */
    @Override
    public void onPayError() {
        ViewManager.getInstance().finishActivity();
    }

    @Override
    public void onPayCancel() {
        ViewManager.getInstance().finishActivity();
    }
}
