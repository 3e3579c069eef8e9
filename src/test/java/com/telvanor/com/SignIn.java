package com.telvanor.com;

import android.content.Context;

import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.RuntimeEnvironment;

import stubserver.ImService;
import stubserver.StubServer;
import stubserver.User;

/** Signs a seeded user in as the login screens leave it: a session on the backend, the greenDAO row and the token. */
public final class SignIn {

    private SignIn() {
    }

    public static User as(int userId) {
        clicksAgain();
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

    /** As {@link #as(int)}, logged in to the IM too (live rooms need it) and with ButterKnife taking clicks. */
    public static User as(StubServer server, int userId) {
        User u = as(userId);
        V2TIMManager.getInstance().login(u.imId(), ImService.genUserSig(u.imId(), 604800), null);
        Wait.until(() -> u.imId().equals(V2TIMManager.getInstance().getLoginUser()));
        return u;
    }

    /** Waits until MainActivity's IM sign-in has ended (starting CallService is its last step): a reply of it
     *  still on its way when a test ends would run while the next test sets up, before there is an app to run in. */
    public static void imDone() {
        Wait.until(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
    }

    /** ButterKnife ignores clicks until its main-thread post after the last click runs; a test that ends
     *  right after a click leaves that post unrun (the looper is reset), so the next test's clicks would be lost. */
    private static void clicksAgain() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
