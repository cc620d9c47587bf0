package com.lanritia.lxkj.common.base;

/**
 * The envelope of every server reply: result "0" is success, resultNote is the message.
 */
public class BaseBean {

    private String result;
    private String resultNote;

    public String getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}
