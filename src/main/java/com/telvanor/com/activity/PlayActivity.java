/*
 * Plays the video whose URI string comes in the "videoPath" extra, in a VideoView with standard
 * media controls. Playback starts once the player reports it is prepared and is stopped when the
 * screen is destroyed.
 */
package com.telvanor.com.activity;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;

/**
 * Plays the video at the "videoPath" extra (a dynamic's or the profile's mp4).
 */
public class PlayActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        videoView = findViewById(R.id.video);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoPath")));
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
