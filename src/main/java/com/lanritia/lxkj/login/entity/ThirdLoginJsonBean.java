/*
 * Holds the fields of a third-party login request, with setters but no getters. Being
 * Serializable, it can be passed in an Intent extra or a Bundle.
 */
package com.lanritia.lxkj.login.entity;

import java.io.Serializable;

/**
 * QQ or WeChat login (type "2" or "1"); with phone and code it binds the account to that phone.
 */
public class ThirdLoginJsonBean implements Serializable {

    private String thirdid;
    private String type;
    private String nickname;
    private String icon;
    private String token;
    /**
     * Phone, code and invitation code are left null for a plain third-party login.
     */
    private String phone;
    private String code;
    private String invitationcode;

    public void setThirdid(String thirdid) {
        this.thirdid = thirdid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }
}
