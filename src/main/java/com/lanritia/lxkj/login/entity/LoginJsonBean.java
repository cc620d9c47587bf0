package com.lanritia.lxkj.login.entity;

/**
 * Login by phone with an SMS code or a password (MD5).
 */
public class LoginJsonBean {

    private String phone;
    private String code;
    private String password;
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
