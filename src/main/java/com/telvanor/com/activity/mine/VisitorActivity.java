/*
 * Shows a paged list of the user's visitors in a RecyclerView and plays a visitor's voice
 * signature on tap. Pull-to-refresh resets pageno to 1 and load-more raises it by one. Both call
 * getData, whose callbacks end the matching gesture, roll pageno back on failure, and replace or
 * extend the shared list before notifying the adapter. Only one MediaPlayer is held at a time in
 * player; it is released on a second tap, on completion or in onDestroy.
 */
package com.telvanor.com.activity.mine;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvanor.com.R;
import com.telvanor.com.adapter.VisitorRecyclerAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.VisitorBean;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Who visited me, by page, through VisitorRecyclerAdapter (type "1": the visitor is the row's user):
 * follow, chat, open the profile, play a voice signature.
 */
public class VisitorActivity extends BaseActivity {
    private SmartRefreshLayout smartrefreshlayout;
    private StateLayout stateLayout;
    private VisitorRecyclerAdapter adapter;
    /**
     * Backing list shared with the adapter. getData clears it for page 1 and appends later pages,
     * and the adapter redraws only after notifyDataSetChanged.
     */
    private final List<VisitorBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page to request next. It starts at 1 and drops back by one when a later page fails.
     */
    private int pageno = 1;
    private MediaPlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initData() {
        initTitle("访客", "", true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        stateLayout = findViewById(R.id.stateLayout);
        RecyclerView recyclerView = findViewById(R.id.recyview_Account);
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getData();
        });
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            pageno++;
            getData();
        });
        // The adapter gets this same list instance, so every change to list is what it draws.
        adapter = new VisitorRecyclerAdapter(list, this, userDataBean.getUserId(), "1");
        adapter.setOnItemListener(new VisitorRecyclerAdapter.OnItemListener() {
            @Override
            public void heartbeat(String id) {
            }

            @Override
            public void playMusic(int position, ImageView imageView, String url) {
                play(url);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // First load of page 1 when the screen opens.
        getData();
    }

    private void getData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_VISITOR_LIST)
                .params("pageno", "" + pageno)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Runs before pageno is rolled back, so it still sees the page that was
                        // asked for and ends the right gesture. A failed page 2 calls
                        // finishLoadMore, and only then does pageno drop to 1.
                        finishLoading();
                        // The rollback makes the next load-more ask for the same page again: page
                        // 3 fails, pageno becomes 2, and the next load-more asks for 3.
                        if (pageno > 1) {
                            pageno--;
                        }
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        finishLoading();
                        VisitorBean bean = new Gson().fromJson(s, VisitorBean.class);
                        // A body that Gson reads as null, or a nonzero code, counts as failure;
                        // with no bean the toast text is empty.
                        if (bean == null || bean.getCode() != 0) {
                            if (pageno > 1) {
                                pageno--;
                            }
                            ToastshowUtils.showToastSafe(bean == null ? "" : bean.getMsg());
                            return;
                        }
                        List<VisitorBean.DataBean.ListBean> rows = bean.getData() == null ? null : bean.getData().getList();
                        // Page 1 replaces the rows. A later page that brings none tells the layout
                        // there is nothing more to load.
                        if (pageno == 1) {
                            list.clear();
                        } else if (rows == null || rows.isEmpty()) {
                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                        }
                        if (rows != null) {
                            list.addAll(rows);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view shows only when no rows remain after the merge. This
                        // covers both an empty first page and a refresh that returns nothing.
                        stateLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        if (list.isEmpty()) {
                            stateLayout.showEmptyView();
                        }
                    }
                });
    }

    private void finishLoading() {
        // Chooses which gesture to end from pageno, so it must run before pageno changes.
        if (pageno == 1) {
            smartrefreshlayout.finishRefresh(true);
        } else {
            smartrefreshlayout.finishLoadMore();
        }
    }

    /** Plays a voice signature; a tap while one plays stops it. */
    private void play(String url) {
        // Any tap while a player exists only stops it, even a tap on another row; the next tap
        // then starts the new url.
        if (player != null) {
            player.release();
            player = null;
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            // Clearing player on completion lets the next tap start playback instead of being read
            // as a stop.
            player.setOnCompletionListener(mp -> {
                mp.release();
                player = null;
            });
            player.prepareAsync();
            // Playback begins only once the asynchronous prepare reports ready.
            player.setOnPreparedListener(MediaPlayer::start);
        } catch (Exception e) {
            // A bad url or a data-source failure drops the player, so the next tap starts fresh.
            if (player != null) {
                player.release();
            }
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player so audio does not go on after the screen is gone.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
