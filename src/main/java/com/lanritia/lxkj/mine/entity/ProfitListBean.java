/*
 * Holds wallet records, each with a title, amount, time, type and order number, all Strings read
 * through getters. The list stays null unless the reply filled it.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Income and expense records of the wallet (engineermoneylist).
 */
public class ProfitListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String title;
        private String money;
        private String adtime;
        private String type;
        /**
         * The order the record belongs to, as text; nothing here requires it to be present.
         */
        private String ordernum;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getType() {
            return type;
        }

        public String getOrdernum() {
            return ordernum;
        }
    }
}
