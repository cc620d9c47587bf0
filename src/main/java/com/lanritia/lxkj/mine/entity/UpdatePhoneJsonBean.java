package com.lanritia.lxkj.mine.entity;

/**
 * Changes the bound phone: the codes sent to the old (code1) and the new phone (code2).
 */
public class UpdatePhoneJsonBean {

    private String uid;
    private String code1;
    private String code2;
    private String phone;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
