/*
 * Builds and immediately shows a centered, wrap-content modal whose message embeds a
 * caller-supplied threshold value, using static state shared by its static methods. createDialog
 * inflates the layout and has initDialogView fill the text and wire both buttons. It then wraps
 * the view in a Dialog and stores it in releaseDialog. The click handlers dismiss through that
 * static field, so they act on whichever dialog was created most recently. The close area also
 * calls the listener passed to createDialog before dismissing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloudnew.tim.uikit.R;

/**
 * 功能：权限弹框
 */
public class AuthorityDialog {
    private static View inflate;
    private static Context mContext;
    /**
     * Most recently created dialog; the handlers dereference it only when clicked, after
     * createDialog has already assigned it.
     */
    private static Dialog releaseDialog;
    private static  OnItemListener onItemListener;

    public static Dialog createDialog(Context context, String cmValue,OnItemListener onItemListener) {
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_authority_dialog, null, false);
        mContext = context;
        // The listeners wired here do not capture a Dialog; they read releaseDialog at click time,
        // which is why assigning it afterwards still works.
        initDialogView(context, inflate,cmValue,onItemListener);
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window dialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        releaseDialog.setCancelable(true);
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void initDialogView(final Context context, View inflate, String cmValue, OnItemListener onItemListener){
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        LinearLayout ivClose = inflate.findViewById(R.id.iv_closeIcon);
        TextView tvOk = inflate.findViewById(R.id.tv_queren);


        // cmValue is concatenated as-is into the fixed sentence, so a null argument shows up as
        // the text "null".
        tv_content.setText("亲密度达到"+cmValue+"℃才能解锁语音通话，文字聊天和送礼物可以提高亲密度哦~~");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the listener argument given to createDialog, not the static field, and
                // calls it before dismissing.
                onItemListener.sendGift();
                releaseDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
            }
        });

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        // Writes the static field through an instance, so the value is shared by every caller;
        // createDialog never reads this field.
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void sendGift();

    }

}
