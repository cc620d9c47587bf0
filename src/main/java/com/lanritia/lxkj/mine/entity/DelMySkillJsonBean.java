package com.lanritia.lxkj.mine.entity;

/**
 * Takes one of the engineer's skills down.
 */
public class DelMySkillJsonBean {

    private String uid;
    private String servicesid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setServicesid(String servicesid) {
        this.servicesid = servicesid;
    }
}
