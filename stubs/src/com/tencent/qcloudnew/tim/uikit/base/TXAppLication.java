// Stands in for the TUIKit library copy: the kit's application object and its room-float state.
package com.tencent.qcloudnew.tim.uikit.base;

import android.app.Application;

public class TXAppLication extends Application {
    private static TXAppLication instanceTX;

    /** True while a voice/video room runs minimised in its floating window. */
    public boolean isOnline;

    public TXAppLication() {
        instanceTX = this;
    }

    /** The app's Application when it extends this class, else a plain holder of the state. */
    public static TXAppLication getInstanceTX() {
        if (instanceTX == null) {
            instanceTX = new TXAppLication();
        }
        return instanceTX;
    }
}
