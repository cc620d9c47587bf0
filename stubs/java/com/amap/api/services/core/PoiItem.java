/**
 * Stand-in for AMap's search service (needs AMap's servers, not available): one place found by
 * PoiSearch, with its name (title), street address (snippet), province, city and district.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    public PoiItem(LatLonPoint point, String title, String snippet, String provinceName, String cityName, String adName) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }
}
