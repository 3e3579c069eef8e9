// Stands in for the TUIKit library copy: loads a contact list (friends or joined groups) from the IM.
package com.tencent.qcloudnew.tim.uikit.presenter;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactListView;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter {
    private ContactListView contactListView;
    private int dataSource = ContactListView.DataSource.UNKNOWN;

    public void setContactListView(ContactListView contactListView) {
        this.contactListView = contactListView;
    }

    /** Reloads the shown list when friends come or go. */
    public void setFriendListListener() {
        V2TIMManager.getFriendshipManager().addFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                reload();
            }

            @Override
            public void onFriendListDeleted(List<String> userList) {
                reload();
            }
        });
    }

    private void reload() {
        if (contactListView != null && dataSource != ContactListView.DataSource.UNKNOWN) {
            loadDataSource(dataSource);
        }
    }

    /** ContactListView.DataSource.GROUP_LIST: the joined groups; else the friends. */
    public void loadDataSource(int dataSource) {
        this.dataSource = dataSource;
        if (dataSource == ContactListView.DataSource.GROUP_LIST) {
            V2TIMManager.getGroupManager().getJoinedGroupList(new Loaded<V2TIMGroupInfo>() {
                @Override
                ContactItemBean item(V2TIMGroupInfo group) {
                    return new ContactItemBean(group.getGroupID()).setNickname(group.getGroupName())
                            .setAvatarUrl(group.getFaceUrl()).setGroupType(group.getGroupType());
                }
            });
        } else {
            V2TIMManager.getFriendshipManager().getFriendList(new Loaded<V2TIMFriendInfo>() {
                @Override
                ContactItemBean item(V2TIMFriendInfo friend) {
                    return new ContactItemBean(friend.getUserID()).setRemark(friend.getFriendRemark())
                            .setNickname(friend.getUserProfile().getNickName()).setAvatarUrl(friend.getUserProfile().getFaceUrl());
                }
            });
        }
    }

    private abstract class Loaded<T> implements V2TIMValueCallback<List<T>> {
        abstract ContactItemBean item(T t);

        @Override
        public void onSuccess(List<T> list) {
            List<ContactItemBean> items = new ArrayList<>();
            for (T t : list) {
                items.add(item(t));
            }
            contactListView.onDataSourceChanged(items);
        }

        @Override
        public void onError(int code, String desc) {
            ToastUtil.toastShortMessage("加载失败 " + code + " " + desc);
        }
    }
}
