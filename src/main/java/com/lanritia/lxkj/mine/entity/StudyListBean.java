/*
 * Holds one page of study records for a skill, each row an engineer's icon, name and study time as
 * Strings. StudyListJsonBean asks for such a page by skill id.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * A page of who studied a skill, and for how long.
 */
public class StudyListBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String engineericon;
        private String engineername;
        /**
         * Study time as text; no unit is fixed here.
         */
        private String studytime;

        public String getEngineericon() {
            return engineericon;
        }

        public String getEngineername() {
            return engineername;
        }

        public String getStudytime() {
            return studytime;
        }
    }
}
