/*
 * Shows a ranking list fetched by a POST request whose "rankingType" comes from the fragment
 * argument. The first three entries fill three fixed podium slots and the rest go into a
 * RecyclerView. getList runs once from initView and again whenever the state layout is tapped; an
 * error, a non-zero code, bad JSON or three or fewer entries shows the empty view. The adapter's
 * playMusic callback drives one shared MediaPlayer through startPlay and stopAudio, with mp3UrL,
 * lastPos, isPlay and isComplete tracking which row owns it and whether it is sounding. Playback
 * is stopped in onPause and when the visibility hint turns false.
 */
package com.telvanor.com.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.adapter.RankRecyclerAdapter;
import com.telvanor.com.bean.RankBean;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.view.CircleProgressImageView;
import com.telvanor.com.view.Round10ImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜
 */
public class RankFragment extends Fragment {

    /**
     * Key under which newInstance stores the ranking type and initView reads it back into mParam1,
     * which getList sends as "rankingType".
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.user_avatar2)
    Round10ImageView userAvatar2;
    @BindView(R.id.ima_crown_2)
    ImageView imaCrown2;
    @BindView(R.id.user_name2)
    TextView userName2;
    @BindView(R.id.tv_Quantity_second)
    TextView tvQuantitySecond;
    @BindView(R.id.ll_rank2)
    LinearLayout llRank2;
    @BindView(R.id.user_avatar1)
    Round10ImageView userAvatar1;
    @BindView(R.id.ima_crown_1)
    ImageView imaCrown1;
    @BindView(R.id.user_name1)
    TextView userName1;
    @BindView(R.id.tv_Quantity_first)
    TextView tvQuantityFirst;
    @BindView(R.id.ll_rank1)
    LinearLayout llRank1;
    @BindView(R.id.user_avatar3)
    Round10ImageView userAvatar3;
    @BindView(R.id.ima_crown_3)
    ImageView imaCrown3;
    @BindView(R.id.user_name3)
    TextView userName3;
    @BindView(R.id.tv_Quantity_third)
    TextView tvQuantityThird;
    @BindView(R.id.ll_rank3)
    LinearLayout llRank3;

    /**
     * Tapping it retries getList; every failure path makes it visible with the empty view, and a
     * non-empty data array hides it.
     */
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    @BindView(R.id.ll_rem)
    LinearLayout llRem;

    /**
     * Lists the ranks from the fourth onward; the first three go to the podium views above.
     */
    @BindView(R.id.recy_people)
    RecyclerView recy_viewFans;
    private RankRecyclerAdapter rankRecyclerAdapter;

    /**
     * Shared by reference with the adapter, so getList clears and refills this same list and then
     * notifies; assigning a new list would leave the adapter showing the old one.
     */
    private List<RankBean.DataBean> dataBeanListFans = new ArrayList<>();

    private String mParam1;
    private Unbinder bind;
    /**
     * Read from shared preferences in initView, 0 when absent; podium clicks compare entry ids
     * with it to pick the "self" or "other" profile, and the adapter receives it too.
     */
    private int myUserId;
    /**
     * At most one player exists at a time; it is null when nothing is loaded, which onPause,
     * setUserVisibleHint and playMusic check before calling stopAudio.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Progress view of the row that owns the player; startPlay, onPrepared and stopAudio all call
     * it, so it must be set before startPlay runs.
     */
    private CircleProgressImageView playImg;
    /**
     * Set true only in onPrepared and false by stop, pause or error; playMusic reads it to toggle
     * the same row between play and stop.
     */
    private boolean isPlay;

