/*
 * Holds a paged list response: a result code and its note, a total page count, and a list of
 * service order entries, all carried as strings behind plain getters and setters.
 */
package com.lanritia.lxkj.mine.entity;

import java.util.List;

public class ServiceListBean {

    private String result;
    private String resultNote;
    /**
     * The page count is kept as a string, so a caller that pages through results must parse it and
     * handle a null when the field was never set.
     */
    private String totalPage;
    /**
     * Null until setDataList is called; an empty list and a missing list are different states for
     * any caller that iterates it.
     */
    private List<DataListBean> dataList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One entry of the list: an order number, service name and title, three price values, a state
     * and a time, all as strings. Callers that compare or add the prices must parse them first.
     */
    public static class DataListBean {

        private String ordernum;
        private String servicesname;
        private String servicestitle;
        private String servicesprice;
        private String cmprice;
        private String allprice;
        private String state;
        private String adtime;

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getServicesname() {
            return servicesname;
        }

        public void setServicesname(String servicesname) {
            this.servicesname = servicesname;
        }

        public String getServicestitle() {
            return servicestitle;
        }

        public void setServicestitle(String servicestitle) {
            this.servicestitle = servicestitle;
        }

        public String getServicesprice() {
            return servicesprice;
        }

        public void setServicesprice(String servicesprice) {
            this.servicesprice = servicesprice;
        }

        public String getCmprice() {
            return cmprice;
        }

        public void setCmprice(String cmprice) {
            this.cmprice = cmprice;
        }

        public String getAllprice() {
            return allprice;
        }

        public void setAllprice(String allprice) {
            this.allprice = allprice;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }
    }
}
