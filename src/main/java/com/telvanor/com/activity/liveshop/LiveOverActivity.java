/*
 * Fetches session statistics once from initView using the "liveId" extra and writes the first
 * returned session into a single text view. The back and confirm buttons both just close the
 * screen.
 */
package com.telvanor.com.activity.liveshop;

import android.widget.TextView;
import android.widget.Toast;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.LiveOverBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播结束: the figures of the live session "liveId" that the anchor has just closed.
 */
public class LiveOverActivity extends BaseActivity {
    private TextView tv_data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_over;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("直播结束");
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finish());
        tv_data = findViewById(R.id.tv_data);
        // A missing extra passes null as the id; the request is made anyway.
        getStatisticsLiveData(getIntent().getStringExtra("liveId"));
    }

    private void getStatisticsLiveData(String liveId) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getStatisticsLiveData(liveId).enqueue(new Callback<LiveOverBean>() {
            @Override
            public void onResponse(Call<LiveOverBean> call, Response<LiveOverBean> response) {
                LiveOverBean bean = response.body();
                // Retrofit gives a null body for a non-2xx reply; the HTTP status message is shown
                // and the text keeps its layout value.
                if (bean == null) {
                    Toast.makeText(LiveOverActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // Only the first entry of getAgoLiveInfo is shown. A missing data object or an
                    // empty list leaves tv_data unchanged and shows no message.
                    if (bean.getData() != null && bean.getData().getAgoLiveInfo() != null && !bean.getData().getAgoLiveInfo().isEmpty()) {
                        LiveOverBean.DataBean.AgoLiveInfoBean info = bean.getData().getAgoLiveInfo().get(0);
                        // Builds five lines: the time span, viewers, new follows, order count and
                        // order amount, each value appended exactly as returned.
                        tv_data.setText("直播时间: " + info.getStartTime() + " - " + info.getEndTime()
                                + "\n观看人数: " + info.getTotalPeopleCount()
                                + "\n新增关注: " + info.getNewFoucsCount()
                                + "\n订单数: " + info.getOrderCount()
                                + "\n订单金额: " + info.getOrderAmount());
                    }
                } else {
                    Toast.makeText(LiveOverActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveOverBean> call, Throwable t) {
                Toast.makeText(LiveOverActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
