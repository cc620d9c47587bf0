/*
 * Builds a points exchange request: the user, an address id like those AddressListBean rows carry,
 * the goods and a count. The count is text, so it is sent as the caller set it.
 */
package com.lanritia.lxkj.mine.entity;

/**
 * An exchange of goods for points (exchangegoods).
 */
public class ExchangeGoodsJsonBean {

    private String uid;
    private String addressid;
    private String goodsid;
    private String amounts;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
}
