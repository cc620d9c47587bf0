package com.lanritia.lxkj.mine.entity;

/**
 * Request of the tracking steps of a parcel: the carrier and the tracking number.
 */
public class LogisticsJsonBean {

    private String logisticscompany;
    private String logisticsnum;

    public void setLogisticscompany(String logisticscompany) {
        this.logisticscompany = logisticscompany;
    }

    public void setLogisticsnum(String logisticsnum) {
        this.logisticsnum = logisticsnum;
    }
}
