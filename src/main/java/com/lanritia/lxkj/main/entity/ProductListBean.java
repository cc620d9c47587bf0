/*
 * Holds one parsed page of goods: BaseBean's status, totalPage as a String and dataList of rows.
 * Paging pairs totalPage with ProductListJsonBean's nowPage String, parsing both before comparing.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Goods of the points shop (getgoodslist).
 */
public class ProductListBean extends BaseBean {

    private String totalPage;
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * goodsid has the same name as the goodsid that ProductDetailsJsonBean sends to fetch one
         * goods in full.
         */
        private String goodsid;
        private String goodsimage;
        private String goodsname;
        private String goodsprice;
        private String goodsprice1;
        /**
         * Sales and stock arrive as Strings and stay null until the reply fills them.
         */
        private String goodssale;
        private String goodsstock;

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
    }
}
