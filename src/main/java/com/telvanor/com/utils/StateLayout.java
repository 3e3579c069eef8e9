/*
 * Builds a centred column in code, a progress spinner above a message, and switches it among the
 * empty, loading and no-network states through one private show method. Each state makes the
 * layout visible. Only the no-network state makes the message clickable, and a tap on it goes to
 * the listener given to setRefreshListener.
 */
package com.telvanor.com.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stands where a list has nothing to show: "no data", "loading" or "no network, tap to retry". */
public class StateLayout extends FrameLayout {

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    private final ProgressBar progress;
    private final TextView message;
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Converts 40 dp to pixels for the top and bottom padding; at density 2.0 that is 80 px.
        int pad = (int) (40 * getResources().getDisplayMetrics().density);
        box.setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        box.addView(progress);
        box.addView(message);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progress.setVisibility(View.GONE);
        message.setText("暂无数据");
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        refreshListener = listener;
    }

    public void showEmptyView() {
        show(false, "暂无数据", null);
    }

    public void showLoddingView() {
        show(true, "加载中...", null);
    }

    public void showNoNetworkView() {
        // The listener is read at tap time, so a listener set after this call still gets the
        // retry.
        show(false, "网络异常，点击重试", v -> {
            if (refreshListener != null) {
                refreshListener.refreshClick();
            }
        });
    }

    private void show(boolean loading, String text, OnClickListener retry) {
        setVisibility(View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        message.setText(text);
        message.setOnClickListener(retry);
        // setOnClickListener makes a view clickable even when given null, so clickability is set
        // again to match whether there is a retry handler.
        message.setClickable(retry != null);
    }
}
