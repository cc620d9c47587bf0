/*
 * Holds one page of withdrawal records plus the page total; each record's amount, time and state
 * are Strings.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Withdrawal records (withdrawalengineerlist).
 */
public class CashRecordBean extends BaseBean {

    /**
     * Total pages as text; a caller must parse it to decide whether more pages remain.
     */
    private String totalPage;
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String money;
        private String adtime;
        private String state;

        public String getMoney() {
            return money;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getState() {
            return state;
        }
    }
}
