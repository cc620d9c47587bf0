package com.lanritia.lxkj.mine.entity;

/**
 * A page of the study records of one skill.
 */
public class StudyListJsonBean {

    private String skillsid;
    private String nowPage;
    private String pageCount;

    public void setSkillsid(String skillsid) {
        this.skillsid = skillsid;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
