package com.lanritia.lxkj.common.bean;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * Reply of the login requests: the engineer's uid and login token.
 */
public class LoginBean extends BaseBean {

    private String uid;
    private String logintoken;

    public String getUid() {
        return uid;
    }

    public String getLogintoken() {
        return logintoken;
    }
}
