// Stands in for the TUIKit library copy: one friend application (also parsed from the server's list).
package com.tencent.qcloudnew.tim.uikit.bean;

import com.tencent.imsdk.v2.V2TIMFriendApplication;

import java.io.Serializable;

public class FriendApplicationBean implements Serializable {
    private String userId;
    private String nickName;
    private String faceUrl;
    private String addWording;
    private long addTime;
    private int addType;
    private String applyStatus;
    private transient V2TIMFriendApplication friendApplication;

    /** Fills this bean from an IM application (addType: 1 received, 2 sent, 3 both). */
    public FriendApplicationBean convertFromTimFriendApplication(V2TIMFriendApplication application) {
        friendApplication = application;
        userId = application.getUserID();
        nickName = application.getNickname();
        faceUrl = application.getFaceUrl();
        addWording = application.getAddWording();
        addTime = application.getAddTime();
        addType = application.getType();
        return this;
    }

    /** The IM application this bean was made from; null for one parsed from the server. */
    public V2TIMFriendApplication getFriendApplication() {
        return friendApplication;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    /** Seconds since the epoch. */
    public long getAddTime() {
        return addTime;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    /** "1" once accepted; anything else reads as refused. */
    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
