package com.lanritia.lxkj.common.bean;

import java.util.List;

/**
 * One province of the region file province.json: its name, and its cities each with their
 * districts.
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    /** The text the region picker shows for the province. */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
