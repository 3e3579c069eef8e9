/*
 * Shows a bottom-anchored, full-width sheet offering a voice or a video call. createDialog
 * inflates the layout, wires the three controls through initDialogView, then builds the Dialog and
 * stores it statically. Each call choice dismisses the dialog first and then invokes the matching
 * callback on the listener given to createDialog. The close icon only dismisses.
 */
package com.tencent.qcloudnew.tim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloudnew.tim.uikit.R;

/**
 * 功能：通话方式选择框
 */
public class ImCallDialog {
    private static View inflate;
    /**
     * Instance-level listener set by setOnItemListener; the static createDialog path takes its
     * listener as an argument and never reads this field.
     */
    private OnItemListener onItemListener;
    private static  ImageView ivClose;

    private static Dialog releaseDialog;

    public  static Dialog createDialog(Context mContext,OnItemListener onItemListener) {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_call_layout, null, false);
        initDialogView(mContext, inflate,onItemListener);
        releaseDialog = new Dialog(mContext, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window dialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Full width combined with BOTTOM gravity below makes the window sit as a strip along the
        // bottom edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        releaseDialog.setCancelable(true);
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void initDialogView(final Context context, View inflate, OnItemListener onItemListener){
       ivClose = inflate.findViewById(R.id.ivClose);
        TextView tvVoiceCall = inflate.findViewById(R.id.tvVoiceCall);
        TextView tvVideoCall = inflate.findViewById(R.id.tvVideoCall);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
            }
        });

        tvVoiceCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the callback, so the sheet is already closing when
                // voiceCall runs; a callback that calls createDialog again replaces releaseDialog.
                releaseDialog.dismiss();
                onItemListener.voiceCall();
            }
        });

        tvVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
                // Same order as the voice button: dismiss, then notify the videoCall callback.
                onItemListener.videoCall();
            }
        });
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void voiceCall();
        void videoCall();
    }
}
