// Stand-in for the TRTC voice-room module (com.tencent.liteav.trtcvoiceroom): room lookup. A room is the IM group
// of its number: the answer is the IM service's group info (code 10010 when there is no such group).
package com.tencent.liteav.trtcvoiceroom.model;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

public class VoiceRoomManager {
    private static final VoiceRoomManager INSTANCE = new VoiceRoomManager();

    public static VoiceRoomManager getInstance() {
        return INSTANCE;
    }

    public void getGroupInfo(String groupId, GetGroupInfoCallback callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                callback.onSuccess(results.get(0));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }
        });
    }

    public interface GetGroupInfoCallback {
        void onSuccess(V2TIMGroupInfoResult result);

        void onFailed(int code, String msg);
    }
}
