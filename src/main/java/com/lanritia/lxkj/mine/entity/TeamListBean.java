/*
 * Holds one page of team members, each with an icon, name, phone and creation date as Strings,
 * plus the total page count.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of the team.
 */
public class TeamListBean extends BaseBean {

    /**
     * Unlike the String totals elsewhere, this is an int, so it compares directly with
     * TeamJsonBean's pageNo; it is 0 if never set.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String icon;
        private String username;
        private String phone;
        private String createDate;

        public String getIcon() {
            return icon;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
