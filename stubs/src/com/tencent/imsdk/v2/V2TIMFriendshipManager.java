// Stands in for the Tencent IM SDK (its service lives in stubs/server/src/stubserver/ImService.java).
package com.tencent.imsdk.v2;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Friends, friend requests and the blacklist. Adding a user who allows anyone makes a friend at once; one who
 * needs confirmation gets a request (result 30539) to accept (agree: one-way, agree and add: both ways) or refuse.
 * Blacklisting ends the friendship both ways and keeps the user from messaging.
 */
public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();
    private static final Type RESULTS = new TypeToken<List<V2TIMFriendOperationResult>>() {}.getType();
    private static final Type FRIENDS = new TypeToken<List<V2TIMFriendInfo>>() {}.getType();
    private static final Type IDS = new TypeToken<List<String>>() {}.getType();

    private final List<V2TIMFriendshipListener> listeners = new CopyOnWriteArrayList<>();

    protected V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        listeners.remove(listener);
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        ImLink.call("getFriendList", new JsonObject(), FRIENDS, callback);
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        ImLink.call("addFriend", ImLink.GSON.toJsonTree(application).getAsJsonObject(), V2TIMFriendOperationResult.class, callback);
    }

    /** deleteType V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE (from my list) or _BOTH (from both lists). */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
                                     V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        ImLink.call("deleteFromFriendList", ImLink.json("userIDList", userIDList, "deleteType", deleteType), RESULTS, callback);
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        ImLink.call("getFriendApplicationList", new JsonObject(), V2TIMFriendApplicationResult.class, callback);
    }

    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType,
                                        V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        ImLink.call("acceptFriendApplication", ImLink.json("userID", application.getUserID(), "responseType", responseType),
                V2TIMFriendOperationResult.class, callback);
    }

    public void refuseFriendApplication(V2TIMFriendApplication application,
                                        V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        ImLink.call("refuseFriendApplication", ImLink.json("userID", application.getUserID()),
                V2TIMFriendOperationResult.class, callback);
    }

    public void deleteFriendApplication(V2TIMFriendApplication application, V2TIMCallback callback) {
        ImLink.call("deleteFriendApplication", ImLink.json("userID", application.getUserID(), "type", application.getType()), callback);
    }

    /** Marks every request to me read: the unread count drops to 0. */
    public void setFriendApplicationRead(V2TIMCallback callback) {
        ImLink.call("setFriendApplicationRead", new JsonObject(), callback);
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        ImLink.call("addToBlackList", ImLink.json("userIDList", userIDList), RESULTS, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        ImLink.call("deleteFromBlackList", ImLink.json("userIDList", userIDList), RESULTS, callback);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        ImLink.call("getBlackList", new JsonObject(), FRIENDS, callback);
    }

    /** A friendship event from the poll thread. */
    void onEvent(String type, JsonElement data) {
        switch (type) {
            case "friendApplicationAdded": {
                List<V2TIMFriendApplication> list = ImLink.GSON.fromJson(data,
                        new TypeToken<List<V2TIMFriendApplication>>() {}.getType());
                ImLink.main(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendApplicationListAdded(list); });
                break;
            }
            case "friendApplicationDeleted": {
                List<String> ids = ImLink.GSON.fromJson(data, IDS);
                ImLink.main(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendApplicationListDeleted(ids); });
                break;
            }
            case "friendApplicationRead":
                ImLink.main(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendApplicationListRead(); });
                break;
            case "friendListAdded": {
                List<V2TIMFriendInfo> list = ImLink.GSON.fromJson(data, FRIENDS);
                ImLink.main(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendListAdded(list); });
                break;
            }
            case "friendListDeleted": {
                List<String> ids = ImLink.GSON.fromJson(data, IDS);
                ImLink.main(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendListDeleted(ids); });
                break;
            }
            case "blackListAdded": {
                List<V2TIMFriendInfo> list = ImLink.GSON.fromJson(data, FRIENDS);
                ImLink.main(() -> { for (V2TIMFriendshipListener l : listeners) l.onBlackListAdd(list); });
                break;
            }
            case "blackListDeleted": {
                List<String> ids = ImLink.GSON.fromJson(data, IDS);
                ImLink.main(() -> { for (V2TIMFriendshipListener l : listeners) l.onBlackListDeleted(ids); });
                break;
            }
            default:
                break;
        }
    }
}
