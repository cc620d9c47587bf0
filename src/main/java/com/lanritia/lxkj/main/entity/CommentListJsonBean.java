/*
 * Asks for one page of an item's comments. pageNo and pageSize are ints, so unlike the String
 * fields they are serialized as 0 when never set.
 */
package com.lanritia.lxkj.main.entity;

/**
 * Request of one page of comments on an item.
 */
public class CommentListJsonBean {

    private String uid;
    private String videoId;
    private int pageNo;
    private int pageSize;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
