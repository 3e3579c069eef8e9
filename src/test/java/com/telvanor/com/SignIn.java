package com.telvanor.com;

import android.content.Context;

import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.User;

/** Signs a seeded user in as the login screens leave it: a session on the backend, the greenDAO row and the token. */
public final class SignIn {

    private SignIn() {
    }

    public static User as(int userId) {
        StubServer server = Backend.start();
        User u = server.store().user(userId);
        String token = server.store().login(u);
        Context app = RuntimeEnvironment.getApplication();
        UserDataBean row = new UserDataBean();
        row.setStates(1);
        row.setUserId(u.id);
        row.setTengxuncode(u.tengxuncode);
        row.setNick(u.nick);
        row.setPic(u.pic);
        row.setLoginname(u.loginname);
        row.setUsercode(u.usercode);
        row.setMinacode(u.minacode);
        row.setToken(token);
        DaoMaster.newDevSession(app, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        SharedPreferencesUtils.saveString(app, "token", token);
        return u;
    }
}
