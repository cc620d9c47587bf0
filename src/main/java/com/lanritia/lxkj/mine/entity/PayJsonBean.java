package com.lanritia.lxkj.mine.entity;

/**
 * Pays an order with points and the pay password (engineerjifenpay).
 */
public class PayJsonBean {

    private String uid;
    private String ordernum;
    private String paypassword;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
