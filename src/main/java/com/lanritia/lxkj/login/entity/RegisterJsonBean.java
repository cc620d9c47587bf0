package com.lanritia.lxkj.login.entity;

/**
 * Registers an engineer: phone, SMS code, password (MD5) and the invitation code of whoever
 * invited them, sent as "invitationcode" like the binding screen's.
 */
public class RegisterJsonBean {

    private String phone;
    private String code;
    private String password;
    private String invitationcode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setInviteCode(String inviteCode) {
        this.invitationcode = inviteCode;
    }
}
