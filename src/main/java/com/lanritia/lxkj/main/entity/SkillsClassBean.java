/*
 * Holds BaseBean's status and dataList of classes, each a tid and a name.
 */
package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of getskillstype: the skill classes, one study page each.
 */
public class SkillsClassBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * tid has the same name as the tid of SkillListJsinBean, which asks for a class's skills.
         */
        private String tid;
        private String name;

        public String getTid() {
            return tid;
        }

        public String getName() {
            return name;
        }
    }
}
