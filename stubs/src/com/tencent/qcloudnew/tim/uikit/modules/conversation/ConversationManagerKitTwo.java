// Stands in for the TUIKit library copy: the copy's second conversation kit, a separate instance of the same kit.
package com.tencent.qcloudnew.tim.uikit.modules.conversation;

public class ConversationManagerKitTwo extends ConversationManagerKit {
    private static final ConversationManagerKitTwo INSTANCE = new ConversationManagerKitTwo();

    public static ConversationManagerKitTwo getInstance() {
        return INSTANCE;
    }
}
