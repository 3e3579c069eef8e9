// Stand-in for the TRTC audio-settings kit (com.tencent.liteav.audiosettingkit): the audio effect panel, an
// empty panel since no audio engine runs on the JVM.
package com.tencent.liteav.audiosettingkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AudioEffectPanel extends LinearLayout {
    public AudioEffectPanel(Context context) {
        super(context);
    }

    public AudioEffectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
