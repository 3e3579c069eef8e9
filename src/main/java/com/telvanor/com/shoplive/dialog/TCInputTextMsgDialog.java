/*
 * Builds a bottom-anchored chat bar in code: a single-line field that takes the spare width, plus
 * a pink send label. The keyboard's send action and a tap on the label both run send. It hands
 * trimmed non-empty text to the listener, then clears the field and closes the dialog, while blank
 * text only shows a toast.
 */
package com.telvanor.com.shoplive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The live room's chat input along the bottom: a text field and "发送". A non-empty text goes to
 * the listener, the field empties and the dialog closes.
 */
public class TCInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private final EditText input;
    private OnTextSendListener listener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        float density = context.getResources().getDisplayMetrics().density;
        // 8 dp in pixels, e.g. 24 px at density 3; the send label gets twice that on its left.
        int pad = (int) (8 * density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        bar.setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        input.setHint("和大家说点什么吧");
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Returns true for every editor action, so any action from the keyboard is consumed and
        // sends.
        input.setOnEditorActionListener((v, actionId, event) -> {
            send();
            return true;
        });
        // Zero width with weight 1 makes the field fill whatever the send label leaves.
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(0xFFE62163);
        send.setPadding(2 * pad, pad, pad, pad);
        send.setOnClickListener(v -> send());
        bar.addView(send);
        setContentView(bar);
        // Anchors the dialog window to the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    private void send() {
        // Trimmed first, so text of only spaces counts as empty and the dialog stays open.
        String msg = input.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a listener the text is dropped, but the field still clears and the dialog
        // closes.
        if (listener != null) {
            listener.onTextSend(msg);
        }
        input.setText("");
        dismiss();
    }
}
