/*
 * Builds a withdrawal request: set the user, amount, name and account. With no getters, only
 * whatever serializes the object reads the fields.
 */
package com.lanritia.lxkj.mine.entity;

/**
 * A withdrawal request (addwithdrawalengineer).
 */
public class CashJsonBean {

    private String uid;
    private String money;
    private String name;
    private String account;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
