/*
 * Holds one page of the engineer's skills. Each has its id, title, view count, time and review
 * state, all Strings read through getters.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of the engineer's own skills; authstate "0" under review, "1" approved, "2" refused.
 */
public class MySkillListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String skillsid;
        private String title;
        private String looknum;
        private String adtime;
        /**
         * Kept as text, so the states are the strings "0", "1" and "2"; any other value is none of
         * them.
         */
        private String authstate;

        public String getSkillsid() {
            return skillsid;
        }

        public String getTitle() {
            return title;
        }

        public String getLooknum() {
            return looknum;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getAuthstate() {
            return authstate;
        }
    }
}
