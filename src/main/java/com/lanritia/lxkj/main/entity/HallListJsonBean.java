/*
 * All five fields are Strings, so the caller converts coordinates and page numbers to text before
 * setting them. Fields left unset stay null; nowPage pairs with HallListBean's totalPage.
 */
package com.lanritia.lxkj.main.entity;

/**
 * Request of the hall's lists: the user, the location and the page.
 */
public class HallListJsonBean {

    private String uid;
    private String latitude;
    private String longitude;
    private String nowPage;
    private String pageCount;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
