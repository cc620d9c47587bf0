/*
 * Wraps result, resultNote and one DataobjectBean in the same shape as OrderDemandDetailsBean, but
 * for a service order. Its nested bean holds the order number, services title, name, introduction
 * and banner images, contact name, phone and address, three price strings, state, pay type and
 * several time strings, all as Strings. The two beans share no supertype, so code handling both
 * must treat them as separate types.
 */
package com.lanritia.lxkj.mine.entity;

public class OrderServiceDetailsBean {

    private String result;
    private String resultNote;
    /**
     * dataobject is null until set, so callers check it before reading any order field.
     */
    private DataobjectBean dataobject;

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

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    public void setDataobject(DataobjectBean dataobject) {
        this.dataobject = dataobject;
    }

    /**
     * Static nested class, so it can be built on its own. All twenty fields are Strings stored as
     * set, and any unset field reads null.
     */
    public static class DataobjectBean {

        private String ordernum;
        private String servicestitle;
        private String address;
        private String servicesname;
        private String servicesintroduction;
        private String adtime;
        private String pjtime;
        private String qxtime;
        /**
         * servicesbannerimages is a single String, not a list like describeimage in
         * OrderDemandDetailsBean.
         */
        private String servicesbannerimages;
        private String addressdetail;
        private String phone;
        /**
         * allprice, servicesprice and cmprice are unrelated strings here. Nothing sums or
         * cross-checks them, so any arithmetic needs parsing by the caller.
         */
        private String allprice;
        private String servicesprice;
        private String cmprice;
        private String name;
        /**
         * state is kept as text, so callers branching on it must parse it and handle null or
         * non-numeric values.
         */
        private String state;
        /**
         * zftime, yhqrtime, gcsqrtime, adtime, pjtime and qxtime are free-form strings with no
         * format or order enforced here.
         */
        private String zftime;
        private String yhqrtime;
        private String paytype;
        private String gcsqrtime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getServicesname() {
            return servicesname;
        }

        public void setServicesname(String servicesname) {
            this.servicesname = servicesname;
        }

        public String getServicesintroduction() {
            return servicesintroduction;
        }

        public void setServicesintroduction(String servicesintroduction) {
            this.servicesintroduction = servicesintroduction;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getServicestitle() {
            return servicestitle;
        }

        public void setServicestitle(String servicestitle) {
            this.servicestitle = servicestitle;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getPjtime() {
            return pjtime;
        }

        public void setPjtime(String pjtime) {
            this.pjtime = pjtime;
        }

        public String getQxtime() {
            return qxtime;
        }

        public void setQxtime(String qxtime) {
            this.qxtime = qxtime;
        }

        public String getServicesbannerimages() {
            return servicesbannerimages;
        }

        public void setServicesbannerimages(String servicesbannerimages) {
            this.servicesbannerimages = servicesbannerimages;
        }

        public String getAddressdetail() {
            return addressdetail;
        }

        public void setAddressdetail(String addressdetail) {
            this.addressdetail = addressdetail;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAllprice() {
            return allprice;
        }

        public void setAllprice(String allprice) {
            this.allprice = allprice;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getZftime() {
            return zftime;
        }

        public void setZftime(String zftime) {
            this.zftime = zftime;
        }

        public String getYhqrtime() {
            return yhqrtime;
        }

        public void setYhqrtime(String yhqrtime) {
            this.yhqrtime = yhqrtime;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getGcsqrtime() {
            return gcsqrtime;
        }

        /**
         * Like every setter here, it stores the value as given, with null allowed and no trimming.
         */
        public void setGcsqrtime(String gcsqrtime) {
            this.gcsqrtime = gcsqrtime;
        }
    }
}
