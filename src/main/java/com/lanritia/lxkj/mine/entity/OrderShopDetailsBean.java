/*
 * Holds one shop order nested in a dataobject. It has the goods with their image and prices, the
 * count and totals, the delivery name, phone and address, the state, two times, and the carrier,
 * tracking number and logistics text. Every field is a String with a getter only, so prices and
 * counts must be parsed before any sum. The carrier and tracking number are the pair
 * LogisticsJsonBean asks to track.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * One shop order.
 */
public class OrderShopDetailsBean extends BaseBean {

    /**
     * This is null if the reply had no object; check it before reading any order field.
     */
    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    public static class DataobjectBean {

        private String ordernum;
        private String goodsname;
        private String goodsimage;
        /**
         * Two price fields and, below, two total fields come as pairs; this class keeps both of
         * each pair as sent and relates neither.
         */
        private String goodsprice1;
        private String goodsprice;
        private String amounts;
        private String allprice;
        private String allprice1;
        private String name;
        private String phone;
        private String address;
        private String state;
        private String adtime;
        private String fhtime;
        private String logisticscompany;
        private String logisticsnum;
        private String logistics;

        public String getOrdernum() {
            return ordernum;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodsimage() {
            return goodsimage;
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

        public String getAllprice() {
            return allprice;
        }

        public String getAllprice1() {
            return allprice1;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getState() {
            return state;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getFhtime() {
            return fhtime;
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
    }
}
