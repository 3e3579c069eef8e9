/*
 * Shows a dynamic's comments in rows built in code rather than from a layout, and passes taps back
 * through CommenCallBack by row index. refreshData fills the adapter's own list, and each bind
 * fills the avatar, nick, text, time and like label. All three click listeners go through click,
 * which turns the tap into one of the callback methods.
 */
package com.telvanor.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvanor.com.bean.DynamicPingLunBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a dynamic: avatar, nick, text, time and like count. The avatar opens the
 * commenter's profile, the like count likes or unlikes (dzstate 1 = liked, drawn in the main
 * colour), and the rest of the row replies to the comment; each reports its row position.
 */
public class CommenAdapter extends RecyclerView.Adapter<CommenAdapter.Holder> {

    public interface CommenCallBack {
        void onClickPinLunDZ(int position);

        void onClickIntent(int position);

        void onClickGoPingLunHF(int position);
    }

    private final Context context;
    /**
     * Private list of rows that refreshData clears and refills, so later changes to the caller's
     * list do not show here.
     */
    private final List<DynamicPingLunBean.DataBean> data = new ArrayList<>();
    private CommenCallBack callBack;

    public CommenAdapter(Context context) {
        this.context = context;
    }

    public void refreshData(List<DynamicPingLunBean.DataBean> list) {
        data.clear();
        // A null list leaves the adapter with no rows.
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setOnclickCallBack(CommenCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DynamicPingLunBean.DataBean bean = data.get(position);
        // With no picture, the pending load is cleared and the image emptied, so a recycled row
        // does not keep the previous commenter's avatar.
        if (!TextUtils.isEmpty(bean.getPic())) {
            Glide.with(context).load(bean.getPic()).into(holder.avatar);
        } else {
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }
        holder.nick.setText(bean.getNick());
        holder.message.setText(bean.getMessage());
        holder.time.setText(bean.getCreatetime());
        // The label reads "赞 " followed by the count, e.g. "赞 12" for a num of 12.
        holder.like.setText("赞 " + bean.getNum());
        holder.like.setTextColor(bean.getDzstate() == 1 ? 0xFFE62163 : 0xFF999999);
        // Listeners are set again on every bind, and each passes a code to click: 0 for the like
        // label, 1 for the avatar, 2 for the rest of the row.
        holder.avatar.setOnClickListener(v -> click(holder, 1));
        holder.like.setOnClickListener(v -> click(holder, 0));
        holder.itemView.setOnClickListener(v -> click(holder, 2));
    }

    private void click(Holder holder, int what) {
        // The position is read at tap time, not bind time, so a row that has moved since binding
        // reports its current index. A row being removed gives NO_POSITION and the tap is dropped,
        // as is any tap before a callback is set.
        int position = holder.getAdapterPosition();
        if (callBack == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (what == 0) {
            callBack.onClickPinLunDZ(position);
        } else if (what == 1) {
            callBack.onClickIntent(position);
        } else {
            callBack.onClickGoPingLunHF(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nick, message, time, like;

        Holder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            // Sizes are given in dp and turned into pixels: at density 2, pad is 20 px and the
            // avatar is 72 px square.
            int pad = (int) (10 * density), size = (int) (36 * density);
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(pad, pad, pad, pad);
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            nick = text(texts, 13, 0xFF999999);
            message = text(texts, 15, 0xFF333333);
            time = text(texts, 11, 0xFF999999);
            // Width 0 with weight 1 lets the text column take all the space left between the
            // avatar and the like label.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            like = new TextView(context);
            like.setGravity(Gravity.CENTER);
            row.addView(like);
        }

        /**
         * Adds a TextView of the given sp size and colour to the column. Calls add views top to
         * bottom in order: nick, message, time.
         */
        private static TextView text(LinearLayout parent, float sp, int color) {
            TextView view = new TextView(parent.getContext());
            view.setTextSize(sp);
            view.setTextColor(color);
            parent.addView(view);
            return view;
        }
    }
}
