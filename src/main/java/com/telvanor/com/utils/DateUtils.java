package com.telvanor.com.utils;

import java.util.Locale;

public class DateUtils {

    /** A countdown's remaining time as HH:mm:ss, e.g. 3_725_000 ms gives "01:02:05". */
    public static String FormatMiss(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
