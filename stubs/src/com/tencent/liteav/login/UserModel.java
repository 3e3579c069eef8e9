// Stand-in for the TRTC scenes' login module (com.tencent.liteav.login): a signed-in user.
package com.tencent.liteav.login;

public class UserModel {
    public String userId;
    public String userAvatar;
    public String userName;
    public String phone;
    public String userSig;
}
