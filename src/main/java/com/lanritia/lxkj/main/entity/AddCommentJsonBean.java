package com.lanritia.lxkj.main.entity;

/**
 * Request of a new comment on an item.
 */
public class AddCommentJsonBean {

    private String uid;
    private String videoId;
    private String content;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
