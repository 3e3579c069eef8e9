// Stands in for the TUIKit library copy: the JSON wrapper put in a message's offline-push extension.
package com.tencent.qcloudnew.tim.uikit.modules.chat.base;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
