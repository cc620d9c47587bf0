/*
 * Holds one page of recommended engineers, each with a name, an icon and a time, all Strings read
 * through getters. It keeps no page total, so nothing in it marks the last page.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of the engineers the engineer recommended.
 */
public class RecommendEngineerListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String engineername;
        private String adtime;
        private String engineericon;

        public String getEngineername() {
            return engineername;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getEngineericon() {
            return engineericon;
        }
    }
}
