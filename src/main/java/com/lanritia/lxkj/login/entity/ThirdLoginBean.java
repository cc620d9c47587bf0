package com.lanritia.lxkj.login.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * Reply of engineerthreeLogin: isnewuser "1" for an account already bound, "0" for one to bind to a phone.
 */
public class ThirdLoginBean extends BaseBean {

    private String isnewuser;
    private String uid;
    private String logintoken;

    public String getIsnewuser() {
        return isnewuser;
    }

    public String getUid() {
        return uid;
    }

    public String getLogintoken() {
        return logintoken;
    }
}
