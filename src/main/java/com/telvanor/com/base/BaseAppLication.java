package com.telvanor.com.base;

import android.app.Activity;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.telvanor.com.shoplive.constants.Constants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.TUIKit;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.qcloudnew.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: sets up the HTTP client, IM kit and WeChat API at start, and holds the
 * app-wide flags the screens share.
 */
public class BaseAppLication extends TXAppLication {

    /** IM application id (a placeholder, as in the other IM/TRTC callers). */
    private static final int SDK_APP_ID = 0;

    private static BaseAppLication instance;

    /** True until a chat is set up (ChatFragment clears it); closing a chat screen sets it again. */
    public static boolean isFirstEnter = true;
    /** True while no gift effect plays; a player clears it and GiftSvagPlayView sets it again. */
    public static boolean isSvgaShow = true;
    /** Face-liveness settings read by MainActivity.setFaceConfig. */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>(Arrays.asList(
            LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth, LivenessTypeEnum.HeadRight));
    public static boolean isLivenessRandom = false;
    public static boolean isOpenSound = true;

    /** Open room screens by key ("VoiceAudienceRoom", "VoiceMasterRoom", "VideoAudienceRoom", "VideoMasterRoom"). */
    private static final Map<String, Activity> roomActivities = new HashMap<>();

    public static BaseAppLication getInstanceKit() {
        return instance;
    }

    /** A room screen registers itself so that entering another room can close it. */
    public static void addDestoryActivity(Activity activity, String key) {
        roomActivities.put(key, activity);
    }

    public static void destoryActivity(String key) {
        Activity activity = roomActivities.remove(key);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(BaseNetWorkAllApi.baseUrlIP);
        Constants.wx_api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        Constants.wx_api.registerApp(Constants.APP_ID);
        TUIKit.init(this, SDK_APP_ID, TUIKitConfigs.getConfigs());
    }
}
