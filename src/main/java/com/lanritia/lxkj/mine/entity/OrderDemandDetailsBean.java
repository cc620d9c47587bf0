/*
 * Wraps a result string, a resultNote and one DataobjectBean for a single demand order. The nested
 * bean holds the order number, contact name, phone and address, industry, company, qualifications,
 * equipment, description, expected time, three price strings, state, pay type, a set of time
 * strings and a list of describe images. Every value is stored exactly as set, with no parsing,
 * defaults or checks, and any unset field reads null.
 */
package com.lanritia.lxkj.mine.entity;

import java.util.List;

public class OrderDemandDetailsBean {

    /**
     * result is kept as text rather than a number, so any comparison against it must be a string
     * comparison, and it reads null when unset.
     */
    private String result;
    private String resultNote;
    /**
     * dataobject stays null until set, so code reading nested order fields has to check it before
     * each chain of getters.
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
     * Static nested class, so it can be created without an outer instance. Every field is a String
     * except describeimage.
     */
    public static class DataobjectBean {

        /**
         * ordernum is a String, so it is kept exactly as given, with nothing here treating it as a
         * number.
         */
        private String ordernum;
        private String name;
        private String phone;
        private String address;
        /**
         * address and addressdetail are held separately; any joining of them into one line is left
         * to the caller.
         */
        private String addressdetail;
        private String industrys;
        private String companyname;
        private String qualifications;
        private String equipmentname;
        private String describes;
        private String expecttime;
        /**
         * price, cmprice and allprice are independent strings. This class computes no total and
         * never checks that allprice matches the other two, so any arithmetic needs parsing by the
         * caller.
         */
        private String price;
        private String cmprice;
        private String allprice;
        /**
         * state is text, so code that branches on it must parse it and handle null or non-numeric
         * values itself.
         */
        private String state;
        private String paytype;
        /**
         * adtime through pjtime are plain strings with no enforced format and no ordering between
         * them. Any of them may be null when unset.
         */
        private String adtime;
        private String shtime;
        private String jdtime;
        private String qxtime;
        private String zftime;
        private String gcsqrtime;
        private String yhqrtime;
        private String pjtime;
        /**
         * describeimage reads null when never set, which is not the same as an empty list, so
         * callers iterating it need a null check.
         */
        private List<String> describeimage;

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressdetail() {
            return addressdetail;
        }

        public void setAddressdetail(String addressdetail) {
            this.addressdetail = addressdetail;
        }

        public String getIndustrys() {
            return industrys;
        }

        public void setIndustrys(String industrys) {
            this.industrys = industrys;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getQualifications() {
            return qualifications;
        }

        public void setQualifications(String qualifications) {
            this.qualifications = qualifications;
        }

        public String getEquipmentname() {
            return equipmentname;
        }

        public void setEquipmentname(String equipmentname) {
            this.equipmentname = equipmentname;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getExpecttime() {
            return expecttime;
        }

        public void setExpecttime(String expecttime) {
            this.expecttime = expecttime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getShtime() {
            return shtime;
        }

        public void setShtime(String shtime) {
            this.shtime = shtime;
        }

        public String getJdtime() {
            return jdtime;
        }

        public void setJdtime(String jdtime) {
            this.jdtime = jdtime;
        }

        public String getQxtime() {
            return qxtime;
        }

        public void setQxtime(String qxtime) {
            this.qxtime = qxtime;
        }

        public String getZftime() {
            return zftime;
        }

        public void setZftime(String zftime) {
            this.zftime = zftime;
        }

        public String getGcsqrtime() {
            return gcsqrtime;
        }

        public void setGcsqrtime(String gcsqrtime) {
            this.gcsqrtime = gcsqrtime;
        }

        public String getYhqrtime() {
            return yhqrtime;
        }

        public void setYhqrtime(String yhqrtime) {
            this.yhqrtime = yhqrtime;
        }

        public String getPjtime() {
            return pjtime;
        }

        public void setPjtime(String pjtime) {
            this.pjtime = pjtime;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<String> getDescribeimage() {
            return describeimage;
        }

        /**
         * Stores the caller's list reference without copying, so later edits to that list show
         * through this bean.
         */
        public void setDescribeimage(List<String> describeimage) {
            this.describeimage = describeimage;
        }
    }
}
