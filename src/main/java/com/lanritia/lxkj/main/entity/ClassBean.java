package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * The news categories: dataList holds one row per category.
 */
public class ClassBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One category: typeid and the name shown as the tab title.
     */
    public static class DataListBean {

        private String typeid;
        private String name;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
