// Stands in for the TUIKit library copy: a friend's profile card with its actions.
package com.tencent.qcloudnew.tim.uikit.modules.contact;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloudnew.tim.uikit.R;
import com.tencent.qcloudnew.tim.uikit.interfaces.IUIKitCallback;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.presenter.FriendProfilePresenter;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

public class FriendProfileLayout extends LinearLayout {
    private final int dp;
    private final ImageView avatar;
    private final TextView name;
    private final TextView idText;
    private final TextView startChat;
    private FriendProfilePresenter presenter;
    private OnButtonClickListener listener;
    private ContactItemBean contact;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        dp = (int) getResources().getDisplayMetrics().density;

        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);
        avatar = new ImageView(context);
        avatar.setBackgroundColor(Color.LTGRAY);
        head.addView(avatar, new LayoutParams(56 * dp, 56 * dp));
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        names.setPadding(12 * dp, 0, 0, 0);
        name = new TextView(context);
        name.setTextSize(18);
        name.setTextColor(Color.BLACK);
        idText = new TextView(context);
        idText.setTextColor(Color.GRAY);
        names.addView(name);
        names.addView(idText);
        head.addView(names);
        addView(head);

        action(View.NO_ID, "查看资料", v -> listener.onClickInfo(contact.getId()));
        action(R.id.ll_dynamic, "TA的动态", v -> listener.onFriendDymix(contact));
        action(View.NO_ID, "关注 / 取消关注", v -> listener.onClickFocusOrCancel());
        action(View.NO_ID, "设置", v -> listener.onFriendSettingClick(contact));
        action(R.id.tvClear, "清空聊天记录", v -> presenter.clearHistory(contact.getId(), done(() -> listener.onClearChatRecord(contact.getId()))));
        action(R.id.report, "举报", v -> listener.onClickReport());
        action(R.id.black, "拉黑", v -> listener.onClickBlack());
        startChat = action(View.NO_ID, "发消息", v -> listener.onStartConversationClick(contact));
        action(View.NO_ID, "删除好友", v -> presenter.deleteFriend(contact.getId(), done(() -> listener.onDeleteFriendClick(contact.getId()))));
    }

    private TextView action(int id, String text, View.OnClickListener click) {
        TextView row = new TextView(getContext());
        row.setId(id);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.BLACK);
        row.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        row.setOnClickListener(v -> {
            if (listener != null && contact != null) {
                click.onClick(v);
            }
        });
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static IUIKitCallback<Void> done(Runnable then) {
        return new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                then.run();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("操作失败 " + errCode + " " + errMsg);
            }
        };
    }

    /** from "chat": opened from that very chat, so there is no "send a message" action. */
    public void setPresenter(FriendProfilePresenter presenter, String from) {
        this.presenter = presenter;
        startChat.setVisibility("chat".equals(from) ? GONE : VISIBLE);
    }

    /** data: a ContactItemBean or a ChatInfo; the profile is then loaded from the IM. */
    public void initData(Object data) {
        if (data instanceof ContactItemBean) {
            contact = (ContactItemBean) data;
        } else if (data instanceof ChatInfo) {
            ChatInfo chatInfo = (ChatInfo) data;
            contact = new ContactItemBean(chatInfo.getId()).setNickname(chatInfo.getChatName());
        } else {
            return;
        }
        show();
        presenter.loadProfile(contact.getId());
    }

    public void showProfile(V2TIMUserFullInfo info) {
        contact.setNickname(info.getNickName()).setAvatarUrl(info.getFaceUrl());
        show();
    }

    private void show() {
        name.setText(contact.getDisplayName());
        idText.setText("ID: " + contact.getId());
        Glide.with(getContext().getApplicationContext()).load(contact.getAvatarUrl()).into(avatar);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onFriendSettingClick(ContactItemBean info);

        void onFriendDymix(ContactItemBean info);

        void onDeleteFriendClick(String id);

        void onClearChatRecord(String id);

        void onClickInfo(String id);

        void onClickReport();

        void onClickBlack();

        void onClickFocusOrCancel();
    }
}
