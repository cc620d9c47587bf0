package com.lanritia.lxkj.mine.entity;

/**
 * Request of an order list page: the engineer, the state filter (none for all) and the page.
 */
public class DemandListJsonBean {

    private String uid;
    private String state;
    private String nowPage;
    private String pageCount;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
