package com.telvanor.com.interfaceimplements;

import com.tencent.qcloudnew.tim.uikit.ITUINotification;
import com.tencent.qcloudnew.tim.uikit.ITUIService;

import java.util.Map;

/**
 * 联系人服务接口
 */
public interface ITUIContactService extends ITUIService, ITUINotification {
    /**
     * 发起回调请求
     */
    @Override
    Object onCall(String method, Map<String, Object> param);

    /**
     * 通知事件回调接口
     */
    @Override
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
