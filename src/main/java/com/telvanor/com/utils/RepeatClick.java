package com.telvanor.com.utils;

public class RepeatClick {

    private static long lastClickTime;

    /** True for a second click within 800 ms of the last one that passed. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 800) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
