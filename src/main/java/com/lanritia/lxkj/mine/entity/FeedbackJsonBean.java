/*
 * Pairs the user id with the feedback text; both are set through setters and read only by
 * serialization.
 */
package com.lanritia.lxkj.mine.entity;

/**
 * Sends the engineer's feedback text.
 */
public class FeedbackJsonBean {

    private String uid;
    private String content;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
