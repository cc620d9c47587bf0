package com.lanritia.lxkj.main.entity;

/**
 * Request of addskillsstudy: the seconds spent on a skill.
 */
public class AddSkillStudyJsonBean {

    private String uid;
    private String skillsid;
    private String studytime;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSkillsid(String skillsid) {
        this.skillsid = skillsid;
    }

    public void setStudytime(String studytime) {
        this.studytime = studytime;
    }
}
