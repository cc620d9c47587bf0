/*
 * Collects a service for the request body: the owner uid, servicesid, the city cid, the industry
 * inid, the texts, the price and two image lists. Each field is set on its own, and unset fields
 * stay null.
 */
package com.lanritia.lxkj.main.entity;

import java.util.List;

/**
 * Publishes or changes (servicesid) a service; with uid and servicesid alone it names one.
 */
public class ReleaseServiceJsonBean {

    private String uid;
    private String servicesid;
    /**
     * cid has the same name as CityListBean's cid, and inid the same name as IndustrysListBean's
     * inid.
     */
    private String cid;
    private String inid;
    private String name;
    private String title;
    private String content;
    private String price;
    private String introduction;
    /**
     * The setters store the given list objects without copying, so changing a list after setting
     * it also changes what is sent.
     */
    private List<String> bannerimages;
    private List<String> detailimages;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setServicesid(String servicesid) {
        this.servicesid = servicesid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setInid(String inid) {
        this.inid = inid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setBannerimages(List<String> bannerimages) {
        this.bannerimages = bannerimages;
    }

    public void setDetailimages(List<String> detailimages) {
        this.detailimages = detailimages;
    }
}
