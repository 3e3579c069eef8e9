// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.utils): finds the screen in front, the
// resumed activity that the app's ActivityThread holds.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;
import android.app.ActivityThread;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Reads ActivityThread's private mActivities records by reflection and returns the first unpaused
 * activity, else the last one visited, or null if a field lookup fails.
 */
public class ReflectionUtils {
    public static Activity getActivity() {
        try {
            Field activities = ActivityThread.class.getDeclaredField("mActivities");
            activities.setAccessible(true);
            Activity last = null;
            for (Object record : ((Map<?, ?>) activities.get(ActivityThread.currentActivityThread())).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                last = (Activity) activityField.get(record);
                if (!pausedField.getBoolean(record)) {
                    return last;
                }
            }
            return last;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
