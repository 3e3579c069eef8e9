// Stands in for the TUIKit library copy: a service that other modules call by method name.
package com.tencent.qcloudnew.tim.uikit;

import java.util.Map;

public interface ITUIService {
    Object onCall(String method, Map<String, Object> param);
}
