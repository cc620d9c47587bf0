package com.lanritia.lxkj.main.entity;

/**
 * One goods of the points shop.
 */
public class ProductDetailsJsonBean {

    private String goodsid;

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }
}
