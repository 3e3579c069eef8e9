package com.telvanor.com.utils;

public class ClickUtils {

    private static final int MIN_DELAY = 1000;
    private static long lastClickTime;

    /** True when the click may act: a second or more has passed since the last one that did. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
