// Stand-in for the TRTC voice-room module (com.tencent.liteav.trtcvoiceroom): the listener's room screen,
// plain: it shows the room number it was given.
package com.tencent.liteav.trtcvoiceroom.ui.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class VoiceRoomAudienceActivity extends Activity {
    public static void enterRoom(Context context, int roomId, String userId, int audioQuality) {
        Intent intent = new Intent(context, VoiceRoomAudienceActivity.class)
                .putExtra("room_id", roomId)
                .putExtra("user_id", userId)
                .putExtra("audio_quality", audioQuality);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Of the extras, only room_id is read here; user_id and audio_quality are put into the
        // intent and go unused, while the real screen uses them to enter the room as a listener.
        text.setText(String.valueOf(getIntent().getIntExtra("room_id", 0)));
        setContentView(text);
    }
}
