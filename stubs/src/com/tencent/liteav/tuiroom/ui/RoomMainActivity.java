// Stand-in for the TUIRoom module (com.tencent.liteav.tuiroom): the video meeting room, plain: it shows the
// room id it was given.
package com.tencent.liteav.tuiroom.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class RoomMainActivity extends Activity {
    public static void enterRoom(Context context, boolean isCreate, String roomId, String userId, String userName,
                                 String userAvatar, boolean openCamera, boolean openAudio, int audioQuality,
                                 int videoQuality) {
        Intent intent = new Intent(context, RoomMainActivity.class)
                .putExtra("is_create", isCreate)
                .putExtra("room_id", roomId)
                .putExtra("user_id", userId)
                .putExtra("user_name", userName)
                .putExtra("user_avatar", userAvatar)
                .putExtra("open_camera", openCamera)
                .putExtra("open_audio", openAudio)
                .putExtra("audio_quality", audioQuality)
                .putExtra("video_quality", videoQuality);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Only room_id is read here; the create flag, camera and microphone switches, profile and
        // quality extras go unused, while the real screen uses them to create or join the meeting.
        text.setText(getIntent().getStringExtra("room_id"));
        setContentView(text);
    }
}
