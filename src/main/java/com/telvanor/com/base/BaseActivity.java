/*
 * Base for the app's screens: onCreate loads the logged-in user from the local database and uses
 * its token for the global HTTP client's common headers and parameters, then binds views, sets up
 * the status bar and places a gift overlay on the window before calling the subclass's initData
 * and initView. Server-wide gift events arrive through EventBus and become timed tasks that show a
 * floating banner in that overlay, downloading any gift effect file that is not stored locally.
 * Kick-off and expiry signals from EventBus or the IM kit all go through the static logout, which
 * clears login state and opens the login screen. The class also provides title bar wiring,
 * permission checks, a loading dialog and activity-start shortcuts, and registers and unregisters
 * itself with EventBus and ActivityCollor over its lifecycle.
 */
package com.telvanor.com.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.DbOpenHelper;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoSession;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.TXKit.UserInfo;
import com.telvanor.com.TXLive.service.CallService;
import com.telvanor.com.activity.login.QuickLoginActivity;
import com.telvanor.com.animation.GiftJoinRoomView;
import com.telvanor.com.animation.GiftMainPiaoPingView;
import com.telvanor.com.animation.GiftPiaoPingView;
import com.telvanor.com.animation.GiftSvagPlayView;
import com.telvanor.com.bean.EvenKickedOfflineLogin;
import com.telvanor.com.dialog.LoadingUtils;
import com.telvanor.com.messagequeue.BaseITask;
import com.telvanor.com.messagequeue.TaskPriority;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.StatusBarUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.TUIKit;
import com.tencent.qcloudnew.tim.uikit.base.IMEventListener;
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses supply the layout id and the initData and initView steps; onCreate calls them in that
 * order after the shared setup.
 */
public abstract class BaseActivity extends AppCompatActivity {

    //设置SVGA礼物
    public GiftSvagPlayView giftSvagPlayView;
    //设置票票礼物
    public GiftPiaoPingView giftPiaoPingView;
    //设置票票全服礼物
    public GiftMainPiaoPingView giftPiaoPingMainView;
    public GiftJoinRoomView joinRoomView;
    /**
     * Set by getUserData before anything else in onCreate, and never null after it, because a
     * blank bean is used when no logged-in row exists.
     */
    public UserDataBean userDataBean;

    /**
     * Overlay inflated in onCreate and added straight to the window's decor view, so it draws
     * above whatever layout the subclass supplies.
     */
    private ViewGroup viewGiftsShow;
    /**
     * Container inside the overlay; GiftMianUITask adds the floating banner here when a task
     * starts and removes it when the task finishes.
     */
    private RelativeLayout rl_GGLayout;
    private LoadingUtils mLoading;
    /**
     * Static, so it is shared by every screen; it only ever holds one instance at a time.
     */
    private static BaseActivity mForegroundActivity = null;

    /**
     * A single static listener object, registered with TUIKit from every onCreate; both callbacks
     * log out through the application context, because no activity instance is available to them.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            logout(BaseAppLication.getInstanceKit());
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
        }

        @Override
        public void onUserSigExpired() {
            logout(BaseAppLication.getInstanceKit());
            ToastUtil.toastLongMessage("账号已过期，请重新登录");
        }
    };

    /**
     * 绑定布局
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件
     */
    protected abstract void initView();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getUserData must run before the header setup below, because the token comes from
        // userDataBean.
        super.onCreate(savedInstanceState);
        getUserData();
        setContentView(getLayoutId() );
        // The isRegistered check stops EventBus from rejecting a second register call for the same
        // instance.
        if (! EventBus.getDefault().isRegistered(this) ){
            EventBus.getDefault().register(this);
        }
        ActivityCollor.addActivity(this);

