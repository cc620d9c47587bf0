package com.lanritia.lxkj.main.entity;

/**
 * A page of the points shop's goods.
 */
public class ProductListJsonBean {

    private String nowPage;
    private String pageCount;

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
