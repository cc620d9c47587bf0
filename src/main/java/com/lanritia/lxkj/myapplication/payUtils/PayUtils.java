package com.lanritia.lxkj.myapplication.payUtils;

import android.app.Activity;

import com.lanritia.lxkj.payment.PayStandIn;

/**
 * Hands an order the server made (its order text) to the WeChat or Alipay payment and tells the
 * activity given to {@link #getInstance(Activity)} (a {@link PayResultListener}) how it ended.
 */
public class PayUtils {

    private static PayUtils instance;
    private static PayResultListener listener;

    public static PayUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new PayUtils();
        }
        listener = activity instanceof PayResultListener ? (PayResultListener) activity : null;
        return instance;
    }

    public static void payAli(String appId, String orderInfo) {
        pay(PayStandIn.ALIPAY, orderInfo);
    }

    public static void payWX(String appId, String orderInfo) {
        pay(PayStandIn.WECHAT, orderInfo);
    }

    private static void pay(String channel, String orderInfo) {
        final PayResultListener target = listener;
        PayStandIn.pay(channel, orderInfo, new PayStandIn.Callback() {
            @Override
            public void onResult(String status) {
                if (target == null) {
                    return;
                }
                if (PayStandIn.PAID.equals(status)) {
                    target.onPaySuccess();
                } else if (PayStandIn.CANCELLED.equals(status)) {
                    target.onPayCancel();
                } else {
                    target.onPayError();
                }
            }
        });
    }
}
