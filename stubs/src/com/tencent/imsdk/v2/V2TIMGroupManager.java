// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Groups: the creator owns a new group; Work groups are joined by invitation only. */
public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    protected V2TIMGroupManager() {
    }

    /** Creates the group (no groupID: the service makes one) and gives its ID; an AVChatRoom takes no members. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList,
                            V2TIMValueCallback<String> callback) {
        JsonObject body = ImLink.json("info", info);
        if (memberList != null) body.add("memberList", ImLink.GSON.toJsonTree(memberList));
        ImLink.call("createGroup", body, String.class, callback);
    }

    /** The groups the user is in, without AVChatRooms. */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        ImLink.call("getJoinedGroupList", new JsonObject(), new TypeToken<List<V2TIMGroupInfo>>() {}.getType(), callback);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        ImLink.call("getGroupsInfo", ImLink.json("groupIDList", groupIDList),
                new TypeToken<List<V2TIMGroupInfoResult>>() {}.getType(), callback);
    }

    /** Owner or admin (any member of a Work group) changes the fields of info that were set. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        ImLink.call("setGroupInfo", ImLink.json("info", info), callback);
    }

    /** All members the filter takes, in one page (nextSeq 0). */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        ImLink.call("getGroupMemberList", ImLink.json("groupID", groupID, "filter", filter, "nextSeq", nextSeq),
                V2TIMGroupMemberInfoResult.class, callback);
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        ImLink.call("kickGroupMember", ImLink.json("groupID", groupID, "memberList", memberList, "reason", reason),
                new TypeToken<List<V2TIMGroupMemberOperationResult>>() {}.getType(), callback);
    }
}