    /**
     * Stores the ranking type in the argument bundle so it can be read again from getArguments in
     * initView.
     */
    public static RankFragment newInstance(String param1) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        // Binding has to run before initView, which uses the bound views; the unbinder is kept for
        // onDestroyView.
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why the network callbacks check stateLayout and
        // llRank1 for null before touching views.
        bind.unbind();
    }

    protected void initView() {
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList();
            }
        });

        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Must be read before the adapter is built, since the adapter takes it as a constructor
        // argument.
        myUserId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        rankRecyclerAdapter = new RankRecyclerAdapter(dataBeanListFans, getActivity(), myUserId);
        recy_viewFans.setAdapter(rankRecyclerAdapter);

        // Example trace: the first tap on row 2 stores its URL, sets lastPos to 2 and starts. A
        // second tap on row 2 while playing stops it; a third restarts the same URL. A tap on row
        // 5 then replaces the URL and position, stops the old player and starts a new one on row
        // 5's progress view.
        rankRecyclerAdapter.setOnItemListener(new RankRecyclerAdapter.OnItemListener() {
            @Override
            public void playMusic(int pos, CircleProgressImageView roundProgressBar, String mp3NotificationFile) {
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    mp3UrL = mp3NotificationFile;
                    lastPos = pos;
                    playImg = roundProgressBar;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    if (pos == lastPos) {
                        // While a clip is still preparing isPlay is false, but startPlay then
                        // creates nothing because isComplete is false.
                        if (!isPlay) {
                            startPlay();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        mp3UrL = mp3NotificationFile;
                        lastPos = pos;
                        // stopAudio dereferences mediaPlayer without a null check, so it is called
                        // only when a player exists.
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                        playImg = roundProgressBar;
                        startPlay();
                    }
                }
            }
        });
        getList();
    }

    private void getList() {
        // Builds a POST with the ranking type and token and timestamp flags; the outcome arrives
        // in one of the two callbacks below.
        HttpParams params = new HttpParams();
        params.put("rankingType", mParam1);
        ((PostRequest) ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_RAKING_LIST).params(params)
                .accessToken(true)).timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The callback can arrive after onDestroyView has nulled the bound views.
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i("====排行榜==", "==" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws when "code" is absent. That JSONException shows the
                            // empty view.
                            if (jsonObject.getInt("code") == 0) {
                                // The raw JSON is checked first and only decides the branch; Gson
                                // parses the full response again further down.
                                if (jsonObject.optJSONArray("data") != null) {
                                    if (jsonObject.optJSONArray("data").length() > 0) {
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.GONE);
                                        }

                                        Gson gson = new Gson();
                                        RankBean homeBean = gson.fromJson(response, RankBean.class);
                                        List<RankBean.DataBean> data = homeBean.getData();
                                        // llRank1 stands in for all podium views, since unbind
                                        // nulls them together.
                                        if (llRank1 != null) {
                                            setTopData(data);
                                        }
                                        // Example: 10 entries give subList(3, 10), seven rows for
                                        // ranks 4 to 10. addAll copies the elements out of that
                                        // sublist view into the adapter's list.
                                        if (data.size() > 3) {
                                            List<RankBean.DataBean> dataBeans = data.subList(3, data.size());
                                            dataBeanListFans.clear();
                                            dataBeanListFans.addAll(dataBeans);
                                            rankRecyclerAdapter.notifyDataSetChanged();
                                        } else {
                                            // With one to three entries the list is emptied and
                                            // the empty view is shown, while the podium still
                                            // shows those entries.
                                            dataBeanListFans.clear();
                                            rankRecyclerAdapter.notifyDataSetChanged();
                                            if (stateLayout != null) {
                                                stateLayout.setVisibility(View.VISIBLE);
                                                stateLayout.showEmptyView();
                                            }
                                        }

                                    } else {
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.VISIBLE);
                                            stateLayout.showEmptyView();
                                        }
                                    }
                                } else {
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Also reached when "data" holds something Gson cannot map, if that
                            // surfaces as a JSONException.
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        }

                    }
                });
    }

    /**
     * Fills the podium from the first three entries; slots with no entry become INVISIBLE and keep
     * their space. Example: two entries show slots 1 and 2 and hide slot 3. Each slot gets avatar,
     * nickname, "金额：" plus getTotalMeiLi, and VIP styling on the name.
     */
    private void setTopData(List<RankBean.DataBean> dataBeans) {
        if (dataBeans.size() > 0) {

            // Glide loading needs the activity, so views are filled only while attached; the click
            // listeners below are set either way.
            if (getActivity() != null) {
                if (dataBeans.size() <= 1) {

                    llRank1.setVisibility(View.VISIBLE);
                    llRank2.setVisibility(View.INVISIBLE);
                    llRank3.setVisibility(View.INVISIBLE);


                    HelperGlide.loadImg(getActivity(), dataBeans.get(0).getPic(), userAvatar1);
                    userName1.setText(dataBeans.get(0).getNick());
                    tvQuantityFirst.setText("金额：" + dataBeans.get(0).getTotalMeiLi());

                    ActivityUiUtil.setVipName1(dataBeans.get(0).getIsVip(), userName1);
                } else if (dataBeans.size() <= 2) {
                    llRank1.setVisibility(View.VISIBLE);
                    llRank2.setVisibility(View.VISIBLE);
                    llRank3.setVisibility(View.INVISIBLE);

                    HelperGlide.loadImg(getActivity(), dataBeans.get(0).getPic(), userAvatar1);
                    userName1.setText(dataBeans.get(0).getNick());

                    HelperGlide.loadImg(getActivity(), dataBeans.get(1).getPic(), userAvatar2);
                    userName2.setText(dataBeans.get(1).getNick());

                    tvQuantityFirst.setText("金额：" + dataBeans.get(0).getTotalMeiLi());
                    tvQuantitySecond.setText("金额：" + dataBeans.get(1).getTotalMeiLi());

                    ActivityUiUtil.setVipName1(dataBeans.get(0).getIsVip(), userName1);
                    ActivityUiUtil.setVipName1(dataBeans.get(1).getIsVip(), userName2);

                } else {

                    llRank1.setVisibility(View.VISIBLE);
                    llRank2.setVisibility(View.VISIBLE);
                    llRank3.setVisibility(View.VISIBLE);

                    HelperGlide.loadImg(getActivity(), dataBeans.get(0).getPic(), userAvatar1);
                    userName1.setText(dataBeans.get(0).getNick());
                    HelperGlide.loadImg(getActivity(), dataBeans.get(1).getPic(), userAvatar2);
                    userName2.setText(dataBeans.get(1).getNick());
                    HelperGlide.loadImg(getActivity(), dataBeans.get(2).getPic(), userAvatar3);
                    userName3.setText(dataBeans.get(2).getNick());

                    tvQuantityFirst.setText("金额：" + dataBeans.get(0).getTotalMeiLi());
                    tvQuantitySecond.setText("金额：" + dataBeans.get(1).getTotalMeiLi());
                    tvQuantityThird.setText("金额：" + dataBeans.get(2).getTotalMeiLi());

                    ActivityUiUtil.setVipName1(dataBeans.get(0).getIsVip(), userName1);
                    ActivityUiUtil.setVipName1(dataBeans.get(1).getIsVip(), userName2);
                    ActivityUiUtil.setVipName1(dataBeans.get(2).getIsVip(), userName3);
                }
            }

            // Each listener keeps the list it was given and opens PersonalDetailsActivity, as
            // "self" when the entry's id equals myUserId, otherwise as "other" with the id passed
            // as a string.
            llRank1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataBeans != null && (dataBeans.size() != 0)) {
                        if (dataBeans.get(0).getUserId() == myUserId) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid", "" + dataBeans.get(0).getUserId())
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }

                }
            });
            // Reads entry 1, which exists only when slot 2 was made visible.
            llRank2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataBeans.get(1).getUserId() == myUserId) {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("isSelfOrOther", "self"));
                    } else {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("userid", "" + dataBeans.get(1).getUserId())
                                .putExtra("isSelfOrOther", "other"));
                    }
                }
            });
            // Reads entry 2, which exists only when slot 3 was made visible.
            llRank3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataBeans.get(2).getUserId() == myUserId) {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("isSelfOrOther", "self"));
                    } else {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("userid", "" + dataBeans.get(2).getUserId())
                                .putExtra("isSelfOrOther", "other"));
                    }
                }
            });
        }
    }

    /**
     * 直接播放远程
     */
    private String mp3UrL = "";
    /**
     * -1 means no row has started playback yet.
     */
    private int lastPos = -1;
    /**
     * True while no player is in flight; startPlay creates a player only when it is true, and
     * every release path sets it back.
     */
    private boolean isComplete = true;

    /**
     * Creates and asynchronously prepares a player for mp3UrL using playImg as its progress view,
     * then attaches completion, error and prepared listeners.
     */
    private void startPlay() {
        // Nothing plays for a row whose audio URL is empty.
        if (mp3UrL.isEmpty()) {
            return;
        }
        if (mp3UrL.equals("") || mp3UrL.contains("caf")) {/*不播放“.caf”格式的录音文件*/
            return;
        }
        try {
            if (isComplete) {
                Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mp3UrL);
                // Must be set before preparation for the stream type to apply.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                /*异步准备，准备完成后在 OnPrepared 中开始播放*/
                mediaPlayer.prepareAsync();
                // Resets the progress view so a new clip does not start from the old clip's
                // duration.
                playImg.clearDuration();
                // This blocks a second player from being created until stopAudio, the error
                // listener or the IOException path resets it.
                isComplete = false;
            }
        } catch (IOException e) {
            // setDataSource failed, so the half-built player is released and the flags are reset,
            // which leaves the next tap free to retry.
            e.printStackTrace();
            if (mediaPlayer != null) {
                isPlay = false;
                isComplete = true;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        // Runs even when isComplete was false, so an existing player gets fresh listeners that
        // point at the current fields.
        if (mediaPlayer != null) {
            // 播放完成监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Releases the player and resets the row's progress view once the clip ends.
                    if (mediaPlayer != null) {
                        stopAudio();
                    }
                }
            });
            // 播放错误监听
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int i, int i1) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        isPlay = false;
                        isComplete = true;
                    }
                    // Returning true marks the error handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // The duration is known only after preparation, so the progress view gets it
                    // here before playback starts.
                    playImg.setDuration(mediaPlayer.getDuration());
                    playImg.play();
                    isPlay = true;
                    player.start();
                    player.seekTo(0);

                }
            });
        }


    }

    /**
     * Needs a non-null mediaPlayer and playImg. It releases the player and resets both flags, so
     * the next startPlay builds a fresh one.
     */
    private void stopAudio() {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        playImg.stop();
        isPlay = false;
        isComplete = true;
    }

    /**
     * Pauses without releasing, so isComplete stays false and a later startPlay creates no new
     * player.
     */
    private void pauseAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImg.pause();
            isPlay = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the player, so audio never keeps playing behind another
        // screen.
        if (mediaPlayer != null) {
            stopAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a hide stops audio; becoming visible does not restart it.
        if (!isVisibleToUser) {
            if (mediaPlayer != null) {
                stopAudio();
            }
        }
    }
}
