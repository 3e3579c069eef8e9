/*
 * Robolectric tests that sign in as seeded user 1 and watch live 1, while the anchor, user 2, acts
 * only through backend calls against a stub server shared by the class. Most tests open the room
 * through watch(), which waits for the header nick and for the viewer to show up in the '@LIVE#1'
 * IM group. The anchor then starts a red packet, draw or lucky bag, puts goods on show or blocks a
 * user, and the test checks the viewer's UI and the backend's records. leave() closes all screens
 * after each test. One test swaps the stub's profile handler and restores it in a finally block.
 */
package com.telvanor.com.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanor.com.Backend;
import com.telvanor.com.Call;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.liveshop.GoodsDetailLiveMixActivity;
import com.telvanor.com.activity.liveshop.MinaShopActivity;
import com.telvanor.com.activity.liveshop.WatchLiveActivity;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** A viewer in the seeded live 1 (anchor 小美, user 2); the test plays the anchor through the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WatchLiveTest {

    /**
     * Path prefix of the live-activity endpoints used to create, pay for and query red packets,
     * draws and lucky bags.
     */
    private static final String A = "server-activity/general@c/liveActivity/";
    private static StubServer server;
    private User viewer;
    private User anchor;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void signIn() {
        // Only the viewer is signed in; the anchor is looked up from the store and acts through
        // asAnchor.
        viewer = SignIn.as(server, 1);
        anchor = server.store().user(2);
    }

    /** The rooms of earlier tests stop hearing the live's group, as a viewer who left it. */
    @After
    public void leave() {
        // JUnit runs this even after a failed test, so no room stays open into the next one.
        Screens.closeAll();
    }

    /** The live room as the shop's live strip opens it, once its room info is in and the anchor sees the viewer in the IM group. */
    private WatchLiveActivity watch() throws Exception {
        // The liveId extra '1' picks the seeded live; the header nick appearing shows that its
        // room info has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchLiveActivity.class).putExtra("liveId", "1");
        WatchLiveActivity live = (WatchLiveActivity) Screens.start(intent);
        TextView nick = live.findViewById(R.id.tv_nick);
        Wait.until(() -> "小美".equals(nick.getText().toString()));
        // Member query on the live's group with filter and nextSeq 0, made as the anchor; waiting
        // until it lists the viewer means group messages sent afterwards reach this room.
        JsonObject members = new JsonObject();
        members.addProperty("groupID", "@LIVE#1");
        members.addProperty("filter", 0);
        members.addProperty("nextSeq", 0);
        Wait.until(() -> server.im().act(anchor.imId(), "getGroupMemberList", members).toString().contains(viewer.imId()));
        return live;
    }

    /** A viewer who leaves before the own profile's reply is in. */
    @Test
    public void leavingBeforeTheProfileArrives() throws Exception {
        // asked is set when the app requests the profile, and the latch holds that request until
        // the screen has been closed.
        AtomicBoolean asked = new AtomicBoolean();
        CountDownLatch left = new CountDownLatch(1);
        // A one-element array lets the lambda call the handler that server.json returned; the
        // finally block hands the same handler back to server.json, so the held request is finally
        // answered by the usual handler.
        StubServer.Handler[] profile = new StubServer.Handler[1];
        profile[0] = server.json(PROFILE, r -> {
            asked.set(true);
            // Blocks the server's handling for up to 10 seconds; the countDown below releases it
            // sooner.
            left.await(10, TimeUnit.SECONDS);
            return profile[0].handle(r);
        });
        try {
            Screens.start(new Intent(RuntimeEnvironment.getApplication(), WatchLiveActivity.class).putExtra("liveId", "1"));
            Wait.until(asked::get);
            // The room is closed before the reply is released, so the reply arrives after the
            // viewer has left; the test passes if handling it raises nothing.
            Screens.closeAll();
            left.countDown();
            Thread.sleep(500);
            Screens.idle();
        } finally {
            // Puts the usual profile handler back even when the test fails, so later tests get
            // normal replies.
            server.json(PROFILE, profile[0]);
        }
    }

    private static final String PROFILE = "server-user/general@c/generalUserInfo";

    /**
     * Makes a backend call with the anchor's session rather than the signed-in viewer's.
     */
    private JsonObject asAnchor(String method, String path, String body) {
        return Call.as(server, anchor, method, path, body);
    }

    @Test
    public void shopLiveStripOpensTheRoomAndALikeIsKept() throws Exception {
        Activity shop = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MinaShopActivity.class));
        RecyclerView strip = shop.findViewById(R.id.recyclerview);
        // The row is looked up again for the tap because anchorsRow returns null until the lives
        // arrive.
        Wait.until(() -> anchorsRow(strip) != null);
        Screens.tap(anchorsRow(strip).findViewById(R.id.root));
        Activity live = Screens.next(shop);
        assertTrue(String.valueOf(live), live instanceof WatchLiveActivity);
        TextView nick = live.findViewById(R.id.tv_nick);
        Wait.until(() -> "小美".equals(nick.getText().toString()));
        View like = live.findViewById(R.id.iv_like);
        // The like starts unselected; tapping must select it, and the server's exist check for
        // live 1 must answer 'true'.
        Wait.until(() -> !like.isSelected());
        Screens.tap(like);
        Wait.until(like::isSelected);
        assertEquals("true", Call.as(server, viewer, "POST", "server-activity/general@c/liveRoom/givelike/exist/1", null)
                .get("data").getAsString());
    }

    @Test
    public void redPacketIsGrabbedAfterItsCountdown() throws Exception {
        WatchLiveActivity live = watch();
        // Before any activity exists, none of the activity icons or their countdown texts are
        // shown.
        for (int icon : new int[] {R.id.iv_red_packge, R.id.iv_prize, R.id.iv_lucky, R.id.tv_red_time, R.id.tv_prize_time}) {
            assertFalse(live.getResources().getResourceEntryName(icon), live.findViewById(icon).isShown());
        }
        asAnchor("PUT", "server-user/general@c/wallet/updatePayPassword", "123456");
        // Red packet (type '2') for live 1 with countdown 0: amount 10 split into 5 shares;
        // returns the new activity id.
        String id = asAnchor("POST", A + "addLiveActivity", "{\"activityType\":\"2\",\"liveId\":\"1\",\"countdown\":0,"
                + "\"redPackageDetailDtoInsert\":{\"amount\":\"10\",\"count\":\"5\",\"rebootCount\":\"0\"}}").get("data").getAsString();
        // Pays for the packet with the password set just above; the viewer's countdown-over toast
        // is awaited only after this call.
        asAnchor("POST", A + "getRedPackagePayParams/" + id, "123456");
        Wait.until(() -> "倒计时结束,可以开始抢红包了".equals(ShadowToast.getTextOfLatestToast()));
        // the packet's start (REDPACKAGE, value 0) pops the grab dialog by itself: closed, then opened from the icon
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_open) != null);
        ShadowDialog.getLatestDialog().dismiss();
        Screens.idle();
        Screens.tap(live.findViewById(R.id.iv_red_packge));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog grab = ShadowDialog.getLatestDialog();
        Screens.tap(grab.findViewById(R.id.iv_open));
        // Opening the packet replaces the grab dialog with a result dialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() != grab && ShadowDialog.getLatestDialog().isShowing());
        // Each share is amount over count, 10 / 5 = 2, shown as '2.00元'.
        assertEquals("2.00元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText().toString());
        // The packet's grab list must include the viewer's nick.
        JsonObject grabs = Call.as(server, viewer, "GET", A + "selectLiveActivityRedPackageHandleUserByActivityId/" + id, null);
        assertTrue(grabs.toString(), grabs.toString().contains(viewer.nick));
    }

    @Test
    public void luckyDrawIsJoinedFromThePrizeIcon() throws Exception {
        WatchLiveActivity live = watch();
        // Draw (type '1') for live 1 with a 60-second countdown, prize 1 and 2 winners.
        String id = asAnchor("POST", A + "addLiveActivity", "{\"activityType\":\"1\",\"liveId\":\"1\",\"countdown\":60,"
                + "\"drawDetailDtoInsert\":{\"prizeId\":\"1\",\"count\":\"2\",\"rebotCount\":\"0\"}}").get("data").getAsString();
        TextView countdown = live.findViewById(R.id.tv_prize_time);
        // A ':' in the prize countdown text shows that the timer has started.
        Wait.until(() -> countdown.getText().toString().contains(":"));
        Screens.tap(live.findViewById(R.id.iv_prize));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must name prize 1 as '杏仁饼一盒'.
        assertEquals("杏仁饼一盒", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        Screens.tap(dialog.findViewById(R.id.tv_confirm));
        Wait.until(() -> "参与成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend must report that the viewer has joined this draw.
        assertEquals("true", Call.as(server, viewer, "GET",
                A + "existLiveActivityLuckdrawHandleUserIsHandleByActivityId/isHandler/" + id, null).get("data").getAsString());
    }

    @Test
    public void luckyBagIsCollectedAfterWatchingItsTime() throws Exception {
        WatchLiveActivity live = watch();
        // The viewer's balance before the bag; it must rise by the bag's amount of 1.
        double before = viewer.mi;
        asAnchor("PUT", "server-user/general@c/wallet/updatePayPassword", "123456");
        // Lucky bag (type '3') for live 1: amount 1, count 3, time 1, with objectId and objectType
        // 1.
        String id = asAnchor("POST", A + "addLiveActivity", "{\"activityType\":\"3\",\"liveId\":\"1\","
                + "\"liveActivityBagDetailDtoInsert\":{\"ammout\":\"1\",\"count\":\"3\",\"time\":\"1\",\"objectId\":\"1\",\"objectType\":\"1\"}}")
                .get("data").getAsString();
        // Filled by the IM SDK's group-text callback and read by the wait below.
        List<String> heard = new ArrayList<>();
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                heard.add(text);
            }
        });
        asAnchor("POST", A + "getLuckyRedPackagePayParams/" + id, "123456");
        // Waits until the bag's create event has arrived as group text before tapping the icon.
        Wait.until(() -> heard.toString().contains("EVNET_LUCKY_BAG_ACTIVITY_CREATE"));
        Screens.tap(live.findViewById(R.id.iv_lucky));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The count of 3 from the request shows as '3个福袋'.
        assertEquals("3个福袋", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        Screens.tap(dialog.findViewById(R.id.tv_confirm));
        Wait.until(() -> "福袋奖励已入账".equals(ShadowToast.getTextOfLatestToast()));
        // Collecting credits the amount of 1 to the viewer's balance.
        assertEquals(before + 1, viewer.mi, 0.001);
    }

    @Test
    public void goodsBagOpensTheGoodsOnShowForTheRoomsGroupBuy() throws Exception {
        WatchLiveActivity live = watch();
        Screens.tap(live.findViewById(R.id.iv_good));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        // The bag opens as a dialog; its list is that dialog's recyclerview.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        Wait.until(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The first row must be goods 101 with the category '混拼'.
        assertEquals("中山乳鸽礼盒", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("混拼", ((TextView) row.findViewById(R.id.tv_category)).getText().toString());
        Screens.tap(row.findViewById(R.id.tv_buy));
        // Robolectric records the started intent without launching it, so it is read from the
        // activity's shadow and started by hand below.
        Intent next = org.robolectric.Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(GoodsDetailLiveMixActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("goodsId"));
        JsonObject room = Call.as(server, viewer, "GET", "server-activity/general@c/liveRoom/getRoomInfo/1", null);
        // The dumplingId extra must equal the dumpingId field of the room info for live 1.
        assertEquals(room.getAsJsonObject("data").get("dumpingId").getAsString(), next.getStringExtra("dumplingId"));
        Activity detail = Screens.start(next);
        // The detail screen must show the goods name somewhere in its texts.
        Wait.until(() -> Screens.texts(detail).contains("中山乳鸽礼盒"));
    }

    /** Seen by a viewer: the anchor puts a goods on show, the room's chat tells (the event's value 0). */
    @Test
    public void anchorsNewGoodsIsAnnouncedInTheChat() throws Exception {
        WatchLiveActivity live = watch();
        // The anchor puts goods 104 on show in live 1, which makes the room's chat announce it.
        asAnchor("POST", "server-activity/general@c/liveRoomGoodsBag/addLiveRoomGoodsBagWithNewGoods/1", "{\"goodsIds\":[\"104\"]}");
        android.widget.ListView chat = live.findViewById(R.id.lv_chat_msg);
        Wait.until(() -> {
            for (int i = 0; i < chat.getChildCount(); i++) {
                // Each chat row holds its message text in the child at index 2.
                if ("主播上架了新商品,快来看看吧".equals(((TextView) ((android.view.ViewGroup) chat.getChildAt(i)).getChildAt(2)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aViewerTheAnchorBlockedCannotEnter() throws Exception {
        // Signs in as user 4 so that the room opens for the user the anchor is about to block;
        // addBlack takes that user's imId.
        User blocked = SignIn.as(server, 4);
        asAnchor("POST", "server-activity/general@c/liveRoomAnchorSetting/addBlack/" + blocked.imId(), null);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WatchLiveActivity.class).putExtra("liveId", "1"));
        // Entering the room while blocked must show '你已被主播拉黑'.
        Wait.until(() -> "你已被主播拉黑".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The share panel's 复制链接 copies the invite link with the viewer's share code. */
    @Test
    public void copiedLinkCarriesTheViewersShareCode() throws Exception {
        WatchLiveActivity live = watch();
        Screens.tap(live.findViewById(R.id.iv_share));
        // layout_c in the share panel copies the link to the clipboard.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_c));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) live.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied link must end with shareCode= followed by the viewer's code.
        assertEquals("https://portal.example/pages/login/register?shareCode=" + viewer.code, clip.getText().toString());
    }

    /** 清屏 in the more dialog slides the header, goods list, chat and bottom bar away; a tap on the video brings them back. */
    @Test
    public void clearTheScreenThenTapTheVideo() throws Exception {
        WatchLiveActivity live = watch();
        Screens.tap(live.findViewById(R.id.iv_more));
        // layout_1 in the more dialog is 清屏.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_1));
        // Advances the main looper by 300 ms so the slide animations finish before the offsets are
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // Cleared layout: header up 250, bottom bar down 200, goods list right 200, chat left 650.
        assertEquals(-250f, live.findViewById(R.id.rly_header).getTranslationY(), 0.1f);
        assertEquals(200f, live.findViewById(R.id.layout_Bottom).getTranslationY(), 0.1f);
        assertEquals(200f, live.findViewById(R.id.ll_live_list).getTranslationX(), 0.1f);
        assertEquals(-650f, live.findViewById(R.id.lv_chat_msg).getTranslationX(), 0.1f);
        // A tap on the video view restores the layout: the bottom bar and chat must return to
        // offset 0 after another 300 ms.
        Screens.tap(live.findViewById(R.id.PLVideoTextureView));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(0f, live.findViewById(R.id.layout_Bottom).getTranslationY(), 0.1f);
        assertEquals(0f, live.findViewById(R.id.lv_chat_msg).getTranslationX(), 0.1f);
    }

    /** The strip's row of 小美's live (the strip shows placeholders until the lives arrive). */
    private static View anchorsRow(RecyclerView strip) {
        // Scans only the strip's attached children; returns null while the row is not laid out or
        // a child has no tv_name or another name.
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView name = strip.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "小美".equals(name.getText().toString())) {
                return strip.getChildAt(i);
            }
        }
        return null;
    }
}