        // The token goes out both as a common header and as a common parameter on every EasyHttp
        // request. With the retry settings below, a failing request tries again after 500, 1000
        // and 1500 ms, since each delay grows by 500 ms.
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "" + userDataBean.getToken());
        HttpParams params = new HttpParams();
        params.put("token", "" + userDataBean.getToken());
        EasyHttp.getInstance().debug("RxEasyHttp", false)
                .setReadTimeOut(60 * 1000)
                .setWriteTimeOut(60 * 1000)
                .setConnectTimeout(60 * 1000)
                .setRetryCount(3)//默认网络不好自动重试3次
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setBaseUrl(BaseNetWorkAllApi.baseUrlIP)//设置全局URL
                .setCacheDiskConverter(new SerializableDiskConverter())//默认缓存使用序列化转化
                .setCacheMaxSize(50 * 1024 * 1024)//设置缓存大小为50M
                .setCacheVersion(1)//缓存版本为1
                .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .addCommonHeaders(headers)//设置全局公共头
                .addCommonParams(params);
        // Has to come after setContentView, because ButterKnife looks up the bound views in the
        // layout that is now in place.
        ButterKnife.bind(this);

        // This is set here and cleared in onDestroy, so getForegroundActivity returns the most
        // recently created instance until it is destroyed.
        mForegroundActivity = this;
        initStatusBar();
        //全服礼物飘屏显示层
        viewGiftsShow = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_giftsdialog_layout, null);
        rl_GGLayout = viewGiftsShow.findViewById(R.id.rl_GGLayout);

        // The decor view is the window's root, so the overlay sits above the content layout rather
        // than inside it.
        ViewGroup contentView = (ViewGroup)getWindow().getDecorView();
        contentView.addView(viewGiftsShow);

        TUIKit.addIMEventListener(mIMEventListener);

        LogUtils.i("mina_data","app----activity-------->>"+ BaseActivity.this.getClass().getName());
        // initData runs before initView, so a subclass can read the data it loaded when it builds
        // its views.
        initData();
        initView();
    }


    /**
     * Opens a helper on the USER_DATA_BEAN database, fetches the rows whose States equals 1,
     * closes the helper and keeps the first match. If there are none, it uses an empty
     * UserDataBean, so later calls such as getToken have an object to work on.
     */
    public void getUserData() {
        DbOpenHelper mHelper = new DbOpenHelper(this, "USER_DATA_BEAN");
        DaoMaster mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        DaoSession mSession = mDaoMaster.newSession();
        UserDataBeanDao userDataBeanDao = mSession.getUserDataBeanDao();
        List<UserDataBean> userDataBeans = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        mHelper.close();
        if (null != userDataBeans && userDataBeans.size() > 0) {
            this.userDataBean = userDataBeans.get(0);
        }

        if (userDataBean == null){
            userDataBean = new UserDataBean();
        }
    }


    /**
     * Posted when the account is kicked or expires; the event's flag only chooses which toast
     * appears after logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenKickedOfflineLogin event) {
        logout(BaseActivity.this);
        if (event.isOfflineLogin()) {
            ToastshowUtils.showToastSafe("您的帐号已在其它终端登录");
        } else {
            ToastshowUtils.showToastSafe("登录已过期，请重新登录");

        }
    }


    /**
     * 退出登录，清楚所有登陆相关缓存
     */
    public static void logout(Context context) {
        // 清空登录缓存
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setAutoLogin(false);
        DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();

        //清除缓存
        SharedPreferencesUtils.saveString(context, "token", "");
        SharedPreferencesUtils.SharedPreRemove(context);

        TUIKit.unInit();
        //停止监听来电
        CallService.stop(context);
        //跳转登录页面
        context.startActivity(new Intent(context, QuickLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    //=============================================显示礼物===============================================
    public GiftSvagPlayView getGiftTopViewNew() {
        if (giftSvagPlayView == null) {
            giftSvagPlayView = new GiftSvagPlayView(this);
        }
        return giftSvagPlayView;
    }
    public GiftPiaoPingView getGiftPiaoPingViewNew() {
        if (giftPiaoPingView == null) {
            giftPiaoPingView = new GiftPiaoPingView(this);
        }
        return giftPiaoPingView;
    }
    public GiftMainPiaoPingView getGiftPiaoPingMainViewNew() {
        if (giftPiaoPingMainView == null) {
            giftPiaoPingMainView = new GiftMainPiaoPingView(this);
        }
        return giftPiaoPingMainView;
    }
    public GiftJoinRoomView getJoinRoomiaoPingViewNew() {
        if (joinRoomView == null) {
            joinRoomView = new GiftJoinRoomView(this);
        }
        return joinRoomView;
    }

    //=============================================显示礼物===============================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerMainGifsBean object) {
        Log.i("====接收===","===全服=="+this.getClass().getName());
        // The four room screens are matched by class name substring, so any subclass whose name
        // contains one of them gets no server-wide banner.
        if(BaseActivity.this.getClass().getName().contains("VoiceRoomMasterActivity")
                || BaseActivity.this.getClass().getName().contains("VoiceRoomNewAudienceActivity")
                || BaseActivity.this.getClass().getName().contains("VideoLiveRoomAudienceActivity")
                || BaseActivity.this.getClass().getName().contains("VideoLiveRoomMasterActivity")){
            Log.i("====接收===","===不显示==");
        }else{
            if(object != null){
                int code = object.getCode();
                // Only code 23 (a gift was sent) is handled; every other code is ignored.
                if(code == 23){
                    //送礼物显示
                    List<RoomRecePtionServerMainGifsBean.DataBean> data = object.getData();
                    Log.i("====接收===","===全服22=="+data.size());
                    boolean containsOrIsFailure = true;
                    int numbersFor = 0;
                    // Walks the data list in order. Each entry becomes a 6000 ms banner task at
                    // default priority, so a list of 3 gifts queues 3 tasks.
                    while (containsOrIsFailure){
                        if(numbersFor < data.size()){
                            //判断显示的礼物
                            RoomRecePtionServerMainGifsBean.DataBean dataBeanNew = data.get(numbersFor);
                            GiftMianUITask task = new GiftMianUITask(dataBeanNew);
                            task.setDuration(6000)
                                    .setPriority(TaskPriority.DEFAULT)
                                    .enqueue();
                            String texiao = dataBeanNew.getGiftTexiao();
                            String fileName = FileUtils.getFileName(texiao);
                            // The file's existence is checked under BaseConstants.Save_gift_path,
                            // using the file name taken from the effect URL; only when that file
                            // is missing is a download started.
                            boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + fileName);
                            if (!fileIsExists){
                                onDownloadGifsFile(""+ texiao);
                            }
                            numbersFor++;
                        }else{
                            containsOrIsFailure = false;
                        }
                    }
                }

            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Returns the most recently created instance that has not been destroyed yet, or null.
     */
    public static BaseActivity getForegroundActivity() {
        return mForegroundActivity;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registers with ActivityCollor on every start, as onCreate also does.
        ActivityCollor.addActivity(this);
    }

    /**
     * init标题栏
     *
     * @param title      标题内容
     * @param rightTitle 右侧标题内容
     */
    protected void initTitle(String title, String rightTitle, boolean showIcon) {
        // Passes 0 as rightImg.
        initTitle(0, title, rightTitle, showIcon);
    }

    /**
     * init标题栏
     *
     * @param title      标题内容
     * @param rightTitle 右侧标题内容
     */
    protected void initTitle(int rightImg, String title, String rightTitle, boolean showIcon) {
        // Requires the layout to contain rl_title, tv_title and tilt_right_tv. A click anywhere on
        // the title bar, not only on a back icon, calls onClickTitleLeft.
        RelativeLayout title_bar = findViewById(R.id.rl_title);
        TextView title_name = findViewById(R.id.tv_title);
        TextView title_right_tv = findViewById(R.id.tilt_right_tv);
        title_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTitleLeft(v);
            }
        });
        if (title.isEmpty()) {
            title_name.setText("");
        } else {
            title_name.setText(title);
        }
        // An empty right title hides the right text view and leaves it without a click listener;
        // otherwise it becomes visible and calls onClickTitleRight.
        if (rightTitle.isEmpty()) {
            title_right_tv.setVisibility(View.GONE);
        } else {
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText(rightTitle);
            title_right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickTitleRight(view);
                }
            });
        }
    }

    protected void onClickTitleRight(View view) {
        ActivityUiUtil.closeKeyboard(this);
    }

    /**
     * The default left action closes the keyboard, then finishes the screen; override it to keep
     * the screen open.
     */
    protected void onClickTitleLeft(View view) {
        ActivityUiUtil.closeKeyboard(this);
        finish();
    }


    /**
     * true lets content draw under a transparent status bar (API 21 and up) or a translucent one
     * (KitKat); false restores the default set by initStatusBar.
     */
    public void statusbar(boolean visible) {
        //设置状态栏透明
        if (visible) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


                // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // 设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            initStatusBar();
        }
    }
    /**
     * Does the same as statusbar(true), with no option to restore the default.
     */
    public void columnTitle() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    protected void initStatusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

    }

    /**
     * Returns true only if the camera permission is already granted. Otherwise it starts a request
     * with code 10 and returns false, and the result arrives later in onRequestPermissionsResult.
     */
    public boolean requestPermissionNew() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
            }, 10);
            return false;
        }
        return true;
    }

    /**
     * 检查权限
     */
    public boolean requestPermission() {
        // Asks for both permissions together when either one is missing, so true means both
        // storage and camera are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 10);
            return false;
        }
        return true;
    }
    /**
     * Same pattern for any single permission, with the same request code 10, so the callback
     * cannot tell which of these helpers made the request.
     */
    public boolean requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 10);
            return false;
        }
        return true;
    }

    /**
     * 打开Loading
     */
    public void showLoading() {
        // One dialog per activity, created on first use; later calls only change its title and
        // show it again.
        if (null == mLoading) {
            mLoading = new LoadingUtils(this);
        }
        mLoading.setTitle("加载中~");
        mLoading.showLoadingDialog();
    }

    public void showLoading(String phone) {
        if (null == mLoading) {
            mLoading = new LoadingUtils(this);
        }
        mLoading.setTitle(phone);
        mLoading.showLoadingDialog();
    }

    /**
     * 隐藏Loading
     */
    public void hideLoading() {
        if (null != mLoading) {
            mLoading.dismissLoadingDialog();
        }

    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which sends it on to this activity's callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onDestroy() {
        // Dismisses the dialog while the window still exists, before the rest of the teardown.
        hideLoading();
        EventBus.getDefault().unregister(this);
        ActivityCollor.removeActivity(this);
        // Clears the static reference only if it still points to this instance, since a newer
        // screen may have replaced it already.
        if (mForegroundActivity == this) {
            mForegroundActivity = null;
        }
        super.onDestroy();
    }

    /**
     * 测试当前系统是否安装了新浪微博
     */
    public static boolean isWeiboInstalled(Context context) {
        // Scans every installed package, lowercasing each name with the English locale so the
        // comparison does not depend on the device locale; returns false if no PackageManager is
        // available.
        final PackageManager packageManager = context.getApplicationContext().getPackageManager();// 获取packagemanager
        if (packageManager == null) {
            return false;
        }
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName.toLowerCase(Locale.ENGLISH);
            if (("com.sina.weibo").equals(pn)) {
                return true;
            }
        }
        return false;
    }
