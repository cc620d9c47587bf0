/*
 * Holds the parsed industry list: BaseBean's status plus dataList of inid and name pairs.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of getindustrysList: the industries an engineer works in.
 */
public class IndustrysListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * inid has the same name as the inid field that ReleaseServiceJsonBean sends.
         */
        private String inid;
        private String name;

        public String getInid() {
            return inid;
        }

        public String getName() {
            return name;
        }
    }
}
