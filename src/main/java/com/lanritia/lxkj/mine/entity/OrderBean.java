package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * The order an exchange made.
 */
public class OrderBean extends BaseBean {

    private String ordernum;

    public String getOrdernum() {
        return ordernum;
    }
}
