// Stands in for the TUIKit library copy: a friend profile's IM work (profile, blacklist, delete, clear history).
package com.tencent.qcloudnew.tim.uikit.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.interfaces.IUIKitCallback;
import com.tencent.qcloudnew.tim.uikit.modules.contact.FriendProfileLayout;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

public class FriendProfilePresenter {
    private FriendProfileLayout layout;

    public void setFriendProfileLayout(FriendProfileLayout layout) {
        this.layout = layout;
    }

    public void loadProfile(String userId) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                if (!infos.isEmpty()) {
                    layout.showProfile(infos.get(0));
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("加载资料失败 " + code + " " + desc);
            }
        });
    }

    public void addToBlackList(List<String> ids) {
        V2TIMManager.getFriendshipManager().addToBlackList(ids, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> results) {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("拉黑失败 " + code + " " + desc);
            }
        });
    }

    public void deleteFriend(String userId, IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().deleteFromFriendList(Collections.singletonList(userId),
                V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> results) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError("FriendProfilePresenter", code, desc);
                    }
                });
    }

    public void clearHistory(String userId, IUIKitCallback<Void> callback) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("FriendProfilePresenter", code, desc);
            }
        });
    }
}
