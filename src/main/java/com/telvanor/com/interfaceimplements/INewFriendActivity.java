/*
 * Listener that receives the updated list of friend applications whenever it changes.
 */
package com.telvanor.com.interfaceimplements;

import com.tencent.qcloudnew.tim.uikit.bean.FriendApplicationBean;

import java.util.List;

/**
 * 新的朋友数据源发送变化时监听器
 */
public interface INewFriendActivity {
    void onDataSourceChanged(List<FriendApplicationBean> unReadBeans);
}
