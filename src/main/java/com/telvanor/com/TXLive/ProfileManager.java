/*
 * One shared instance holds the RTC sign-in. login checks the id and UserSig, stores both and
 * answers on the caller's thread. setUserModel is a separate step that stores the profile and
 * copies it into the meetings module's user manager.
 */
package com.telvanor.com.TXLive;

import android.text.TextUtils;

import com.tencent.liteav.basic.UserModelManagerNew;
import com.tencent.liteav.basic.UserModelNew;
import com.tencent.liteav.login.UserModel;

/** The signed-in user of the RTC scenes (voice/video rooms, calls, meetings): IM id and UserSig, then the profile. */
public class ProfileManager {

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    private static final ProfileManager INSTANCE = new ProfileManager();

    private String userId;
    private String userSig;
    private UserModel userModel;

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both values must be non-empty. On failure nothing is stored, so any earlier id and UserSig
     * stay in place.
     */
    public void login(String userId, String userSig, ActionCallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            callback.onFailed(-1, "userId or userSig is empty");
            return;
        }
        this.userId = userId;
        this.userSig = userSig;
        callback.onSuccess();
    }

    public void setUserModel(UserModel model) {
        userModel = model;
        // The meetings module keeps its own model type, so the four fields are copied into a new
        // UserModelNew. model must be non-null.
        UserModelNew meetings = new UserModelNew();
        meetings.userId = model.userId;
        meetings.userSig = model.userSig;
        meetings.userName = model.userName;
        meetings.userAvatar = model.userAvatar;
        UserModelManagerNew.getInstance().setUserModel(meetings);
    }
}
