/*
 * Holds one parsed page of comments: BaseBean's status, the rows in dataList, totalCount and
 * totalPage. The two totals have different types, String and int, so only totalPage compares with
 * a page number without parsing.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * One page of comments, the number of comments and of pages.
 */
public class CommentListBean extends BaseBean {

    private String totalCount;
    private int totalPage;
    private List<DataListBean> dataList;

    public String getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One comment: author, text, time, likes and whether the user likes it ("1").
     */
    public static class DataListBean {

        /**
         * commentId has the same name as the commentId field that LikeJsonBean sends.
         */
        private String commentId;
        private String icon;
        private String nickname;
        private String content;
        private String createDate;
        private String hits;
        private String isHit;

        public String getCommentId() {
            return commentId;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHits() {
            return hits;
        }

        /**
         * setHits and setIsHit are the row's only setters, so its like count and like state can be
         * changed in place without reloading the page.
         */
        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getIsHit() {
            return isHit;
        }

        public void setIsHit(String isHit) {
            this.isHit = isHit;
        }
    }
}
