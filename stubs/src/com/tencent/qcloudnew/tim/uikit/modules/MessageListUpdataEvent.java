// Stands in for the TUIKit library copy: EventBus event "the conversation list was reloaded".
package com.tencent.qcloudnew.tim.uikit.modules;

public class MessageListUpdataEvent {
}
