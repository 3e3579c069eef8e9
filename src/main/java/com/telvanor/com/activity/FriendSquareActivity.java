/*
 * Runs the friend-square screen: a paged, filterable list of recommended users, a horizontal strip
 * of nearby people, voice previews played from row taps, and entry points to matching, ranking,
 * room creation, search and notices. initView drives startup. It may show a first-run sex dialog,
 * asks for location permission, and starts the first recommendation and nearby fetches before
 * wiring the adapters. A location fix flows from locationListener into provinceId, cityId and the
 * user's coordinates, is reported to the server, and on success refreshes the nearby strip.
 * fansPage, searchType and the filter fields are shared by the tab handlers, the refresh and
 * load-more listeners, onActivityResult and getFilterData, so each caller sets them before it
 * fetches. Audio state lives in mediaPlayer, isPlay and isComplete, which startPlay, stopAudio,
 * onPause and onDestroy move between idle, preparing and playing.
 */
package com.telvanor.com.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Outline;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.activity.home.HomeSearchActivity;
import com.telvanor.com.activity.home.NearbyPeopleActivity;
import com.telvanor.com.activity.home.WebViewActivity;
import com.telvanor.com.activity.message.SystemMessageActivity;
import com.telvanor.com.activity.videolive.CreationRoomActivity;
import com.telvanor.com.adapter.BottomHomeOneAdapter;
import com.telvanor.com.adapter.NearPeronRecyclerAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.CityJsonBean;
import com.telvanor.com.bean.CityMatchBean;
import com.telvanor.com.bean.HomeBannerBean;
import com.telvanor.com.bean.NearbyPeopleBean;
import com.telvanor.com.bean.RoomTypeDataBean;
import com.telvanor.com.bean.SystemNoticeBean;
import com.telvanor.com.dialog.AuthVertifyDialog;
import com.telvanor.com.dialog.CitySpeedDatingDialog;
import com.telvanor.com.dialog.CitySpeedDatingManDialog;
import com.telvanor.com.magicindicator.MagicIndicator;
import com.telvanor.com.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.FilletTransformation;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.RepeatClick;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.dialog.CloseBalanceDialog;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Friend square screen. The recommended list pages through fansPage, which the beckon action and
 * the row adapter also reset. The screen also holds the banner, the notices, voice previews
 * and match entries.
 */
public class FriendSquareActivity extends BaseActivity {

