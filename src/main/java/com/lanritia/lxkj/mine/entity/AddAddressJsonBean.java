/*
 * Request body for the address endpoints, built with setters only and then serialized. Fields that
 * are never set stay null, so each call sends just what it needs, for example only uid for a list.
 */
package com.lanritia.lxkj.mine.entity;

/**
 * Request of the address endpoints (list, detail, add or update, delete): the engineer and, when set, the address and its fields.
 */
public class AddAddressJsonBean {

    /**
     * Write-only: there are no getters, so the values are read only when the object is turned into
     * JSON.
     */
    private String uid;
    private String addressid;
    private String name;
    private String phone;
    /**
     * Kept as a string like every other field here; its accepted values are whatever the server
     * expects.
     */
    private String isdefault;
    private String province;
    private String city;
    private String area;
    private String addressdetail;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddressdetail(String addressdetail) {
        this.addressdetail = addressdetail;
    }
}
