/*
 * Shows a centered, wrap-content dialog with a caller-supplied title and content, and two buttons
 * whose labels are overwritten in code for cancel and recharge. createDialog inflates the layout
 * and lets initDialogView set the texts and handlers. It then creates the Dialog and keeps it in
 * the static releaseDialog that both handlers dismiss. Back and outside taps also close it. The
 * confirm button launches an activity through an implicit intent action, so some installed
 * component must handle that action with the default category.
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
import android.widget.TextView;

import com.tencent.qcloudnew.tim.uikit.R;

/**
 * 功能：关闭余额不足提示框
 */
public class CloseBalanceDialog {
    private static View inflate;

    /**
     * Last dialog built by createDialog; handlers read it at click time, so a second createDialog
     * call redirects earlier handlers to the newer dialog.
     */
    private static Dialog releaseDialog;
    private static Context context;
    private static ImageView ivClsoe, ivSignin;
    private static Intent intent;

    public static Dialog createDialog(Context mContext, String tvTitle, String tvContent) {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_clearmessage_dialog, null, false);
        initDialogView(mContext, inflate,tvTitle,tvContent);
        releaseDialog = new Dialog(mContext, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window dialogWindow = releaseDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Both outside touches and the back key cancel the dialog, so no button needs to be tapped
        // to leave it.
        releaseDialog.setCanceledOnTouchOutside(true);
        releaseDialog.setCancelable(true);
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void initDialogView(final Context context, View inflate, String tvTitle, String tvContent){
        TextView ivClose = inflate.findViewById(R.id.iv_closeIcon);
        TextView tvOk = inflate.findViewById(R.id.tv_queren);
        TextView tvTitleName = inflate.findViewById(R.id.tvTitle);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tvTitleName.setText(tvTitle);
        tv_content.setText(tvContent);
        // The layout's own button texts are replaced here, so changing labels in the layout file
        // has no effect for this dialog.
        ivClose.setText("取消");
        tvOk.setText("立即充值");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               releaseDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // If no activity matches this action plus CATEGORY_DEFAULT, startActivity throws
                // ActivityNotFoundException and the dismiss below is not reached.
                intent.setAction("com.telvanor.com.recharge");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                context.startActivity(intent);
                releaseDialog.dismiss();
            }
        });

    }

}
