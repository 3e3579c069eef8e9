/*
 * Adapts the caller's list of chat entries to rows built in code, each with two badge images and
 * one text view, reused through convertView. The constructor also sets the ListView to keep its
 * last row in view as data changes and routes item taps to the listener. The list is held, not
 * copied, so getCount and getView read whatever the caller has put in it at that moment.
 */
package com.telvanor.com.shoplive.msg;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvanor.com.entity.TCChatEntity;

import java.util.ArrayList;

/**
 * The live room's chat lines over the caller's list: the sender's level badges (level and level2
 * are icon URLs), the sender's name in gold and the text in white; type 0 is a chat line, any other
 * type a notice from the room, shown in its own colour without badges. New lines keep the list at
 * the bottom; tapping a line reports its entry.
 */
public class TCChatMsgListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onMsgItemClick(TCChatEntity entity);
    }

    private final Context context;
    private final ArrayList<TCChatEntity> list;
    private OnItemClickListener listener;

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> list) {
        this.context = context;
        this.list = list;
        // Scrolls to the last row whenever the data changes, and stackFromBottom starts a short
        // list at the bottom of the view.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setStackFromBottom(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps before a listener is set, or at positions past the list's end, are ignored.
            if (listener != null && position < list.size()) {
                listener.onMsgItemClick(list.get(position));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when entries are inserted
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is one built below, so its children sit at fixed indexes: 0 and 1 are the
        // badges, 2 is the text.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 3 dp padding and 16 dp badges, e.g. 9 px and 48 px at density 3.
            int pad = (int) (3 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            int size = (int) (16 * context.getResources().getDisplayMetrics().density);
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(context);
            // 13 sp, since setTextSize takes scaled pixels by default.
            text.setTextSize(13);
            text.setPadding(pad, 0, 0, 0);
            row.addView(text);
        }
        TCChatEntity entity = list.get(position);
        // Only type 0 is treated as chat; any other value is a room notice.
        boolean chat = entity.getType() == 0;
        // Notices pass null, which hides both badges; each bind sets visibility one way or the
        // other, so a reused row never keeps an earlier line's badge.
        badge((ImageView) row.getChildAt(0), chat ? entity.getLevel() : null);
        badge((ImageView) row.getChildAt(1), chat ? entity.getLevel2() : null);
        TextView text = (TextView) row.getChildAt(2);
        SpannableStringBuilder line = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(entity.getSenderName())) {
            // The name gets its own colour span and is followed directly by the content, with no
            // separator added here.
            line.append(entity.getSenderName(), new ForegroundColorSpan(0xFFFFD36A), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        line.append(entity.getContent() == null ? "" : entity.getContent());
        // Sets the colour for the rest of the line; the span keeps the name gold in both cases.
        text.setTextColor(chat ? 0xFFFFFFFF : 0xFF8CE6FF);
        text.setText(line);
        return row;
    }

    private void badge(ImageView view, String url) {
        // A null or empty URL hides the image so the row closes up; otherwise the image is shown
        // and Glide loads into it.
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(view);
        }
    }
}
