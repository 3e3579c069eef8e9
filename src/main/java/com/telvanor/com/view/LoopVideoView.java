package com.telvanor.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView whose clip can be set to loop (the live room's short banner animations).
 */
public class LoopVideoView extends VideoView {
    private boolean looping;

    public LoopVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> mp.setLooping(looping));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
