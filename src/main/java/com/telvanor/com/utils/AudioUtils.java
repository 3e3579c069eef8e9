package com.telvanor.com.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {

    /** Asks for the audio focus, so that music another app plays stops while the live plays. */
    public static void stopBgm(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }
}
