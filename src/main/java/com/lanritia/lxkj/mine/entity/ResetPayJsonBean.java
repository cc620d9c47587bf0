/*
 * Holds a uid together with an old and a new pay password as plain strings, with only getters and
 * setters. Nothing here compares the two passwords or checks their format, and unset fields stay
 * null.
 */
package com.lanritia.lxkj.mine.entity;

public class ResetPayJsonBean {

    private String newpaypassword;
    private String oldpaypassword;
    private String uid;

    public String getNewpaypassword() {
        return newpaypassword;
    }

    public void setNewpaypassword(String newpaypassword) {
        this.newpaypassword = newpaypassword;
    }

    public String getOldpaypassword() {
        return oldpaypassword;
    }

    public void setOldpaypassword(String oldpaypassword) {
        this.oldpaypassword = oldpaypassword;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
