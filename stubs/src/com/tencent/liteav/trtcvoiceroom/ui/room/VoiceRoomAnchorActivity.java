// Stand-in for the TRTC voice-room module (com.tencent.liteav.trtcvoiceroom): the anchor's room screen, plain:
// it shows the room it was given, and on leaving hands the room number back so the caller can close the meeting.
package com.tencent.liteav.trtcvoiceroom.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class VoiceRoomAnchorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int roomId = getIntent().getIntExtra("room_id", 0);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("room_name") + "\n" + roomId);
        setContentView(text);
        setResult(RESULT_OK, new Intent().putExtra("roomNumber", String.valueOf(roomId)));
    }
}
