package com.lanritia.lxkj.common.event;

/**
 * Posted (sticky) when the user picks a city; the hall shows its name.
 */
public class CityEvent {

    public final String cityName;

    public CityEvent(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
