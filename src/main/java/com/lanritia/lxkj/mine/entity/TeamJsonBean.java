/*
 * Asks for a page of the team by user and type. Unlike the other requests, it pages with int
 * pageNo and pageSize rather than String nowPage and pageCount.
 */
package com.lanritia.lxkj.mine.entity;

/**
 * A page of the engineer's team.
 */
public class TeamJsonBean {

    private String uid;
    private String type;
    private int pageNo;
    private int pageSize;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
