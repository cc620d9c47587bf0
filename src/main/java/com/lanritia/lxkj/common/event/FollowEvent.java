/*
 * Carries a list position, a collect flag held as a string, and an author id. The fields are
 * public and non-final, so code can change them directly without going through the getters.
 */
package com.lanritia.lxkj.common.event;

public class FollowEvent {

    public int postion;
    public String isCollect;
    public String authorId;

    public FollowEvent(int postion, String isCollect, String authorId) {
        this.postion = postion;
        this.isCollect = isCollect;
        this.authorId = authorId;
    }

    public int getPostion() {
        return postion;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getAuthorId() {
        return authorId;
    }
}
