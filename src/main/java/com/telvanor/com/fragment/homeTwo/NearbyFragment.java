/*
 * Shows a paged list of nearby people loaded from a server, with pull-to-refresh and pull-up
 * load-more. Refresh resets pageNum to 1 and load-more raises it, and getNearbyData posts that
 * page number. Its callback replaces dataBeanListFans on page 1 or appends to it on later pages,
 * notifies the adapter built over that list, and calls check() to switch between the list and the
 * StateLayout empty view. A single MediaPlayer in mediaPlayer, driven by startPlay, stopAudio and
 * pauseAudio, plays a voice clip, and pausing or hiding the fragment stops it.
 */
package com.telvanor.com.fragment.homeTwo;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.adapter.NearPeronRecyclerAdapter;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.bean.NearbyPeopleBean;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.view.CircleProgressImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyFragment extends BaseFragment {


    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;
    @BindView(R.id.smartrefreshlayout_nearby)
    SmartRefreshLayout smartrefreshlayout_nearby;
    /**
     * List the adapter is built over: page 1 clears and refills it, and later pages append to it.
     */
    private List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();
    /**
     * Sent as "pageno"; it starts at 1, is raised before a load-more request, and is lowered again
     * when that request errors.
     */
    private int pageNum = 1;
    private NearPeronRecyclerAdapter nearPeronRecyclerAdapter;
    private RelativeLayout rlSexBg;
    /**
     * Holds only the most recently received page. Load-more decides from its size.
     */
    private List<NearbyPeopleBean.DataBean> dataBeans;
    private MediaPlayer mediaPlayer;
    private boolean isPlay;
    private CircleProgressImageView playImg;
    private String mp3UrL = "";
    private int lastPos = -1;
    /**
     * True while no player is being prepared or played; startPlay makes a new player only then,
     * and stopAudio or a failed data source sets it back.
     */
    private boolean isComplete = true;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initView() {

        smartrefreshlayout_nearby.autoRefresh();
        // With this off, load-more runs only when the user pulls up at the end of the list, not on
        // merely reaching it.
        smartrefreshlayout_nearby.setEnableAutoLoadMore(false);
        recy_fujinView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Both callbacks are empty, so the state view's refresh and login actions do nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });


        smartrefreshlayout_nearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getNearbyData();
                // The refresh indicator is ended at once, before the response arrives; the
                // callback ends it again when the request finishes.
                smartrefreshlayout_nearby.finishRefresh(true);
            }
        });


        smartrefreshlayout_nearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // A page of fewer than 20 items is taken as the last one, so no request is sent;
                // for example, after a page of 12 the pull only ends. dataBeans is null until the
                // first code-0 response.
                if (dataBeans != null && dataBeans.size() >= 20) {
                    pageNum++;
                    getNearbyData();
                    // This runs before the response, so it reflects the list as it was; the
                    // callback calls check() again.
                    check();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
        getNearbyData();
        initSetData();


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initSetData() {
        // The stored userId is passed to the adapter, with 0 when none is saved.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        nearPeronRecyclerAdapter = new NearPeronRecyclerAdapter(dataBeanListFans, getActivity(), userId);
        recy_fujinView.setAdapter(nearPeronRecyclerAdapter);
    }


    //开始播放
    private void startPlay() {

        // Nothing plays for an empty URL or any URL containing "caf".
        if (mp3UrL.isEmpty()) {
            return;
        }
        if (mp3UrL.equals("")) {
            return;
        } else if (mp3UrL.contains("caf")) {
            return;
        }
        try {

            // prepareAsync returns at once; playback starts in the prepared listener set below.
            if (isComplete) {
                Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mp3UrL); // 设置数据源
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置音频流的类型
                mediaPlayer.prepareAsync(); // 准备播放
                playImg.clearDuration();
                isComplete = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the data source can't be set, the half-built player is released and the flags
            // reset so a later call can try again.
            if (mediaPlayer != null) {
                isPlay = false;
                isComplete = true;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        // When isComplete was false, no new player is made and these listeners are set again on
        // the existing one.
        if (mediaPlayer != null) {
            //在媒体文件结束时执行(播放完成)
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                //播放完成就调用该方法
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer != null) {
                        // stopAudio stops without releasing and sets isComplete, so the next
                        // startPlay builds a fresh player.
                        stopAudio();
                    }
                }
            });

            //MediaPlayer.OnErrorListener 用来控制音乐播放异常是的监听事件
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop(); // 停止播放
                        mediaPlayer.release(); // 释放已有的MediaPlayer资源占用
                        mediaPlayer = null;
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });

            //设置该方法用于监听mediaPlace是否完成
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The progress image gets the clip length in milliseconds before playback
                    // starts.
                    playImg.setDuration(mediaPlayer.getDuration());
                    playImg.play();
                    isPlay = true;
                    mp.start();  // 播放
                    mp.seekTo(0);// 指定播放的起始位置
                }
            });
        }

    }


    private void stopAudio() {
        // The player is stopped but kept in mediaPlayer until a later startPlay replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            playImg.stop();
            isPlay = false;
            isComplete = true;
        }
    }

    //暂停
    private void pauseAudio() {
        // Needs a non-null mediaPlayer; isComplete stays false, so startPlay won't build a new
        // player while paused.
        if (mediaPlayer.isPlaying()) {//判断是否在播放
            mediaPlayer.pause();
            playImg.pause();
            isPlay = false;
        }
    }

    private void getNearbyData() {
        HttpParams params = new HttpParams();
        // The page number goes as a string; the request also carries an access token and a
        // timestamp.
        params.put("pageno", pageNum + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====附近的人onError==", "==" + e.getMessage());
                        // Page 1 only ends the refresh, while a later page ends load-more and
                        // rolls pageNum back; for example, a failed page 3 leaves pageNum at 2, so
                        // the next pull asks for page 3 again.
                        if (pageNum == 1) {
                            // View fields are null-checked because the response can arrive after
                            // unbind has cleared them.
                            if (smartrefreshlayout_nearby != null) {
                                smartrefreshlayout_nearby.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout_nearby != null) {
                                smartrefreshlayout_nearby.finishLoadMore();
                            }
                            pageNum--;
                        }
                        if (stateLayout != null) {
                            // The no-network view is shown for any error, on later pages too.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Only code 0 is turned into items; any other code ends the current
                            // indicator and shows the server's msg as a toast.
                            if (code == 0) {
                                NearbyPeopleBean nearbyPeopleBean = new Gson().fromJson(s, NearbyPeopleBean.class);
                                // Kept so the next load-more can judge by this page's size.
                                dataBeans = nearbyPeopleBean.getData();
                                if (pageNum == 1) {
                                    dataBeanListFans.clear();
                                    dataBeanListFans.addAll(dataBeans);
                                    if (smartrefreshlayout_nearby != null) {
                                        smartrefreshlayout_nearby.finishRefresh(true);
                                    }
                                } else {
                                    //没有搜索到数据
                                    if (dataBeans.size() == 0) {
                                        if (smartrefreshlayout_nearby != null) {
                                            smartrefreshlayout_nearby.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanListFans.addAll(dataBeans);
                                    if (smartrefreshlayout_nearby != null) {
                                        smartrefreshlayout_nearby.finishLoadMore();
                                    }
                                }
                                // The whole list is redrawn after both a replace and an append.
                                nearPeronRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                if (pageNum == 1) {
                                    if (smartrefreshlayout_nearby != null) {
                                        smartrefreshlayout_nearby.finishRefresh(true);
                                    }
                                } else {
                                    if (smartrefreshlayout_nearby != null) {
                                        smartrefreshlayout_nearby.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        // Runs for every response that parses, including non-zero codes. A
                        // JSONException runs it from the catch instead.
                        check();

                        } catch (JSONException e) {
                            // A body that isn't JSON or lacks "code" or "msg" ends the indicator
                            // for the page being loaded.
                            e.printStackTrace();
                            if (smartrefreshlayout_nearby != null) {
                                if (pageNum == 1) {
                                    smartrefreshlayout_nearby.finishRefresh(true);
                                } else {
                                    smartrefreshlayout_nearby.finishLoadMore();
                                }
                            }
                            check();
                        }
                    }

                });
    }

    /**
     * Switches between the list and the empty view by whether the shown list is empty.
     */
    private void check() {

        if (dataBeanListFans.isEmpty()) {
            if (smartrefreshlayout_nearby != null) {
                // Hiding the refresh layout hides the list inside it, and the state view takes its
                // place.
                smartrefreshlayout_nearby.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if(smartrefreshlayout_nearby!=null){
                smartrefreshlayout_nearby.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            Log.i("hidden", "----isVisibleToUser:------" + isVisibleToUser);
            // The player is stopped only when the fragment becomes hidden; it isn't released, so
            // mediaPlayer stays set.
            if(mediaPlayer!=null){
                mediaPlayer.stop();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves the player unreleased and the isPlay and isComplete flags unchanged, as the
        // visibility hint does.
        if(mediaPlayer!=null){
            mediaPlayer.stop();
        }

    }
}
