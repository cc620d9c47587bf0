package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of the hall's ticker: the tips and, in datastr, the user's unread messages.
 */
public class TipListBean extends BaseBean {

    private String datastr;
    private List<DataListBean> dataList;

    public String getDatastr() {
        return datastr;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One tip.
     */
    public static class DataListBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
