/*
 * Stand-in for the WeChat and Alipay payment SDKs (billing, not to be had): PayUtils hands an
 * order text to it and it answers, on the main thread as the SDKs do, how the payment ended.
 * It never takes money: it answers "cancelled" for an order text (the user left the payment)
 * and "failed" for an empty one.
 */
package com.lanritia.lxkj.payment;

import android.os.Handler;
import android.os.Looper;

public class PayStandIn {

    public static final String WECHAT = "wechat";
    public static final String ALIPAY = "alipay";
    public static final String PAID = "paid";
    public static final String CANCELLED = "cancelled";
    public static final String FAILED = "failed";

    /** The channel and order text of the last payment asked for. */
    public static String lastChannel;
    public static String lastOrder;

    public interface Callback {
        void onResult(String status);
    }

    public static void pay(String channel, String orderInfo, final Callback callback) {
        lastChannel = channel;
        lastOrder = orderInfo;
        final String status = orderInfo == null || orderInfo.isEmpty() ? FAILED : CANCELLED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(status);
            }
        });
    }
}
