/*
 * Holds one page of shop orders. Each row has the order number, goods name, image and prices, the
 * count, time and state, plus the carrier, tracking number and logistics text. It shares these
 * goods and logistics fields with OrderShopDetailsBean but has no totals or delivery contact, so
 * those need a detail request.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of the engineer's shop orders.
 */
public class ShopListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * This is the order number that OrderOkJsonBean sends back for a detail, confirm or delete
         * request.
         */
        private String ordernum;
        private String goodsname;
        private String goodsimage;
        /**
         * Together with logisticsnum, this is what LogisticsJsonBean sends to get the tracking
         * steps.
         */
        private String logisticscompany;
        private String logisticsnum;
        private String logistics;
        private String goodsprice1;
        private String goodsprice;
        private String amounts;
        private String adtime;
        private String state;

        public String getOrdernum() {
            return ordernum;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodsimage() {
            return goodsimage;
        }

        public String getLogisticscompany() {
            return logisticscompany;
        }

        public String getLogisticsnum() {
            return logisticsnum;
        }

        public String getLogistics() {
            return logistics;
        }

        public String getGoodsprice1() {
            return goodsprice1;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public String getAmounts() {
            return amounts;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getState() {
            return state;
        }
    }
}
