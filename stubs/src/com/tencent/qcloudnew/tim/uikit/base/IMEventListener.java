// Stands in for the TUIKit library copy: IM session events TUIKit passes on to the app.
package com.tencent.qcloudnew.tim.uikit.base;

public abstract class IMEventListener {
    /** Another device signed in with this account. */
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }
}
