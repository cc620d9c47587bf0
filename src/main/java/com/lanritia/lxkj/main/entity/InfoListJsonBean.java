package com.lanritia.lxkj.main.entity;

/**
 * Request of one page of news: typeid (none for the recommended page), type, nowPage and pageCount.
 */
public class InfoListJsonBean {

    private String typeid;
    private String type;
    private String nowPage;
    private String pageCount;

    public void setTypeid(String typeid) {
        this.typeid = typeid;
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
