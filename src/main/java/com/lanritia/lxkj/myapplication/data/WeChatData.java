package com.lanritia.lxkj.myapplication.data;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * A WeChat order made by the server (engineerweixinpay): the order text for the payment.
 */
public class WeChatData extends BaseBean {

    private String body;

    public String getBody() {
        return body;
    }
}
