// Stands in for the TUIKit library copy: one row of a contact list (a friend or a group).
package com.tencent.qcloudnew.tim.uikit.modules.contact;

import java.io.Serializable;

public class ContactItemBean implements Serializable {
    private final String id;
    private String nickname;
    private String remark;
    private String avatarUrl;
    private String groupType;

    public ContactItemBean(String id) {
        this.id = id;
    }

    /** The user id, or the group id. */
    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public ContactItemBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public ContactItemBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ContactItemBean setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    /** The IM group type of a group; null for a friend. */
    public String getGroupType() {
        return groupType;
    }

    public ContactItemBean setGroupType(String groupType) {
        this.groupType = groupType;
        return this;
    }

    /** The name to show: the remark, else the nickname, else the id. */
    public String getDisplayName() {
        if (remark != null && !remark.isEmpty()) {
            return remark;
        }
        return nickname != null && !nickname.isEmpty() ? nickname : id;
    }
}
