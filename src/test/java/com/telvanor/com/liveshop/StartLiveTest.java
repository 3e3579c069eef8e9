/*
 * Robolectric tests that sign in as seeded user 4 and drive the anchor's own live screens against
 * a stub backend shared by the whole class. The server starts once in backend(). Before each test,
 * signIn logs in again and resolves liveId through liveOf, which reuses the anchor's open live or
 * creates one together with its '@LIVE#' IM group. Most tests reach the start screen through
 * goLive, then check what the UI did against backend queries made with Call.as or server.im().act.
 * liveOf and goLive are static and package-visible.
 */
package com.telvanor.com.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanor.com.Backend;
import com.telvanor.com.Call;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.liveshop.LiveOverActivity;
import com.telvanor.com.activity.liveshop.MeLiveActivity;
import com.telvanor.com.activity.liveshop.StartLiveActivity;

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

/** The anchor 小雨 (user 4) goes live in her own live and uses the anchor's tools. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLiveTest {

    /**
     * Common path prefix for the live-room endpoints, used by liveOf and by the end-of-live status
     * check.
     */
    private static final String L = "server-activity/general@c/liveRoom/";
    /**
     * Static, so one stub server serves every test in the class; state a test leaves on it stays
     * for the next, which is why liveOf looks for an open live before making one.
     */
    private static StubServer server;
    private User anchor;
    private String liveId;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void signIn() {
        // The returned User supplies both the session for HTTP calls and the imId used for IM
        // calls.
        anchor = SignIn.as(server, 4);
        // Runs after sign-in because liveOf calls the backend as this user.
        liveId = liveOf(server, anchor, "小雨的直播");
    }

    /** The anchor's open live, else a new one as the live info screen makes it: the live, then its IM room. */
    static String liveOf(StubServer server, User anchor, String title) {
        // Asks whether the anchor already has an open live; this POST has no body.
        JsonObject open = Call.as(server, anchor, "POST", L + "qureyliveroombyanchorid", null);
        // A live counts as open only when 'data' is present and not JSON null; otherwise a new one
        // is created below.
        if (open.has("data") && !open.get("data").isJsonNull()) {
            return open.getAsJsonObject("data").get("id").getAsString();
        }
        // The title is spliced into the JSON body as is, so it must contain no quote or backslash.
        String id = Call.as(server, anchor, "POST", L + "createLive", "{\"title\":\"" + title + "\"}").get("data").getAsString();
        // Creates the AVChatRoom group '@LIVE#'+id owned by the anchor; the member, mute and
        // end-of-live checks all query this group id.
        server.im().createGroup(anchor.imId(), "@LIVE#" + id, "AVChatRoom", title);
        return id;
    }

    private StartLiveActivity goLive() throws Exception {
        // Expects the header to show user 4's nick.
        return goLive("小雨");
    }

    /** From "my live", the start screen with the live started under the anchor's nick. */
    static StartLiveActivity goLive(String nick) throws Exception {
        // The start screen is reached the way a user gets there, by tapping the start entry on the
        // 'my live' screen.
        Activity me = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MeLiveActivity.class));
        Screens.tap(me.findViewById(R.id.tv_start_live));
        // Screens.next returns the activity launched from 'my live'; the cast fails the test if it
        // is not the start screen.
        StartLiveActivity start = (StartLiveActivity) Screens.next(me);
        Screens.tap(start.findViewById(R.id.tv_start));
        TextView title = start.findViewById(R.id.tv_title);
        // Starting is asynchronous; the header title turning into the nick is taken as the sign
        // that the live is running.
        Wait.until(() -> nick.equals(title.getText().toString()));
        // Flushes pending main-thread work before the caller taps anything else.
        Screens.idle();
        return start;
    }

    /**
     * Returns the room group's member list as JSON text, fetched as the anchor with filter and
     * nextSeq both 0; callers only search it with contains.
     */
    private String members() {
        JsonObject q = new JsonObject();
        q.addProperty("groupID", "@LIVE#" + liveId);
        q.addProperty("filter", 0);
        q.addProperty("nextSeq", 0);
        return server.im().act(anchor.imId(), "getGroupMemberList", q).toString();
    }

    @Test
    public void anchorGoesLiveInTheRoomsGroup() throws Exception {
        StartLiveActivity start = goLive();
        assertTrue(start.findViewById(R.id.live_header).isShown());
        // The anchor must be in the room group before the other group's message is sent.
        Wait.until(() -> members().contains(anchor.imId()));
        // a friend's plain text in another of the anchor's groups, while live
        User friend = server.store().user(2);
        // The friend is seeded user 2, and the 'Work' group has the anchor as an added member, so
        // it is separate from the live's group.
        server.im().createGroup(friend.imId(), "@TGS#anchorsFriends", "Work", "好友群", anchor.imId());
        server.im().sendText(friend.imId(), null, "@TGS#anchorsFriends", "大家好");
        // Gives the message time to reach the app; the test then requires the live header to still
        // be shown.
        Thread.sleep(1000);
        Screens.idle();
        assertTrue(start.findViewById(R.id.live_header).isShown());
    }

    /** Whether the viewer may speak in the room's group now (a muted member's text is refused). */
    private boolean speaks(User viewer) {
        // Builds a sendMessage body: a text element (elemType 1) carrying a TO_CHAT command,
        // addressed to the room's group.
        JsonObject msg = new JsonObject(), text = new JsonObject(), b = new JsonObject();
        text.addProperty("text", "{\"cmd\":\"TO_CHAT\",\"params\":\"{}\"}");
        msg.addProperty("elemType", 1);
        msg.add("textElem", text);
        b.add("msg", msg);
        b.addProperty("groupID", "@LIVE#" + liveId);
        try {
            server.im().act(viewer.imId(), "sendMessage", b);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Test
    public void anchorMutesAViewerFromTheAvatarCardAndLetsThemSpeakAgain() throws Exception {
        User viewer = server.store().user(1);
        JsonObject group = new JsonObject();
        group.addProperty("groupID", "@LIVE#" + liveId);
        // The viewer, user 1, joins the room group before the live starts, so the head list can
        // hold more than one entry.
        server.im().act(viewer.imId(), "joinGroup", group);
        StartLiveActivity start = goLive();
        RecyclerView heads = start.findViewById(R.id.recyclerview);
        Wait.until(() -> heads.getAdapter().getItemCount() > 1);
        Screens.idle();
        Dialog card = null;
        // Taps the heads in order until a card shows the viewer's nick, dismissing the other
        // cards; the loop has no bound, so if no head matches, getChildAt eventually returns null
        // and the test fails there.
        for (int i = 0; card == null; i++) {
            Screens.tap(heads.getChildAt(i).findViewById(R.id.iv_image));
            Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog shown = ShadowDialog.getLatestDialog();
            if (viewer.nick.equals(((TextView) shown.findViewById(R.id.tv_name)).getText().toString())) {
                card = shown;
            } else {
                shown.dismiss();
            }
        }
        TextView mute = card.findViewById(R.id.tv_stop_chat);
        // Before muting, the card offers '禁言'.
        assertEquals("禁言", mute.getText().toString());
        // The first tap mutes: the label turns to '解除禁言', a success toast shows, and speaks must
        // then be refused by the server.
        Screens.tap(mute);
        Wait.until(() -> "解除禁言".equals(mute.getText().toString()));
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());
        assertFalse(speaks(viewer));
        // The second tap lifts the mute, so the test leaves no muted member on the shared server.
        Screens.tap(mute);
        Wait.until(() -> "禁言".equals(mute.getText().toString()));
        assertEquals("解除禁言成功", ShadowToast.getTextOfLatestToast());
        assertTrue(speaks(viewer));
    }

    @Test
    public void endingTheLiveClosesItAndShowsItsFigures() throws Exception {
        StartLiveActivity start = goLive();
        // Id of the live being closed, used for the status and group checks after the screen is
        // gone.
        String closed = liveId;
        Screens.tap(start.findViewById(R.id.iv_back));
        // Back opens a confirm AlertDialog; its positive button ends the live.
        Screens.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.until(start::isFinishing);
        // The next activity must be the end-of-live screen, which fills tv_data with figures that
        // include '观看人数'.
        Activity over = Screens.next(start);
        assertTrue(String.valueOf(over), over instanceof LiveOverActivity);
        TextView figures = over.findViewById(R.id.tv_data);
        Wait.until(() -> figures.getText().toString().contains("观看人数"));
        // The backend must report the closed live's status as END.
        assertEquals("END", Call.as(server, anchor, "GET", L + "getRoomInfo/" + closed, null)
                .getAsJsonObject("data").get("status").getAsString());
        // The room's group counts as gone once getGroupsInfo for its id no longer returns any
        // groupInfo.
        Wait.until(() -> !server.im().act(anchor.imId(), "getGroupsInfo", groups(closed)).toString().contains("groupInfo"));
    }

    private static JsonObject groups(String id) {
        JsonObject q = new JsonObject();
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add("@LIVE#" + id);
        q.add("groupIDList", ids);
        return q;
    }

    @Test
    public void goodsBagRowTakesAGoodsOffShow() throws Exception {
        // Puts goods 104 in the live's bag before going live, so the bag dialog has a row to act
        // on.
        Call.as(server, anchor, "POST", "server-activity/general@c/liveRoomGoodsBag/addLiveRoomGoodsBagWithNewGoods/" + liveId,
                "{\"goodsIds\":[\"104\"]}");
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_good));
        // The bag opens as a dialog; its list is that dialog's recyclerview.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        Wait.until(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("保湿面霜", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // tv_down takes the goods off show; the success toast is followed by statusShow 0 in the
        // bag's first row.
        Screens.tap(row.findViewById(R.id.tv_down));
        Wait.until(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, bagRow().get("statusShow").getAsInt());
    }

    /**
     * First row of the live's bag list; the test expects goods 104 to be at index 0.
     */
    private JsonObject bagRow() {
        return Call.as(server, anchor, "GET", "server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/" + liveId, null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void redPacketIsSetUpAndPaidFromTheBalance() throws Exception {
        // Sets the anchor's pay password to the value typed into the pay dialog below.
        Call.as(server, anchor, "PUT", "server-user/general@c/wallet/updatePayPassword", "123456");
        // Balance before paying, compared afterwards with a 0.001 tolerance.
        double before = anchor.mi;
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_interaction));
        // layout_1 in the interaction dialog opens the red packet form.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_1));
        Dialog red = ShadowDialog.getLatestDialog();
        ((EditText) red.findViewById(R.id.edt_price)).setText("2");
        ((EditText) red.findViewById(R.id.edt_num)).setText("3");
        ((EditText) red.findViewById(R.id.edt_time)).setText("1");
        // Price 2, count 3 and time 1 have been typed; confirming replaces the form with the pay
        // dialog, detected by the latest dialog changing.
        Screens.tap(red.findViewById(R.id.tv_confirm));
        Wait.until(() -> ShadowDialog.getLatestDialog() != red);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The amount to pay is price times count: 2 × 3 = 6, shown as '¥6.0'.
        assertEquals("¥6.0", ((TextView) pay.findViewById(R.id.tv_rel_price)).getText().toString());
        ((EditText) pay.findViewById(R.id.vcet_1)).setText("123456");
        // The pay password has been entered above.
        Screens.tap(pay.findViewById(R.id.tv_pay));
        Wait.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // After paying, the anchor's balance must be exactly 6 lower.
        assertEquals(before - 6, anchor.mi, 0.001);
        // An activity of type '2' listed for this live shows that the packet was created.
        JsonObject on = Call.as(server, anchor, "POST", "server-activity/general@c/liveActivity/selectLiveActivityliveNumber/" + liveId, null);
        assertTrue(on.toString(), on.toString().contains("\"activityType\":\"2\""));
    }

    @Test
    public void redPacketNeedsItsPrice() throws Exception {
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_interaction));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_1));
        // Confirming with every field empty must stop at the price prompt toast.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("请输入红包价格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goingLiveWithoutALiveAsksForItsInfo() throws Exception {
        // Switches the session to user 1; the test expects that user to have no live, so tapping
        // start shows the '请先添加直播信息' toast.
        SignIn.as(server, 1);
        Activity start = Screens.start(new Intent(RuntimeEnvironment.getApplication(), StartLiveActivity.class));
        Screens.tap(start.findViewById(R.id.tv_start));
        Wait.until(() -> "请先添加直播信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
