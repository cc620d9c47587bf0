package com.lanritia.lxkj.common.bean;

/**
 * Asks for an SMS code to the phone.
 */
public class SmsJsonBean {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
