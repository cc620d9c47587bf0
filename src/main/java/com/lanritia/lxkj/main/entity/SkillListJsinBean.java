package com.lanritia.lxkj.main.entity;

/**
 * Request of getskillslist: a class's skills, searched by content, sorted by time ("0") or popularity ("1"), one page.
 */
public class SkillListJsinBean {

    private String tid;
    private String sort;
    private String content;
    private String nowPage;
    private String pageCount;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
