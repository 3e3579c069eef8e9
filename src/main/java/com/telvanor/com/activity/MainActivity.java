/*
 * Runs the app's main screen. Five tab fragments share one container and are switched by hiding
 * the current one and showing or adding the next, while the tab icons and labels are recolored by
 * hand. On start it fetches IM credentials from the server and chains several logins, whose
 * success starts call handling, loads conversation lists, drives the unread badge and joins a
 * group. In parallel it refreshes the user's profile into the local database. It also shows the
 * youth-mode, announcement and daily sign-in dialogs, configures the face SDK, holds a
 * version-check request with its upgrade dialog, and reacts to EventBus events for sign-out and
 * the minimized room's floating window.
 */
package com.telvanor.com.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapsInitializer;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessaging;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.TXKit.UserInfo;
import com.telvanor.com.TXKit.thirdpush.ThirdPushTokenMgr;
import com.telvanor.com.TXLive.ProfileManager;
import com.telvanor.com.TXLive.floatview.RoomFloatView;
import com.telvanor.com.TXLive.service.CallService;
import com.telvanor.com.activity.login.QuickLoginActivity;
import com.telvanor.com.activity.mine.youthmode.YouthModeActivity;
import com.telvanor.com.activity.mine.youthmode.YouthModeOpenActivity;
import com.telvanor.com.adapter.BaseAdapter;
import com.telvanor.com.base.ActivityCollor;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.bean.EventBusEntity;
import com.telvanor.com.bean.MinePersonalBean;
import com.telvanor.com.bean.RoomMinimalityEvent;
import com.telvanor.com.bean.SignBean;
import com.telvanor.com.bean.SignOutBean;
import com.telvanor.com.dialog.AnnouncementDialog;
import com.telvanor.com.dialog.YouthModeDialog;
import com.telvanor.com.fragment.DiscoverFourFragment;
import com.telvanor.com.fragment.DynamicTwoFragment;
import com.telvanor.com.fragment.LiveFragment;
import com.telvanor.com.fragment.MessageThreeFragment;
import com.telvanor.com.fragment.NewMineFragment;
import com.telvanor.com.utils.QualityConfig;
import com.telvanor.com.utils.QualityConfigManager;
import com.telvanor.com.utils.SharedPreferencesUtil;
import com.telvanor.com.utils.StatusBarUtil;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloudnew.tim.uikit.TUIKit;
import com.tencent.qcloudnew.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.qcloudnew.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.modules.MessageListUpdataEvent;
import com.tencent.qcloudnew.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloudnew.tim.uikit.modules.conversation.ConversationManagerKitTwo;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on BaseActivity through getLayoutId, initData and initView, and uses the inherited
 * userDataBean, showLoading and hideLoading. Work is split by lifecycle. onCreate handles EventBus
 * registration, map privacy, the meeting jump and the overlay permission. initData starts the
 * network requests and creates every tab fragment. initView picks the requested tab and sets up
 * the face SDK. onResume and onPause bracket the friend-request listener. Most server replies are
 * parsed by hand with JSONObject, and a reply whose code is not 0 is usually reported through its
 * msg text.
 */
public class MainActivity extends BaseActivity {

    public static boolean isShow = false;
    @BindView(R.id.iv_tab1)
    ImageView iv_tab1;
    @BindView(R.id.iv_tab2)
    ImageView iv_tab2;
    @BindView(R.id.iv_tab3)
    ImageView iv_tab3;
    @BindView(R.id.iv_tab4)
    ImageView iv_tab4;

    @BindView(R.id.tv_MessageNum)
    TextView tv_MessageNum;
    @BindView(R.id.iv_tab_center)
    ImageView iv_tab_center;
    @BindView(R.id.tv_tab_one)
    TextView tv_tab_one;
    @BindView(R.id.tv_tab_two)
    TextView tv_tab_two;
    @BindView(R.id.tv_tab_three)
    TextView tv_tab_three;
    @BindView(R.id.tv_tab_four)
    TextView tv_tab_four;
    @BindView(R.id.tv_tab_live)
    TextView tvLive;
    private HomePageAdapter homePageAdapter;
    private ArrayList<Fragment> fragmentList;
    private DiscoverFourFragment homePageOneFragment;
    private DynamicTwoFragment dynamicTwoFragment;
    private LiveFragment homeCenterFragment;
    private MessageThreeFragment messageThreeFragment;
    private NewMineFragment mineFourFragment;
    private TRTCVoiceRoom mTRTCVoiceRoom;
    /**
     * Switch icon of the most recent reminder dialog. changeAlertStatus repaints it after a
     * successful toggle, so it must point at a built dialog before a toggle reply arrives.
     */
    private ImageView ivStatus;


    /**
     * Holds the server's reminder switch as a string. "1" shows switch_on and lets
     * getSignInReminder pop the reminder, while "0" shows switch_off. getSignInReminder overwrites
     * it from every reply that carries data, and changeAlertStatus flips it locally only after the
     * server accepts the change.
     */
    private String alert;
    private String onDay;// 连续签到次数
    /**
     * Announcement dialog, kept across calls so it is created only once and afterwards reshown
     * when hidden.
     */
    private Dialog dialog;
    /**
     * Set only by showPopSignIn, the success dialog. getSignInReminder checks it before popping
     * the reminder, so no fresh reminder is stacked on top while that dialog is on screen.
     */
    private com.telvanor.com.dialog.CheckUpDialog dialogSryletwo;
    private String todaySigned; // 今日是否已签到，0 的时候显示签到
    /**
     * Sign button of the most recent reminder dialog. AppQiandao writes the signed state into it,
     * so showPopSignInUI must have set it before a sign-in reply comes back.
     */
    private TextView tvSign;
    /**
     * Null until the first reminder dialog is built. Each showPopSignInUI replaces it, and
     * getSignInReminder notifies whichever adapter was assigned last.
     */
    private SignInRecyclerAdapter signInRecyclerAdapter;
    /**
     * A single list instance shared with every SignInRecyclerAdapter. It is created lazily by
     * getSignInReminder and is refilled in place, never replaced, so adapters see new rows after
     * notifyDataSetChanged.
     */
    private List<SignBean.DataBean.ListBean> signBeans;
    /**
     * Created by initData when the youth-mode prompt has not yet been dismissed. If initData runs
     * again while it is set, it is only reshown when it is hidden.
     */
    private Dialog youthDialog;
    private Integer videoStatus;
    private Integer voiceStatus;
    /**
     * Streak label of the latest reminder dialog. It stays null until one is built, and
     * getSignInReminder rewrites its text only when it exists.
     */
    private TextView continuous_singin;
    /**
     * Any of the three friend-request changes re-queries the unread count rather than working from
     * the callback's list. It is kept as a final field so that onPause can remove exactly the
     * instance that onResume added.
     */
    private final V2TIMFriendshipListener friendshipListener = new V2TIMFriendshipListener() {

        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
            refreshFriendApplicationUnreadCount();
        }

        @Override
        public void onFriendApplicationListDeleted(List<String> userIDList) {
            refreshFriendApplicationUnreadCount();
        }

