/*
 * Wraps BaseBean's status and a dataobject holding one phone String. dataobject is null when the
 * reply lacks it, so check it before getPhone.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * Reply of getcustomers: the customer-service phone.
 */
public class PhoneBean extends BaseBean {

    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    public static class DataobjectBean {

        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
