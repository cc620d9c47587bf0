package com.lanritia.lxkj.common.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic without the binary rounding of double (0.1 * 3 gives 0.3, not 0.30000000000000004).
 */
public class DoubleTool {

    public static double mul(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
