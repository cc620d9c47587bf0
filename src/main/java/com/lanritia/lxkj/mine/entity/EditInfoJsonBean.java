/*
 * Collects a profile update under the user id. Each field is a String set through its setter; with
 * no getters only reflection reads them, and a field never set stays null.
 */
package com.lanritia.lxkj.mine.entity;

/**
 * Changes the profile: head image address, nickname, sex and real name.
 */
public class EditInfoJsonBean {

    private String uid;
    private String icon;
    private String nickname;
    private String sex;
    private String realname;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
