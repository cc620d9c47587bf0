package com.lanritia.lxkj.main.entity;

/**
 * Request to like (type "1") or unlike (type "0") a comment.
 */
public class LikeJsonBean {

    private String uid;
    private String commentId;
    private String type;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
