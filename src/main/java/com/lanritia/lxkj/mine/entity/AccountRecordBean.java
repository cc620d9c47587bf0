/*
 * Holds a reply listing account records, each with a type, title, creation date and amount, all as
 * strings.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Account records, one row each (AccountRecordAdapter): type "0" spent, "1" received.
 */
public class AccountRecordBean extends BaseBean {

    /**
     * Filled from the reply's JSON; there are no setters, and it is null when the reply has no
     * list.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One record; amount and date stay as the server's strings, so any formatting or arithmetic is
     * up to the caller.
     */
    public static class DataListBean {

        private String type;
        private String title;
        private String createDate;
        private String amount;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getAmount() {
            return amount;
        }
    }
}
