// Stands in for the TUIKit library copy: base of the chat list's row holders.
package com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /** Shows msg, the row at position of the chat list. */
    public abstract void layoutViews(MessageInfo msg, int position);
}
