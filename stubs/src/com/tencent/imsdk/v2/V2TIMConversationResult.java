// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


import java.util.List;

public class V2TIMConversationResult {
    private long nextSeq;
    private boolean finished;
    private List<V2TIMConversation> conversationList;

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
