/*
 * Holds one page of messages with the page total. Each row has a title, content and time, plus
 * either a url or an objid, whichever its type calls for.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of messages: type "0" a web page (url), "1" a demand order (objid).
 */
public class MsgListBean extends BaseBean {

    /**
     * Page total as text; parse it before comparing it with the current page.
     */
    private String totalPage;
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String type;
        private String url;
        private String title;
        /**
         * This id applies only when type is "1"; "0" rows use the url instead.
         */
        private String objid;
        private String adtime;
        private String content;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getObjid() {
            return objid;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getContent() {
            return content;
        }
    }
}
