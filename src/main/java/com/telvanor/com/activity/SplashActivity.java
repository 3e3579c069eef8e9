package com.telvanor.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvanor.com.SqlitUtils.DbOpenHelper;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.activity.login.QuickLoginActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * The launcher: the guide on the first start, then the main screen when a user is signed in,
 * else the login hub.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (!"true".equals(SharedPreferencesUtils.getString(this, "isFirstEnter", ""))) {
            intent = new Intent(this, GuidePageActivity.class);
        } else if (isSignedIn()) {
            // by name: the main screen joins the build later than this one
            intent = new Intent().setClassName(this, "com.telvanor.com.activity.MainActivity");
            // deep-link extras (jumpType, actionId) go on to the main screen
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
        } else {
            intent = new Intent(this, QuickLoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    private boolean isSignedIn() {
        DbOpenHelper helper = new DbOpenHelper(this, "USER_DATA_BEAN");
        try {
            UserDataBeanDao dao = new DaoMaster(helper.getWritableDatabase()).newSession().getUserDataBeanDao();
            return dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).count() > 0;
        } finally {
            helper.close();
        }
    }
}
