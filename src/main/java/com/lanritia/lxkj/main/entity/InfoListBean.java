package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * One page of news and the number of pages.
 */
public class InfoListBean extends BaseBean {

    private String totalPage;
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One news row: its id, cover image and title.
     */
    public static class DataListBean {

        private String infoid;
        private String image;
        private String title;
        private String adtime;

        public String getInfoid() {
            return infoid;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getAdtime() {
            return adtime;
        }
    }
}
