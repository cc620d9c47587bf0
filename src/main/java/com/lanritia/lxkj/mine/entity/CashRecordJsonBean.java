package com.lanritia.lxkj.mine.entity;

/**
 * A paged request of the user's withdrawals, optionally of one state.
 */
public class CashRecordJsonBean {

    private String uid;
    private String type;
    private String nowPage;
    private String pageCount;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
