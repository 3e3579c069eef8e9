// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): a layout
// around one content view. Pulling the content down past its top starts a refresh, pulling it up past
// its end (or scrolling to the end, with auto load-more on) starts a load-more; the listeners are told,
// and the ClassicsHeader/ClassicsFooter children show the state until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableAutoLoadMore = true, noMoreData, refreshing, loading;
    private View content, header, footer;
    private float downY;
    private final int touchSlop, pullDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsHeader) {
            header = place(child, Gravity.TOP);
        } else if (child instanceof ClassicsFooter) {
            footer = place(child, Gravity.BOTTOM);
        } else if (content == null) {
            content = child;
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> autoLoadMore());
        }
    }

    private View place(View child, int gravity) {
        ((LayoutParams) child.getLayoutParams()).gravity = gravity;
        child.setVisibility(GONE);
        return child;
    }

    private void autoLoadMore() {
        if (enableAutoLoadMore && canPull(-1) && content.canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    private boolean canPull(float dy) {
        if (refreshing || loading || content == null) return false;
        if (dy > 0) return enableRefresh && !content.canScrollVertically(-1);
        return loadMoreListener != null && !noMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return Math.abs(dy) > touchSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (content != null && canPull(dy)) content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the content snaps back even when a refresh or load-more starts,
                // unlike SmartRefreshLayout, which keeps the header or footer open until the
                // finish call.
                if (content != null) content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= pullDistance && canPull(dy)) {
                    if (dy > 0) startRefresh(); else startLoadMore();
                }
                break;
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        show(header, "正在刷新...");
        if (refreshListener != null) refreshListener.onRefresh(this); else finishRefresh();
    }

    private void startLoadMore() {
        loading = true;
        show(footer, "正在加载...");
        loadMoreListener.onLoadMore(this);
    }

    private static void show(View v, String text) {
        if (v == null) return;
        ((android.widget.TextView) v).setText(text);
        v.setVisibility(VISIBLE);
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        post(() -> { if (!refreshing) startRefresh(); });
        return true;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * success is ignored here and the header simply hides; the library's ClassicsHeader first
     * shows a finished or failed text.
     */
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }
}
