/*
 * Exercises the friend and contact screens against the backend and its IM side. Tests create users
 * with SocialProbe, sign one in, open a screen, and tap rows found by their text through
 * ProfileTest's helpers. They then check both the launched intents and the friend, request and
 * block state that SocialProbe reads back. The server starts once and stays in server for the
 * sign-ins and for setting up IM groups. requestsFrom holds the setup shared by the request tests,
 * and waits go through Wait.until because results arrive asynchronously.
 */
package com.telvanor.com.activity.social;

import static com.telvanor.com.activity.social.ProfileTest.find;
import static com.telvanor.com.activity.social.ProfileTest.shown;
import static com.telvanor.com.activity.social.ProfileTest.tap;
import static com.telvanor.com.activity.social.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.NewFriendActivity;
import com.telvanor.com.activity.PersonFriendActivity;
import com.telvanor.com.activity.SearchContactActivity;
import com.telvanor.com.activity.TUIContactActivity;
import com.telvanor.com.activity.mine.BlacklistActivity;
import com.telvanor.com.activity.mine.FriendsActivity;
import com.telvanor.com.activity.mine.SettingActivity;
import com.telvanor.com.TXKit.chat.FriendProfileActivity;
import com.telvanor.com.TXKit.chat.TUIGroupChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactItemBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SocialProbe;
import stubserver.StubServer;
import stubserver.User;

