/*
 * Shows a paged list of past live sessions and their statistics, filled by posting page requests
 * to the server. Pull-to-refresh resets pageIndex to 1 and clears the list, and load-more
 * increments it; both then call getStatisticsLiveData. Its callback appends the returned sessions,
 * notifies the adapter and ends whichever refresh or load animation is running. A failed or empty
 * response steps pageIndex back so the same page is requested again next time. Each row starts
 * with its detail panel collapsed and expands it to a fixed height when its down arrow is tapped.
 */
package com.telvanor.com.activity.liveshop;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.LiveOverBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.RefreshInitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataActivity extends BaseActivity {


    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * The adapter and the list share one ArrayList, so every change to data must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    CommonAdapter<LiveOverBean.DataBean.AgoLiveInfoBean> commonAdapter;
    ArrayList<LiveOverBean.DataBean.AgoLiveInfoBean> data = new ArrayList<>();
    /**
     * 1-based page number sent to the server; pageSize stays 10.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String liveId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_data;
    }

    @Override
    protected void initView() {
        liveId = getIntent().getStringExtra("liveId");
        refreshLayout.autoRefresh();
        // Load-more then happens only when the user drags the footer, not automatically when the
        // list end is reached.
        refreshLayout.setEnableAutoLoadMore(false);
        // 50dp in pixels
        mHiddenViewMeasuredHeight = (int) (getResources().getDisplayMetrics().density * 50 + 0.5);
        init();
    }

    /**
     * Target height in pixels for an expanded detail panel. It is set in initView, before any row
     * can be tapped.
     */
    private int mHiddenViewMeasuredHeight;
    /**
     * The view is made visible first so the height change from 0 up to the fixed height can be
     * seen while it runs.
     */
    private void animateOpen(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator va = createDropAnimator(view, 0, mHiddenViewMeasuredHeight);
        va.start();
    }

    /**
     * Each frame writes the current int into the view's layout height and reapplies the params,
     * which requests a new layout. The view must already have LayoutParams from a parent.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (Integer) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    protected void initData() {

    }


    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen at once, so a
                // failed refresh leaves the list empty.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getStatisticsLiveData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the callbacks decrement it again if the page
                // fails to load.
                pageIndex++;
                getStatisticsLiveData();
            }
        });

        commonAdapter = new CommonAdapter<LiveOverBean.DataBean.AgoLiveInfoBean>(this, R.layout.item_live_data_list, data) {

            @Override
            protected void convert(ViewHolder holder, LiveOverBean.DataBean.AgoLiveInfoBean dataBean, final int position) {
                final LinearLayout live_data = (LinearLayout) holder.getView(R.id.live_data);
                // Reset on every bind because rows are recycled; otherwise a row reused from an
                // expanded one would appear open.
                live_data.setVisibility(View.GONE);
                holder.getView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        animateOpen(live_data);
                    }
                });
                holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // Start and end times are split on spaces and the second piece is shown, so both
                // values must contain a space; for example "A B" gives "B". The session number is
                // position + 1, so the first row reads 第1场.
                holder.setText(R.id.tv_1, dataBean.getTotalPeopleCount())
                        .setText(R.id.tv_2, dataBean.getNewFoucsCount())
                        .setText(R.id.tv_3, dataBean.getOrderCount())
                        .setText(R.id.tv_4, dataBean.getOrderAmount())
                        .setText(R.id.tv_date, dataBean.getStartTime())
                        .setText(R.id.tv_time, "直播时间 " + dataBean.getStartTime().split(" ")[1] + "～" + dataBean.getEndTime().split(" ")[1])
                        .setText(R.id.tv_no, "第" + (position + 1) + "场");
            }

        };
        recyclerview.setAdapter(commonAdapter);
    }

    @OnClick(R.id.back_view)
    public void onClick(View view) {
        // Only back_view is routed here, so the only action is closing the screen.
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

    /**
     * Sends only pageIndex and pageSize as a JSON body. Retrofit runs the callback on the main
     * thread, where it changes the list and the refresh layout.
     */
    private void getStatisticsLiveData() {
        JSONObject param = new JSONObject();
        try {
            param.put("pageIndex", pageIndex);
            param.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("YuanJun", "| " + param.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowStatisticsLiveData(body)
                .enqueue(new Callback<LiveOverBean>() {
                    @Override
                    public void onResponse(Call<LiveOverBean> call, Response<LiveOverBean> response) {
                        LiveOverBean bean = response.body();
                        // A missing body counts as a failure: the page counter steps back (never
                        // below 1) and both indicators stop, with no message shown.
                        if (bean == null) {
                            if (pageIndex > 1) pageIndex--;
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Only code 200 appends. New rows go after the existing ones, so a refresh
                        // relies on the earlier clear to avoid duplicates.
                        if (bean.getCode() == 200) {
                            data.addAll(bean.getData().getAgoLiveInfo());
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            // Stepping back keeps the next load-more on the same page. Failing on
                            // page 3 leaves pageIndex at 2, so the next attempt asks for page 3
                            // again.
                            if (pageIndex > 1) pageIndex--;
                            Toast.makeText(LiveDataActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        // Calling both finishers covers whichever action started, ending either
                        // the refresh header or the load-more footer.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<LiveOverBean> call, Throwable t) {
                        // Network or parse failure gets the same rollback, plus the exception
                        // message in a toast.
                        if (pageIndex > 1) pageIndex--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(LiveDataActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
