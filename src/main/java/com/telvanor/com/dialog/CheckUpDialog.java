package com.telvanor.com.dialog;

import android.content.Context;

/**
 * The app's plain dialog whose content the caller sets (requestWindowFeature, setContentView...).
 * It is the TUIKit copy's CheckUpDialog, so either type takes it.
 */
public class CheckUpDialog extends com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog {

    public CheckUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
