package com.telvanor.com.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtils {

    /** Drops the zeros after the point that carry nothing: "10.50" gives "10.5", "8.0" gives "8"; null or "" gives "0". */
    public static String remorePointUnuseZero(String number) {
        if (number == null || number.trim().isEmpty()) {
            return "0";
        }
        String s = number.trim();
        if (s.indexOf('.') > 0 && s.indexOf('E') < 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /** The number with two decimals, rounded half up: "3" gives "3.00", "2.345" gives "2.35"; text that is no number gives "0.00". */
    public static String getFormatNumTWO(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
