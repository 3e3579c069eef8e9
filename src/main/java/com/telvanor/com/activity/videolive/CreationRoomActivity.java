/*
 * Reads a room name and a voice or video choice, then posts them to the create-room API. On a good
 * reply it closes any room screen still open and starts the owner screen for the returned room.
 * The reply decides the room kind; the requested kind is only the fallback. The new screen gets
 * the room id and its IM code as extras, and then this screen finishes.
 */
package com.telvanor.com.activity.videolive;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;

import com.telvanor.com.R;
import com.telvanor.com.activity.VideoLiveRoomMasterActivity;
import com.telvanor.com.activity.VoiceRoomMasterActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates my voice or video room (APP_tencentCreateRoom: the server makes the room and its IM
 * group; one room a user, an existing one comes back) and opens it as its owner.
 */
public class CreationRoomActivity extends BaseActivity {

    private EditText edt_roomName;
    private RadioButton rb_videoRoom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_room;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initTitle("创建房间", "", true);
        edt_roomName = findViewById(R.id.edt_roomName);
        rb_videoRoom = findViewById(R.id.rb_videoRoom);
        // Prefills the name with the signed-in user's nick followed by "的房间"; the user may edit
        // it.
        edt_roomName.setText(userDataBean.getNick() + "的房间");
        findViewById(R.id.tv_creationRoom).setOnClickListener(v -> createRoom());
    }

    private void createRoom() {
        String name = edt_roomName.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces is refused here and no request
        // is sent.
        if (TextUtils.isEmpty(name)) {
            ToastshowUtils.showToastSafe("请输入房间名称");
            return;
        }
        // The server takes "2" for a video room and "1" for a voice room.
        String type = rb_videoRoom.isChecked() ? "2" : "1";
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_tencentCreateRoom)
                .params("roomname", name)
                .params("type", type)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe("创建失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            JSONObject data = json.optJSONObject("data");
                            // A non-zero code, or a reply with no data object, shows the server's
                            // msg. getInt throws when code is missing, and that case lands in the
                            // catch below.
                            if (json.getInt("code") != 0 || data == null) {
                                ToastshowUtils.showToastSafe(json.optString("msg"));
                                return;
                            }
                            // xingzhi in the reply wins over the radio choice. When xingzhi is
                            // absent the requested type is used, so with the video button checked
                            // and no xingzhi the value is 2 and a video room opens.
                            boolean video = data.optInt("xingzhi", Integer.parseInt(type)) == 2;
                            // Any room screen registered under one of these four keys is finished
                            // first, so only the new owner room stays open.
                            BaseAppLication.destoryActivity("VoiceAudienceRoom");
                            BaseAppLication.destoryActivity("VoiceMasterRoom");
                            BaseAppLication.destoryActivity("VideoAudienceRoom");
                            BaseAppLication.destoryActivity("VideoMasterRoom");
                            // Clears the owner's stored online flag before the owner screen
                            // starts.
                            SharedPreferencesUtils.saveBoolean(CreationRoomActivity.this, "Save_Master_isOnline", false);
                            startActivity(new Intent(CreationRoomActivity.this,
                                    video ? VideoLiveRoomMasterActivity.class : VoiceRoomMasterActivity.class)
                                    .putExtra("userRoomId", data.optString("id"))
                                    .putExtra("tengxunCode", data.optString("tengxuncode")));
                            // Finishing removes this form from the back stack, so going back from
                            // the room does not return here.
                            finish();
                        } catch (JSONException e) {
                            // A body that is not JSON also ends here, with the same failure toast.
                            ToastshowUtils.showToastSafe("创建失败");
                        }
                    }
                });
    }
}
