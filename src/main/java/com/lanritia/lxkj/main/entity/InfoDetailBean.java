package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * One news item with its HTML content.
 */
public class InfoDetailBean extends BaseBean {

    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    /**
     * The item: title, publish time and HTML content.
     */
    public static class DataobjectBean {

        private String title;
        private String adtime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getContent() {
            return content;
        }
    }
}
