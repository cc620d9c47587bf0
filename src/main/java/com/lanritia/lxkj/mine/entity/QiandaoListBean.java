/*
 * Keeps daystate beside the list, with each signed day as a String in its own row. A caller must
 * parse each day before matching it to a date.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * The month's sign-ins: the days signed and the streak (daystate).
 */
public class QiandaoListBean extends BaseBean {

    private String daystate;
    private List<DataListBean> dataList;

    public String getDaystate() {
        return daystate;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String days;

        public String getDays() {
            return days;
        }
    }
}
