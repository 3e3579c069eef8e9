// Stand-in for the TRTC scenes' basic module (com.tencent.liteav.basic): holds the signed-in user of the rooms.
package com.tencent.liteav.basic;

public class UserModelManagerNew {
    private static final UserModelManagerNew INSTANCE = new UserModelManagerNew();
    private UserModelNew userModel = new UserModelNew();

    public static UserModelManagerNew getInstance() {
        return INSTANCE;
    }

    public UserModelNew getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModelNew model) {
        userModel = model == null ? new UserModelNew() : model;
    }
}
