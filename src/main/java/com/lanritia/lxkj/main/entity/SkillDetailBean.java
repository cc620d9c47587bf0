/*
 * Wraps BaseBean's status and a dataobject. Its title and content1 to content3 share names with
 * the fields AddSkillsJsonBean sends, while images1 to images3 have no counterpart there.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * Reply of getskillsdetail: the skill's title, its three texts (HTML) and three images.
 */
public class SkillDetailBean extends BaseBean {

    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    public static class DataobjectBean {

        private String title;
        private String content1;
        private String content2;
        private String content3;
        /**
         * images1 has the same name as the row image of SkillListBean, which StudyAdapter loads.
         */
        private String images1;
        private String images2;
        private String images3;

        public String getTitle() {
            return title;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getContent3() {
            return content3;
        }

        public String getImages1() {
            return images1;
        }

        public String getImages2() {
            return images2;
        }

        public String getImages3() {
            return images3;
        }
    }
}
