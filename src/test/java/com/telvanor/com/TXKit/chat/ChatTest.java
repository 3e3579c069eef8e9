/*
 * End-to-end Robolectric tests of the chat screens against the stub backend and its IM service.
 * Each test signs in through SignIn, seeds messages or payments through the server's IM and probe
 * helpers, opens screens with open() or chat(), taps views found by their shown text, and then
 * checks both the screen and what the server holds (IM history, diamonds, follows, blocks). Shared
 * state is static: the server started once in backend(), and the resumed/stopped controller lists
 * that open() fills and closeAll() destroys and empties after every test. freshStart() resets two
 * app-wide static flags before each test, so results do not depend on test order.
 */
package com.telvanor.com.TXKit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.CreateMeetActivity;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.activity.RedBagIsHasActivity;
import com.telvanor.com.activity.RedBagPriceActivity;
import com.telvanor.com.activity.dongtai.ReportActivity;
import com.telvanor.com.activity.TransferActivity;
import com.telvanor.com.activity.TransferIsHasActivity;
import com.telvanor.com.activity.TransferPriceActivity;
import com.telvanor.com.utils.SharedPreferencesUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import com.tencent.qcloudnew.tim.uikit.bean.SendRed1v1Bean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.ChatProbe;
import stubserver.StubServer;
import stubserver.User;
import stubserver.WalletProbe;

