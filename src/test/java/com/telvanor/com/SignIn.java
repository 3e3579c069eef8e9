package com.telvanor.com;

import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.RuntimeEnvironment;

import stubserver.ImService;
import stubserver.StubServer;
import stubserver.User;

/** Signs a seeded user in as the login screens leave it: the greenDAO row, the "token" pref and the IM login. */
public final class SignIn {

    private SignIn() {
    }

    public static User as(StubServer server, int userId) {
        clicksAgain();
        User u = server.store().user(userId);
        String token = server.store().login(u);
        UserDataBean row = new UserDataBean();
        row.setUserId(u.id);
        row.setStates(1);
        row.setToken(token);
        row.setTengxuncode(u.tengxuncode);
        row.setNick(u.nick);
        row.setPic(u.pic);
        row.setLoginname(u.loginname);
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", token);
        V2TIMManager.getInstance().login(u.imId(), ImService.genUserSig(u.imId(), 604800), null);
        Wait.until(() -> u.imId().equals(V2TIMManager.getInstance().getLoginUser()));
        return u;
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
