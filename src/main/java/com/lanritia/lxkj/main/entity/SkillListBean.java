/*
 * Holds BaseBean's status, totalPage as a String and dataList, whose rows StudyAdapter binds one
 * per item.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of getskillslist: one page of skills.
 */
public class SkillListBean extends BaseBean {

    private String totalPage;
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * skillsid has the same name as the field that SkillDetailJsonBean, AddSkillStudyJsonBean
         * and AddSkillsJsonBean set.
         */
        private String skillsid;
        private String title;
        private String images1;
        /**
         * studycount and createtime are Strings; StudyAdapter adds a label to studycount only.
         */
        private String studycount;
        private String createtime;

        public String getSkillsid() {
            return skillsid;
        }

        public String getTitle() {
            return title;
        }

        public String getImages1() {
            return images1;
        }

        public String getStudycount() {
            return studycount;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
