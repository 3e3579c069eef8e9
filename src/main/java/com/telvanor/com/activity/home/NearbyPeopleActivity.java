/*
 * Shows a paged list of nearby users and lets list rows play a voice clip or a gift animation. On
 * start it asks for fine location, and once that is granted a single AMap fix fills the shared
 * coordinate fields and userDataBean's lon and lat. It then uploads the fix, and a zero reply code
 * triggers a list reload. initView also starts the first list fetch directly, so that request can
 * go out before any fix exists. Row taps reach playMusic, which with startPlay and stopAudio
 * shares mp3UrL, lastPos, playImg, isPlay, isComplete and one MediaPlayer. That player is released
 * on pause and on destroy.
 */
package com.telvanor.com.activity.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.adapter.NearPeronRecyclerAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.bean.NearbyPeopleBean;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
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

public class NearbyPeopleActivity extends BaseActivity {
    @BindView(R.id.recyview_nearby)
    RecyclerView recyview_nearby;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;


    @BindView(R.id.state_view)
    StateLayout stateLayout;

    /**
     * Backing list handed to the adapter. It is cleared and refilled for page 1 and appended to
     * for later pages, so it holds every row received since the last refresh.
     */
    private List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();

    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;

    /**
     * 1-based page number sent as pageno. It is raised before a load-more request and lowered
     * again when that request fails or returns a non-zero code, so it does not drop below 1.
     */
    private int pageNum = 1;

