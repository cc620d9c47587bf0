/*
 * Holds a parsed reply of shops: BaseBean's status plus dataList, one DataListBean per shop, read
 * only through getters.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Shops of a city, one row each (SearchShopAdapter).
 */
public class CityShopListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One shop. Every field is a String, so distance, like the rest, is text, and any arithmetic
     * on it needs parsing first.
     */
    public static class DataListBean {

        private String logo;
        private String title;
        private String address;
        private String distance;
        private String content;
        private String auth;

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getContent() {
            return content;
        }

        public String getAuth() {
            return auth;
        }
    }
}
