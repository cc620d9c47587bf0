/*
 * Holds a page of points records, each with a title, time, type and amount; the amount field is
 * named money and, like the rest, is a String.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Points records (engineerintegrallist).
 */
public class IntegralListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String title;
        private String adtime;
        /**
         * A kind code kept as text; the class fixes no set of values.
         */
        private String type;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }
    }
}
