/*
 * Holds the parsed city-list reply: BaseBean's status plus dataList, whose rows feed CityAdapter
 * and CityActivity's choice.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of the city list.
 */
public class CityListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One city.
     */
    public static class DataListBean {

        /**
         * cid is what CityActivity stores as cityId and returns as "cid".
         */
        private String cid;
        private String name;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
