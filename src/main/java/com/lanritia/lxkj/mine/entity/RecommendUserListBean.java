/*
 * Holds one page of recommended users, each with a name, an image and a time as Strings. It
 * mirrors RecommendEngineerListBean with user field names and, like it, carries no page total.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of the users the engineer recommended.
 */
public class RecommendUserListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String username;
        private String adtime;
        private String userimage;

        public String getUsername() {
            return username;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getUserimage() {
            return userimage;
        }
    }
}
