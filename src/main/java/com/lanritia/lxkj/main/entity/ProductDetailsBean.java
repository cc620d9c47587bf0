/*
 * Wraps the parsed goods detail: BaseBean's status plus a dataobject with the goods' id, image,
 * name, two prices, sales, stock and content. Its fields repeat those of ProductListBean's rows,
 * with content added, so a list row and its detail read the same keys.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * One goods of the points shop (goodsdetail).
 */
public class ProductDetailsBean extends BaseBean {

    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    public static class DataobjectBean {

        private String goodsid;
        private String goodsimage;
        private String goodsname;
        private String goodsprice;
        /**
         * Prices, sales and stock are all Strings, so any arithmetic or stock check needs parsing
         * first.
         */
        private String goodsprice1;
        private String goodssale;
        private String goodsstock;
        private String content;

        public String getGoodsid() {
            return goodsid;
        }

        public String getGoodsimage() {
            return goodsimage;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public String getGoodsprice1() {
            return goodsprice1;
        }

        public String getGoodssale() {
            return goodssale;
        }

        public String getGoodsstock() {
            return goodsstock;
        }

        public String getContent() {
            return content;
        }
    }
}
