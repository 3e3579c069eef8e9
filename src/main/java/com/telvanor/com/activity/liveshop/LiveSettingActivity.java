/*
 * Loads the current anchor's room notice and admin list into the screen and saves an edited notice
 * back. getSetting runs once from initView. saveSetting runs on the confirm tap, posts anchorId
 * and notice as JSON, and closes the screen when the server answers 200. Both calls use anchorId,
 * which comes from the logged-in user.
 */
package com.telvanor.com.activity.liveshop;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.LiveAdminBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播设置: the anchor's room notice (shown to viewers) and the list of room admins.
 */
public class LiveSettingActivity extends BaseActivity {
    private EditText edt_notice;
    private TextView tv_admin;
    /**
     * User id of the logged-in user, sent as the anchor id in both the query and the save.
     */
    private String anchorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting;
    }

    @Override
    protected void initData() {
        anchorId = UserManager.getUser(this).getUserId();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("直播设置");
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        edt_notice = findViewById(R.id.edt_notice);
        tv_admin = findViewById(R.id.tv_admin);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> saveSetting());
        getSetting();
    }

    private void getSetting() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectLiveRoomAnchorSetting(anchorId).enqueue(new Callback<LiveAdminBean>() {
            @Override
            public void onResponse(Call<LiveAdminBean> call, Response<LiveAdminBean> response) {
                LiveAdminBean bean = response.body();
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        // The server's notice overwrites the edit field's current text when the
                        // reply arrives.
                        edt_notice.setText(bean.getData().getNotice());
                        if (bean.getData().getAdminList() != null) {
                            // Only the map's values are shown, joined with "、". For admins A and B
                            // the text reads "管理员: A、B"; the keys are not used.
                            tv_admin.setText("管理员: " + String.join("、", bean.getData().getAdminList().values()));
                        }
                    }
                } else {
                    Toast.makeText(LiveSettingActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveAdminBean> call, Throwable t) {
                Toast.makeText(LiveSettingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveSetting() {
        // Only anchorId and notice are sent. The admin list is not part of the save, so it cannot
        // be changed from this screen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId", anchorId);
            jsonObject.put("notice", edt_notice.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is posted as the raw request body with an application/json type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddOrUpdateLiveRoomAnchorSetting(body).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(LiveSettingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    Toast.makeText(LiveSettingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only on code 200. Any other code shows the server's
                    // message and keeps the edit so the user can try again.
                    finish();
                } else {
                    Toast.makeText(LiveSettingActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(LiveSettingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
