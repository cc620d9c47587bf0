/*
 * Carries the engineer's saved addresses from a reply: a BaseBean with one list, each row an
 * address with its contact, province, city, area, detail and default flag. Every row field is a
 * String with a getter and no setter, so values come in from outside and are read back unchanged.
 */
package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of engineerAddressList: the engineer's addresses.
 */
public class AddressListBean extends BaseBean {

    /**
     * Nothing in the class assigns it, so it stays null if the reply held no list.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String addressid;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String addressdetail;
        private String isdefault;

        public String getAddressid() {
            return addressid;
        }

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
