package com.lanritia.lxkj.common.bean;

/**
 * A request that names only the engineer.
 */
public class UidJsonBean {

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
