/*
 * Each help row holds an id, a title and a url as Strings with getters only. The list itself stays
 * null unless the reply filled it.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of getengineerhelplist: the questions, each with the address of its answer.
 */
public class HelpBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String helpid;
        private String title;
        private String url;

        public String getHelpid() {
            return helpid;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
