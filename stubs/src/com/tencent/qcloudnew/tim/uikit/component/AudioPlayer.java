// Stands in for the TUIKit library copy: the player of voice messages.
package com.tencent.qcloudnew.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** The chat list here shows no voice messages, so nothing is ever playing and there is nothing to stop. */
    public void stopPlay() {
    }
}
