/*
 * Reply carrying one address under dataobject, alongside the result and note fields inherited from
 * BaseBean.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * Reply of engineerAddressdetail: one address.
 */
public class AddressDetailsBean extends BaseBean {

    /**
     * Filled from the reply's JSON and null when the reply carries no dataobject, so callers
     * should check the result first.
     */
    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    /**
     * All seven fields are strings with getters only, including isdefault, which is passed along
     * exactly as received.
     */
    public static class DataobjectBean {

        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String addressdetail;
        private String isdefault;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddressdetail() {
            return addressdetail;
        }

        public String getIsdefault() {
            return isdefault;
        }
    }
}
