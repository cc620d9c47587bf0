package com.lanritia.lxkj.common.utils;

/**
 * A day of the sign-in calendar: its number, and status 1 signed, 2 weekend, 3 first day of the month.
 */
public class SignDateModel {

    private String content;
    private int status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
