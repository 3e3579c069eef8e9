package com.telvanor.com.utils;

import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.UserInfo;

public class ShareInfoUtils {

    /** The signed-in shop user's id (UserManager), or "" when nobody is signed in. */
    public static String getUserId() {
        UserInfo user = UserManager.getUser(BaseAppLication.getInstanceKit());
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }
}
