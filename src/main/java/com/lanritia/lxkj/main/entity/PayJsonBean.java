/*
 * Carries a payment request as Strings: the user, the order number, the amount as text and the pay
 * password. With only setters, the values leave the object only through serialization.
 */
package com.lanritia.lxkj.main.entity;

/**
 * Pays an order (balance, WeChat or Alipay).
 */
public class PayJsonBean {

    private String uid;
    private String ordernum;
    private String money;
    private String paypassword;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
