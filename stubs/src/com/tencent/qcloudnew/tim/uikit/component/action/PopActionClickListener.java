// Stands in for the TUIKit library copy: the action of one pop-up menu entry.
package com.tencent.qcloudnew.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
