// Stands in for the TUIKit library copy: a receiver of events other modules post by key.
package com.tencent.qcloudnew.tim.uikit;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
