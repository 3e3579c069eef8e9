// Stands in for the TUIKit library copy: the kit's entry (setup, sign-in, sign-out, IM session events).
package com.tencent.qcloudnew.tim.uikit;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.qcloudnew.tim.uikit.base.IMEventListener;
import com.tencent.qcloudnew.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloudnew.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean;
import com.tencent.qcloudnew.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloudnew.tim.uikit.modules.conversation.ConversationManagerKitTwo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> IM_EVENT_LISTENERS = new CopyOnWriteArrayList<>();
    private static Context appContext;

    private static final V2TIMSDKListener SDK_LISTENER = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            for (IMEventListener listener : IM_EVENT_LISTENERS) {
                listener.onForceOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            for (IMEventListener listener : IM_EVENT_LISTENERS) {
                listener.onUserSigExpired();
            }
        }
    };

    /** Server-wide gift notices: group custom messages whose JSON has code 23 go out on EventBus. */
    private static final V2TIMSimpleMsgListener SERVER_GIFT_LISTENER = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            String json = new String(customData, StandardCharsets.UTF_8);
            try {
                if (new JSONObject(json).optInt("code") != 23) {
                    return;
                }
            } catch (JSONException notJson) {
                return;
            }
            EventBus.getDefault().post(new Gson().fromJson(json, RoomRecePtionServerMainGifsBean.class));
        }
    };

    /**
     * Unlike TUIKit, whose init keeps the given configs and passes their SDK config to initSDK,
     * this stub ignores the configs argument and starts the SDK with no config, keeping only the
     * application context.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(appContext, sdkAppID, null, SDK_LISTENER);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().addSimpleMsgListener(SERVER_GIFT_LISTENER);
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("TUIKit", code, desc);
            }
        });
    }

    /** Ends the IM session: no further IM callbacks come from it. */
    public static void unInit() {
        ConversationManagerKit.getInstance().destroyConversation();
        ConversationManagerKitTwo.getInstance().destroyConversation();
        V2TIMManager.getInstance().removeSimpleMsgListener(SERVER_GIFT_LISTENER);
        V2TIMManager.getInstance().logout(null);
    }

    /** Adding the same listener again changes nothing. */
    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !IM_EVENT_LISTENERS.contains(listener)) {
            IM_EVENT_LISTENERS.add(listener);
        }
    }
}
