package com.telvanor.com.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.bean.RedPacketEntity;
import com.telvanor.com.interfaceimplements.OnRedPacketDialogClickListener;

/**
 * Fills the red-packet dialog (R.layout.redbag_dialog_layout): the sender's avatar and name and the
 * packet's remark. Tapping "open" spins the open button once and tells the listener.
 */
public class RedPacketViewHolder {

    private final Context context;
    private final ImageView avatar;
    private final TextView name;
    private final TextView remark;
    private final ImageView open;
    private OnRedPacketDialogClickListener listener;

    public RedPacketViewHolder(Context context, View contentView) {
        this.context = context;
        avatar = contentView.findViewById(R.id.iv_avatar);
        name = contentView.findViewById(R.id.tv_name);
        remark = contentView.findViewById(R.id.tv_msg);
        open = contentView.findViewById(R.id.iv_open);
        // The dialog closes with the back key or a touch outside; its listener has no close event.
        contentView.findViewById(R.id.iv_close).setVisibility(View.GONE);
        open.setOnClickListener(v -> {
            open.setEnabled(false);
            ObjectAnimator.ofFloat(open, "rotationY", 0, 360).setDuration(1000).start();
            if (listener != null) {
                listener.onOpenClick();
            }
        });
    }

    public void setData(RedPacketEntity entity) {
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            Glide.with(context).load(entity.getAvatar()).into(avatar);
        }
        name.setText(entity.getName());
        remark.setText(TextUtils.isEmpty(entity.getRemark()) ? "恭喜发财，大吉大利" : entity.getRemark());
    }

    public void setOnRedPacketDialogClickListener(OnRedPacketDialogClickListener listener) {
        this.listener = listener;
    }
}
