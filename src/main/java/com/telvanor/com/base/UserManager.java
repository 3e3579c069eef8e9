package com.telvanor.com.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telvanor.com.SqlitUtils.DbOpenHelper;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.entity.UserInfo;

import java.util.List;

/**
 * The live-shop user: the signed-in account (the greenDAO row with States == 1: id, nick, avatar,
 * phone) together with what the shop keeps for it (browsing history, share code, the ids of a
 * pending WeChat payment), saved as JSON in its own preferences file.
 */
public class UserManager {

    private static final String PREFS = "shop_user";
    private static final String KEY = "user";

    /** The signed-in user, or null when nobody is signed in. */
    public static UserInfo getUser(Context context) {
        UserDataBean session = session(context);
        if (session == null) {
            return null;
        }
        String userId = String.valueOf(session.getUserId());
        UserInfo user = new Gson().fromJson(prefs(context).getString(KEY, null), UserInfo.class);
        if (user == null || !userId.equals(user.getUserId())) {
            user = new UserInfo();
            user.setUserId(userId);
        }
        user.setNickName(session.getNick());
        user.setAvatar(session.getPic());
        user.setPhone(session.getLoginname());
        return user;
    }

    public static void saveUser(Context context, UserInfo user) {
        prefs(context).edit().putString(KEY, new Gson().toJson(user)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static DaoMaster master;

    private static synchronized UserDataBean session(Context context) {
        if (master == null) {
            master = new DaoMaster(new DbOpenHelper(context.getApplicationContext(), "USER_DATA_BEAN").getWritableDatabase());
        }
        // A new session each time, so that rows other sessions changed are read afresh.
        List<UserDataBean> rows = master.newSession().getUserDataBeanDao().queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1)).list();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
