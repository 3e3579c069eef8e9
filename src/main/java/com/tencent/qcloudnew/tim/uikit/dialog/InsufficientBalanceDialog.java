/*
 * Shows a centered, full-width modal for a low balance, offering close, recharge and task actions.
 * It cannot be cancelled by back or outside touch, so the user leaves it through one of those
 * controls. Recharge and task each start an activity via an implicit action with the default
 * category and then dismiss; close only dismisses. All handlers dismiss through the static
 * releaseDialog, which createDialog sets after initDialogView has wired them.
 */
package com.tencent.qcloudnew.tim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.qcloudnew.tim.uikit.R;

/**
 * 功能：余额不足提示框
 */
public class InsufficientBalanceDialog {
    private static View inflate;

    /**
     * Shared across calls; each handler dismisses whatever dialog this holds when it is clicked.
     */
    private static Dialog releaseDialog;

    private static Context context;
    private static ImageView ivClsoe, ivSignin;
    private static Intent intent;

    public static Dialog createDialog(Context mContext) {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.banlance_not_enouth_dialog, null, false);
        initDialogView(mContext, inflate);
        releaseDialog = new Dialog(mContext, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window dialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With both flags false, back presses and outside taps are ignored, leaving the close,
        // recharge and task controls as the user's exits.
        releaseDialog.setCanceledOnTouchOutside(false);
        releaseDialog.setCancelable(false);
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void initDialogView(final Context context, View inflate){
       ivClsoe = inflate.findViewById(R.id.ivClsoe);
        ImageView ivRecharge = inflate.findViewById(R.id.ivRecharge);
        ivSignin = inflate.findViewById(R.id.ivSignin);
        ImageView ivTask = inflate.findViewById(R.id.ivTask);

        ivClsoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseDialog.dismiss();
            }
        });

        ivRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("com.telvanor.com.recharge");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // If no activity handles this action with CATEGORY_DEFAULT, an
                // ActivityNotFoundException is thrown before dismiss, and the non-cancelable
                // dialog stays on screen.
                context.startActivity(intent);
                releaseDialog.dismiss();
            }
        });

        ivTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Same launch-then-dismiss order as recharge, with a different action string.
                intent.setAction("com.telvanor.com.task");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                context.startActivity(intent);
                releaseDialog.dismiss();
            }
        });
    }
}
