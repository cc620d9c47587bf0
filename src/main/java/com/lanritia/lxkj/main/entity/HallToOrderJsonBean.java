/*
 * Carries the user, the order's ordernum from a hall row and the user's position as latitude and
 * longitude, all as Strings. There are no getters, so only serialization reads them.
 */
package com.lanritia.lxkj.main.entity;

/**
 * Request to grab a demand order.
 */
public class HallToOrderJsonBean {

    private String uid;
    private String ordernum;
    private String latitude;
    private String longitude;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
