/*
 * Keeps the friend requests other users sent to the logged-in user, converted from IM friend
 * applications to FriendApplicationBean, and acts on them through the IM friendship manager. Each
 * load replaces the shared dataSource list inside the IM's reply callback. The screen is told only
 * when the sequence of user ids differs. Accept, refuse and delete go through withApplication. It
 * uses the bean's own IM application, or, when the bean has none, reloads the list and looks the
 * sender up by user id before acting. Accept and refuse drop the sender's entries from dataSource
 * on success without reloading, while delete reloads before reporting success.
 */
package com.telvanor.com.presenter;

import com.telvanor.com.interfaceimplements.INewFriendActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.bean.FriendApplicationBean;
import com.tencent.qcloudnew.tim.uikit.interfaces.IUIKitCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests the IM holds for the logged-in user. The requests to me are kept here and
 * refreshed on each load (the screen hears of a changed list through onDataSourceChanged); accepting
 * or refusing one acts on the IM. A request known only by its user id (from the app server) is
 * matched to the IM's request from that user.
 */
public class NewFriendPresenter {

    /**
     * Module tag passed with every error this class reports to an IUIKitCallback.
     */
    private static final String MODULE = NewFriendPresenter.class.getSimpleName();
    /**
     * Filled only by refresh and shrunk only by done; loadFriendApplicationList hands out this
     * same instance, while the screen receives copies.
     */
    private final List<FriendApplicationBean> dataSource = new ArrayList<>();
    /**
     * May be null, in which case refresh still fills dataSource but tells no one.
     */
    private INewFriendActivity friendActivity;

    public void setFriendActivity(INewFriendActivity friendActivity) {
        this.friendActivity = friendActivity;
        // Loads at once so the screen hears of the requests when the IM replies, provided the ids
        // differ from those held (an empty reply to an empty list sends nothing).
        refresh(null);
    }

    /** The requests to me, a list the IM's replies keep current (the load on setFriendActivity and the fresh one that follows). */
    public List<FriendApplicationBean> loadFriendApplicationList() {
        // The load is asynchronous, so the caller gets the list as it stands now and the reply
        // changes it later.
        refresh(null);
        return dataSource;
    }

    /**
     * then runs after the reply whether the load succeeded or failed, so a follow-up cannot assume
     * the list is fresh.
     */
    private void refresh(Runnable then) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                // Snapshot of the ids before the list is replaced, compared below to decide
                // whether to notify.
                String before = ids();
                dataSource.clear();
                List<V2TIMFriendApplication> list = result.getFriendApplicationList();
                // A null list from the IM is treated as empty, which leaves dataSource empty.
                for (V2TIMFriendApplication application : list == null ? new ArrayList<V2TIMFriendApplication>() : list) {
                    // Requests the user sent out are skipped, so incoming ones and any other type
                    // are kept.
                    if (application.getType() != V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT) {
                        dataSource.add(new FriendApplicationBean().convertFromTimFriendApplication(application));
                    }
                }
                // Only user ids in order are compared: "a,b," against "a,b," sends nothing even if
                // other fields changed, while "b,a," against "a,b," does notify.
                if (friendActivity != null && !before.equals(ids())) {
                    // The screen gets a copy, so later changes to dataSource do not alter the list
                    // it holds.
                    friendActivity.onDataSourceChanged(new ArrayList<>(dataSource));
                }
                if (then != null) {
                    then.run();
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On error dataSource keeps its previous contents and the screen is not told.
                if (then != null) {
                    then.run();
                }
            }
        });
    }

    /**
     * Joins the user ids, each followed by a comma, e.g. users a and b give "a,b,", and an empty
     * list gives "".
     */
    private String ids() {
        StringBuilder out = new StringBuilder();
        for (FriendApplicationBean bean : dataSource) {
            out.append(bean.getUserId()).append(',');
        }
        return out.toString();
    }

    public void setFriendApplicationListAllRead(IUIKitCallback<Void> callback) {
        // Marks the requests read on the IM side and passes the outcome straight to the caller.
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void acceptFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        // Accepts with agree-and-add, and done checks the result.
        withApplication(bean, callback, application -> V2TIMManager.getFriendshipManager().acceptFriendApplication(
                application, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD, done(bean, callback)));
    }

    public void refuseFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        withApplication(bean, callback, application -> V2TIMManager.getFriendshipManager().refuseFriendApplication(
                application, done(bean, callback)));
    }

    /** Deletes the request from the IM, then reloads the list. */
    public void deleteFriendApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        // Hands the IM's outcome to the caller only after the reload below.
        withApplication(bean, callback, application -> V2TIMManager.getFriendshipManager().deleteFriendApplication(application, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Because refresh runs its follow-up on failure too, success is reported even if
                // this reload fails.
                refresh(() -> callback.onSuccess(null));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        }));
    }

    private interface Action {
        void run(V2TIMFriendApplication application);
    }

    private void withApplication(FriendApplicationBean bean, IUIKitCallback<Void> callback, Action action) {
        // A bean built from an IM request carries that request and is acted on at once, without a
        // reload.
        if (bean.getFriendApplication() != null) {
            action.run(bean.getFriendApplication());
            return;
        }
        // A bean known only by user id is matched after a reload; if the reload fails, the search
        // runs over the list held from before.
        refresh(() -> {
            for (FriendApplicationBean known : dataSource) {
                // The first request from that user wins, and entries with a null user id never
                // match.
                if (known.getUserId() != null && known.getUserId().equals(bean.getUserId())) {
                    action.run(known.getFriendApplication());
                    return;
                }
            }
            // -1 is this class's own code for a sender with no request in the list.
            callback.onError(MODULE, -1, "no friend request from " + bean.getUserId());
        });
    }

    /**
     * Turns the IM's operation result into the caller's callback and trims dataSource.
     */
    private V2TIMValueCallback<V2TIMFriendOperationResult> done(FriendApplicationBean bean, IUIKitCallback<Void> callback) {
        return new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
                // The call can succeed while the operation fails, so a non-zero result code is
                // reported as an error with the IM's own code and text.
                if (result.getResultCode() != 0) {
                    callback.onError(MODULE, result.getResultCode(), result.getResultInfo());
                    return;
                }
                // Walks backwards so a removal does not shift entries still to be checked, and
                // every entry from that user goes. The screen is not notified. Because dataSource
                // already lacks them, a later reload that also lacks them sends no change either.
                for (int i = dataSource.size() - 1; i >= 0; i--) {
                    if (dataSource.get(i).getUserId().equals(bean.getUserId())) {
                        dataSource.remove(i);
                    }
                }
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        };
    }
}