/** Friend requests, friends, contacts and groups, the friend search and the blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FriendsTest {

    /**
     * Kept for the sign-ins that go through the server and for creating the IM group.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    private static Activity open(Class<? extends Activity> screen) throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The friend card's "apply" files a request with the IM. */
    @Test
    public void friendCardSendsAFriendRequest() throws Exception {
        User me = SocialProbe.newUser("申请人"), u = SocialProbe.newUser("对方");
        SignIn.as(server, me.id);
        // The "code" extra carries the other user's backend id as a string.
        Activity card = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PersonFriendActivity.class)
                .putExtra("code", u.id + ""));
        Wait.until(() -> "对方".equals(text(card, R.id.tv_nicheng)));
        tap(card.findViewById(R.id.tv_apply));
        Wait.until(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone is not enough: the request must also be filed with the IM under my IM
        // id.
        Wait.until(() -> SocialProbe.applicationsTo(u).contains(me.imId()));
    }

    /** Contacts' first row opens the new friends; agreeing makes us friends. */
    @Test
    public void newFriendRequestIsAccepted() throws Exception {
        User me = SocialProbe.newUser("接收人"), u = SocialProbe.newUser("来申请");
        Activity requests = requestsFrom(u, me);
        assertFalse(shown(requests, "已同意"));
        tap(find(requests, "同意"));
        // The friendship must hold in both directions.
        Wait.until(() -> SocialProbe.friends(me, u) && SocialProbe.friends(u, me));
        Wait.until(() -> shown(requests, "已同意"));
        // Agreeing also sends a chat message to the requester.
        Wait.until(() -> SocialProbe.chat(u, me).contains("我通过了你的朋友验证请求"));
        // Redrawing checks that the row keeps its agreed state when rebuilt from the adapter, and
        // that the plain agree button is gone.
        redraw(requests);
        assertTrue(shown(requests, "已同意"));
        assertFalse(shown(requests, "同意"));
    }

    /** My friends, a row opens the friend's profile. */
    @Test
    public void friendsListOpensAProfile() throws Exception {
        User me = SocialProbe.newUser("我"), u = SocialProbe.newUser("好友甲");
        SocialProbe.befriend(u, me);
        SignIn.as(me.id);
        Activity friends = open(FriendsActivity.class);
        Wait.until(() -> find(friends, "好友甲") != null);
        tap(find(friends, "好友甲"));
        Intent profile = shadowOf(friends).getNextStartedActivity();
        // The friend row launches a profile whose userid extra is the friend's backend id as a
        // string.
        assertEquals(u.id + "", profile.getStringExtra("userid"));
    }

    /** Searching my friends by keyword, a result opens the chat. */
    @Test
    public void searchFindsAFriendAndOpensTheChat() throws Exception {
        User me = SocialProbe.newUser("搜索者"), u = SocialProbe.newUser("老朋友");
        SocialProbe.befriend(u, me);
        SignIn.as(me.id);
        Activity search = open(SearchContactActivity.class);
        ((EditText) search.findViewById(R.id.et_search_user)).setText("朋友");
        // The search runs from the typed text alone, and "朋友" is only part of the friend's nick
        // "老朋友".
        Wait.until(() -> find(search, "老朋友") != null);
        tap(find(search, "老朋友"));
        // The result opens the chat with a serializable ChatInfo keyed by the friend's IM id.
        ChatInfo chat = (ChatInfo) shadowOf(search).getNextStartedActivity().getSerializableExtra("chatInfo");
        assertEquals(u.imId(), chat.getId());
        assertEquals("老朋友", chat.getChatName());
    }

    /** The contacts list a friend (row to his profile, where he can be blocked) and the groups (row to the group chat). */
    @Test
    public void contactsAndGroupsOpenProfileAndGroupChat() throws Exception {
        User me = SocialProbe.newUser("联系人主"), u = SocialProbe.newUser("通讯录好友");
        SocialProbe.befriend(u, me);
        // The group id is "g" plus my id, with me as a member, and the chat intent later must
        // carry the same id.
        server.im().createGroup(u.imId(), "g" + me.id, "Public", "周末球队", me.imId());
        SignIn.as(server, me.id);
        Activity contacts = open(TUIContactActivity.class);
        Wait.until(() -> find(contacts, "通讯录好友") != null);
        tap(find(contacts, "通讯录好友"));
        Intent profile = shadowOf(contacts).getNextStartedActivity();
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(u.imId(), ((ContactItemBean) profile.getSerializableExtra("content")).getId());
        // The profile intent is started by hand so that the block can be done on that screen.
        Activity card = Screens.start(profile);
        tap(card.findViewById(R.id.black));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
        Wait.until(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SocialProbe.blocked(me, u));
        // Blocking also ends the friendship on the backend.
        assertFalse(SocialProbe.friends(me, u));

        // The contacts screen is still open and is used again for its groups row.
        Wait.until(() -> find(contacts, "群聊") != null);
        tap(find(contacts, "群聊"));
        Activity groups = Screens.next(contacts);
        Wait.until(() -> find(groups, "周末球队") != null);
        tap(find(groups, "周末球队"));
        // The group chat intent is read from the application's queue of started activities, not
        // from the groups screen's own queue.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g" + me.id, chat.getStringExtra("chatId"));
    }

    /** The blacklist from the settings; removing a user ends the block. */
    @Test
    public void blacklistRemovesAUser() throws Exception {
        User me = SocialProbe.newUser("拉黑者"), u = SocialProbe.newUser("被拉黑");
        // The block is set up through the probe, so the list has exactly one entry to remove.
        SocialProbe.block(me, u);
        SignIn.as(server, me.id);
        Activity settings = open(SettingActivity.class);
        tap(settings.findViewById(R.id.ll_black));
        Activity list = Screens.next(settings);
        Wait.until(() -> find(list, "被拉黑") != null);
        // tv_yichu is looked up across the whole list screen, so the first such button belongs to
        // the only row.
        tap(list.findViewById(R.id.tv_yichu));
        Wait.until(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SocialProbe.blocked(me, u));
        // Removing ends the block both on the backend and on the IM side.
        assertFalse(SocialProbe.imBlocked(me, u));
        Wait.until(() -> !Screens.texts(list).contains("被拉黑"));
    }

    /** The requests' rows drawn again, as after a scroll. */
    private static void redraw(Activity requests) {
        ((android.widget.BaseAdapter) ((ListView) requests.findViewById(R.id.new_friend_list)).getAdapter()).notifyDataSetChanged();
        // Idling lets the ListView rebuild its rows before the caller asserts.
        Screens.idle();
    }

    /** u asks me to be friends; me signs in and opens the new friends' list from the contacts' first row, where u's request is shown. */
    private Activity requestsFrom(User u, User me) throws Exception {
        // The request is filed before sign-in, so the list loads with it already present.
        SocialProbe.apply(u, me);
        SignIn.as(server, me.id);
        Activity contacts = open(TUIContactActivity.class);
        Wait.until(() -> find(contacts, "新的朋友") != null);
        tap(find(contacts, "新的朋友"));
        Activity requests = Screens.next(contacts);
        // This is an exact class comparison, so a subclass of NewFriendActivity would fail it.
        assertEquals(NewFriendActivity.class, requests.getClass());
        Wait.until(() -> shown(requests, u.nick));
        return requests;
    }

    /** Refusing a request leaves us strangers and the row reads refused. */
    @Test
    public void newFriendRequestIsRefused() throws Exception {
        User me = SocialProbe.newUser("婉拒人"), u = SocialProbe.newUser("求好友");
        Activity requests = requestsFrom(u, me);
        tap(find(requests, "拒绝"));
        Wait.until(() -> shown(requests, "已拒绝"));
        // After a redraw the refuse button must be gone, and the request must no longer be pending
        // with the IM.
        redraw(requests);
        assertFalse(shown(requests, "拒绝"));
        assertFalse(SocialProbe.friends(me, u));
        assertFalse(SocialProbe.applicationsTo(me).contains(u.imId()));
    }

    /** A long press offers 删除申请记录, which deletes the request without making us friends. */
    @Test
    public void newFriendRequestIsDeleted() throws Exception {
        User me = SocialProbe.newUser("删记录"), u = SocialProbe.newUser("被删除");
        Activity requests = requestsFrom(u, me);
        View row = find(requests, "被删除");
        assertTrue(row.isShown());
        ((View) row.getParent()).performLongClick();
        Screens.idle();
        // The menu is the latest popup window shown in the application.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        View delete = find(menu, "删除申请记录");
        assertTrue(delete.isShown());
        // Clicks position 0 of the menu, the delete item.
        menu.performItemClick(delete, 0, 0);
        Wait.until(() -> !SocialProbe.applicationsTo(me).contains(u.imId()));
        assertFalse(SocialProbe.friends(me, u) || SocialProbe.friends(u, me));
    }

    /** The IM's part is the app's own call: signed out of the IM, the request is not filed there and the IM block stays. */
    @Test
    public void imWorkIsTheAppsOwn() throws Exception {
        User me = SocialProbe.newUser("未登录"), u = SocialProbe.newUser("对面"), v = SocialProbe.newUser("拉黑对象");
        SocialProbe.block(me, v);
        SignIn.as(me.id);
        // Logs out of the IM and waits until its status leaves logged-in, so the app's IM calls
        // below run while signed out.
        V2TIMManager.getInstance().logout(null);
        Wait.until(() -> V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED);
        Activity card = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PersonFriendActivity.class)
                .putExtra("code", u.id + ""));
        Wait.until(() -> "对面".equals(text(card, R.id.tv_nicheng)));
        tap(card.findViewById(R.id.tv_apply));
        Wait.until(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        Screens.idle();
        // The app still reports the request as sent, yet none reaches the IM.
        assertFalse(SocialProbe.applicationsTo(u).contains(me.imId()));

        Activity list = open(BlacklistActivity.class);
        Wait.until(() -> find(list, "拉黑对象") != null);
        tap(list.findViewById(R.id.tv_yichu));
        Wait.until(() -> !SocialProbe.blocked(me, v));
        Screens.idle();
        // The backend block is removed, but the IM block stays because the IM call ran while
        // signed out.
        assertTrue(SocialProbe.imBlocked(me, v));
    }

    /** Asking a friend again is refused by the backend, and no new request reaches him. */
    @Test
    public void requestToAFriendIsRefused() throws Exception {
        User me = SocialProbe.newUser("老友甲"), u = SocialProbe.newUser("老友乙");
        SocialProbe.befriend(u, me);
        SignIn.as(server, me.id);
        Activity card = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PersonFriendActivity.class)
                .putExtra("code", u.id + ""));
        Wait.until(() -> "老友乙".equals(text(card, R.id.tv_nicheng)));
        tap(card.findViewById(R.id.tv_apply));
        // The backend's refusal message is shown, and no new IM request is filed.
        Wait.until(() -> "你们已经是好友了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SocialProbe.applicationsTo(u).contains(me.imId()));
    }

    /** The search looks among my friends only, not at strangers of the same name. */
    @Test
    public void searchFindsOnlyFriends() throws Exception {
        User me = SocialProbe.newUser("查找者"), friend = SocialProbe.newUser("好友丙");
        SocialProbe.befriend(friend, me);
        // A stranger whose nick also contains "丙" must not show up among the results.
        SocialProbe.newUser("陌生人丙");
        SignIn.as(me.id);
        Activity search = open(SearchContactActivity.class);
        ((EditText) search.findViewById(R.id.et_search_user)).setText("丙");
        Wait.until(() -> shown(search, "好友丙"));
        assertFalse(Screens.texts(search).contains("陌生人丙"));
    }
}
