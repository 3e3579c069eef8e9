package com.telvanor.com.utils;

import android.net.Uri;

import com.telvanor.com.base.BaseAppLication;

import java.io.File;

public class DirUtils {

    /** A new file in the app's cache ("temp" folder) that a taken or cropped photo is written to. */
    public static Uri getImageCropUri() {
        File dir = new File(BaseAppLication.getInstanceKit().getExternalCacheDir(), "temp");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }
}
