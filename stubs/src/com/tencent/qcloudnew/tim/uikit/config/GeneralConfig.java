// Stands in for the TUIKit library copy: the signed-in user as the kit shows them.
package com.tencent.qcloudnew.tim.uikit.config;

public class GeneralConfig {
    private String userFaceUrl;
    private String userNickname;
    private String isVip;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    /** The server's VIP flag, as text. */
    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }
}
