package com.lanritia.lxkj.common.utils;

/**
 * Tells a mainland mobile number: 11 digits, "1" then 3 to 9.
 */
public class IsMobileUtils {

    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
