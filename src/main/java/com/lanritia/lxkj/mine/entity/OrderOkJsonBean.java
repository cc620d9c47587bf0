package com.lanritia.lxkj.mine.entity;

/**
 * Request of an order's detail, confirm and delete: the engineer and the order number; the demand
 * confirm from OrderOkActivity also sends the addresses of the two photos of the finished work.
 */
public class OrderOkJsonBean {

    private String uid;
    private String ordernum;
    private String image1;
    private String image2;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
