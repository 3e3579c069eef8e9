// Stand-in for the TRTC scenes' basic module (com.tencent.liteav.basic): the signed-in user of the rooms.
package com.tencent.liteav.basic;

public class UserModelNew {
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
