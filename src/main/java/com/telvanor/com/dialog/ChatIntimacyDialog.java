/*
 * Builds and shows a centred card from the given strings. The voice-call line and the free-chat
 * line are added only when their values call for them, and the single button only closes the card.
 */
package com.telvanor.com.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * The intimacy card of a one-to-one chat: the other side's avatar, the intimacy reached, the level
 * at which voice calls open, and whether chatting is free ("1").
 */
public class ChatIntimacyDialog {

    public static Dialog createDialog(Activity activity, String intimacy, String intimacyVoice, String pic, String free) {
        Dialog dialog = DialogViews.create(activity);
        LinearLayout box = DialogViews.column(activity);
        ImageView avatar = new ImageView(activity);
        int size = DialogViews.dp(activity, 60);
        box.addView(avatar, new LinearLayout.LayoutParams(size, size));
        // With no picture URL the 60dp avatar stays blank and Glide is not called.
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(activity).load(pic).into(avatar);
        }
        // A null or empty intimacy is shown as "0".
        box.addView(DialogViews.text(activity, "当前亲密度 " + (TextUtils.isEmpty(intimacy) ? "0" : intimacy) + "℃", 18, DialogViews.MAIN));
        if (!TextUtils.isEmpty(intimacyVoice)) {
            box.addView(DialogViews.text(activity, "亲密度达到 " + intimacyVoice + "℃ 可解锁语音通话", 14, DialogViews.TEXT));
        }
        // Only the exact string "1" counts as free; null or any other value hides the line.
        if ("1".equals(free)) {
            box.addView(DialogViews.text(activity, "当前聊天免费", 14, DialogViews.TEXT));
        }
        box.addView(DialogViews.text(activity, "互相聊天、送礼物可以提升亲密度", 12, DialogViews.GREY));
        DialogViews.button(dialog, box, "我知道了", DialogViews.MAIN, null);
        return DialogViews.show(dialog, box, false);
    }
}