//=======================获取用户app缓存路径=============================================
    public String getFilesPath(Context context) {
        String cachePath;
        // External app-specific storage is used when it is mounted or built in; otherwise the
        // internal files directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir(null).getPath();
        } else {
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }

    /**
     * Saves the file under the name from FileUtils.getFileName(path), in the directory from
     * getFilesPath. The callbacks only log.
     */
    public void onDownloadGifsFile(String path){
        EasyHttp.downLoad(path)
                .savePath(getFilesPath(BaseActivity.this))
                .saveName(FileUtils.getFileName(path))
                .execute(new DownloadProgressCallBack<String>() {

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Percent of bytes received: for example, 512 of 2048 bytes gives
                        // 512*100/2048 = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        Log.i("=====礼物下载1===",progress+"% ");
                    }

                    @Override
                    public void onStart() {
                        Log.i("=====礼物下载2===","% % % % % % ");
                    }

                    @Override
                    public void onComplete(String path) {
                        Log.i("=====礼物下载3===","="+path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载4===","onError="+e.getMessage());
                    }
                });
    }
    //=======================================处理礼物显示==========================================
    private class GiftMianUITask extends BaseITask {

        /**
         * The gift entry that this banner shows.
         */
        private RoomRecePtionServerMainGifsBean.DataBean dataBeanNew;
        public GiftMianUITask(RoomRecePtionServerMainGifsBean.DataBean data) {
            this.dataBeanNew = data;
        }
        @Override
        public void doTask() {
            // Attaches the single shared main-banner view to the overlay and starts it. Android
            // rejects adding a view that already has a parent, so finishTask must run before the
            // next task starts.
            super.doTask();
            rl_GGLayout.addView(getGiftPiaoPingMainViewNew());
            getGiftPiaoPingMainViewNew().starView(dataBeanNew);
        }

        @Override
        public void finishTask() {
            super.finishTask();
            // Detaches the shared banner so the next task can add it again.
            rl_GGLayout.removeView(getGiftPiaoPingMainViewNew());
        }
    }
   //=================================================================================
    /**
     * 启动activity
     */
    public void startActivity(Class<?> activity, Bundle parameter) {
        // Bundle extras are added only when a bundle is given.
        Intent intent = new Intent();
        intent.setClass(this, activity);
        if (null != parameter) {
            intent.putExtras(parameter);
        }
        startActivity(intent);
    }

    /**
     * 启动Activity
     */
    public void startActivity(Class<?> activity) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        startActivity(intent);
    }

    /**
     * 启动Activity,带返回结果
     */
    public void startActivityForResult(Class<?> activity, int requestCode) {
        // Delegates with no extras.
        startActivityForResult(activity, null, requestCode);
    }


    /**
     * 启动Activity，带Bundle参数，带返回结果
     */
    public void startActivityForResult(Class<?> activity, Bundle parameter, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        if (null != parameter) {
            intent.putExtras(parameter);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 检查返回结果对应的fragment索引是否有效
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The upper 16 bits of the request code hold a fragment index plus one. For example,
        // 0x20005 gives 2, and after the decrement index 1; a zero means the request came from the
        // activity itself.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // An index outside the fragment list is logged in hex, for example 0x20005 when only
            // one fragment exists.
            if (fragmentManager.getFragments() == null || index < 0 || index >= fragmentManager.getFragments().size()) {
                Log.w("TAG", "Activity result fragment index out of range: 0x"
                        + Integer.toHexString(requestCode));
                return;
            }
            return;
        }
    }

    /**
     * 将返回结果分发给fragment及其子fragment
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        // The low 16 bits are the fragment's own request code (0x20005 gives 5). The result goes
        // to the fragment and then, recursively, to each non-null child fragment, which receive
        // the full request code.
        int index = requestCode & 0xffff;
        frag.onActivityResult(index, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();

        if (frags != null) {
            for (Fragment child : frags) {
                if (child != null) {
                    handleResult(child, requestCode, resultCode, data);
                }
            }
        }
    }


}
