// Stands in for the TUIKit library copy: a plain dialog whose content the caller sets.
package com.tencent.qcloudnew.tim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;

public class CheckUpDialog extends Dialog {
    public CheckUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
