/*
 * Asks for one page of the user's messages. Page number and size are Strings, and no getter reads
 * any field.
 */
package com.lanritia.lxkj.mine.entity;

/**
 * A page of the engineer's messages.
 */
public class MsgListJsonBean {

    private String uid;
    private String nowPage;
    private String pageCount;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