/** Chat, gifts, red packets, transfers, the friend card and shared cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {

    /**
     * Started once for the class and shared by every test and by the im() and history() helpers,
     * so messages and users from earlier tests stay on it; newPeer() keeps tests apart.
     */
    private static StubServer server;

    /**
     * Runs before any test, so helpers can use server without a null check.
     */
    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** As on a fresh start: no chat has shown its intimacy view yet, no gift effect is playing. */
    @Before
    public void freshStart() {
        // Both flags are static, so a value left by an earlier test in the same run would
        // otherwise carry into this one.
        MainActivity.isShow = false;
        com.telvanor.com.base.BaseAppLication.isSvgaShow = true;
    }

    /** Opens the one-to-one chat with peer as a profile's "chat" button does. */
    private static Activity chat(User peer) throws Exception {
        ChatInfo info = new ChatInfo();
        // Set as the chat screen's caller sets it; the value is passed on unread by this test.
        info.setType(1);
        // The chat is keyed by the peer's IM id, not by the numeric server id.
        info.setId(peer.imId());
        info.setChatName(peer.nick);
        Activity chat = open(new Intent(RuntimeEnvironment.getApplication(), TUIC2CChatActivity.class).putExtra("chatInfo", info));
        // The screen can finish itself during setup (chatNeedsTheImLogin expects that); waiting
        // for the title would then only time out, so the finishing activity is returned as is.
        if (chat.isFinishing()) {
            return chat;
        }
        // The title showing the peer's nick marks the chat as loaded.
        Wait.until(() -> Screens.texts(chat).contains(peer.nick));
        return chat;
    }

    /**
     * resumed holds at most the one shown controller, and stopped holds every controller it
     * covered; both are static, so closeAll() must destroy and clear them after each test.
     */
    private static final List<ActivityController<? extends Activity>> resumed = new ArrayList<>(), stopped = new ArrayList<>();

    /** Shows the activity an intent names over the shown ones, which pause and stop as on a device. */
    private static Activity open(Intent intent) throws Exception {
        // Copied because resumed is cleared and refilled below, while these controllers still need
        // their stop().
        List<ActivityController<? extends Activity>> below = new ArrayList<>(resumed);
        // Covered screens pause before the new one is built and stop only after it has been set
        // up, in the same order as a device's lifecycle.
        below.forEach(ActivityController::pause);
        // The class comes from the intent's component, so the intent must be explicit; a null
        // intent or an implicit one fails here with a NullPointerException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        below.forEach(ActivityController::stop);
        stopped.addAll(below);
        resumed.clear();
        resumed.add(c);
        Screens.idle();
        return c.get();
    }

    @After
    public void closeAll() {
        // The shown screen is paused and stopped first, so no activity is destroyed while resumed.
        resumed.forEach(c -> c.pause().stop());
        stopped.addAll(resumed);
        // Every activity opened during the test is destroyed here, including those that already
        // called finish().
        stopped.forEach(ActivityController::destroy);
        resumed.clear();
        stopped.clear();
    }

    /** A new user to chat with, so that no other test's messages show. */
    private static User newPeer() {
        // The first argument is the starting diamond balance, as the diamond assertions in the
        // gift and red packet tests show; a fresh user means an empty history with me.
        return WalletProbe.newUser(0, 0);
    }

    /** from sends a text (json null) or a custom message to a user (or to a group) through the IM service. */
    private static void im(User from, String to, String group, String text, String json) {
        // A null json picks a plain text message. Otherwise the JSON goes as custom data in UTF-8
        // bytes, which history() decodes the same way.
        if (json == null) {
            // Exactly one of to and group is expected to be set; the test callers pass null for
            // the other.
            server.im().sendText(from.imId(), to, group, text);
        } else {
            server.im().sendCustom(from.imId(), to, group, json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The messages between a and b (or of group), as the IM service holds them, their custom data decoded. */
    private static String history(User a, User b, String group) {
        JsonObject ask = new JsonObject();
        // A one-to-one query names b's IM id. A group query names the group id and ignores b,
        // which callers then pass as null.
        ask.addProperty(group == null ? "userID" : "groupID", group == null ? b.imId() : group);
        // Only the latest 50 messages come back, so a check on older text would not see it.
        ask.addProperty("count", 50);
        StringBuilder out = new StringBuilder();
        // Asked as a, so the history is the one a's IM account sees.
        for (JsonElement e : server.im().act(a.imId(), "getHistoryMessageList", ask).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            // Anything without an object textElem is read as custom: its data is parsed by Gson
            // into bytes and decoded as UTF-8. Each message becomes one line, so callers test with
            // contains().
            out.append(m.get("textElem") != null && m.get("textElem").isJsonObject() ? m.getAsJsonObject("textElem").get("text").getAsString()
                    : new String(new Gson().fromJson(m.getAsJsonObject("customElem").get("data"), byte[].class), StandardCharsets.UTF_8)).append('\n');
        }
        return out.toString();
    }

    /**
     * Types into the first shown EditText in screen order, so the chat's input box must come
     * before any other visible edit field.
     */
    private static void send(Activity chat, String text) {
        ((EditText) find(chat.getWindow().getDecorView(), EditText.class, null)).setText(text);
        tapText(chat, "发送");
    }

    /** From a profile's chat button: the header card, a text sent and one received, the history on reopening. */
    @Test
    public void oneToOneChat() throws Exception {
        // The two-argument sign-in also logs in to the IM; sending and receiving below need that.
        User me = SignIn.as(server, 1);
        User peer = server.store().user(2);
        // The profile takes the server id as a string ("2" for user 2), and "other" shows the chat
        // button.
        Activity profile = open(new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("userid", "2").putExtra("isSelfOrOther", "other"));
        Wait.until(() -> Screens.texts(profile).contains(peer.nick));
        tap(profile.findViewById(R.id.tv_chat));
        // The profile only records the start; open() builds the chat from that intent over the
        // profile.
        Activity chat = open(shadowOf(profile).getNextStartedActivity());
        assertTrue(chat instanceof TUIC2CChatActivity);
        Wait.until(() -> Screens.texts(chat).contains(peer.nick));
        // The header card fills in from user 2's seeded profile after the title shows, so its
        // place text is awaited before the other fields are checked.
        Wait.until(() -> Screens.texts(chat).contains("广东省广州市"));
        assertTrue(Screens.texts(chat).containsAll(List.of("23岁", "设计师", "165cm")));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ivPhoneAuth).getVisibility());
        send(chat, "你好呀");
        // Checked in the IM service's history, so the text really left the app and is not just
        // drawn locally.
        Wait.until(() -> history(me, peer, null).contains("你好呀"));
        // A message sent on the server side reaches the open chat through the IM listener.
        im(peer, me.imId(), null, "在呢", null);
        Wait.until(() -> Screens.texts(chat).contains("在呢"));
        chat.finish();
        // A new chat instance must load both messages from the IM history, not from the finished
        // screen's memory.
        Activity again = chat(peer);
        Wait.until(() -> Screens.texts(again).containsAll(List.of("你好呀", "在呢")));
    }

    @Test
    public void chatNeedsTheImLogin() throws Exception {
        // The one-argument sign-in does no IM login, and logout() ends any login still held, so
        // the IM status is not logged in when the chat opens.
        SignIn.as(1);
        V2TIMManager.getInstance().logout(null);
        Wait.until(() -> V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED);
        assertTrue(chat(newPeer()).isFinishing());
    }

    /** The peer's avatar opens their profile; a peer who blocked me: the server's refusal, and the IM refuses my text. */
    @Test
    public void blockedPeer() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        // Sent before the block, so there is a bubble to tap later.
        im(peer, me.imId(), null, "最后一句", null);
        // The peer blocks me by my numeric server id through the server API.
        assertEquals(0, WalletProbe.post(peer, "APP_applaheit_userlahei", "lhuserid", String.valueOf(me.id)));
        Activity chat = chat(peer);
        // Opening the chat asks the server, whose refusal shows as this toast.
        Wait.until(() -> "对方已将你拉黑".equals(ShadowToast.getTextOfLatestToast()));
        Wait.until(() -> Screens.texts(chat).contains("最后一句"));
        View bubble = find(chat.getWindow().getDecorView(), TextView.class, "最后一句");
        // The avatar is the first child of the bubble text's third ancestor; a change in the
        // message item's nesting breaks this path.
        tap(((ViewGroup) bubble.getParent().getParent().getParent()).getChildAt(0));
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile gets the peer's IM id as "userid", not the server id that the profile screen
        // is given elsewhere.
        assertEquals(peer.imId(), profile.getStringExtra("userid"));
        send(chat, "还在吗");
        Wait.until(() -> Screens.texts(chat).contains("发送失败"));
        // The refused text must be missing from the peer's side of the IM history, not just marked
        // failed on screen.
        assertFalse(history(peer, me, null).contains("还在吗"));
    }

    /** A chat with gifts between us shows our intimacy on its floating label. */
    @Test
    public void chatShowsIntimacy() throws Exception {
        User me = SignIn.as(server, 1);
        // A peer with 20 diamonds, enough to pay the gift sent next.
        User peer = WalletProbe.newUser(20, 0);
        // The peer sends me gift 2 once through the server API, which gives the pair the intimacy
        // that the label reads.
        assertEquals(0, WalletProbe.post(peer, "APP_SONGLINUM", "userid", String.valueOf(me.id), "giftid", "2", "giftnum", "1"));
        Activity chat = chat(peer);
        // The label's text is two lines, value then caption, joined by a newline.
        Wait.until(() -> Screens.texts(chat).contains("0.5℃\n亲密度"));
    }

    /** A gift from the peer: its effect is fetched, then played on the next one. */
    @Test
    public void receivedGiftPlaysItsEffect() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        Activity chat = chat(peer);
        // The server keeps these bytes and returns the address it serves them from, used as the
        // effect's svgaUrl.
        String effect = server.store().keepFile("heart.svga", new byte[]{1, 2, 3});
        // The type "@@@@@***" marks a gift message; sendGiftInChat looks for the same marker.
        String gift = "{\"type\":\"@@@@@***\",\"giftsName\":\"爱心\",\"giftsNum\":\"1\",\"svgaUrl\":\"" + effect + "\"}";
        im(peer, me.imId(), null, null, gift);
        // The downloaded file is named from the effect URL, inside the app's gift folder.
        java.io.File file = new java.io.File(com.tencent.RxRetrofitHttp.api.BaseConstants.Save_gift_path
                + com.telvanor.com.utils.FileUtils.getFileName(effect));
        // The first gift message only fetches the effect; it must be saved before the second one
        // can play it.
        Wait.until(file::exists);
        // With the file already present, this same gift is played, which adds a view to the effect
        // stage.
        im(peer, me.imId(), null, null, gift);
        ViewGroup stage = chat.findViewById(R.id.rl_svgaLayout);
        Wait.until(() -> stage.getChildCount() > 0);
        assertTrue(Screens.texts(chat).contains("[礼物] 爱心 x1"));
    }

    /** A "hello" link message is drawn by the app's own controller and opens its link. */
    @Test
    public void helloMessageOpensItsLink() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        im(peer, me.imId(), null, null, "{\"businessID\":\"text_link\",\"text\":\"欢迎光临\",\"link\":\"https://example.com/a\"}");
        Activity chat = chat(peer);
        Wait.until(() -> Screens.texts(chat).contains("欢迎光临"));
        // The text's parent bubble holds the click listener.
        tap((View) find(chat.getWindow().getDecorView(), TextView.class, "欢迎光临").getParent());
        // The link is started from the application context, so it is read from the application's
        // shadow, not the chat's.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/a", link.getDataString());
    }

    /** A group chat opened from the group list; messages both ways. */
    @Test
    public void groupChat() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        // The peer creates a "Work" group named 读书会 that includes me; the returned id addresses
        // the group in im() and history().
        String group = server.im().createGroup(peer.imId(), null, "Work", "读书会", me.imId());
        Activity groups = open(new Intent(RuntimeEnvironment.getApplication(), com.telvanor.com.activity.GroupListActivity.class));
        Wait.until(() -> Screens.texts(groups).contains("读书会"));
        tap((View) find(groups.getWindow().getDecorView(), TextView.class, "读书会").getParent());
        // The group list starts the chat from the application context.
        Activity chat = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(chat instanceof TUIGroupChatActivity);
        Wait.until(() -> Screens.texts(chat).contains("读书会"));
        send(chat, "大家好");
        // b is null here because a group query only uses the group id.
        Wait.until(() -> history(peer, null, group).contains("大家好"));
        im(peer, null, group, "欢迎", null);
        Wait.until(() -> Screens.texts(chat).contains("欢迎"));
    }

    /** The gift panel from the chat's input sends the gift, paid from my diamonds, as a gift message. */
    @Test
    public void sendGiftInChat() throws Exception {
        User me = WalletProbe.newUser(20, 0);
        // Signed in by id, so me is the same object whose diamonds the server updates.
        SignIn.as(server, me.id);
        User peer = newPeer();
        Activity chat = chat(peer);
        View panel = panel(chat, "礼物");
        Wait.until(() -> firstGrid(panel) != null);
        tap(itemWith(firstGrid(panel), "爱心"));
        tap(panel.findViewById(R.id.tv_sendFigt));
        Wait.until(() -> history(me, peer, null).contains("@@@@@***"));
        assertTrue(history(me, peer, null).contains("爱心"));
        // 20 − 15 = 5: one 爱心 costs five diamonds from my balance.
        assertEquals(15, me.diamonds);
        Wait.until(() -> Screens.texts(chat).contains("[礼物] 爱心 x1"));
    }

    @Test
    public void giftWithTooFewDiamondsOffersRecharge() throws Exception {
        User me = WalletProbe.newUser(2, 0);
        SignIn.as(server, me.id);
        User peer = newPeer();
        Activity chat = chat(peer);
        View panel = panel(chat, "礼物");
        // The balance label must show 2 first, so the panel has loaded my balance before the send
        // is tried.
        Wait.until(() -> "2".equals(((TextView) panel.findViewById(R.id.tv_UserYE)).getText().toString()));
        Wait.until(() -> firstGrid(panel) != null);
        tap(itemWith(firstGrid(panel), "爱心"));
        tap(panel.findViewById(R.id.tv_sendFigt));
        // Too few diamonds shows the recharge dialog instead of sending.
        Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ivRecharge) != null);
        // The balance stays 2 and no gift marker reaches the history, so nothing was paid or sent.
        assertEquals(2, me.diamonds);
        assertFalse(history(me, peer, null).contains("@@@@@***"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivRecharge));
        // Recharge opens by this action, not by an explicit class.
        assertEquals("com.telvanor.com.recharge", shadowOf(chat).getNextStartedActivity().getAction());
    }

    /** Opens the chat's red packet or transfer panel and pays amount with the 6-digit password. */
    private static void pay(Activity chat, String button, String amount, String remark) {
        // Both the red packet and the transfer panel use the same view ids, so one helper serves
        // both.
        View panel = panel(chat, button);
        ((EditText) panel.findViewById(R.id.edt_num)).setText(amount);
        ((EditText) panel.findViewById(R.id.edt_desc)).setText(remark);
        // Confirm opens the password dialog; setting its six digits is all the dialog needs, and
        // no further tap follows.
        tap(panel.findViewById(R.id.tv_confirm));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.vcet_1)).setText("123456");
        Screens.idle();
    }

    /** A red packet from the chat: the message, the local ledger, my own packet's page. */
    @Test
    public void sendRedPacketInChat() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        Activity chat = chat(peer);
        pay(chat, "红包", "5", "恭喜发财");
        // "@@@@@red" marks a red packet message in the custom data.
        Wait.until(() -> history(me, peer, null).contains("@@@@@red"));
        // The amount "5" goes out formatted with two decimals as "5.00".
        assertTrue(history(me, peer, null).contains("\"money\":\"5.00\""));
        // The local ledger's "reduce" entry keeps the amount as a float's text: "5" is stored as
        // "5.0".
        assertEquals("5.0", new SharedPreferencesUtil(chat).getSharedPreference("reduce", "0.00"));
        Wait.until(() -> Screens.texts(chat).contains("[红包] 恭喜发财"));
        tapText(chat, "[红包] 恭喜发财");
        // My own red packet opens RedBagIsHasActivity; someone else's opens RedBagPriceActivity,
        // as the next test checks.
        Activity mine = open(shadowOf(chat).getNextStartedActivity());
        assertTrue(mine instanceof RedBagIsHasActivity);
        assertTrue(Screens.texts(mine).containsAll(List.of("5.00", "备注：恭喜发财")));
    }

    /** Another's red packet opens in the dialog, then its page adds the money to the local ledger. */
    @Test
    public void openSomeonesRedPacket() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        im(peer, me.imId(), null, null, "{\"type\":\"@@@@@red\",\"name\":\"小美\",\"money\":\"8.00\",\"desc\":\"拿去花\",\"paymentNum\":\"8.00\"}");
        Activity chat = chat(peer);
        Wait.until(() -> Screens.texts(chat).contains("[红包] 拿去花"));
        // The same packet is opened twice: "add" stays "8.0" rather than "16.0".
        for (int time = 0; time < 2; time++) { // opened again, it is not counted twice
            tapText(chat, "[红包] 拿去花");
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_open));
            // Advances the main looper two seconds, so delayed work after tapping open runs before
            // the started activity is read.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            Activity opened = open(shadowOf(chat).getNextStartedActivity());
            assertTrue(opened instanceof RedBagPriceActivity);
            assertTrue(Screens.texts(opened).containsAll(List.of("8.00", "小美的红包")));
            assertEquals("8.0", new SharedPreferencesUtil(chat).getSharedPreference("add", "0"));
        }
    }

    /** Turning the phone on a red packet's page keeps its money in the local ledger once. */
    @Test
    public void redPacketPageTurnedAddsOnce() throws Exception {
        SignIn.as(server, 1);
        SendRed1v1Bean red = new SendRed1v1Bean();
        red.setName("小美");
        red.setMoney("8.00");
        red.setDesc("拿去花");
        Activity opened = open(new Intent(RuntimeEnvironment.getApplication(), RedBagPriceActivity.class).putExtra("red", red));
        // Recreating rebuilds the page as a rotation does; the ledger must still read "8.0", not
        // "16.0".
        resumed.get(0).recreate();
        Screens.idle();
        // After recreate() the controller holds a new instance, so texts are read from it and not
        // from opened.
        assertTrue(Screens.texts(resumed.get(0).get()).contains("小美的红包"));
        assertEquals("8.0", new SharedPreferencesUtil(opened).getSharedPreference("add", "0"));
    }

    /** A transfer from the chat; my transfer's page asks the server, which knows no such payment. */
    @Test
    public void transferInChat() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        Activity chat = chat(peer);
        pay(chat, "转账", "6", "饭钱");
        Wait.until(() -> history(me, peer, null).contains("@@@@@transfer"));
        assertEquals("6.0", new SharedPreferencesUtil(chat).getSharedPreference("reduce", "0.00"));
        Wait.until(() -> Screens.texts(chat).contains("[转账] ¥6.00"));
        tapText(chat, "[转账] ¥6.00");
        Activity mine = open(shadowOf(chat).getNextStartedActivity());
        assertTrue(mine instanceof TransferIsHasActivity);
        // The chat panel's transfer has no payment the server knows of, so the page's query brings
        // this toast, yet the amount and remark still come from the message.
        Wait.until(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.texts(mine).containsAll(List.of("6.00", "备注：饭钱")));
    }

    @Test
    public void redPacketNeedsAnAmount() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        Activity chat = chat(peer);
        String before = history(me, peer, null);
        View panel = panel(chat, "红包");
        // Confirm with an empty amount is refused by a toast before any password dialog appears.
        tap(panel.findViewById(R.id.tv_confirm));
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        // The history equals the one taken before, so no message was sent.
        assertEquals(before, history(me, peer, null));
    }

    @Test
    public void transferNeedsANumber() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        Activity chat = chat(peer);
        View panel = panel(chat, "转账");
        ((EditText) panel.findViewById(R.id.edt_num)).setText(".");
        tap(panel.findViewById(R.id.tv_confirm));
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        // An empty history is expected because the peer is new.
        assertEquals("", history(me, peer, null));
    }

    /** A paid transfer's pages: mine shows the server's state; the receiver's adds it to the local ledger. */
    @Test
    public void viewAndReceiveATransfer() throws Exception {
        User me = WalletProbe.newUser(50, 0);
        SignIn.as(server, me.id);
        User peer = newPeer();
        // Pays 7 through the server as a transfer to the peer and keeps the paymentNum the server
        // returns, which the pages look up.
        String num = ChatProbe.data(me, "APP_RED", "tengxuncode", peer.imId(), "operType", "2", "paymentType", "1", "money", "7", "remark", "房租").get("paymentNum").getAsString();
        // the transfer message as the code's server-paid path sends it
        im(me, peer.imId(), null, null, "{\"type\":\"@@@@@transfer\",\"name\":\"" + me.nick + "\",\"money\":\"7.00\",\"desc\":\"房租\",\"paymentNum\":\"" + num + "\"}");
        Activity chat = chat(peer);
        Wait.until(() -> Screens.texts(chat).contains("[转账] ¥7.00"));
        tapText(chat, "[转账] ¥7.00");
        Activity mine = open(shadowOf(chat).getNextStartedActivity());
        // Before the peer receives it, my page shows the transfer as waiting for the peer.
        Wait.until(() -> Screens.texts(mine).contains("待" + peer.nick + "确认收款"));
        // The peer takes the money through the server API, with the same paymentNum.
        assertEquals(0, WalletProbe.post(peer, "APP_RECEIVE", "paymentNum", num));
        // Reopening with the same intent makes the page ask the server again and show the new
        // state.
        Activity again = open(mine.getIntent());
        Wait.until(() -> Screens.texts(again).contains(peer.nick + "已收款"));

        // Signs in as the peer, which replaces the stored user row and token, so the next chat is
        // seen from the peer's side.
        SignIn.as(server, peer.id);
        Activity peerChat = chat(me);
        Wait.until(() -> Screens.texts(peerChat).contains("[转账] ¥7.00"));
        for (int time = 0; time < 2; time++) { // opened again, it is not counted twice
            tapText(peerChat, "[转账] ¥7.00");
            Activity received = open(shadowOf(peerChat).getNextStartedActivity());
            assertTrue(received instanceof TransferPriceActivity);
            assertTrue(Screens.texts(received).contains(me.nick + "已收款"));
            // The ledger is read through chat's context, the same app preferences; 7 is added
            // once, so it stays "7.0" after the second opening.
            assertEquals("7.0", new SharedPreferencesUtil(chat).getSharedPreference("add", "0"));
        }
    }

    /** The standalone red packet screen pays through the server, then sends the red packet message. */
    @Test
    public void redPacketFromTheStandaloneScreen() throws Exception {
        User me = WalletProbe.newUser(30, 0);
        SignIn.as(server, me.id);
        User peer = newPeer();
        // This screen takes the receiver's IM id as "userId".
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class).putExtra("userId", peer.imId()));
        ((EditText) screen.findViewById(R.id.edt_num)).setText("12");
        ((EditText) screen.findViewById(R.id.edt_desc)).setText("生日快乐");
        tap(screen.findViewById(R.id.tv_confirm));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.vcet_1)).setText("123456");
        // A successful payment closes the screen.
        Wait.until(screen::isFinishing);
        // 30 − 18 = 12: the amount is paid from my diamonds.
        assertEquals(18, me.diamonds);
        Wait.until(() -> history(me, peer, null).contains("生日快乐"));
        assertTrue(history(me, peer, null).contains("@@@@@red"));
    }

    @Test
    public void standaloneRedPacketChecks() throws Exception {
        User me = WalletProbe.newUser(3, 0);
        SignIn.as(server, me.id);
        User peer = newPeer();
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class).putExtra("userId", peer.imId()));
        // An empty amount is refused with a toast before any dialog.
        tap(screen.findViewById(R.id.tv_confirm));
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_num)).setText("12");
        tap(screen.findViewById(R.id.tv_confirm));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.vcet_1)).setText("123456");
        // 12 exceeds my 3 diamonds, so after the password the server's refusal shows as this
        // toast.
        Wait.until(() -> "钻石余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(3, me.diamonds);
        // Nothing was paid or sent, and the screen stays open.
        assertEquals("", history(me, peer, null));
    }

    /** The chat's "more" opens the friend card: follow, clear history, report, block, delete. */
    @Test
    public void friendProfileCard() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        im(peer, me.imId(), null, "在吗", null);
        Activity chat = chat(peer);
        // The header's right group starts the friend card from the application context.
        tap(chat.findViewById(R.id.page_title_right_group));
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FriendProfileActivity.class.getName(), card.getComponent().getClassName());
        Activity profile = open(card);
        assertTrue(Screens.texts(profile).contains("ID: " + peer.imId()));
        // Without the "from" extra the card hides the send-message entry.
        assertFalse(Screens.texts(profile).contains("发消息"));

        // Follow needs the server id that the card loads; tapping before it arrives would not
        // reach the server.
        Wait.until(() -> loaded(profile));
        // Read first, so the check works whichever way the follow stood: the tap must flip it.
        boolean followed = ChatProbe.follows(me, peer);
        tapText(profile, "关注 / 取消关注");
        Wait.until(() -> ChatProbe.follows(me, peer) != followed);

        assertTrue(history(me, peer, null).contains("在吗"));
        tapText(profile, "清空聊天记录");
        // Clearing removes the message from the IM service's history, not only from the screen.
        Wait.until(() -> !history(me, peer, null).contains("在吗"));

        tapText(profile, "TA的动态");
        // The feed gets the server id, while settings get the IM id as "tengxuncode".
        assertEquals(String.valueOf(peer.id), shadowOf(profile).getNextStartedActivity().getStringExtra("userid"));
        tapText(profile, "设置");
        assertEquals(peer.imId(), shadowOf(profile).getNextStartedActivity().getStringExtra("tengxuncode"));
        tapText(profile, "举报");
        assertEquals(ReportActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        tapText(profile, "拉黑");
        // Blocking needs the confirm dialog's tv_queren tap.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
        Wait.until(() -> ChatProbe.blocked(me, peer));

        // from the contacts, the card also starts the chat
        Activity contact = open(new Intent(card).putExtra("from", "contact"));
        tapText(contact, "发消息");
        assertEquals(TUIC2CChatActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        tapText(profile, "删除好友");
        // Waits until the delete flow has started something, then checks it was MainActivity.
        Wait.until(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** A shared card opens the meeting page (jumpType 4) or enters the room (jumpType 5). */
    @Test
    public void sharedCards() throws Exception {
        User me = SignIn.as(server, 1);
        User peer = newPeer();
        im(peer, me.imId(), null, null, "{\"type\":\"@@@@@share\",\"jumpType\":\"4\",\"shareOwnerId\":\"2\",\"actionId\":\"m1\"}");
        im(peer, me.imId(), null, null, "{\"type\":\"@@@@@share\",\"jumpType\":\"5\",\"shareOwnerId\":\"2\",\"actionId\":\"88\"}");
        Activity chat = chat(peer);
        // Both cards carry the same text, so the wait counts two of them.
        Wait.until(() -> Screens.texts(chat).stream().filter("[派对分享] 点击加入"::equals).count() == 2);
        // Screen order matches arrival order: the jumpType 4 card comes first.
        List<View> cards = all(chat.getWindow().getDecorView(), TextView.class, "[派对分享] 点击加入");
        tap(cards.get(0));
        Intent meet = shadowOf(chat).getNextStartedActivity();
        assertEquals(CreateMeetActivity.class.getName(), meet.getComponent().getClassName());
        // The meeting page gets shareOwnerId "2" under "actionId", while the room below gets the
        // actionId "88" as "room_id".
        assertEquals("2", meet.getStringExtra("actionId"));
        tap(cards.get(1));
        Intent room = shadowOf(chat).getNextStartedActivity();
        assertEquals(RoomMainActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("88", room.getStringExtra("room_id"));
    }

    /** Whether the friend card has the user's server id from its profile request. */
    private static boolean loaded(Activity profile) {
        try {
            // Reads the private field by name, so renaming userId in FriendProfileActivity breaks
            // this check.
            java.lang.reflect.Field id = FriendProfileActivity.class.getDeclaredField("userId");
            id.setAccessible(true);
            return id.get(profile) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the chat's input button and returns the content of the bottom sheet it opens. */
    private static View panel(Activity chat, String button) {
        tapText(chat, button);
        Screens.idle();
        List<Fragment> fragments = ((AppCompatActivity) chat).getSupportFragmentManager().getFragments();
        // Takes the last DialogFragment in the list, the sheet just opened; get() throws if no
        // sheet opened.
        DialogFragment sheet = (DialogFragment) fragments.stream().filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).get();
        // The sheet's views live in its dialog's window, not in the activity's.
        return sheet.getDialog().getWindow().getDecorView();
    }

    private static RecyclerView firstGrid(View panel) {
        // The first shown grid under the gift pager, its first page; it is null until its items
        // are laid out.
        RecyclerView grid = (RecyclerView) find(panel.findViewById(R.id.viewpager_Gift), RecyclerView.class, null);
        return grid != null && grid.getChildCount() > 0 ? grid : null;
    }

    private static View itemWith(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (find(grid.getChildAt(i), TextView.class, name) != null) {
                return grid.getChildAt(i);
            }
        }
        // Fails with the missing item's name if no cell shows that text.
        throw new AssertionError(name);
    }

    private static void tap(View view) {
        // Failing here names the bad tap at once, rather than a later wait timing out.
        assertNotNull(view);
        assertTrue(view.hasOnClickListeners());
        Screens.tap(view);
        // Runs the main looper's queued work, so whatever the click posts has happened before the
        // test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void tapText(Activity activity, String text) {
        tap(find(activity.getWindow().getDecorView(), TextView.class, text));
    }

    /** The shown views of this type (with this text, unless null) under root, in screen order. */
    private static List<View> all(View root, Class<?> type, String text) {
        List<View> out = new ArrayList<>();
        // A matching view ends the search on that branch, so its children are never checked. A
        // non-null text needs a TextView type, since the view is cast to TextView.
        if (type.isInstance(root) && root.isShown() && (text == null || text.equals(((TextView) root).getText().toString()))) {
            out.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first, children in index order, which gives the screen order that callers
                // rely on.
                out.addAll(all(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return out;
    }

    private static View find(View root, Class<?> type, String text) {
        List<View> found = all(root, type, text);
        // Returns the first match in screen order, or null; tap() then fails on a null.
        return found.isEmpty() ? null : found.get(0);
    }
}
