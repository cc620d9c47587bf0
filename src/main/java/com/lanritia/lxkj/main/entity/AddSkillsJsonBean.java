/*
 * Carries a skill edit as a request body: the caller sets the user, the skill id, the title and
 * three texts, and the object is then turned into JSON.
 */
package com.lanritia.lxkj.main.entity;

/**
 * Request of addskills: a skill's title and texts, saved on the skill skillsid.
 */
public class AddSkillsJsonBean {

    /**
     * There are only setters, so only serialization reads these values; any field left unset stays
     * null.
     */
    private String uid;
    private String skillsid;
    private String title;
    private String content1;
    private String content2;
    private String content3;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSkillsid(String skillsid) {
        this.skillsid = skillsid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }
}
