package com.lanritia.lxkj.common.bean;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * An Alipay order made by the server (zhifubaopay): the order text for the payment.
 */
public class AliPayData extends BaseBean {

    private String body;

    public String getBody() {
        return body;
    }
}
