/*
 * Holds one page of demand orders from a reply. Each row has its number, industries, equipment
 * name, price, times and state, all Strings read through getters. No page total is kept, so
 * nothing here marks the last page.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of the engineer's demand orders.
 */
public class DemandListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * This order number is what OrderOkJsonBean sends back to ask for an order's detail, to
         * confirm it or to delete it.
         */
        private String ordernum;
        private String industrys;
        private String equipmentname;
        private String price;
        private String expecttime;
        private String jdtime;
        private String state;

        public String getOrdernum() {
            return ordernum;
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

        public String getJdtime() {
            return jdtime;
        }

        public String getState() {
            return state;
        }
    }
}
