/*
 * Names the skill to fetch by skillsid, the value a SkillListBean row holds, along with the user's
 * uid.
 */
package com.lanritia.lxkj.main.entity;

/**
 * Request of getskillsdetail.
 */
public class SkillDetailJsonBean {

    private String uid;
    private String skillsid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSkillsid(String skillsid) {
        this.skillsid = skillsid;
    }
}
