package com.telvanor.com.TXKit.thirdpush;

import android.util.Log;

/** Hands the phone vendor's push token to IM after login, so that offline messages are pushed. */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setPushTokenToTIM() {
        // No vendor push service delivers a token to this build, so IM gets none and only
        // online delivery is used.
        Log.i(TAG, "setPushTokenToTIM: no push token");
    }
}
