package com.telvanor.com.utils.update;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtil {

    /** The installed app's version code; 0 if the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
