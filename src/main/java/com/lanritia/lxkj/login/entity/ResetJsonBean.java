package com.lanritia.lxkj.login.entity;

/**
 * Sets a new login password (MD5) for the phone, proved by its SMS code.
 */
public class ResetJsonBean {

    private String phone;
    private String code;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
