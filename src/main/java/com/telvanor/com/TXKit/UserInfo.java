package com.telvanor.com.TXKit;

import android.content.SharedPreferences;

import com.telvanor.com.base.BaseAppLication;

import static android.content.Context.MODE_PRIVATE;

/**
 * The IM login state of this device (user id, token, avatar, auto login), kept in its own
 * preferences file so that it survives restarts.
 */
public class UserInfo {

    private static final String PREFS = "UserInfo";
    private static UserInfo instance;

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseAppLication.getInstanceKit().getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    public void setUserId(String userId) {
        prefs().edit().putString("userId", userId).apply();
    }

    public void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public void setAvatar(String avatar) {
        prefs().edit().putString("avatar", avatar).apply();
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs().edit().putBoolean("autoLogin", autoLogin).apply();
    }
}
