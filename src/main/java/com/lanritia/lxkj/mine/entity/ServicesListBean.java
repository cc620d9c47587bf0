/*
 * Holds one page of services, each with an id, name, title and price, all Strings read through
 * getters.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of the engineer's services.
 */
public class ServicesListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * Shares its name with the servicesid that DelMySkillJsonBean sends to take an entry down.
         */
        private String servicesid;
        private String servicesname;
        private String servicestitle;
        /**
         * Price as text; parse it before any arithmetic.
         */
        private String servicesprice;

        public String getServicesid() {
            return servicesid;
        }

        public String getServicesname() {
            return servicesname;
        }

        public String getServicestitle() {
            return servicestitle;
        }

        public String getServicesprice() {
            return servicesprice;
        }
    }
}