    /**
     * URL of the clip for the row at lastPos. playMusic treats an empty value as "nothing played
     * yet".
     */
    private String mp3UrL = "";
    /**
     * Set true only in onPrepared and cleared by stopAudio, pauseAudio and the error listener.
     * playMusic uses it to toggle the same row between start and stop.
     */
    private boolean isPlay;
    private MediaPlayer mediaPlayer;
    /**
     * -1 matches no row. It is set on the first tap and when the user switches to a different row.
     */
    private int lastPos = -1;
    /**
     * Icon of the current row, which switches between the playing GIF and the idle image. It is
     * replaced when a different row is tapped.
     */
    private ImageView playImg;
    /**
     * True while no player is preparing or playing, which lets startPlay create a new MediaPlayer.
     * It is cleared when preparation starts and set again by stopAudio, a playback error or a failed
     * setup.
     */
    private boolean isComplete = true;
    private NearPeronRecyclerAdapter nearPeronRecyclerAdapter;
    private String cityId;
    private String provinceId;
    /**
     * Holds only the most recent page, not the whole list. Load-more decides from it.
     * It stays empty until the first successful response.
     */
    private List<NearbyPeopleBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_people;
    }

    /**
     * Sets the title and starts the permission request. The location fix and the upload follow
     * only if the request is granted.
     */
    @Override
    protected void initData() {
        initTitle("附近的人", "", true);
        getPermissionX();

    }

    /**
     * Wires the refresh, load-more and row callbacks, then shows the loading view and fetches page
     * 1 with whatever coordinates are known at that moment.
     */
    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1, which makes the success path replace the
                // rows instead of appending to them.
                pageNum = 1;
                getNearbyData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A full page is taken as 20 rows, so a shorter last page, for example 7 rows,
                // means no further page and the spinner just closes. dataBeans is empty before the
                // first success, so load-more does nothing until then.
                if (dataBeans.size() >= 20) {
                    pageNum++;
                    getNearbyData();
                    check();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });
        recyview_nearby.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Falls back to 0 when no userId is stored.
        int userId = SharedPreferencesUtils.getInt(this, "userId", 0);
        nearPeronRecyclerAdapter = new NearPeronRecyclerAdapter(dataBeanListFans, this, userId);
        recyview_nearby.setAdapter(nearPeronRecyclerAdapter);
        nearPeronRecyclerAdapter.setOnItemListener(new NearPeronRecyclerAdapter.OnItemListener() {
            @Override
            public void playMusic(int pos, ImageView playImg, String mp3url) {
                // An empty mp3UrL means no clip has been chosen yet, so the tapped row simply
                // becomes the current one.
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    mp3UrL = mp3url;
                    lastPos = pos;
                    NearbyPeopleActivity.this.playImg = playImg;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // On the same row the tap toggles. A second tap before preparation finishes
                    // calls startPlay again, which only resets the GIF because isComplete is still
                    // false.
                    if (pos == lastPos) {
                        if (!isPlay) {
                            startPlay();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        mp3UrL = mp3url;
                        lastPos = pos;
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                        // playImg is assigned only after stopAudio, because stopAudio resets the
                        // icon of the previously playing row.
                        NearbyPeopleActivity.this.playImg = playImg;
                        startPlay();
                    }
                }
            }

            @Override
            public void heartbeat(String svgaUrl) {
                playSvga(svgaUrl);
            }

            @Override
            public void refreshData() {

            }
        });
        //获取数据
        showLoading();
        getNearbyData();
    }

    /**
     * Requests only fine location through PermissionX and shows a reason dialog for denied items.
     * If the user declines, nothing further happens.
     */
    private void getPermissionX() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(
                        deniedList,
                        "获取附近的人信息需要开通位置权限",
                        "允许", "拒绝"
                ))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        mPermissionList.clear();
                        for (int i = 0; i < permissions.length; i++) {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_SETTINGS, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                            }
                        }
                        // mPermissionList was emptied just above, so after a grant this branch
                        // goes straight to starting location.
                        if (mPermissionList.isEmpty()) {
                            initLocation();
                        } else {
                            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
                        }


                    }
                });
    }

    List<String> mPermissionList = new ArrayList<>();
    String[] permissions = new String[]{};

    private static final int CODE = 1;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Called once per start, since the default option asks for a single fix.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    // The fix is written both to the shared fields and to userDataBean, so later
                    // list requests use it whichever branch they take.
                    Longitude = String.valueOf(location.getLongitude());
                    Latitude = String.valueOf(location.getLatitude());
                    userDataBean.setLon(Longitude);
                    userDataBean.setLat(Latitude);
                    location.getAddress();
                    // The province id is the first two digits of the ad code followed by "0000",
                    // e.g. "440305" gives "440000"; a shorter ad code (none found) gives "".
                    provinceId = location.getAdCode().length() < 2 ? "" : location.getAdCode().substring(0, 2) + "0000";
                    cityId = location.getCityCode();
                    sb.append("省    度    : " + provinceId).append("经    度    : " + location.getLongitude() + "\n").append("纬    度    : " + location.getLatitude() + "\n").append("省            : " + location.getProvince() + "\n").append("市            : " + location.getCity() + "\n").append("城市编码 : " + location.getCityCode() + "\n").append("地    址    : " + location.getAddress() + "\n");
                    gpsCity = location.getCity();
                    Log.i("#######定位成功====", sb.toString());
                    // Uploads the fix. A zero code in the reply reloads the list with the new
                    // coordinates.
                    getUpDataGpsData(Longitude, Latitude, location.getCity());
                    // Stores the city name under the key "city" in shared preferences.
                    SharedPreferencesUtils.saveString(NearbyPeopleActivity.this, "city", location.getCity());
                } else {
                    // gpsCity is set to this fixed marker on a failed fix. The coordinates stay as
                    // they were.
                    gpsCity = "未知";
                    //定位失败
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

    /**
     * Builds a client with the listener and the default options, then starts it. Any exception
     * from construction or start is only logged, which leaves no fix and no upload.
     */
    private void initLocation() {
        try {
            locationClient = new AMapLocationClient(this);
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //设置定位参数
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(3000);//设置定位间隔为3秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is called on the class, not on mOption, so it is not stored in the
        // returned option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * Posts lon, lat and the city name with an access token and a timestamp. The "" + prefix turns
     * a null argument into the text "null".
     */
    private void getUpDataGpsData(String Longitude, String Latitude, String city) {
        HttpParams params = new HttpParams();
        //设置请求参数
        params.put("lon", "" + Longitude);
        params.put("lat", "" + Latitude);
        params.put("shi", "" + city);
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_updateWeiZhi)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Both outcomes hide the loading view. Only code 0 starts a list reload, and a
                // body that is not JSON is only logged.
                hideLoading();
                Log.i("====更新位置onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 0) {
                        getNearbyData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Plays a gift animation from a cached file named after the URL. If that file is absent, it
     * only starts a download and nothing plays on this call.
     */
    private void playSvga(String gift) {
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(gift));
        Log.i("===下载地址==", "===" + fileIsExists + "==" + gift);
        if (fileIsExists == false) {
            onDownloadGifsFile("" + gift);
        } else {
            // BaseAppLication.isSvgaShow works as a gate: it is cleared here before showing, and
            // this class never sets it back to true.
            if (BaseAppLication.isSvgaShow) {
                BaseAppLication.isSvgaShow = false;
                // Removing and then adding the view from getGiftTopViewNew leaves it in the layout
                // once, as the last child.
                rlSvgaLayout.removeView(getGiftTopViewNew());
                rlSvgaLayout.addView(getGiftTopViewNew());
                // The local path is the gift directory plus the file name taken from the URL, the
                // same path checked above.
                getGiftTopViewNew().starShowView(gift, BaseConstants.Save_gift_path + FileUtils.getFileName(gift));
            }
        }
    }

    /**
     * Shows the playing GIF, then creates and prepares a player asynchronously, but only when
     * isComplete is true. Playback itself begins in onPrepared.
     */
    private void startPlay() {
        Glide.with(this).asGif().load(R.drawable.voice_play).into(playImg);
        // An empty URL leaves the GIF showing and returns without creating a player.
        if (mp3UrL.isEmpty()) return;
        // URLs containing "caf" are skipped: the GIF shows but nothing plays.
        if (!mp3UrL.equals("") && !mp3UrL.contains("caf")) {
            try {
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    // The new instance replaces the field. isComplete is true only when no player
                    // exists or the last one was released, so nothing live is dropped here.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mp3UrL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            // The listeners are attached after prepareAsync and are set again on each call while a
            // player exists, replacing the earlier ones.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Completion releases the player through stopAudio, so the next tap on the
                        // same row builds a new one.
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        isPlay = false;
                        isComplete = true;
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener.
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // isPlay turns true only once preparation finishes, not at the moment of
                        // the tap.
                        isPlay = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });
            }
        }
    }

    /**
     * Requires non-null mediaPlayer and playImg. The stopped instance is released and mediaPlayer
     * cleared, so callers test it for null.
     */
    private void stopAudio() {
        Glide.with(this).load(R.drawable.home_voice_start).into(playImg);
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        isPlay = false;
        isComplete = true;
    }

    private void pauseAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
        }
    }

    private void getNearbyData() {
        // Profile coordinates, which a located position replaces. The located ones, "0" until a
        // fix succeeds, are used only when either profile value is null.
        System.out.println(userDataBean.getLon() + "================获取附近的人============" + userDataBean.getLat());
        //****判断用户的经纬度是否为空，为空就用定位
        HttpParams params = new HttpParams();
        //设置请求参数
        params.put("pageno", pageNum + "");
        if (userDataBean.getLon() == null || userDataBean.getLat() == null) {
            params.put("lon", Longitude);
            params.put("lat", Latitude);
        } else {
            params.put("lon", userDataBean.getLon());
            params.put("lat", userDataBean.getLat());
        }
        // Both outcomes hide the loading view and close whichever spinner matches pageNum.
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // Page 1 closes the refresh spinner and later pages close the load-more one. A
                // failed later page steps pageNum back, so a failed request for page 3 leaves it
                // at 2 and the next load-more asks for page 3 again.
                if (pageNum == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh(true);
                    }
                } else {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                }
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();//网络异常
                }
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 0) {
                        NearbyPeopleBean nearbyPeopleBean = new Gson().fromJson(response, NearbyPeopleBean.class);
                        dataBeans = nearbyPeopleBean.getData();
                        if (pageNum == 1) {
                            dataBeanListFans.clear();
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            // An empty later page tells the layout there is no more data to load.
                            if (dataBeans.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }

                        // Redraws the list, then check switches between the list and the empty
                        // view based on the total row count.
                        nearPeronRecyclerAdapter.notifyDataSetChanged();
                        check();
                    } else {
                        // A non-zero code closes the spinner and steps a later page back, just
                        // like a network error, but leaves the current rows and views untouched.
                        if (pageNum == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Code 1001 logs the user out before the server message is shown as a
                        // toast.
                        if (code == 1001) {
                            logout(NearbyPeopleActivity.this);
                        }
                        ToastshowUtils.showToastSafe(object.getString("msg"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows the empty view when the list (every page received) has no rows, and the list
     * otherwise.
     */
    private void check() {
        if (dataBeanListFans.size() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Written by the location listener and read by the list request and the upload.
     */
    private String Longitude = "0";
    private String Latitude = "0";
    private String gpsCity;

    @Override
    protected void onPause() {
        // Stops any clip and releases its player when the screen leaves the foreground, so
        // playback does not outlast the screen and the row icon resets.
        super.onPause();
        if (mediaPlayer != null) {
            stopAudio();
        }
    }

    @Override
    protected void onDestroy() {
        // Applies the same release on destroy in case a player still exists.
        super.onDestroy();
        if (mediaPlayer != null) {
            stopAudio();
        }
    }
}
