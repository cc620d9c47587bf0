/*
 * Holds the agent list of a reply: a BaseBean with one list of rows. Each row has an agent's name
 * and phone and its shop, member, video, view and fee totals. Every total is a String, so any sum
 * or sort must parse it first.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Agents, one row each (AgentAdapter): type 1 a province's, 2 a city's.
 */
public class AgentlistBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * This is the only int field; never set, it reads 0, which is neither of the two kinds.
         */
        private int type;
        private String name;
        private String shopCount;
        private String memberCount;
        private String videoCount;
        private String lookCount;
        private String totalFee;
        private String phone;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getShopCount() {
            return shopCount;
        }

        public String getMemberCount() {
            return memberCount;
        }

        public String getVideoCount() {
            return videoCount;
        }

        public String getLookCount() {
            return lookCount;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getPhone() {
            return phone;
        }
    }
}
