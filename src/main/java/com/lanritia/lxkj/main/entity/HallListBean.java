/*
 * Holds a parsed page of demand orders: BaseBean's status, dataList, and the counts allcount and
 * totalPage. Both counts are Strings, so paging code must parse totalPage before comparing it with
 * the nowPage String it sent in HallListJsonBean.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of the hall's list: one page of nearby demand orders, the total pages and the number of orders.
 */
public class HallListBean extends BaseBean {

    private String allcount;
    private String totalPage;
    private List<DataListBean> dataList;

    public String getAllcount() {
        return allcount;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One demand order in the hall.
     */
    public static class DataListBean {

        /**
         * ordernum has the same name as the ordernum field of HallToOrderJsonBean, the request to
         * grab an order.
         */
        private String ordernum;
        private String adtime;
        private String industrys;
        private String equipmentname;
        private String price;
        private String expecttime;
        private String remarks;
        private String describes;
        private String address;
        /**
         * distance and price are Strings, so they are shown or parsed as text.
         */
        private String distance;
        /**
         * describeimage is null until parsing fills it and may also be empty, so a caller reading
         * its first element must check both.
         */
        private List<String> describeimage;

        public String getOrdernum() {
            return ordernum;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getIndustrys() {
            return industrys;
        }

        public String getEquipmentname() {
            return equipmentname;
        }

        public String getPrice() {
            return price;
        }

        public String getExpecttime() {
            return expecttime;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getDescribes() {
            return describes;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public List<String> getDescribeimage() {
            return describeimage;
        }
    }
}
