// Stands in for the TUIKit library copy: the bubble a custom message draws its own view into.
package com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
