/*
 * Reaches the last withdrawal's name and account through one nested object returned by
 * getDataobject.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * The account of the user's last withdrawal (lastwithdrawalengineerinfo).
 */
public class CashInfoBean extends BaseBean {

    /**
     * This is null if the reply held no object, so check it before reading the name or account.
     */
    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    public static class DataobjectBean {

        private String name;
        private String account;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }
    }
}
