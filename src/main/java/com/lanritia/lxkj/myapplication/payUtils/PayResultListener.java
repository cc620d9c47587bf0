package com.lanritia.lxkj.myapplication.payUtils;

/**
 * How a WeChat or Alipay payment ended.
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
