/*
 * Sets the anchor voice-room layout in onCreate and defines no fields, state or click handlers of
 * its own.
 */
package com.telvanor.com.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvanor.com.R;

public class VoiceRoomAnchorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_room_anchor);
    }
}
