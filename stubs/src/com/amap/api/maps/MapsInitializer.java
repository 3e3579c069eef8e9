// Stand-in for the AMap maps SDK (com.amap.api.maps): the privacy consent calls it needs before use. No map is
// drawn on the JVM, so there is nothing to record.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
