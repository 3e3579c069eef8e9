// Stands in for the TUIKit library copy: the chat's message list (a header row, then the messages).
package com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloudnew.tim.uikit.R;
import com.tencent.qcloudnew.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloudnew.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloudnew.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.message.holder.MessageHeaderHolder;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private final List<MessageInfo> messages = new ArrayList<>();
    private MessageInfo headInfo;
    private boolean loading = true;
    private OnItemClickListener onItemClickListener;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private final int dp;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = (int) getResources().getDisplayMetrics().density;
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Draws the custom messages that are not a gift, red packet, transfer or share. */
    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    /** The header row's spinner shows while the history loads. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        getAdapter().notifyItemChanged(0);
    }

    /** The header row shows the peer's card from the given message. */
    public void setChatHead(MessageInfo info) {
        headInfo = info;
        getAdapter().notifyItemChanged(0);
    }

    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size());
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size());
        scrollToPosition(messages.size());
    }

    public boolean hasMessage(String msgID) {
        for (MessageInfo m : messages) {
            if (m.getTimMessage() != null && msgID != null && msgID.equals(m.getTimMessage().getMsgID())) {
                return true;
            }
        }
        return false;
    }

    public void updateMessage(MessageInfo info) {
        int index = messages.indexOf(info);
        if (index >= 0) {
            getAdapter().notifyItemChanged(index + 1);
        }
    }

    /** The long-press menu of message index (the row below the header): copy, for a text message. */
    public void showItemPopMenu(final int index, final MessageInfo info, View view) {
        // Only a copy action is built here, and for any message that is not custom; TUIKit's own
        // long-press menu offers copy just for text and also has delete, plus revoke for one's own
        // messages.
        final List<PopMenuAction> actions = new ArrayList<>();
        if (!info.isCustom()) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName("复制");
            copy.setActionClickListener((position, data) -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(info.getExtra())));
                ToastUtil.toastShortMessage("已复制");
            });
            actions.add(copy);
        }
        if (actions.isEmpty()) {
            return;
        }
        ListView list = new ListView(getContext());
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        final PopupWindow popup = PopWindowUtil.popupWindow(list, view, location[0], location[1] + view.getHeight());
        list.setOnItemClickListener((parent, item, position, id) -> {
            actions.get(position).getActionClickListener().onActionClick(index, info);
            popup.dismiss();
        });
    }

    private View headerView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar proBar = new ProgressBar(context);
        proBar.setId(R.id.proBar);
        root.addView(proBar);

        LinearLayout userInfo = row(root, R.id.llUserInfo);
        userInfo.setOrientation(LinearLayout.VERTICAL);
        LinearLayout auth = row(userInfo, R.id.llAuth);
        badge(auth, R.id.ivRealAuth, Color.rgb(0x2e, 0x9d, 0xf2), "真人认证");
        badge(auth, R.id.ivNameAuth, Color.rgb(0xf2, 0x9d, 0x2e), "实名认证");
        badge(auth, R.id.ivPhoneAuth, Color.rgb(0x3c, 0xb3, 0x71), "手机认证");
        text(row(userInfo, R.id.llAddress), R.id.tvAddress, View.VISIBLE);
        LinearLayout info = row(userInfo, R.id.llInfo);
        text(info, R.id.tvAge, View.GONE);
        text(info, R.id.tvProfession, View.GONE);
        text(info, R.id.tvhigh, View.GONE);
        RecyclerView pictures = new RecyclerView(context);
        pictures.setId(R.id.recyclerPic);
        pictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        row(userInfo, R.id.llPhoto).addView(pictures);
        return root;
    }

    private LinearLayout row(LinearLayout parent, int id) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setId(id);
        row.setGravity(Gravity.CENTER);
        parent.addView(row);
        return row;
    }

    private void badge(LinearLayout parent, int id, int color, String name) {
        ImageView badge = new ImageView(parent.getContext());
        badge.setId(id);
        badge.setBackgroundColor(color);
        badge.setContentDescription(name);
        badge.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16 * dp, 16 * dp);
        params.setMargins(4 * dp, 4 * dp, 4 * dp, 4 * dp);
        parent.addView(badge, params);
    }

    private void text(LinearLayout parent, int id, int visibility) {
        TextView text = new TextView(parent.getContext());
        text.setId(id);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(4 * dp, 2 * dp, 4 * dp, 2 * dp);
        text.setVisibility(visibility);
        parent.addView(text);
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @Override
        public MessageBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_HEADER ? new MessageHeaderHolder(headerView()) : new MessageContentHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(MessageBaseHolder holder, int position) {
            if (holder instanceof MessageHeaderHolder) {
                ((MessageHeaderHolder) holder).setLoadingStatus(loading);
                holder.layoutViews(headInfo, position);
            } else {
                holder.layoutViews(messages.get(position - 1), position);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size() + 1;
        }
    }

    /** What a bubble's click tells the listener. */
    private interface Click {
        void on(OnItemClickListener listener, View view, int position, MessageInfo info);
    }

    /** One message: avatar, sender name, bubble, send state; own messages on the right. */
    private class MessageContentHolder extends MessageBaseHolder implements ICustomMessageViewGroup {
        private final ImageView avatar;
        private final LinearLayout column;
        private final TextView name;
        private final FrameLayout content;
        private final TextView status;

        MessageContentHolder(Context context) {
            super(new LinearLayout(context));
            rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rootView.setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
            avatar = new ImageView(context);
            avatar.setBackgroundColor(Color.LTGRAY);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(40 * dp, 40 * dp));
            column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(8 * dp, 0, 8 * dp, 0);
            name = new TextView(context);
            name.setTextSize(12);
            name.setTextColor(Color.GRAY);
            content = new FrameLayout(context);
            status = new TextView(context);
            status.setTextSize(12);
            status.setTextColor(Color.RED);
            column.addView(name);
            column.addView(content);
            column.addView(status);
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }

        @Override
        public void layoutViews(MessageInfo msg, int position) {
            LinearLayout row = (LinearLayout) rootView;
            boolean self = msg.isSelf();
            row.removeAllViews();
            row.setGravity(self ? Gravity.END : Gravity.START);
            column.setGravity(self ? Gravity.END : Gravity.START);
            row.addView(self ? column : avatar);
            row.addView(self ? avatar : column);

            V2TIMMessage tim = msg.getTimMessage();
            String faceUrl = tim.getFaceUrl();
            if (self && TextUtils.isEmpty(faceUrl)) {
                faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
            }
            Glide.with(avatar.getContext().getApplicationContext()).load(faceUrl).into(avatar);
            avatar.setOnClickListener(v -> click(OnItemClickListener::onUserIconClick, v, msg));
            name.setText(TextUtils.isEmpty(tim.getNickName()) ? msg.getFromUser() : tim.getNickName());
            name.setVisibility(self ? View.GONE : View.VISIBLE);
            status.setText(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "发送失败"
                    : msg.getStatus() == MessageInfo.MSG_STATUS_SENDING ? "发送中" : "");
            status.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS ? View.GONE : View.VISIBLE);

            content.removeAllViews();
            String extra = String.valueOf(msg.getExtra());
            // Every message that is not custom, images, voice, video and files included, shows
            // here as a plain text bubble of its extra; TUIKit draws each of those kinds with its
            // own holder.
            if (!msg.isCustom()) {
                bubble(extra, self, null, msg);
            } else if (extra.contains("@@@@@***")) {
                JSONObject gift = json(extra);
                bubble("[礼物] " + gift.optString("giftsName") + " x" + gift.optString("giftsNum"), self,
                        OnItemClickListener::onGiftIconClick, msg);
            } else if (extra.contains("@@@@@red")) {
                String desc = json(extra).optString("desc");
                bubble("[红包] " + (TextUtils.isEmpty(desc) ? "恭喜发财，大吉大利" : desc), self,
                        OnItemClickListener::onRedIconClick, msg);
            } else if (extra.contains("@@@@@transfer")) {
                bubble("[转账] ¥" + json(extra).optString("money"), self, OnItemClickListener::onTransferIconClick, msg);
            } else if (extra.contains("@@@@@share")) {
                bubble("[派对分享] 点击加入", self, OnItemClickListener::onShareIconClick, msg);
            } else if (onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(this, msg);
            } else {
                bubble("[自定义消息]", self, null, msg);
            }
            content.setOnLongClickListener(v -> longClick(v, msg));
        }

        private void bubble(String text, boolean self, Click click, MessageInfo msg) {
            TextView bubble = new TextView(rootView.getContext());
            bubble.setText(text);
            bubble.setTextSize(15);
            bubble.setTextColor(Color.BLACK);
            bubble.setBackgroundColor(self ? Color.rgb(0xc5, 0xe1, 0xfa) : Color.rgb(0xee, 0xee, 0xee));
            bubble.setPadding(10 * dp, 8 * dp, 10 * dp, 8 * dp);
            if (click != null) {
                bubble.setOnClickListener(v -> click(click, v, msg));
            }
            bubble.setOnLongClickListener(v -> longClick(v, msg));
            content.addView(bubble);
        }

        private void click(Click click, View view, MessageInfo msg) {
            if (onItemClickListener != null) {
                click.on(onItemClickListener, view, getAdapterPosition(), msg);
            }
        }

        private boolean longClick(View view, MessageInfo msg) {
            click(OnItemClickListener::onMessageLongClick, view, msg);
            return true;
        }
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onGiftIconClick(View view, int position, MessageInfo messageInfo);

        void onRedIconClick(View view, int position, MessageInfo messageInfo);

        void onTransferIconClick(View view, int position, MessageInfo messageInfo);

        void onShareIconClick(View view, int position, MessageInfo messageInfo);
    }
}