        @Override
        public void onFriendApplicationListRead() {
            refreshFriendApplicationUnreadCount();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus refuses a second register call for the same subscriber with an exception. The
        // check turns a second pass here into a no-op instead of an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        //展示高德SDK隐私政策
        MapsInitializer.updatePrivacyShow(this, true, true);
        //同意高德SDK隐私政策
        MapsInitializer.updatePrivacyAgree(this, true);
        // When the launching intent carries a non-empty actionId together with jumpType "4", the
        // meeting screen is opened on top of this one with the same actionId. Any other jumpType
        // is ignored here, and the rest of onCreate still runs underneath.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("actionId"))) {
            if ("4".equals(getIntent().getStringExtra("jumpType"))) {
                Intent intent = new Intent(this, CreateMeetActivity.class);
                intent.putExtra("actionId", getIntent().getStringExtra("actionId"));
                startActivity(intent);
            }

        }
        /**悬浮窗权限*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 (M), drawing over other apps needs a grant in system settings. When the
            // grant is missing, this package's settings page is opened. The check runs on every
            // onCreate, so a user who declined is sent there again on the next creation.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The result for request code 0 comes back through onActivityResult, which
                // forwards it unchanged to the discover fragment. Nothing here re-checks whether
                // the grant was actually given.
                startActivityForResult(intent, 0);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is re-added on each resume because onPause removes it. Registering also
        // refreshes the count, so changes made while the screen was paused still reach the badge.
        registerUnreadListener();
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, so no friend-request callback posts count
        // events while the screen is in the background. onResume adds the same instance back.
        V2TIMManager.getFriendshipManager().removeFriendListener(friendshipListener);
        super.onPause();
    }

    private void refreshFriendApplicationUnreadCount() {
        // Asks the friendship manager for the whole application list and uses only its unread
        // count. The count is posted as an EventBusEntity with id 1005 and the number as text; for
        // example, three unread requests post EventBusEntity(1005, "3").
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(final V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                // The SDK callback is not assumed to run on the main thread, so the post is moved
                // onto it. Subscribers that use the default posting mode therefore also run on the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int unreadCount = v2TIMFriendApplicationResult.getUnreadCount();
                        EventBus.getDefault().post(new EventBusEntity(1005, String.valueOf(unreadCount)));
                    }
                });

            }

            // A failed query posts nothing, so listeners keep whatever count they received last.
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private void registerUnreadListener() {
        // The listener is added first and the count is queried second. An application that arrives
        // between the two calls is therefore still counted, either by the listener or by the
        // query.
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipListener);
        refreshFriendApplicationUnreadCount();
    }

    @Override
    protected void initData() {
        // Starts the credential request before the profile request. Both run at the same time, and
        // the loading indicator shown a few steps later is hidden by whichever of their callbacks
        // finishes first.
        getVideoLiveUserSig();
        // Logged from the user bean as it stands on entry, before either request has answered.
        Log.e("====tengxuncode==",userDataBean.getTengxuncode()+"===");
        // All five fragments are created here, but only the one committed below is added to the
        // container. The others are added the first time showFragment picks them. The tab setters
        // and onActivityResult need these fields to be non-null.
        homePageOneFragment = new DiscoverFourFragment();
        dynamicTwoFragment = new DynamicTwoFragment();
        homeCenterFragment = new LiveFragment();
        messageThreeFragment = new MessageThreeFragment();
        mineFourFragment = new NewMineFragment();

        // showFragment hides currentFragment before showing another, so currentFragment must point
        // at the fragment that is actually added. Here that is messageThreeFragment, which
        // setTabHome also shows; this matches the first tab being selected below.
        currentFragment = messageThreeFragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        iv_tab1.setSelected(true);
        tv_tab_one.setTextColor(getResources().getColor(R.color.color_E62163));
        ft.add(R.id.container, messageThreeFragment).show(messageThreeFragment).commit();

        // The loading indicator covers both startup requests. hideLoading is called from the error
        // and success paths of each of them.
        showLoading();
        getPersonalMessage();

        getSignInReminder();

        // Read once here and captured by the delayed announcement runnables. The default " " is
        // not "true", so a missing key counts as not yet shown. The back-key exit writes "false"
        // to both keys, so both the prompt and the announcement qualify again on the next start.
        String isShow = SharedPreferencesUtils.getString(this, "announceShow", " ");
        String string = SharedPreferencesUtils.getString(this, "youthModeShow", " ");
        if (youthDialog == null) {
            // The youth-mode prompt is offered only while "youthModeShow" is not "true". Closing
            // or cancelling it stores "true", and choosing the mode leaves the flag untouched.
            if (!"true".equals(string)) {//如果不是true
                youthDialog = YouthModeDialog.createDialog(this, new YouthModeDialog.OnItemListener() {
                    @Override
                    public void closeDialog() {
                        // The flag is stored before the delay, so the prompt is not offered again
                        // even if the activity closes during the wait. After 1500 ms on the
                        // current thread's Looper, the announcement is created on first use or
                        // reshown if it exists but is hidden. Nothing happens when announceShow
                        // was "true".
                        SharedPreferencesUtils.saveString(MainActivity.this, "youthModeShow", "true");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!"true".equals(isShow)) {//如果 不是true 弹公告
                                    if (dialog == null) {
                                        dialog = AnnouncementDialog.createDialog(MainActivity.this);
                                    } else {
                                        if (!dialog.isShowing()) {
                                            dialog.show();
                                        }
                                    }

                                }

                            }
                        }, 1500);


                    }

                    @Override
                    public void cancelDialog() {
                        // Cancel follows the same path as close. The prompt is marked as seen, and
                        // the announcement check runs 1500 ms later.
                        SharedPreferencesUtils.saveString(MainActivity.this, "youthModeShow", "true");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!"true".equals(isShow)) {//如果 不是true 弹公告
                                    if (dialog == null) {
                                        dialog = AnnouncementDialog.createDialog(MainActivity.this);
                                    } else {
                                        if (!dialog.isShowing()) {
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        }, 1500);

                    }

                    @Override
                    public void enterMode() {
                        // Choosing the mode does not mark the prompt as seen. Instead, the server
                        // is asked for the current mode, and the matching youth-mode screen is
                        // opened.
                        getYouthModeStatus();
                    }
                });
            }
        } else if (!youthDialog.isShowing()) {
            youthDialog.show();
        }
    }

    /**
     * Asks the server whether youth mode is on, then opens either the screen that turns it on or
     * the screen that manages it. Request errors are dropped, so a failed request opens nothing.
     */
    private void getYouthModeStatus() {
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("tag", "===青少年模式===" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt yields 0 when "code" is missing or not numeric, so such a
                            // reply also takes the success branch here.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String youngMode = data.optString("youngMode");
                                // Only a youngMode of "0" opens the turn-on screen. Any other
                                // value, including the empty string that optString returns for a
                                // missing key, opens YouthModeActivity. Both intents carry the
                                // status extra "youngMode".
                                if ("0".equals(youngMode)) {
                                    startActivity(new Intent(MainActivity.this, YouthModeOpenActivity.class).putExtra("status", "youngMode"));
                                } else {
                                    startActivity(new Intent(MainActivity.this, YouthModeActivity.class).putExtra("status", "youngMode"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * Fetches the IM login code, signature and group id, with the token and timestamp added to the
     * request, then hands all three to TXKitLogin. Both callbacks hide the loading indicator.
     * Errors are only logged, so a failed request leaves the user without an IM session and
     * without the badge watchers.
     */
    private void getVideoLiveUserSig() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_getUserSig)
                .accessToken(true)
                .timeStamp(true)
        )

                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("===获取UserSig=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("TXIm", "==获取UserSig=");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws when "code" is absent. The JSONException is caught
                            // below, and the login chain is then never started.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The data value is read as text and parsed again. getString
                                // returns an object's JSON text, so this works whether data is a
                                // nested object or a string holding JSON.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String logincode = jsonObject1.getString("logincode");
                                String userSig = jsonObject1.getString("userSig");
                                String gfqun = jsonObject1.getString("gfqun");
                                // The login code is kept in two places: as text under "logincode"
                                // in preferences, and parsed to an int on the user bean, so
                                // "100234" becomes 100234 there.
                                SharedPreferencesUtils.saveString(MainActivity.this, "logincode", logincode);
                                userDataBean.setTengxuncode(Integer.parseInt(logincode));
                                TXKitLogin(logincode, userSig, gfqun);
                            } else {
                                // A non-zero code shows the server's msg text, and no login is
                                // attempted.
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Runs the logins in order. The call profile manager logs in first, and only when that
     * succeeds do the core init and login and the UI-kit login run. The UI-kit login's success
     * starts everything that needs a signed-in session. The same logincode and userSig are used
     * throughout, and logincode also becomes the user id and phone of the call model.
     */
    private void TXKitLogin(String logincode, String userSig, String gfqun) {
        ProfileManager.getInstance().login(logincode, userSig, new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                // SDKAppID
                TUILogin.init(MainActivity.this, 0, null, new V2TIMSDKListener() {
                    @Override
                    public void onKickedOffline() {

                    }

                    @Override
                    public void onUserSigExpired() {

                    }
                });
                // The core login result is ignored. The follow-up work hangs on the UI-kit login
                // below, not on this one.
                TUILogin.login(logincode, userSig, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
                TUIKit.login(logincode, userSig, new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Log.i("===IMlogin==登录失败", errCode + "===" + errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Reached only after the UI-kit login succeeds. Push auto-init is enabled,
                        // the push token is sent to IM and the call service is started. When the
                        // UI-kit login fails, none of this happens and the failure is only logged.
                        HmsMessaging.getInstance(MainActivity.this).setAutoInitEnabled(true);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        CallService.start(MainActivity.this);
                        // Two conversation managers load their lists independently, and each
                        // success posts a MessageListUpdataEvent. A full login can therefore
                        // deliver that event twice. Load errors post nothing.
                        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                Log.i("TxIm", "=====获取会话列表========" + logincode);
                                EventBus.getDefault().post(new MessageListUpdataEvent());
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }
                        });
                        ConversationManagerKitTwo.getInstance().loadConversation(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                Log.i("TxIm", "=====获取会话列表========" + logincode);
                                EventBus.getDefault().post(new MessageListUpdataEvent());
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }
                        });

                        // Drives the bottom message badge from the first manager's total, not from
                        // the count argument. For example, a total of 150 shows "99+", a total of
                        // 42 shows "42", and 0 hides the badge.
                        ConversationManagerKit.getInstance().addUnreadWatcher(new ConversationManagerKit.MessageUnreadWatcher() {
                            @Override
                            public void updateUnread(int count) {
                                int unread = ConversationManagerKit.getInstance().getUnreadTotal();
                                Log.i("TxIm", "------未读消息监听----------" + unread);
                                if (unread > 0) {
                                    tv_MessageNum.setVisibility(View.VISIBLE);

                                    if (unread > 99) {
                                        tv_MessageNum.setText("99+");
                                    } else {
                                        tv_MessageNum.setText(unread + "");
                                    }
                                } else {
                                    tv_MessageNum.setVisibility(View.GONE);
                                }
                            }
                        });
                        // The second manager's total is passed on as EventBusEntity(1001, total),
                        // but only while it is above zero. A drop to zero posts nothing, so
                        // subscribers keep the last non-zero value.
                        ConversationManagerKitTwo.getInstance().addUnreadWatcher(new ConversationManagerKitTwo.MessageUnreadWatcher() {
                            @Override
                            public void updateUnread(int count) {
                                int unread = ConversationManagerKitTwo.getInstance().getUnreadTotal();
                                Log.i("TxIm", "------未读消息监听----------" + unread);
                                if (unread > 0) {
                                    EventBus.getDefault().post(new EventBusEntity(1001, String.valueOf(unread)));
                                }
                            }
                        });

                        // The group id from the credential reply is saved under "RoomCode" before
                        // the join is attempted, so it is stored even if the join fails. Join
                        // results are only logged.
                        SharedPreferencesUtils.saveString(MainActivity.this, "RoomCode", gfqun);
                        V2TIMManager.getInstance().joinGroup(gfqun, "", new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Log.i("===joinGroup==", "=onSuccess=");
                            }

                            @Override
                            public void onError(int code, String desc) {
                                Log.i("===joinGroup==", "=onError=" + code + "===" + desc);
                            }
                        });

                        // The user id and auto-login flag are set on the shared UserInfo singleton
                        // from the login code, so later code that reads UserInfo sees the
                        // logged-in id.
                        UserInfo.getInstance().setUserId(logincode);
                        UserInfo.getInstance().setAutoLogin(true);

                        // Builds the call-kit user model from the login code and the bean's
                        // current avatar and nickname. Because the profile request runs at the
                        // same time, these may be the values the bean held before that request's
                        // reply.
                        UserModel model = new UserModel();
                        model.userId = logincode;
                        model.userAvatar = userDataBean.getPic();
                        model.userName = userDataBean.getNick();
                        model.phone = logincode;
                        model.userSig = userSig;
                        ProfileManager.getInstance().setUserModel(model);
                        // Avatar and nickname are sent only when non-empty, so an empty value
                        // leaves that IM profile field as it was. Allow type 1 is set on every
                        // pass. The profile request sets the same IM fields, so whichever
                        // setSelfInfo finishes last decides them.
                        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                        //设置头像昵称
                        if (!TextUtils.isEmpty(userDataBean.getPic())) {
                            info.setFaceUrl(userDataBean.getPic());
                            UserInfo.getInstance().setAvatar(userDataBean.getPic());
                        }
                        if (!TextUtils.isEmpty(userDataBean.getNick())) {
                            info.setNickname(userDataBean.getNick());
                        }
                        info.setAllowType(1);
                        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                // The UI kit's own copy of avatar and nickname changes only after
                                // IM has accepted the new profile. On an error, only a log line is
                                // written.
                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(userDataBean.getPic());
                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(userDataBean.getNick());

                            }

                            @Override
                            public void onError(int code, String desc) {
                                Log.i("TxIm", logincode + "==onError==" + desc);
                            }
                        });

                    }
                });

            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed call-profile login stops the whole chain. No core or UI-kit login is
                // attempted, and the failure is only logged.
                Log.i("====TXKitLogin===", "onFailed==" + code + "==" + msg);
            }


        });
    }

    /**
     * Loads the sign-in record: the streak (onDay), today's state (todaySigned), the reminder
     * switch (alert) and the list of daily rewards. It pops the reminder dialog when the switch is
     * on and today is unsigned, and refreshes the streak text and list of a dialog that is already
     * built. It runs at start and again after each successful sign-in.
     */
    private void getSignInReminder() {
        if (signBeans == null) signBeans = new ArrayList<>();
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD)
                .accessToken(true)
                .timeStamp(true)
        )

                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====签到记录=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("=====签到记录=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // The data fields are copied before the code is checked, so a non-zero
                            // reply that still carries data also updates the streak, switch and
                            // signed state. A reply without data keeps the old values.
                            JSONObject dataobj = jsonObject.optJSONObject("data");
                            if (dataobj != null) {
                                todaySigned = dataobj.optString("todaySigned");
                                String node = dataobj.optString("node");
                                onDay = dataobj.optString("onDay");
                                alert = dataobj.optString("alert");
                            }
                            if (code == 0) {
                                // The shared list is cleared and refilled in place rather than
                                // replaced, because each SignInRecyclerAdapter was built around
                                // this exact instance.
                                signBeans.clear();
                                SignBean vegetable = new Gson().fromJson(s, SignBean.class);
                                List<SignBean.DataBean.ListBean> list = vegetable.getData().getList();
                                signBeans.addAll(list);
                                // For example, alert "1" with todaySigned "0" pops the reminder.
                                // Alert "0", or todaySigned "1" after signing, does not. The
                                // dialog check looks only at the success dialog.
                                if ("1".equals(alert) && "0".equals(todaySigned)) {
                                    if (null == dialogSryletwo || !dialogSryletwo.isShowing()) {
                                        showPopSignInUI();
                                    }
                                }
                                // Updates the streak label of an existing reminder dialog. For
                                // example, an onDay of "5" reads "已连续签到5天".
                                if (null != continuous_singin) {
                                    continuous_singin.setText("已连续签到" + onDay + "天");
                                }
                                if (null != signInRecyclerAdapter) {
                                    signInRecyclerAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A non-zero code shows the server's msg, prefixed with an empty
                                // string so that a null value still prints as text.
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds and shows the reminder dialog: the streak text, the switch icon, the sign button and
     * a four-column grid of daily rewards. It needs getSignInReminder to have filled alert,
     * todaySigned and onDay first. It points the ivStatus, continuous_singin, tvSign and
     * signInRecyclerAdapter fields at the new dialog's views so that later replies update this
     * dialog.
     */
    private void showPopSignInUI() {
        // A local dialog, separate from the dialogSryletwo field that showPopSignIn sets. The
        // close listeners below dismiss this local one.
        com.telvanor.com.dialog.CheckUpDialog dialogSryletwo = new com.telvanor.com.dialog.CheckUpDialog(MainActivity.this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.dialog_singin);

        RecyclerView rcRecyclerView = dialogSryletwo.findViewById(R.id.recy_signin);

        RelativeLayout rlSwitch = dialogSryletwo.findViewById(R.id.rlSwitch);
        ivStatus = dialogSryletwo.findViewById(R.id.ivStatus);
        continuous_singin = dialogSryletwo.findViewById(R.id.continuous_singin);
        continuous_singin.setText("已连续签到" + onDay + "天");
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        tvSign = dialogSryletwo.findViewById(R.id.iv_shouru);
        // Any alert other than "0" shows the switch as on, including the empty string from a reply
        // that lacks the field.
        if (alert.equals("0")) {
            ivStatus.setImageResource(R.drawable.switch_off);
        } else {
            ivStatus.setImageResource(R.drawable.switch_on);
        }
        // The click sends the alert value current at click time. changeAlertStatus flips the icon
        // and the field only after a reply with code 0.
        rlSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAlertStatus(alert);
            }
        });
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        // Each tap sends a sign-in request, and the server's reply decides whether the button
        // turns to the signed state.
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppQiandao();
            }
        });
        // Signed today shows "已签到" with the button unselected. Any other value shows "签到" with the
        // button selected.
        if (todaySigned.equals("1")) {
            tvSign.setText("已签到");
            tvSign.setSelected(false);
        } else {
            tvSign.setText("签到");
            tvSign.setSelected(true);
        }

        // A grid of four columns in which position 6, the seventh day, spans two columns.
        // Positions 0 to 3 fill the first row; positions 4 and 5 plus the double-width 6 fill the
        // second row, 1 + 1 + 2 = 4 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 6) {
                    return 2;
                }
                return 1;
            }
        });

        rcRecyclerView.setLayoutManager(gridLayoutManager);

        // A new adapter per dialog, built around the shared signBeans list. Assigning the field
        // lets getSignInReminder notify whichever dialog was built last.
        rcRecyclerView.setAdapter(signInRecyclerAdapter = new SignInRecyclerAdapter(signBeans));

        dialogSryletwo.show();
    }

    /**
     * The request carries no parameters. alertStatus is used only locally, to decide which way to
     * flip after a reply with code 0. For example, with "1" and a successful reply, the icon
     * becomes switch_off and alert becomes "0".
     */
    private void changeAlertStatus(String alertStatus) {
        EasyHttp.post(BaseNetWorkAllApi.APP_changeAlertStatus)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (0 == code) {
                                if (alertStatus.equals("1")) {
                                    ivStatus.setImageResource(R.drawable.switch_off);
                                    alert = "0";
                                } else {
                                    ivStatus.setImageResource(R.drawable.switch_on);
                                    alert = "1";
                                }
                            }
                            // The server's msg is shown whether or not the change succeeded.
                            // Request errors show nothing at all.
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends the sign-in with the token and timestamp. On code 0, it marks the reminder dialog's
     * button as signed, shows the success dialog with the reply's message and next-day text, then
     * reloads the record so the list and streak reflect the new day.
     */
    private void AppQiandao() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_qiandao)
                .accessToken(true)
                .timeStamp(true)
        )

                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====签到=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====签到=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                tvSign.setText("已签到");
                                tvSign.setBackgroundResource(R.drawable.signin_btn_shape);

                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                String messageNext = dataObj.optString("messageNext");
                                String message = dataObj.optString("message");
                                // The success dialog is shown before the reload, so it still sees
                                // onDay as it stood before signing and adds one to it itself.
                                showPopSignIn(message, messageNext);

                                // After the reload, onDay and todaySigned come from the server
                                // again, and the grid is redrawn through the shared list.
                                getSignInReminder();
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Success dialog. The streak line is onDay + 1, so with onDay "4" it reads "连续签到5天成功". Its
     * button opens the task center and then closes the dialog.
     */
    private void showPopSignIn(String message, String messageNext) {
        // Stored in the field, which getSignInReminder checks so that the reminder is not stacked
        // on top of this dialog while it is showing.
        dialogSryletwo = new com.telvanor.com.dialog.CheckUpDialog(MainActivity.this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_signin_dialog);

        TextView tv_title_sign = dialogSryletwo.findViewById(R.id.tv_title_sign);
        TextView tvTomorrowGet = dialogSryletwo.findViewById(R.id.tvTomorrowGet);
        TextView tvSignSuccessDay = dialogSryletwo.findViewById(R.id.tvSignSuccessDay);
        tvTomorrowGet.setText(messageNext);
        tv_title_sign.setText(message);
        tvSignSuccessDay.setText("连续签到" + (Integer.valueOf(onDay) + 1) + "天成功");
        dialogSryletwo.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        dialogSryletwo.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TaskCenterActivity.class));
                dialogSryletwo.dismiss();
            }
        });
        dialogSryletwo.show();
    }

    @Override
    protected void initView() {
        // The optional "task" extra picks the starting tab: "home", "chat", "dynamic", "live" or
        // "mine". A missing or unknown value keeps the tab that initData committed. These setters
        // rely on the fragments and on currentFragment, which initData sets.
        String taskname_startyou = getIntent().getStringExtra("task");
        if (null != taskname_startyou) {
            if (taskname_startyou.equals("home"))
                setTabHome();
            else if (taskname_startyou.equals("chat"))
                setTabMessage();
            else if (taskname_startyou.equals("dynamic"))
                setTabDynamic();
            else if (taskname_startyou.equals("live"))
                setTabLive();
            else if (taskname_startyou.equals("mine")) {
                setTabMine();
            }
        }
        // Face SDK setup runs on each initView, after the starting tab has been chosen.
        initLicense();
    }

    /**
     * 百度实名认证初始化
     */
    private boolean mIsInitSuccess = false;

    /**
     * Prepares face liveness checks. setFaceConfig applies the quality thresholds first, and only
     * if that works is the SDK initialized with the license id and file name. The result lands in
     * mIsInitSuccess, which either callback sets on the main thread.
     */
    private void initLicense() {

        // When no quality config could be read, initialization is skipped entirely and
        // mIsInitSuccess stays false.
        boolean setFaceConfig = setFaceConfig();
        if (!setFaceConfig) {
            Log.e("百度实名失败", "初始化成功");
            return;
        }

        FaceSDKManager.getInstance().initialize(this, "face-license-id", "idl-license.face-android", new IInitCallback() {
            @Override
            public void initSuccess() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("百度实名认证", "初始化成功");
                        mIsInitSuccess = true;
                    }
                });
            }

            @Override
            public void initFailure(final int errCode, final String errMsg) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("百度实名认证", "初始化失败 = " + errCode + " " + errMsg);
                        mIsInitSuccess = false;
                    }
                });
            }
        });
    }

    // 设置人脸检测配置
    private boolean setFaceConfig() {
        // Copies thresholds from a quality profile into the SDK's face config and hands the config
        // back. It returns false without changing the SDK when no profile could be loaded, and
        // initLicense then skips initialization.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(this);
        // The saved index defaults to -1 when absent and is then mapped to 0. A fresh install
        // therefore reads quality profile 0, while a saved 2 reads profile 2.
        int qualityValue = (int) preferencesUtil.getSharedPreference("quality_save", -1);
        if (qualityValue == -1) {
            qualityValue = 0;
        }

        QualityConfigManager qualityConfigManager = QualityConfigManager.getInstance();
        qualityConfigManager.readQualityFile(getApplicationContext(), qualityValue);
        QualityConfig qualityConfig = qualityConfigManager.getConfig();
        // A missing profile stops here, before any threshold is written, so the SDK keeps its
        // previous config.
        if (qualityConfig == null) {
            return false;
        }

        // 设置模糊度阀值
        config.setBlurnessValue(qualityConfig.getBlur());

        // 设置最小光照阀值
        config.setBrightnessValue(qualityConfig.getMinIllum());

        // 设置最大光照阀值
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());

        // 设置左眼遮挡阀值
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());

        // 设置右眼遮挡阀值
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());

        // 设置鼻子遮挡阀值
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());

        // 设置嘴巴遮挡阀值
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());

        // 设置左脸颊遮挡阀值
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());

        // 设置右脸颊遮挡阀值
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());

        // 设置下巴遮挡阀值
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());

        // 设置人脸姿态角阀值
        config.setHeadPitchValue(qualityConfig.getPitch());
        config.setHeadYawValue(qualityConfig.getYaw());
        config.setHeadRollValue(qualityConfig.getRoll());

        // 设置可检测的最小人脸阀值
        config.setMinFaceSize(200);

        // 设置可检测到人脸的阀值
        config.setNotFaceValue(0.6f);

        // 设置闭眼阀值
        config.setEyeClosedValue(0.7f);

        // 设置图片缓存数量
        config.setCacheImageNum(3);

        // 设置活体动作
        config.setLivenessTypeList(BaseAppLication.livenessList);

        // 设置动作活体是否随机
        config.setLivenessRandom(BaseAppLication.isLivenessRandom);

        // 设置开启提示音
        config.setSound(BaseAppLication.isOpenSound);


        // The settings from here on are fixed in code rather than read from the quality profile,
        // so changing the stored quality index does not affect them.
        config.setScale(1);
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);
        config.setTimeDetectModule(15 * 1000);
        config.setFaceFarRatio(0.4f);
        config.setFaceClosedRatio(1f);
        // The edited config object is handed back to the SDK as its active configuration.
        FaceSDKManager.getInstance().setFaceConfig(config);

        return true;
    }

    /**
     * Overrides the base class method of the same signature with an empty body. As an EventBus
     * subscriber for Object, with the library's default event inheritance, it receives every event
     * posted while this activity is registered and drops it here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    /**
     * Closes this screen when a sign-out event carries SignOutBean.TAG as its message. Any other
     * SignOutBean message is ignored. getEventMsg must be non-null for the comparison.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignOutBean bean) {
        Log.i("signout", "--------signout-------");
        if (bean.getEventMsg().equals(SignOutBean.TAG)) {
            finish();
        }

    }

    /**
     * Each tab setter clears the selected flag on all five icons, grays every label with
     * main_text9, highlights its own label with color_E62163 and shows its fragment. This one
     * selects the center icon and shows the live fragment.
     */
    private void setTabLive() {
        iv_tab1.setSelected(false);
        iv_tab2.setSelected(false);
        iv_tab3.setSelected(false);
        iv_tab4.setSelected(false);
        iv_tab_center.setSelected(true);
        tv_tab_one.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_text9));
        tvLive.setTextColor(getResources().getColor(R.color.color_E62163));
        showFragment(homeCenterFragment);
    }

    /**
     * Selects the third icon and label, and shows homePageOneFragment (DiscoverFourFragment), the
     * fragment that onActivityResult forwards to.
     */
    private void setTabMessage() {
        iv_tab1.setSelected(false);
        iv_tab2.setSelected(false);
        iv_tab3.setSelected(true);
        iv_tab4.setSelected(false);
        iv_tab_center.setSelected(false);
        tv_tab_one.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.color_E62163));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_text9));
        tvLive.setTextColor(getResources().getColor(R.color.main_text9));
        showFragment(homePageOneFragment);
    }

    /**
     * Selects the first icon and label, and shows messageThreeFragment, the same fragment initData
     * commits first. On start, this call therefore only repaints the tab bar.
     */
    private void setTabHome() {
        iv_tab1.setSelected(true);
        iv_tab2.setSelected(false);
        iv_tab3.setSelected(false);
        iv_tab4.setSelected(false);
        iv_tab_center.setSelected(false);
        tv_tab_one.setTextColor(getResources().getColor(R.color.color_E62163));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_text9));
        tvLive.setTextColor(getResources().getColor(R.color.main_text9));
        showFragment(messageThreeFragment);
    }

    /**
     * Floating entry back to a minimized room. roomMin creates it lazily, and the reference is
     * dropped when the room is closed from the window or by an event.
     */
    public RoomFloatView roomFloatView;
    /**
     * Time of the last accepted tap on the floating window. It is shared by enter and close, so
     * any two accepted taps are at least 1000 ms apart.
     */
    private long floatTime = 0;

    /**
     * Handles a room being minimized or closed. When isCloseRoomFloat is false, an existing
     * floating window is destroyed, the online flag is cleared and the four room screens are
     * finished by name; with no window, nothing happens. When it is true, the window is created if
     * needed, given the room's cover image and shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomMin(RoomMinimalityEvent stopEvent) {
        if (stopEvent == null) return;
        Log.i("====房间最小化===", stopEvent.getRoomType() + "==" + stopEvent.isCloseRoomFloat());
        if (!stopEvent.isCloseRoomFloat()) {
            if (roomFloatView != null) {
                roomFloatView.destory();
                roomFloatView = null;
                TXAppLication.getInstanceTX().isOnline = false;
                BaseAppLication.destoryActivity("VoiceAudienceRoom");
                BaseAppLication.destoryActivity("VoiceMasterRoom");
                BaseAppLication.destoryActivity("VideoAudienceRoom");
                BaseAppLication.destoryActivity("VideoMasterRoom");
            }
        } else {
            if (roomFloatView == null) {
                roomFloatView = new RoomFloatView(MainActivity.this, new RoomFloatView.FloatViewCb() {
                    @Override
                    public void enter() {
                        long currentTime = System.currentTimeMillis();
                        // Debounce example: with the last accepted tap at 10 000 ms, a tap at 10
                        // 600 ms is ignored, while one at 11 000 ms goes through and becomes the
                        // new reference.
                        if (currentTime - floatTime >= 1000) {
                            floatTime = currentTime;
                            roomFloatView.hide();
                            // Room type 1 opens a voice room and type 2 a video room, each as host
                            // when isAnchor is set and as audience otherwise. Any other type only
                            // hides the window.
                            if (stopEvent.getRoomType() == 1) {
                                if (stopEvent.isAnchor()) {
                                    startActivity(new Intent(MainActivity.this, VoiceRoomMasterActivity.class));
                                } else {
                                    startActivity(new Intent(MainActivity.this, VoiceRoomNewAudienceActivity.class));
                                }
                            } else if (stopEvent.getRoomType() == 2) {
                                if (stopEvent.isAnchor()) {
                                    startActivity(new Intent(MainActivity.this, VideoLiveRoomMasterActivity.class));
                                } else {
                                    startActivity(new Intent(MainActivity.this, VideoLiveRoomAudienceActivity.class));
                                }
                            }
                        }
                    }

                    @Override
                    public void close() {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - floatTime >= 1000) {
                            floatTime = currentTime;
                            roomFloatView.hide();
                            // Closing from the window hides the view and drops the reference, then
                            // clears the online flag and finishes the four room screens by name,
                            // as a close event does.
                            TXAppLication.getInstanceTX().isOnline = false;
                            roomFloatView = null;
                            BaseAppLication.destoryActivity("VoiceAudienceRoom");
                            BaseAppLication.destoryActivity("VoiceMasterRoom");
                            BaseAppLication.destoryActivity("VideoAudienceRoom");
                            BaseAppLication.destoryActivity("VideoMasterRoom");

                        }
                    }
                });
            }
            if (stopEvent != null)
                roomFloatView.sethead(stopEvent.getRoomImageFM());
            else roomFloatView.sethead(R.mipmap.heard);
            // The window is shown on every minimize event, including when it already existed from
            // an earlier one.
            roomFloatView.show();
        }
    }


    /**
     * 获取个人信息
     */
    private void getPersonalMessage() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .headers("token", "" + userDataBean.getToken())
                .accessToken(true)
                .timeStamp(true)
        )

                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Refreshes the stored profile. On code 0, every listed field of the
                        // inherited userDataBean is overwritten from the reply, selected values
                        // are mirrored into preferences, the bean is saved to the local database,
                        // and avatar and nickname go to IM. Code 1001 instead wipes the stored
                        // user and restarts at quick login. Any other code changes nothing.
                        Log.i("个人信息", "-------个人信息----------" + s);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                MinePersonalBean minePersonalBean = new Gson().fromJson(s, MinePersonalBean.class);
                                // Opens a new DAO session on the "USER_DATA_BEAN" database. The
                                // bean is written later with insertOrReplace, which replaces an
                                // existing row with the same key instead of adding another.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(MainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                                userDataBean.setStates(1);
                                userDataBean.setCharmvalue(minePersonalBean.getData().getCharmvalue() + "");
                                userDataBean.setCode(minePersonalBean.getData().getCode());
                                userDataBean.setCreatetime(minePersonalBean.getData().getCreatetime());
                                userDataBean.setDiamonds(minePersonalBean.getData().getDiamonds() + "");
                                userDataBean.setDongtai(minePersonalBean.getData().getDongtai() + "");
                                userDataBean.setDongtaiall(minePersonalBean.getData().getDongtaiall() + "");
                                userDataBean.setEndonlinetime(minePersonalBean.getData().getEndonlinetime() + "");
                                userDataBean.setFansnumall(minePersonalBean.getData().getFansnumall() + "");
                                userDataBean.setGiftfunction(minePersonalBean.getData().getGiftfunction() + "");
                                userDataBean.setGuanzhu(minePersonalBean.getData().getGuanzhu() + "");
                                userDataBean.setInvitationcode(minePersonalBean.getData().getInvitationcode() + "");
                                userDataBean.setJinbi(minePersonalBean.getData().getJinbi() + "");
                                userDataBean.setLoginname(minePersonalBean.getData().getLoginname() + "");
                                userDataBean.setMessagealert(minePersonalBean.getData().getMessagealert() + "");
                                userDataBean.setMi(minePersonalBean.getData().getMi() + "");
                                userDataBean.setNearfunction(minePersonalBean.getData().getNearfunction() + "");
                                userDataBean.setOnlinestatus(minePersonalBean.getData().getOnlinestatus() + "");// 在线状态
                                userDataBean.setStatus(minePersonalBean.getData().getStatus());// 实名认证状态
                                userDataBean.setPic(minePersonalBean.getData().getPic() + "");
                                userDataBean.setSex(minePersonalBean.getData().getSex() + "");
                                userDataBean.setShipinstate(minePersonalBean.getData().getShipinstate() + "");
                                userDataBean.setShipinzb(minePersonalBean.getData().getShipinzb() + "");
                                userDataBean.setStates(minePersonalBean.getData().getStates());
                                userDataBean.setTeenagers(minePersonalBean.getData().getTeenagers() + "");
                                userDataBean.setUsercode(minePersonalBean.getData().getUsercode() + "");
                                userDataBean.setYinpinzb(minePersonalBean.getData().getYinpinzb() + "");
                                userDataBean.setAddress(minePersonalBean.getData().getAddress());
                                userDataBean.setXingxiang(minePersonalBean.getData().getXingxiang());
                                userDataBean.setBirthday(minePersonalBean.getData().getBirthday());
                                userDataBean.setMysign(minePersonalBean.getData().getMysign());
                                userDataBean.setNick(minePersonalBean.getData().getNick());
                                userDataBean.setUserId(minePersonalBean.getData().getId());
                                userDataBean.setTengxuncode(minePersonalBean.getData().getTengxuncode());
                                userDataBean.setFansnum(minePersonalBean.getData().getFansnum());
                                userDataBean.setLat(minePersonalBean.getData().getLat());
                                userDataBean.setLon(minePersonalBean.getData().getLon());
                                userDataBean.setBiaoqianname(minePersonalBean.getData().getBiaoqianname());
                                userDataBean.setNianshouru(minePersonalBean.getData().getNianshouru());
                                userDataBean.setShengao(minePersonalBean.getData().getShengao());
                                userDataBean.setZhiyename(minePersonalBean.getData().getZhiyename());
                                userDataBean.setTizhong(minePersonalBean.getData().getTizhong());
                                userDataBean.setIsguizu(minePersonalBean.getData().getIsguizu());
                                userDataBean.setMedal(minePersonalBean.getData().getMedal());
                                userDataBean.setGuizutime(minePersonalBean.getData().getGuizutime());
                                userDataBean.setNobleid(minePersonalBean.getData().getNobleid());
                                userDataBean.setHeadWear(minePersonalBean.getData().getHeadWear());
                                userDataBean.setRoomcollectnum(minePersonalBean.getData().getRoomcollectnum());
                                userDataBean.setIswanshan(minePersonalBean.getData().getIswanshan());//是否已完善资料
                                userDataBean.setIssendimg(minePersonalBean.getData().getIssendimg());//是否允许发送照片
                                userDataBean.setMinimgmoney(minePersonalBean.getData().getMinimgmoney());//私照解锁费用
                                userDataBean.setIsVip(minePersonalBean.getData().getVipMap().getIsVip());
                                userDataBean.setToushiSvga(minePersonalBean.getData().getToushiSvga());//投币效果
                                userDataBean.setGoodusercode(minePersonalBean.getData().getGoodusercode()); //靓号
                                /**是否允许发送照片*/
                                SharedPreferencesUtils.saveInt(MainActivity.this, "isSendFile", minePersonalBean.getData().getIssendimg());
                                /**私照解锁费用*/
                                SharedPreferencesUtils.saveString(MainActivity.this, "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());
                                // Preferences receive copies of the real-name status, sex, id,
                                // isReal and avatar alongside the bean fields, so both stores
                                // change together on each successful refresh.
                                SharedPreferencesUtils.saveInt(MainActivity.this, "Shimingrenzheng", minePersonalBean.getData().getStatus()); //实名认证状态
                                SharedPreferencesUtils.saveInt(MainActivity.this, "UserSex", minePersonalBean.getData().getSex()); //性别
                                SharedPreferencesUtils.saveInt(MainActivity.this, "userId", minePersonalBean.getData().getId()); //用户Id
                                SharedPreferencesUtils.saveInt(MainActivity.this, "isReal", minePersonalBean.getData().getIsReal()); //是否认证
                                SharedPreferencesUtils.saveString(MainActivity.this, "avatar", minePersonalBean.getData().getPic()); //头像
                                // Saved only after all setters have run, so the database row holds
                                // the fully refreshed profile.
                                userDataBeanDao.insertOrReplace(userDataBean);
                                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                //设置头像昵称
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                    info.setFaceUrl(minePersonalBean.getData().getPic());
                                    UserInfo.getInstance().setAvatar(minePersonalBean.getData().getPic());
                                }
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                    info.setNickname(minePersonalBean.getData().getNick());
                                }
                                // Same avatar and nickname rule as the login path: empty values
                                // are not sent. On success, the VIP flag also goes to the UI kit
                                // here.
                                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(minePersonalBean.getData().getPic());
                                        TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(minePersonalBean.getData().getNick());
                                        TUIKitConfigs.getConfigs().getGeneralConfig().setIsVip(minePersonalBean.getData().getVipMap().getIsVip());
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                    }
                                });
                            } else if (code == 1001) {
                                // Code 1001 clears every stored user row and all preferences,
                                // finishes all tracked activities and opens quick login. The
                                // finish call also ends this screen.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(MainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                                userDataBeanDao.deleteAll();
                                SharedPreferencesUtils.SharedPreRemove(MainActivity.this);
                                ActivityCollor.finshAll();
                                startActivity(new Intent(MainActivity.this, QuickLoginActivity.class));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }


    /**
     * Tab clicks map one to one: ll_tab1 to home, ll_tab2 to dynamic, ll_tab_center to live,
     * ll_tab3 to message, and ll_tab4 to mine.
     */
    @OnClick(R.id.ll_tab1)
    public void ll_tab1() {
        setTabHome();
    }

    @OnClick(R.id.ll_tab2)
    public void ll_tab2() {
        setTabDynamic();
    }

    /**
     * Selects the second icon and label, and shows the dynamic fragment.
     */
    private void setTabDynamic() {
        iv_tab1.setSelected(false);
        iv_tab2.setSelected(true);
        iv_tab3.setSelected(false);
        iv_tab4.setSelected(false);
        iv_tab_center.setSelected(false);
        tv_tab_one.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_two.setTextColor(getResources().getColor(R.color.color_E62163));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_text9));
        tvLive.setTextColor(getResources().getColor(R.color.main_text9));
        showFragment(dynamicTwoFragment);
    }

    @OnClick(R.id.ll_tab_center)
    public void ll_tab_center() {
        setTabLive();
    }

    @OnClick(R.id.ll_tab3)
    public void ll_tab3() {
        setTabMessage();
    }

    @OnClick(R.id.ll_tab4)
    public void ll_tab4() {
        setTabMine();
    }

    /**
     * The fragment currently shown in the container. initData sets it first, and afterwards only
     * showFragment changes it.
     */
    Fragment currentFragment;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    /**
     * Selects the fourth icon and label, and shows the mine fragment.
     */
    private void setTabMine() {
        iv_tab1.setSelected(false);
        iv_tab2.setSelected(false);
        iv_tab3.setSelected(false);
        iv_tab4.setSelected(true);
        iv_tab_center.setSelected(false);
        tv_tab_one.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_text9));
        tvLive.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_four.setTextColor(getResources().getColor(R.color.color_E62163));
        showFragment(mineFourFragment);
    }

    /**
     * Every result, including request code 0 from the overlay-permission settings page opened in
     * onCreate, is passed on unchanged to the discover fragment after the base handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the home tab's friend square runs embedded: what it started answers here
        homePageOneFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //再按一次退出APP
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is consumed on each press. For example, a press at 10 000 ms shows the toast
            // and stores 10 000. A second press at 11 500 ms is within 2000 ms and exits, while
            // one at 12 500 ms shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();

            } else {
                // Before exiting, both prompt flags are reset to "false" so that the youth-mode
                // prompt and the announcement qualify again on the next start. Then all tracked
                // activities and this one are finished.
                SharedPreferencesUtils.saveString(this, "announceShow", "false");
                SharedPreferencesUtils.saveString(this, "youthModeShow", "false");
                ActivityCollor.finshAll();
                finish();
            }
            return true;
        }
        // Other keys, and back key-up events, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pager adapter that serves fragmentList by position, with the list's size as the page count.
     * It needs fragmentList to be set before any pager asks for pages.
     */
    class HomePageAdapter extends FragmentPagerAdapter {


        public HomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


    }


    /**
     * Switches the container's visible fragment without removing the old one, so hidden tabs keep
     * their views and state. Picking the current fragment does nothing. Otherwise, the current one
     * is hidden and the new one is shown, after first being added to the container if it never
     * was.
     */
    private void showFragment(Fragment newFragment) {

        if (currentFragment != newFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = newFragment;
            // isAdded decides between adding and merely showing, so each fragment is added to the
            // container at most once.
            if (!newFragment.isAdded()) {
                transaction.add(R.id.container, newFragment).show(newFragment).commit();
            } else {
                transaction.show(newFragment).commit();
            }

        }

    }

    /**
     * Upgrade dialog from the UI-kit dialog package, distinct from the app's own CheckUpDialog
     * used for sign-in. Each showPopVersionSJ call replaces it.
     */
    private CheckUpDialog dialogPayDail;

    /**
     * 升级弹窗
     */
    private void upAppUpData() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("qudaoid", "1")
                .params("verint", String.valueOf(11))
                .accessToken(true)
                .timeStamp(true)
        )

                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====版本更新=onSuccess==", String.valueOf(11) + "===" + s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The request sends qudaoid "1" and verint 11, then reads content,
                            // updatestate, url, verint and vername from data. updatestate 1 offers
                            // a cancellable upgrade dialog and 2 a forced one; any other value
                            // shows nothing. Parse errors are swallowed without logging.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String content = jsonObject1.getString("content");
                                int updatestate = jsonObject1.getInt("updatestate");
                                String url = jsonObject1.getString("url");
                                String verint = jsonObject1.getString("verint");
                                String vername = jsonObject1.getString("vername");
                                switch (updatestate) {
                                    case 1:
                                        showPopVersionSJ(false, vername, content, url);
                                        break;
                                    case 2:
                                        showPopVersionSJ(true, vername, content, url);
                                        break;

                                }

                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 版本升级弹出框
     *
     * @param cans        :是否能取消
     * @param versionName :版本名称
     * @param content     :版本描述
     * @param url:下载地址
     */
    private void showPopVersionSJ(boolean cans, String versionName, String content, String url) {
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.room_version_updata_layout);
        // A forced update (cans false) cannot be cancelled with back or an outside tap. Its close
        // button is made INVISIBLE, which keeps its space in the layout but hides it.
        dialogPayDail.setCancelable(cans);
        TextView tv_versionText = dialogPayDail.findViewById(R.id.tv_versionText);
        tv_versionText.setText("" + content);
        if (cans) {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        TextView tv_versionsss = dialogPayDail.findViewById(R.id.tv_versionsss);
        tv_versionsss.setText("V" + versionName);
        dialogPayDail.findViewById(R.id.tv_versionSJ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, even for a forced update. An empty url then ends
                // here; otherwise the url is opened with ACTION_VIEW, which hands it to an app
                // that handles it, such as a browser.
                dialogPayDail.dismiss();
                if (url.equals("")) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        dialogPayDail.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.show();
    }

    /**
     * Checks whether this activity is at the top of the current task, using getRunningTasks(1).
     * The match uses contains on the class name, so "com.telvanor.com.activity.MainActivity"
     * matches "MainActivity", and so would any other class whose name contains that text.
     */
    private boolean isTopActivity() {
        String cmdName = "activity";
        ActivityManager manager = (ActivityManager) getSystemService(cmdName);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;

        String localClassName = getClass().getSimpleName();

        Log.i(cmdName, "--------当前activity是----------" + localClassName);
        return cn.getClassName().contains(localClassName);
    }

    /**
     * Binds one day of the reward list: the day label, the diamonds and, on the seventh slot, a
     * gift icon. It then colors the cell from todaySigned and onDay. It reads both fields from the
     * activity at bind time, so notifyDataSetChanged after a reload redraws the cells with the new
     * streak.
     */
    public class SignInRecyclerAdapter extends BaseAdapter<SignBean.DataBean.ListBean> {

        public SignInRecyclerAdapter(List<SignBean.DataBean.ListBean> list) {
            super(list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_signin;
        }

        @Override
        public void createHolder(BaseAdapter.ViewHolder holder, SignBean.DataBean.ListBean bean, int position) {
            TextView tv_day = (TextView) holder.get(R.id.tv_day);
            ImageView img_type = (ImageView) holder.get(R.id.img_type);
            RelativeLayout re_bg = (RelativeLayout) holder.get(R.id.re_bg);
            ImageView ivSignIn = (ImageView) holder.get(R.id.ivSignIn);
            TextView tvUnit = (TextView) holder.get(R.id.tvUnit);
            TextView tv_money = (TextView) holder.get(R.id.tv_money);
            // Position 6 is the seventh, double-width cell in the grid. Only it shows the gift
            // icon, and the else branch resets the icon on recycled holders.
            if (position == 6) {
                holder.get(R.id.ivGift).setVisibility(View.VISIBLE);
            } else {
                holder.get(R.id.ivGift).setVisibility(View.GONE);
            }

            // For example, a bean with day 3 and giveDiamonds 20 shows "第3天" and "20".
            tv_day.setText("第" + bean.getDay() + "天");
            tv_money.setText(bean.getGiveDiamonds() + "");
            // Signed today, with onDay n from 1 to 7: cells before n - 1 are gray with the check
            // icon, and cell n - 1, today's, is highlighted with the check. For example, with
            // onDay "3", positions 0 and 1 are gray and checked and position 2 is highlighted and
            // checked. onDay is parsed as a double, so "3" and "3.0" both match; a value outside 1
            // to 7 matches no branch.
            if (todaySigned.equals("1")) {
                if (Double.parseDouble(onDay) == 1) {
                    // With a one-day streak signed today, only position 0 is drawn, highlighted
                    // and checked.
                    if (position == 0) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 2) {
                    if (position < 1) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 3) {
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 4) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 5) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 6) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));

                    }
                } else if (Double.parseDouble(onDay) == 7) {
                    // A seven-day streak signed today highlights position 6, the last cell, and
                    // checks all six before it.
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            } else {
                // Not signed today, with onDay n from 0 to 6: cells before n are gray with the
                // check, cell n is highlighted without the check as the day to sign, and later
                // cells are gray without it. For example, with onDay "2", positions 0 and 1 are
                // gray and checked, 2 is highlighted, and 3 to 6 are plain gray.
                if (Double.parseDouble(onDay) == 0) {
                    // With no streak at all, the first cell is the day to sign, and every other
                    // cell is plain gray.
                    if (position == 0) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 1) {
                    // With one day done, position 0 is the checked past day and position 1 is
                    // today's highlighted cell.
                    if (position == 0) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 2) {
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 3) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 4) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 5) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 6) {
                    // At a six-day streak, the cell to sign is position 6, the double-width
                    // seventh day with the gift icon.
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                }
            }


        }
    }
}