    /**
     * Auto-playing banner fed by setBannerData; onResume starts its auto play and onStop stops it.
     */
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.magic_tab)
    MagicIndicator magicIndicator;
    BottomHomeOneAdapter mAdapter;
    @BindView(R.id.viewpager_home_tab)
    ViewPager viewpager_home_tab;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.recy_near)
    RecyclerView recy_near;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;

    @BindView(R.id.tv_a)
    TextView tv_a;
    @BindView(R.id.tv_b)
    TextView tv_b;
    @BindView(R.id.tv_a_index)
    TextView tv_a_index;
    @BindView(R.id.tv_b_index)
    TextView tv_b_index;

    @BindView(R.id.ivVoiceMatch)
    ImageView ivVoiceMatch;

    @BindView(R.id.ivRealVideo)
    ImageView ivRealVideo;
    /**
     * Single player shared by every row's voice preview. startPlay creates it, stopAudio and
     * onPause only stop it, and onDestroy or the error listener releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Icon of the row whose clip was chosen last. startPlay shows the playing animation on it and
     * stopAudio restores the start icon, so it must point at the old row until that row is
     * stopped.
     */
    private ImageView playImg;
    /**
     * True from onPrepared until stopAudio, pauseAudio, onPause or an error; playMusic reads it to
     * decide between toggling off and starting.
     */
    private boolean isPlay;

    CommonNavigator mNavigator;
    private BaseRVAdapter baseRVAdapterNear;
    private NearPeronRecyclerAdapter nearPeronRecyclerAdapter;

    private int mp3timeLine = 0;
    /**
     * isComplete controls whether a new MediaPlayer may be created. startPlay builds one only
     * while it is true and sets it false once prepareAsync is queued. stopAudio, onPause, the
     * error listeners and a switch to another row while preparing set it back to true.
     */
    private boolean isComplete = true;
    /**
     * Adapter position of the row whose clip mp3UrL holds; -1 until the first tap.
     */
    private int lastPos = -1;
    /**
     * One-based page of the recommended list sent as pageno. Refresh, the tabs, a new search, the
     * row adapter's refreshData and a successful beckon reset it to 1. Load more increments it,
     * and a failed request steps it back, never below 1.
     */
    private int fansPage = 1;
    private String searchType = "1";//2-同城（按省市筛选）


    /**
     * Banner models. getBannerData replaces the contents and the XBanner loader indexes into this
     * same list by position.
     */
    private List<HomeBannerBean.DataBean> bannerBeanList = new ArrayList<>();
    private List<RoomTypeDataBean.DataBean.ListBean> roomTypedataBeanList = new ArrayList<>();
    /**
     * Backing list of recy_viewFans, handed to NearPeronRecyclerAdapter by reference, so
     * getFilterData changes it in place and then notifies the adapter.
     */
    private List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();
    /**
     * Backing list of the horizontal nearby strip; getNearbyData clears and refills it before
     * notifying baseRVAdapterNear.
     */
    private List<NearbyPeopleBean.DataBean> nearListBean = new ArrayList<>();
    /**
     * URL of the clip last selected in the list; the empty string means nothing has been chosen
     * yet, which playMusic treats as the first tap.
     */
    private String mp3UrL = "";


    private List<CityJsonBean.DataBean.ListBean> dataBeansCity = new ArrayList<>();

    /**
     * Request code for HomeSearchActivity, matched in onActivityResult to pick up the filter
     * extras.
     */
    private int REQUEST_CODE_SEARCH = 2;
    /**
     * Filter values sent by getFilterData only when non-empty; they start empty and are replaced
     * from the search screen's result.
     */
    private String realAuthStatus = "";
    /**
     * provinceId comes only from the location fix, while cityId comes from the fix and is then
     * overwritten by a search result. Both are sent only when searchType is "2".
     */
    private String provinceId, cityId;
    private String eduStatus = "";
    private String ageMin = "";
    private String ageMax = "";
    /**
     * City name from the last fix, or the fixed failure text when locating fails; only the
     * location listener writes it.
     */
    private String gpsCity;
    /**
     * Last page returned by getFilterData, read by check() to decide whether the empty view shows.
     */
    private List<NearbyPeopleBean.DataBean> dataBeans;
    /**
     * Gender value sent to the recommendation endpoint. It is the opposite of the user's own sex
     * code ("1" gives "2", anything else gives "1"), or whatever the search screen returns. It
     * stays null if the user record has no sex.
     */
    private String gender;

    /**
     * Starts with no entries, so the per-permission loop in getPermissionX has nothing to iterate.
     */
    String[] permissions = new String[]{};

    /**
     * Cleared before the grant check; initLocation runs only when it is empty after that check.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code passed to ActivityCompat.requestPermissions for the location permissions.
     */
    private static final int CODE = 1;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_square;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Startup order matters: the sex dialog, when shown, only adds a second fetch on top of the
     * one below. The permission request is started before the first recommendation fetch, and the
     * adapters are created before the first nearby fetch, whose callback notifies
     * baseRVAdapterNear.
     */
    @Override
    protected void initView() {

        // The flag defaults to "false", so a first run with nothing saved shows the sex dialog;
        // either choice saves "true" and it never appears again.
        String isFirstSelect = SharedPreferencesUtils.getString(getApplicationContext(), "isFirstSelect", "false");
        if ("false".equals(isFirstSelect)) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.sex_setting_layout, null);
            LinearLayout ll_boy = inflate.findViewById(R.id.ll_boy);
            LinearLayout ll_girl = inflate.findViewById(R.id.ll_girl);
            // Touching outside cannot close the dialog; only picking one of the two options
            // dismisses it.
            Dialog bgSetDialog = DialogUtils.showDialogCenter(this, inflate);
            bgSetDialog.setCanceledOnTouchOutside(false);
            ll_boy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtils.saveString(getApplicationContext(), "isFirstSelect", "true");
                    // The chosen sex is saved on the server and locally, while the list is
                    // refetched at once with the opposite gender and the current filters.
                    upWanShanData("1");
                    // The gender listed is the opposite of the chosen sex ("1" lists "2"), kept
                    // for the later lists.
                    gender = "2";
                    getFilterData(gender, realAuthStatus, provinceId, cityId, eduStatus, ageMin, ageMax);
                    bgSetDialog.dismiss();
                }
            });
            ll_girl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtils.saveString(getApplicationContext(), "isFirstSelect", "true");
                    upWanShanData("2");
                    // Same pattern as the other option: choosing "2" for the user means listing
                    // gender "1".
                    gender = "1";
                    getFilterData(gender, realAuthStatus, provinceId, cityId, eduStatus, ageMin, ageMax);
                    bgSetDialog.dismiss();
                }
            });
        }

        // The loading dialog opened here is closed by hideLoading in whichever fetch callback
        // returns first.
        showLoading();
        // Auto load more is off, so the next page is requested only when the user pulls up,
        // through the load-more listener.
        smartrefreshlayout.setEnableAutoLoadMore(false);

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from getDimensionPixelSize is
        // used as-is. The first tab is styled as selected to match searchType "1".
        tv_a.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_17));
        tv_a.setTextColor(getResources().getColor(R.color.black));
        tv_a_index.setVisibility(View.VISIBLE);
        tv_b_index.setVisibility(View.INVISIBLE);
        // Permission and location are asynchronous; the first recommendation fetch below runs
        // without waiting for a location fix.
        getPermissionX();

        // Derives the listed gender from the stored user sex: sex "1" gives gender "2", any other
        // non-null sex gives "1".
        if (userDataBean != null) {
            if (userDataBean.getSex() != null) {
                if (userDataBean.getSex().equals("1")) {
                    gender = "2";
                } else {
                    gender = "1";
                }
            }
        }
        // First page of recommendations with the default tab and empty filters; fansPage is still
        // 1 here.
        getFilterData(gender, realAuthStatus, provinceId, cityId, eduStatus, ageMin, ageMax);
        //动态加载gif
        Glide.with(this).asGif().load(R.drawable.img_voicedata).into(ivVoiceMatch);
        Glide.with(this).asGif().load(R.drawable.img_real).into(ivRealVideo);
        // The state layout shows its loading view until getFilterData replaces it with the empty,
        // no-network or hidden state.
        stateLayout.showLoddingView();


        //刷新加载更多
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh restarts from page 1 with the same filters; getFilterData clears
                // the list when the page is 1.
                fansPage = 1;

                getFilterData(gender, realAuthStatus, provinceId, cityId, eduStatus, ageMin, ageMax);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request is sent and steps back if the
                // request fails.
                fansPage++;
                getFilterData(gender, realAuthStatus, provinceId, cityId, eduStatus, ageMin, ageMax);
            }
        });

        recy_viewFans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Stored user id, defaulting to 0 when absent, given to the adapter along with the list it
        // renders.
        int userId = SharedPreferencesUtils.getInt(this, "userId", 0);
        nearPeronRecyclerAdapter = new NearPeronRecyclerAdapter(dataBeanListFans, this, userId);
        recy_viewFans.setAdapter(nearPeronRecyclerAdapter);
        //语音播放
        nearPeronRecyclerAdapter.setOnItemListener(new NearPeronRecyclerAdapter.OnItemListener() {
            @Override
            public void playMusic(int pos, ImageView img, String mp3Url) {
                // No clip chosen yet: record this row as current and start playback without
                // touching any earlier player.
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    mp3UrL = mp3Url;
                    lastPos = pos;
                    playImg = img;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // Same row as before: a playing clip stops, and anything else starts again.
                    // After stopAudio isComplete is true, so startPlay builds a fresh player.
                    if (pos == lastPos) {
                        if (!isPlay) {
                            startPlay();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>3");
                        }

                    } else {
                        // A different row: the URL and position switch first, but playImg still
                        // points at the old row so that stopAudio or the icon reset below updates
                        // the old icon.
                        Log.e("语音播放", "mp3UrL===>5");
                        mp3UrL = mp3Url;
                        lastPos = pos;
                        // A clip that is playing is stopped; one still preparing (not playing, and
                        // isComplete false) is released so startPlay is allowed to create a new
                        // player.
                        if (isPlay) {
                            stopAudio();
                        } else if (mediaPlayer != null && !isComplete) {
                            Glide.with(FriendSquareActivity.this).load(R.drawable.home_voice_start).into(playImg);
                            mediaPlayer.release();
                            mediaPlayer = null;
                            isComplete = true;
                        }
                        // Only now does playImg move to the new row, after the old row's icon has
                        // been reset.
                        playImg = img;
                        startPlay();
                    }
                }


            }

            @Override
            public void heartbeat(String url) {
                playSvga(url);
            }

            @Override
            public void refreshData() {

                // Only resets the page counter; no request is made here, so the next load more
                // asks for page 2.
                fansPage = 1;
            }
        });
        // The nearby adapter must exist before getNearbyData, because its success callback calls
        // notifyDataSetChanged on it.
        initNearRecy();
        getNearbyData();

    }

    /**
     * Posts the user's nickname with the chosen sex code. Only on code 0 does it write the sex
     * into userDataBean and persist it through the DAO; any other code shows the server message.
     */
    private void upWanShanData(String sex) {
        showLoading();

        HttpParams httpParams = new HttpParams();
        httpParams.put("nicheng", userDataBean.getNick());
        httpParams.put("sex", sex);
        // accessToken(true) and timeStamp(true) are set on the request; the same pair is used by
        // most requests in this screen.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_completeMaterial).params(httpParams).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        userDataBean.setSex(sex);
                        // insertOrReplace keeps a single stored user record under the session
                        // name, updated with the new sex.
                        DaoMaster.newDevSession(FriendSquareActivity.this, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(userDataBean);
                        ToastshowUtils.showToastSafe("设置性别成功");

                    } else {
                        ToastshowUtils.showToastSafe(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * Loads the clip in mp3UrL into a new MediaPlayer, but only when isComplete allows it, and
     * plays it once prepared. The icon turns to the playing animation first, even when the URL is
     * empty or skipped.
     */
    private void startPlay() {

        Glide.with(this).asGif().load(R.drawable.voice_play).into(playImg);

        // An empty URL stops here with the playing icon shown; playMusic never passes an empty URL
        // on a first tap, but a row may carry one.
        if (mp3UrL.isEmpty()) {
            return;
        }

        // URLs containing "caf" are not played; the method returns after changing the icon.
        if (!mp3UrL.equals("") && !mp3UrL.contains("caf")) {

            try {
                // While a player is still preparing (isComplete false) no second one is made, and
                // the listeners below are simply set again on the existing player.
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    // Any earlier player, including one left stopped by stopAudio or onPause, is
                    // released before it is replaced so only one is held.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mp3UrL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    // Set after prepareAsync so that taps during preparation do not create another
                    // player; onPrepared later sets isPlay.
                    isComplete = false;

                }
            } catch (IOException e) {
                e.printStackTrace();

                // setDataSource threw, so the new player is dropped and the flags return to idle;
                // mediaPlayer is then null and no listeners are attached.
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

            }
            // Listeners are attached after prepareAsync is queued; this works because the prepared
            // and error callbacks are delivered later through the player's looper.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // At the end of the clip stopAudio resets the row icon and flags; the
                        // player stays allocated until the next startPlay releases it.
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        // On any player error it is released and cleared, and both flags return to
                        // idle so the next tap can build a new player.
                        if (mediaPlayer != null) {

                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        isPlay = false;
                        isComplete = true;
                        // Returning true marks the error as handled, so the completion listener is
                        // not called afterwards.
                        return true;
                    }
                });

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // isPlay turns true only once the clip is actually prepared, which is why
                        // playMusic treats a preparing row as not playing.
                        isPlay = true;
                        mp.start();
                        // Seeks to the start right after starting, so each prepared clip plays
                        // from its beginning.
                        mp.seekTo(0);
                    }
                });

            }
        }

    }

    /**
     * Resets the current row's icon and stops playback without releasing the player. isComplete
     * goes back to true so the next startPlay releases this player and builds a new one.
     */
    private void stopAudio() {
        Glide.with(this).load(R.drawable.home_voice_start).into(playImg);
        mediaPlayer.stop();
        isPlay = false;
        isComplete = true;
    }

    /**
     * Pauses only an active playback and clears isPlay, leaving isComplete unchanged.
     */
    private void pauseAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
        }
    }

    /**
     * Leaving the screen stops any clip and marks the player replaceable. The icon is not reset
     * here, and the player is released later by startPlay or onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            isPlay = false;
            isComplete = true;
        }
    }

    /**
     * Binds the horizontal nearby strip. Each item shows an avatar, a nickname and a distance,
     * plus either a beckon button or a chat button depending on the row's isBeckoning value.
     */
    private void initNearRecy() {
        recy_near.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // BaseRVAdapter receives nearListBean by reference, so getNearbyData's clear and addAll on
        // that list followed by notifyDataSetChanged is enough to refresh the strip.
        baseRVAdapterNear = new BaseRVAdapter(this, nearListBean) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
                TextView tvNick = holder.getTextView(R.id.tv_nickname);
                // The empty string is appended so a null icon or nickname becomes the text "null"
                // rather than a null argument.
                HelperGlide.loadImg(FriendSquareActivity.this, nearListBean.get(position).getUsericon()+"", iv_avatar);
                tvNick.setText(nearListBean.get(position).getUsernick()+"");
                TextView tv = holder.getTextView(R.id.tv);
                holder.getTextView(R.id.tvDistance).setText(nearListBean.get(position).getJuli());//设置距离

                // isBeckoning 1 means a beckon was already sent, so only chat is offered; any
                // other value shows the beckon button.
                if (nearListBean.get(position).getIsBeckoning() == 1) {
                    tv.setVisibility(View.GONE);
                    holder.getTextView(R.id.tvChat).setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvChat).setVisibility(View.GONE);
                }

                // The click handlers capture the position from bind time and read nearListBean
                // through it when clicked.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the beckon for this row's user id, with no accessToken or
                        // timeStamp flags on this request. Errors are ignored without feedback.
                        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift).params("userid", nearListBean.get(position).getUserid() + "");
                        request.execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.optInt("code");

                                    // On success the bound views swap to chat directly instead of
                                    // rebinding, and the response's svgaaddress is played as the
                                    // beckon animation.
                                    if (code == 0) {
                                        tv.setVisibility(View.GONE);
                                        holder.getTextView(R.id.tvChat).setVisibility(View.VISIBLE);

                                        JSONObject data = jsonObject.optJSONObject("data");
                                        String svgaaddress = data.optString("svgaaddress");
                                        // Resets the recommended list's page counter; no fetch is
                                        // started here.
                                        fansPage = 1;
                                        playSvga(svgaaddress);
                                    } else {
                                        ToastshowUtils.showToastSafe(jsonObject.optString("msg"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });

                // Opens a one-to-one chat keyed by the row's texcode, with the nickname as the
                // title; type 1 is set on the ChatInfo.
                holder.getTextView(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatInfo info = new ChatInfo();
                        info.setType(1);
                        info.setId(nearListBean.get(position).getTexcode() + "");
                        info.setChatName(nearListBean.get(position).getUsernick() + "");
                        Intent intent = new Intent(FriendSquareActivity.this, TUIC2CChatActivity.class);
                        intent.putExtra("chatInfo", info);
                        // NEW_TASK is added to the intent although it is started from this
                        // activity's context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own avatar opens your profile in self mode; anyone else's
                        // opens with their user id in other mode.
                        if (nearListBean.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(FriendSquareActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                        } else {
                            startActivity(new Intent(FriendSquareActivity.this, PersonalDetailsActivity.class).putExtra("userid",nearListBean.get(position).getUserid() + "").putExtra("isSelfOrOther","other"));

                        }

                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_nearuser;
            }
        };
        recy_near.setAdapter(baseRVAdapterNear);
    }

    /**
     * Shows a gift animation from a local copy: the file path is Save_gift_path plus the URL's
     * file name, so different URLs with the same file name share one cached file.
     */
    private void playSvga(String url) {
        //未下载则下载，已下载则播放
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(url));
        Log.i("===下载地址==", "===" + fileIsExists + "==" + url);
        Log.i("===下载地址1==", "===" + BaseConstants.Save_gift_path);

        // With no local copy the file is handed to onDownloadGifsFile, and this call shows
        // nothing.
        if (!fileIsExists) {
            onDownloadGifsFile("" + url);

        } else {
            // BaseAppLication.isSvgaShow gates display: while it is false a cached animation is
            // skipped. This method clears it before showing, so a second call right away is
            // ignored.
            if (BaseAppLication.isSvgaShow) {
                BaseAppLication.isSvgaShow = false;
                // The gift view is removed and added again so it sits once, on top, in
                // rlSvgaLayout before the animation starts.
                rlSvgaLayout.removeView(getGiftTopViewNew());
                rlSvgaLayout.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(url, BaseConstants.Save_gift_path + FileUtils.getFileName(url));
            }
        }
    }


    /**
     * First tab: sets searchType "1", resets paging, swaps the text sizes, colours and underline,
     * and refetches. With "1" getFilterData leaves provinceId and cityId out.
     */
    @OnClick(R.id.layout_a)
    public void layout_a() {
        searchType = "1";
        fansPage = 1;
        tv_a.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_17));
        tv_b.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_a.setTextColor(getResources().getColor(R.color.black));
        tv_b.setTextColor(getResources().getColor(R.color.main_text9));
        tv_a_index.setVisibility(View.VISIBLE);
        tv_b_index.setVisibility(View.INVISIBLE);

        getFilterData(gender, realAuthStatus, provinceId, cityId, eduStatus, ageMin, ageMax);

    }

    /**
     * Second tab: mirror of layout_a with searchType "2", which makes getFilterData also send
     * provinceId and cityId when known.
     */
    @OnClick(R.id.layout_b)
    public void layout_b() {

        searchType = "2";
        fansPage = 1;
        tv_b.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_17));
        tv_a.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.dp_15));
        tv_b.setTextColor(getResources().getColor(R.color.black));
        tv_a.setTextColor(getResources().getColor(R.color.main_text9));
        tv_a_index.setVisibility(View.INVISIBLE);
        tv_b_index.setVisibility(View.VISIBLE);

        getFilterData(gender, realAuthStatus, provinceId, cityId, eduStatus, ageMin, ageMax);
    }


    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @OnClick(R.id.iv_creationRoom)
    public void iv_creationRoom() {
        startActivity(new Intent(this, CreationRoomActivity.class));
    }

    @OnClick(R.id.rl_OnlineVideo)
    public void rl_OnlineVideo() {
        startActivity(new Intent(this, RankActivity.class));
    }

    @OnClick(R.id.near_more)
    public void near_more() {
        startActivity(new Intent(this, NearbyPeopleActivity.class));
    }


    /**
     * RepeatClick filters fast double taps. The stored isReal value picks the action: 2 opens the
     * web view, 0 opens the verification dialog, and any other value shows an under-review toast.
     */
    @OnClick(R.id.rl_signin)
    public void rl_signin() {
        if (!RepeatClick.isFastDoubleClick()) {
            int isReal = SharedPreferencesUtils.getInt(this, "isReal", 0);

            if (isReal == 2) {
                startActivity(new Intent(this, WebViewActivity.class));
            } else if (isReal == 0) {

                AuthVertifyDialog.createDialog(this);

            } else {
                ToastUtil.toastShortMessage("真人认证审核中!");
            }
        }

    }


    /**
     * The search screen's filter result comes back through onActivityResult with
     * REQUEST_CODE_SEARCH.
     */
    @OnClick(R.id.ll_searchUser)
    public void ll_searchUser() {
        startActivityForResult(new Intent(this, HomeSearchActivity.class), REQUEST_CODE_SEARCH);
    }

    @OnClick(R.id.btn_syatemGG)
    public void btn_syatemGG() {
        startActivity(new Intent(this, SystemMessageActivity.class));
    }

    /**
     * Binds bannerBeanList to the XBanner and loads each image with rounded corners of 10 through
     * FilletTransformation, plus a placeholder while loading.
     */
    private void setBannerData() {
        xBanner.setData(bannerBeanList, null);
        // Auto play advances every 1500 ms while onResume and onStop keep it running.
        xBanner.setAutoPalyTime(1500);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The loader reads bannerBeanList by position, so the list must hold the same
                // items given to setData.
                Glide.with(FriendSquareActivity.this).load(bannerBeanList.get(position).getImage()).placeholder(R.drawable.bannerr_eoor_iconeee).
                        apply(RequestOptions.bitmapTransform(new FilletTransformation(10))).into((ImageView) view);
            }
        });

        xBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {

                // The outline is a rounded rectangle covering the whole view with a radius of
                // dp_10.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimension(R.dimen.dp_10));
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (position > bannerBeanList.size()) {
                    return;
                }
            }
        });
    }

    /////////////////////////////获取BanneR////////////////////////////////
    private void getBannerData() {
        // Fetches the banners with state "2". On code 0 the whole response is parsed with Gson and
        // the list is replaced before rebinding.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getBanner)
                .params("state", "2")
                .accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        HomeBannerBean bean = new Gson().fromJson(s, HomeBannerBean.class);
                        List<HomeBannerBean.DataBean> data = bean.getData();

                        // Clear then addAll keeps the same list object that the banner loader
                        // closes over.
                        bannerBeanList.clear();
                        bannerBeanList.addAll(data);
                        setBannerData();
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Fetches system notices and feeds them to the marquee, converting each message from HTML to
     * plain text.
     */
    private void getGongGaoData() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_message_list).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        SystemNoticeBean bean = new Gson().fromJson(s, SystemNoticeBean.class);
                        SystemNoticeBean.DataBean datax = bean.getData();
                        List<SystemNoticeBean.DataBean.ListBean> list = datax.getList();

                        // Flipping stops before the notice list is changed and restarts with the
                        // new list below.
                        marqueeView.stopFlipping();

                        // The marquee's existing notices are kept, and the new ones are added in
                        // front of them rather than replacing them.
                        List notices = marqueeView.getNotices();
                        for (int i = 0; i < list.size(); i++) {
                            // Each notice is inserted at index 0, so the order is reversed:
                            // messages [A, B, C] become [C, B, A] followed by any older notices.
                            notices.add(0, String.valueOf(Html.fromHtml(list.get(i).getMessage())));
                        }
                        // The marquee restarts with the combined list, old notices included.
                        marqueeView.startWithList(notices);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    ///////////////////////////////////获取附近的人/////////////////////////////

    private void getNearbyData() {
        // The token is sent both as a header and through accessToken. lon and lat are omitted when
        // empty. This method always requests the first page of nearby people.
        final int nearPage = 1;
        HttpParams httpParams = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        // A missing token becomes the text "null", because of the string append.
        httpHeaders.put("token", userDataBean.getToken() + "");
        httpParams.put("pageno", nearPage + "");
        if (!TextUtils.isEmpty(userDataBean.getLon())) {
            httpParams.put("lon", userDataBean.getLon());
        }
        if (!TextUtils.isEmpty(userDataBean.getLat())) {
            httpParams.put("lat", userDataBean.getLat());
        }
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(httpParams).accessToken(true).headers(httpHeaders).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On error both pull states are ended and the shared stateLayout shows the
                // no-network view, which also covers the recommended list.
                hideLoading();
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The null checks guard views bound by ButterKnife in case the callback runs after
                // they are gone.
                if (null != stateLayout) {
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                // The whole response is parsed with Gson only after the code field reads 0.
                hideLoading();
                Log.i("====附近的人onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {

                        NearbyPeopleBean bean = new Gson().fromJson(s, NearbyPeopleBean.class);
                        List<NearbyPeopleBean.DataBean> data = bean.getData();

                        if (nearPage == 1) {
                            nearListBean.clear();
                            nearListBean.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }

                        } else {
                            if (data.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            nearListBean.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }

                        // The strip is redrawn once with the new contents of nearListBean.
                        baseRVAdapterNear.notifyDataSetChanged();

                    } else {
                        if (fansPage == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }

                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows the empty view when the last page came back as an empty list; a null or non-empty page
     * hides stateLayout instead.
     */
    private void check() {
        if (dataBeans != null && dataBeans.size() == 0) {
            if (null != stateLayout) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (null != stateLayout) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 权限申请
     */
    private void getPermissionX() {

        // Requests fine location through PermissionX, with tinted dialogs and a reason dialog
        // whenever the user denies it. The location client starts only from the granted branch.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                .onExplainRequestReason((scope, deniedList) -> {
                    // Shown for denied permissions, with allow and refuse buttons that re-request
                    // or give up.
                    scope.showRequestReasonDialog(deniedList, "获取附近的人信息需要开通位置权限", "允许", "拒绝");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // Only a full grant continues; on denial nothing happens and provinceId and
                    // cityId stay null, so the same-city tab sends neither.
                    if (allGranted) {
                        mPermissionList.clear();//清空没有通过的权限
                        //逐个判断你要的权限是否已经通过
                        for (int i = 0; i < permissions.length; i++) {
                            if (ActivityCompat.checkSelfPermission(FriendSquareActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                    ActivityCompat.checkSelfPermission(FriendSquareActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            ) {
                                continue;
                            } else {
                                ActivityCompat.requestPermissions(FriendSquareActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, CODE);
                            }
                        }
                        // mPermissionList was just cleared, so this branch starts location as soon
                        // as the grant is reported.
                        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                            initLocation();
                        } else {//请求权限方法
                            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                            ActivityCompat.requestPermissions(this, permissions, CODE);
                        }
                    }
                });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        try {
            //初始化client
            locationClient = new AMapLocationClient(this);
            //设置定位参数
            locationClient.setLocationListener(locationListener);
            // The listener must be set before startLocation so the single fix is delivered to
            // locationListener.
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // Any exception from creating or starting the client is printed and ignored, leaving
            // the screen without location data.
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认的定位参数
     */

    private AMapLocationClientOption getDefaultOption() {
        // Builds options for one high-accuracy fix with reverse-geocoded address, a 30000 ms
        // network timeout, Wi-Fi scanning and the location cache enabled.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(3000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // One-shot mode: the client reports one result to the listener and stops, so only one
        // report per startup reaches the server.
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static and sets the protocol for all clients, not only this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * Handles the location result: on success it fills provinceId, cityId, gpsCity and the user's
     * coordinates, reports them to the server and saves the city. On failure it only logs the
     * details.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location only logs; no field changes.
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    String longitude = String.valueOf(location.getLongitude());
                    String latitude = String.valueOf(location.getLatitude());
                    String address = location.getAddress();
                    // The province id keeps the first two characters of the adCode and appends
                    // "0000"; for an adCode "110105" it becomes "110000".
                    provinceId = location.getAdCode().substring(0, 2) + "" + "0000";
                    cityId = location.getCityCode();

                    sb.append("省    度    : " + location.getAdCode().substring(0, 2) + "" + "0000").append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");

                    // gpsCity gets the city name here, or the failure text on error; it is not
                    // otherwise read in this class.
                    gpsCity = location.getCity();
                    Log.i("#######定位成功====", sb.toString());
                    // The coordinates are stored on userDataBean before the report, so the nearby
                    // refetch that follows a successful report sends the new lon and lat.
                    userDataBean.setLon(longitude);
                    userDataBean.setLat(latitude);
                    getUpDataGpsData(longitude, latitude, location.getCity());
                    // The city name is also saved in shared preferences under "city".
                    SharedPreferencesUtils.saveString(FriendSquareActivity.this, "city", location.getCity());
                } else {
                    // On failure the coordinates, provinceId and cityId keep their previous
                    // values.
                    gpsCity = "未知";
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                    Log.i("#######定位失败====", sb.toString());
                }
            } else {
                Log.i("#######定位失败#######", "loc is null");
            }
        }
    };

    //上报到服务器
    private void getUpDataGpsData(String longitude, String latitude, String shi) {
        // Reports longitude, latitude and city to the server. Each value is prefixed with an empty
        // string so nulls are sent as "null", and code 0 triggers a nearby refresh with the fresh
        // coordinates.
        HttpParams httpParams = new HttpParams();
        httpParams.put("lon", "" + longitude);
        httpParams.put("lat", "" + latitude);
        httpParams.put("shi", "" + shi);
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_updateWeiZhi)
                .params(httpParams).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====更新位置onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Only a successful report refreshes the nearby strip; other codes and
                        // parse errors leave it as loaded at startup.
                        getNearbyData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Stops and releases the location client, then releases any media player. The player is nulled
     * so late callbacks that check for null skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The location client is destroyed only if initLocation created it; both references are
        // nulled afterwards.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * Banner auto play follows visibility: it starts here and stops in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner.stopAutoPlay();
    }

    //语音匹配、真人视频、同城约见
    @OnClick({R.id.ivVoiceMatch, R.id.ivRealVideo, R.id.rl_locdataing})
    public void onClick(View v) {
        // Real video and voice matching both check the balance first, with types "1" and "2";
        // same-city dating loads its settings and then shows a dialog.
        switch (v.getId()) {
            case R.id.ivRealVideo:
                //真人视频
                isMoneyEnough("1");//获取余额
                break;
            case R.id.ivVoiceMatch:

                isMoneyEnough("2");
                break;

            case R.id.rl_locdataing:
                getCityDatingData();//同城约见

                break;
        }
    }

    /**
     * Asks the server whether the balance covers the match type. Code 0 opens
     * VideoOnlineMatchingActivity with the same type, and any other code shows the fixed
     * low-balance dialog.
     */
    private void isMoneyEnough(String type) { //type  1视频  2音频
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_DIAMONDENOUGH)
                .params("type", type);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====获取钱包=onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // The same type string is forwarded, so the matching screen knows video from
                    // voice.
                    if (code == 0) {
                        startActivity(new Intent(FriendSquareActivity.this, VideoOnlineMatchingActivity.class).putExtra("type", type));//在线匹配
                    } else {
                        String msg = jsonObject.getString("msg");

                        // The server message is read, but the dialog always shows its own fixed
                        // title and text.
                        CloseBalanceDialog.createDialog(FriendSquareActivity.this, "温馨提示", "余额不足,请充值!");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the same-city settings, parses them into CityMatchBean and chooses a dialog by the
     * user's stored sex. Either dialog's match callback posts through matchPeople.
     */
    private void getCityDatingData() {
        showLoading();

        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_GETSAMECITYSETTING);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {

                        CityMatchBean cityMatchBean = new Gson().fromJson(s, CityMatchBean.class);
                        // Sex "1" (the value the ll_boy choice saves) opens CitySpeedDatingDialog;
                        // any other value, null included, opens CitySpeedDatingManDialog.
                        if ("1".equals(userDataBean.getSex())) {
                            CitySpeedDatingDialog.createDialog(FriendSquareActivity.this, cityMatchBean, new CitySpeedDatingDialog.OnMatchClickListener() {
                                @Override
                                public void match(String matchNumId, String textContent) {
                                    matchPeople(matchNumId, textContent);
                                }
                            });
                        } else {
                            CitySpeedDatingManDialog.createDialog(FriendSquareActivity.this, cityMatchBean, new CitySpeedDatingManDialog.OnMatchClickListener() {
                                @Override
                                public void match(String matchNumId, String textContent) {
                                    matchPeople(matchNumId, textContent);
                                }
                            });
                        }


                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts the selected match option and text, then shows the server's message whatever the code;
     * on a network error nothing is shown.
     */
    private void matchPeople(String matchNumId, String textContent) {

        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_SAMECITYMATCH).params("matchNumId", matchNumId).params("textContent", textContent);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    ToastshowUtils.showToastSafe(jsonObject.optString("msg"));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies the filters returned by HomeSearchActivity and reloads page 1. A result with no
     * intent data is ignored before any other check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
            // Every filter is replaced, so an extra missing from the result intent becomes null.
            // getFilterData skips null or empty values, except gender, which it always sends.
            gender = data.getStringExtra("gender");
            realAuthStatus = data.getStringExtra("realAuthStatus");
            // The search's city code overwrites the GPS cityId, while provinceId keeps its value
            // from the location fix.
            cityId = data.getStringExtra("cityCode");
            eduStatus = data.getStringExtra("eduStatus");
            ageMin = data.getStringExtra("ageMin");
            ageMax = data.getStringExtra("ageMax");

            Log.i("筛选", "------性别-----" + gender);
            Log.i("筛选", "------认证状态-----" + realAuthStatus);
            Log.i("筛选", "------cityCode-----" + cityId);
            Log.i("筛选", "------eduStatus-----" + eduStatus);
            Log.i("筛选", "------ageMin-----" + ageMin);
            Log.i("筛选", "------ageMax-----" + ageMax);
            // A new search restarts paging so the reload replaces the list rather than appending
            // to it.
            fansPage = 1;
            getFilterData(gender, realAuthStatus, provinceId, cityId, eduStatus, ageMin, ageMax);

        }
    }

    /**
     * Builds one recommendation request from fansPage, searchType and the filters, then merges the
     * returned page into dataBeanListFans. Page 1 replaces the list and later pages append. The
     * parameters shadow the fields of the same names, so callers pass the fields in explicitly.
     */
    private void getFilterData(String gender, String realAuthStatus, String provinceId, String cityId, String eduStatus, String ageMin, String ageMax) {
        HttpParams httpParams = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        // The token travels as a header as well as through accessToken(true); a missing token is
        // sent as "null".
        httpHeaders.put("token", userDataBean.getToken() + "");
        // pageno, gender and searchType are always sent; the filters below only when non-empty.
        httpParams.put("pageno", fansPage + "");
        httpParams.put("gender", gender);
        httpParams.put("searchType", searchType);
        if (!TextUtils.isEmpty(realAuthStatus)) {
            httpParams.put("realAuthStatus", realAuthStatus);
        }
        // Location filters apply only to the second tab; the first tab never sends provinceId or
        // cityId even when they are known.
        if ("2".equals(searchType)) {
            if (!TextUtils.isEmpty(provinceId)) {
                httpParams.put("provinceId", provinceId);
            }
            if (!TextUtils.isEmpty(cityId)) {
                httpParams.put("cityId", cityId);
            }
        }

        if (!TextUtils.isEmpty(eduStatus)) {
            httpParams.put("eduStatus", eduStatus);
        }
        if (!TextUtils.isEmpty(ageMin)) {
            httpParams.put("ageMin", ageMin);
        }
        if (!TextUtils.isEmpty(ageMax)) {
            httpParams.put("ageMax", ageMax);
        }
        Log.i("====交友推荐筛选onSuccess==", "==" + httpParams.toString());
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST)
                .params(httpParams).accessToken(true).headers(httpHeaders).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // A failed load more steps the page back, so the next pull asks for the same page
                // again; for example page 3 fails, fansPage returns to 2, and the next pull
                // requests 3.
                if (fansPage > 1) {
                    fansPage--;
                }
                // Both pull states are ended because the callback does not know whether refresh or
                // load more started the request.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // The no-network view replaces whatever list state was shown, on page 1 and on
                // later pages alike.
                if (null != stateLayout) {
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====交友推荐筛选onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        NearbyPeopleBean nearbyPeopleBean = new Gson().fromJson(s, NearbyPeopleBean.class);
                        dataBeans = nearbyPeopleBean.getData();
                        // An empty page marks no more data. On page 1 it also shows the empty
                        // view; on later pages stateLayout is hidden so the rows already loaded
                        // stay visible.
                        if (dataBeans.size() == 0) {
                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            if (fansPage == 1) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            } else {
                                stateLayout.setVisibility(View.GONE);
                            }
                        }
                        // Page 1 replaces the previous rows and later pages append to them; the
                        // adapter then redraws the shared list.
                        if (fansPage == 1) {
                            dataBeanListFans.clear();
                        }
                        dataBeanListFans.addAll(dataBeans);
                        nearPeronRecyclerAdapter.notifyDataSetChanged();
                        // With rows present check() hides stateLayout, undoing any earlier empty,
                        // loading or no-network view.
                        if (!dataBeans.isEmpty()) {
                            check();
                        }

                    } else {
                        // A non-zero code is treated like a failed request: the page steps back
                        // (never below 1) and the server message is shown.
                        if (fansPage > 1) {
                            fansPage--;
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both pull states are ended after every parsed or unparsed response, so the
                // spinner never stays up after a reply.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

            }
        });
    }

}
