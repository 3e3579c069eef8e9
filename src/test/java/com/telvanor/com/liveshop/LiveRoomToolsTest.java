/*
 * Robolectric tests of an anchor's tools inside her own running live: the goods bag with flash
 * sales and explaining, the lucky bag and virtual viewers, red packet and draw records, saved
 * phrases, order figures and the share link. Before each test, user 3 is signed in and gets a live
 * from `StartLiveTest.liveOf`. Each test then opens the live screen with `goLive`, taps through
 * the dialogs it opens (read back with `shown`) and waits for toasts with `toast`. It confirms
 * each effect on the stub server through paths built on `L`. The helpers `row`, `goods`, `kill`
 * and `time` find bag rows by their texts, and `bag`/`bagRows` read the bag back from the server.
 * The server is static and started once, so all tests share its state.
 */
package com.telvanor.com.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanor.com.Backend;
import com.telvanor.com.Call;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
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

/** The anchor 阿强 (user 3) in a live of her own: goods bag, interactions, tools. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveRoomToolsTest {

    /**
     * Path prefix for the activity service; joined with the endpoint names below.
     */
    private static final String L = "server-activity/general@c/";
    private static StubServer server;
    private User anchor;
    /**
     * Set before each test to the live that `StartLiveTest.liveOf` returns for the anchor.
     */
    private String liveId;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void signIn() {
        anchor = SignIn.as(server, 3);
        // Every test's server calls and bag queries use this id.
        liveId = StartLiveTest.liveOf(server, anchor, "阿强的直播");
    }

    private StartLiveActivity goLive() throws Exception {
        // Delegates to `StartLiveTest` to open the live screen under the anchor's title.
        return StartLiveTest.goLive("阿强");
    }

    /**
     * Idles first so a dialog opened by the last tap exists, then returns the latest dialog; if
     * nothing new opened, this is the earlier dialog.
     */
    private static Dialog shown() {
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Polls until the latest toast has this text; an older toast with the same text would meet it
     * at once, which is why `ShadowToast.reset` runs before a repeat.
     */
    private static void toast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list row showing the text in its tv_name (null if none). */
    private static View row(RecyclerView list, String name) {
        // Only the laid-out children are searched, not every adapter item; children without
        // `tv_name` are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The bag's row of 保湿面霜 of the given type (混拼 or 秒杀), null if none. */
    private static View goods(RecyclerView bag, String type) {
        // Scrolls to the last item first, so rows at the end of the bag are laid out before the
        // search.
        bag.scrollToPosition(bag.getAdapter().getItemCount() - 1);
        Screens.idle();
        for (int i = 0; i < bag.getChildCount(); i++) {
            View row = bag.getChildAt(i);
            // Name and type must both match, since the same goods can be listed once as a
            // mix-group item and once as a flash sale; unlike `row`, every child here must have
            // `tv_name` and `tv_type`.
            if ("保湿面霜".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())
                    && type.equals(((TextView) row.findViewById(R.id.tv_type)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String kill(RecyclerView bag) {
        View row = goods(bag, "秒杀");
        // Returns an empty string when no 秒杀 row exists, so `Wait.until` keeps polling instead of
        // failing on null.
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_kill)).getText().toString();
    }

    /** The countdown shown on the bag's 秒杀 row of 保湿面霜. */
    private static String time(RecyclerView bag) {
        // No null check, so call it only once the 秒杀 row is present.
        return ((TextView) goods(bag, "秒杀").findViewById(R.id.tv_time)).getText().toString();
    }

    private String bag() {
        // The whole reply as text, for `contains` checks on its JSON.
        return Call.as(server, anchor, "GET", L + "liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/" + liveId, null).toString();
    }

    /** Add a goods to the bag, apply for its flash sale, start and end it, then delete it; the row
     *  counts down only while its sale runs, and the bag's count follows the delete. */
    @Test
    public void goodsBagAddFlashSaleAndDelete() throws Exception {
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_good));
        // The bag dialog stays open under the add dialog, and its list is kept so the test can
        // follow the new row.
        Dialog bagDialog = shown();
        RecyclerView bag = bagDialog.findViewById(R.id.recyclerview);
        Screens.tap(bagDialog.findViewById(R.id.tv_add));
        Dialog add = shown();
        RecyclerView all = add.findViewById(R.id.recyclerview);
        Wait.until(() -> row(all, "保湿面霜") != null);
        Screens.tap(row(all, "保湿面霜").findViewById(R.id.list_item));
        Screens.tap(add.findViewById(R.id.tv_add));
        toast("添加成功");
        // A goods added from the list first shows with type 混拼.
        Wait.until(() -> goods(bag, "混拼") != null);
        assertTrue(bag().contains("保湿面霜"));

        Screens.tap(goods(bag, "混拼").findViewById(R.id.tv_kill));
        Dialog apply = shown();
        ((EditText) apply.findViewById(R.id.edt_reason)).setText("限时特价");
        ((EditText) apply.findViewById(R.id.edt_price)).setText("99");
        ((EditText) apply.findViewById(R.id.edt_num)).setText("10");
        ((EditText) apply.findViewById(R.id.tv_time)).setText("5");
        Screens.tap(apply.findViewById(R.id.tv_apply));
        // Once the application passes, the row turns into the 秒杀 type; its countdown stays empty
        // until the sale starts.
        Wait.until(() -> kill(bag).equals("申请通过"));
        assertEquals("", time(bag));
        Screens.tap(goods(bag, "秒杀").findViewById(R.id.tv_top));
        toast("秒杀开始");
        Wait.until(() -> goods(bag, "秒杀").findViewById(R.id.layout_kill).isShown());
        // A running sale shows a countdown containing a colon.
        Wait.until(() -> time(bag).contains(":"));
        Screens.tap(goods(bag, "秒杀").findViewById(R.id.iv_delete));
        // Deleting is refused while the sale runs; `tv_down` ends it first.
        toast("秒杀未结束,无法删除商品");
        Screens.tap(goods(bag, "秒杀").findViewById(R.id.tv_down));
        toast("秒杀结束");
        Wait.until(() -> kill(bag).equals("秒杀结束"));
        Screens.idle();
        assertEquals("", time(bag));

        Screens.tap(goods(bag, "秒杀").findViewById(R.id.iv_delete));
        // Deleting asks for confirmation in an `AlertDialog`; the positive button confirms.
        Screens.tap(((AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE));
        toast("删除成功");
        // `iv_good` shows the bag's count as text; `left` is the server's count after the delete,
        // and the label must reach it.
        TextView count = start.findViewById(R.id.iv_good);
        String left = String.valueOf(Call.as(server, anchor, "GET", L + "liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/" + liveId, null)
                .getAsJsonArray("data").size());
        Wait.until(() -> left.equals(count.getText().toString()));
        // No entry with `objectType` 1 may remain in the bag.
        assertTrue(!bag().contains("\"objectType\":1"));
    }

    /** 全选 in the add dialog puts every listed goods in the bag; they are taken out after. */
    @Test
    public void selectAllAddsEveryListedGoods() throws Exception {
        // Ids already in the bag are recorded so that `finally` deletes only the entries this test
        // adds.
        java.util.Set<String> before = new java.util.HashSet<>();
        for (com.google.gson.JsonElement x : bagRows()) {
            before.add(x.getAsJsonObject().get("id").getAsString());
        }
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_good));
        Screens.tap(shown().findViewById(R.id.tv_add));
        Dialog add = shown();
        RecyclerView all = add.findViewById(R.id.recyclerview);
        Wait.until(() -> row(all, "保湿面霜") != null);
        Screens.tap(add.findViewById(R.id.checkbox1));
        Screens.tap(add.findViewById(R.id.tv_add));
        toast("添加成功");
        try {
            // Only laid-out rows of the add list are checked, each against the exact `goodsName`
            // field in the server's bag.
            for (int i = 0; i < all.getChildCount(); i++) {
                String name = ((TextView) all.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
                assertTrue(name, bag().contains("\"goodsName\":\"" + name + "\""));
            }
        } finally {
            for (com.google.gson.JsonElement x : bagRows()) {
                String id = x.getAsJsonObject().get("id").getAsString();
                if (!before.contains(id)) {
                    Call.as(server, anchor, "DELETE", L + "liveRoomGoodsBag/deleteLiveRoomGoodsBag/" + id, null);
                }
            }
        }
    }

    private com.google.gson.JsonArray bagRows() {
        return Call.as(server, anchor, "GET", L + "liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/" + liveId, null).getAsJsonArray("data");
    }

    /** Explaining a goods of the bag marks it on the server. */
    @Test
    public void goodsIsExplained() throws Exception {
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_good));
        RecyclerView bag = shown().findViewById(R.id.recyclerview);
        Wait.until(() -> row(bag, "充电宝") != null);
        // `tv_explain` on the row starts explaining that goods.
        Screens.tap(row(bag, "充电宝").findViewById(R.id.tv_explain));
        toast("开始讲解");
        boolean explained = false;
        for (com.google.gson.JsonElement x : Call.as(server, anchor, "GET", L + "liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/" + liveId, null).getAsJsonArray("data")) {
            JsonObject goods = x.getAsJsonObject();
            // ORs over every entry, so any 充电宝 entry with `statusExplain` 1 passes.
            explained |= goods.get("goodsName").getAsString().equals("充电宝") && goods.get("statusExplain").getAsInt() == 1;
        }
        assertTrue(explained);
    }

    /** A lucky bag paid from the balance and ended; virtual viewers join. */
    @Test
    public void luckyBagAndVirtualViewers() throws Exception {
        // Sets the pay password that is typed into the pay dialog below.
        Call.as(server, anchor, "PUT", "server-user/general@c/wallet/updatePayPassword", "123456");
        // Face value 2 times count 3 gives a 6 charge, so `anchor.mi` must drop by 6 after paying.
        double before = anchor.mi;
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_interaction));
        Screens.tap(shown().findViewById(R.id.layout_4));
        Dialog lucky = shown();
        ((EditText) lucky.findViewById(R.id.edt_price)).setText("2");
        ((EditText) lucky.findViewById(R.id.edt_num)).setText("3");
        ((EditText) lucky.findViewById(R.id.edt_time)).setText("1");
        Screens.tap(lucky.findViewById(R.id.tv_confirm));
        // Confirming opens a second dialog; waiting until the latest dialog is not the lucky one
        // makes `shown` return the pay dialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() != lucky);
        Dialog pay = shown();
        ((EditText) pay.findViewById(R.id.vcet_1)).setText("123456");
        Screens.tap(pay.findViewById(R.id.tv_pay));
        toast("支付成功");
        assertEquals(before - 6, anchor.mi, 0.001);
        View icon = start.findViewById(R.id.iv_lucky);
        Wait.until(icon::isShown);
        String live = L + "liveActivity/selectLiveActivityliveNumber/" + liveId;
        // While the lucky bag runs, the live's activities include one with `activityType` "3".
        assertTrue(Call.as(server, anchor, "POST", live, null).toString().contains("\"activityType\":\"3\""));

        // Idle before reopening the interaction menu, so earlier dialogs and toasts settle first.
        Screens.idle();
        Screens.tap(start.findViewById(R.id.iv_interaction));
        Screens.tap(shown().findViewById(R.id.layout_4));
        // In the lucky bag dialog, `tv_record` ends the running bag; its activity and the
        // `iv_lucky` icon must then be gone.
        Screens.tap(shown().findViewById(R.id.tv_record));
        toast("活动结束");
        assertTrue(!Call.as(server, anchor, "POST", live, null).toString().contains("\"activityType\":\"3\""));
        assertTrue(!icon.isShown());

        Screens.idle();
        Screens.tap(start.findViewById(R.id.iv_interaction));
        Screens.tap(shown().findViewById(R.id.layout_3));
        Dialog virtual = shown();
        ((EditText) virtual.findViewById(R.id.edt_num)).setText("5");
        Screens.tap(virtual.findViewById(R.id.tv_confirm));
        toast("添加成功");
        // The room's `rebotNum` must equal the 5 viewers entered.
        assertEquals(5, Call.as(server, anchor, "GET", L + "liveRoom/getRoomInfo/" + liveId, null)
                .getAsJsonObject("data").get("rebotNum").getAsInt());
    }

    /** The records list the live's red packets and draws; a red packet is ended from its row. */
    @Test
    public void redPacketAndDrawRecords() throws Exception {
        Call.as(server, anchor, "PUT", "server-user/general@c/wallet/updatePayPassword", "123456");
        // Creates a red packet of 10 split into 5, pays it with the password set above, then
        // creates a draw, so the records dialog has both kinds.
        String red = Call.as(server, anchor, "POST", L + "liveActivity/addLiveActivity", "{\"activityType\":\"2\",\"liveId\":\"" + liveId
                + "\",\"countdown\":60,\"redPackageDetailDtoInsert\":{\"amount\":\"10\",\"count\":\"5\",\"rebootCount\":\"0\"}}").get("data").getAsString();
        Call.as(server, anchor, "POST", L + "liveActivity/getRedPackagePayParams/" + red, "123456");
        Call.as(server, anchor, "POST", L + "liveActivity/addLiveActivity", "{\"activityType\":\"1\",\"liveId\":\"" + liveId
                + "\",\"countdown\":60,\"drawDetailDtoInsert\":{\"prizeId\":\"3\",\"count\":\"1\",\"rebotCount\":\"0\"}}");
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_interaction));
        Screens.tap(shown().findViewById(R.id.layout_1));
        Screens.tap(shown().findViewById(R.id.tv_record));
        Dialog records = shown();
        RecyclerView reds = records.findViewById(R.id.recyclerview1);
        Wait.until(() -> reds.getChildCount() > 0);
        View row = reds.getChildAt(0);
        // Nothing has been claimed yet, so all 5 packets remain.
        assertEquals("剩余5个红包", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        Screens.tap(row.findViewById(R.id.tv_over));
        // Ending from the row is checked on the server, polling until a detail shows status "3".
        Wait.until(() -> Call.as(server, anchor, "GET", L + "liveActivity/queryLiveRoomAllRedPackageDetail/" + liveId, null)
                .toString().contains("\"status\":\"3\""));

        // `layout_b` switches the records dialog to the draws list in `recyclerview2`.
        Screens.tap(records.findViewById(R.id.layout_b));
        RecyclerView draws = records.findViewById(R.id.recyclerview2);
        Wait.until(() -> draws.getChildCount() > 0);
        Screens.idle();
        assertEquals("蓝牙耳机", ((TextView) draws.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** A common phrase is saved and sent as a chat line; the order figures; the share link is copied. */
    @Test
    public void phrasesOrderFiguresAndShare() throws Exception {
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_setting));
        Screens.tap(shown().findViewById(R.id.layout_5));
        Screens.tap(shown().findViewById(R.id.tv_add));
        Dialog add = shown();
        Screens.tap(add.findViewById(R.id.tv_1));
        ((EditText) add.findViewById(R.id.edt_content)).setText("欢迎来到直播间");
        Screens.tap(add.findViewById(R.id.tv_confirm));
        toast("新增成功");
        // Reads the anchor's phrases of type 0 from the server to confirm the new one was saved.
        JsonObject q = Call.as(server, anchor, "POST", "server-user/anchor@c/queryAnchorUsefulExpressionsByType",
                "{\"anchorId\":\"" + anchor.id + "\",\"type\":0}");
        assertTrue(q.toString(), q.toString().contains("欢迎来到直播间"));

        Screens.idle();
        Screens.tap(start.findViewById(R.id.iv_setting));
        Screens.tap(shown().findViewById(R.id.layout_5));
        RecyclerView phrases = shown().findViewById(R.id.recyclerview);
        Wait.until(() -> row(phrases, "欢迎来到直播间") != null);
        // Tapping a saved phrase sends it, and the live screen's texts must then contain it.
        Screens.tap(row(phrases, "欢迎来到直播间").findViewById(R.id.tv_name));
        Wait.until(() -> Screens.texts(start).toString().contains("欢迎来到直播间"));

        Screens.idle();
        Screens.tap(start.findViewById(R.id.iv_more));
        TextView count = shown().findViewById(R.id.tv_count);
        // The count shown in the more dialog must equal the `count` field of this order-statistics
        // reply, with `pamra1` set to the live's id.
        JsonObject figures = Call.as(server, anchor, "PUT", L + "liveRoom/statisticsLiveOrderMain",
                "{\"pamra1\":\"" + liveId + "\",\"pamra2\":\"0\"}").getAsJsonObject("data");
        Wait.until(() -> figures.get("count").getAsString().equals(count.getText().toString()));

        Screens.idle();
        Screens.tap(start.findViewById(R.id.iv_live_share));
        Screens.tap(shown().findViewById(R.id.layout_c));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied share text must end with a query that names this live's id.
        assertTrue(String.valueOf(clip.getText()), String.valueOf(clip.getText()).endsWith("jumpType=8&actionId=@LIVE#" + liveId));
    }

    /** Rules: a lucky bag needs its face value and count; a flash sale above the goods' price is refused. */
    @Test
    public void luckyBagFieldsAndFlashSalePrice() throws Exception {
        StartLiveActivity start = goLive();
        Screens.tap(start.findViewById(R.id.iv_interaction));
        Screens.tap(shown().findViewById(R.id.layout_4));
        Dialog lucky = shown();
        // With nothing entered, the face-value toast comes first, synchronously.
        Screens.tap(lucky.findViewById(R.id.tv_confirm));
        assertEquals("请输入福袋面值", ShadowToast.getTextOfLatestToast());
        ((EditText) lucky.findViewById(R.id.edt_price)).setText("2");
        Screens.tap(lucky.findViewById(R.id.tv_confirm));
        assertEquals("请输入福袋数量", ShadowToast.getTextOfLatestToast());
        // Dismissed, so later `shown` calls return new dialogs and not this one.
        lucky.dismiss();

        Screens.idle();
        Screens.tap(start.findViewById(R.id.iv_good));
        RecyclerView bag = shown().findViewById(R.id.recyclerview);
        Wait.until(() -> row(bag, "充电宝") != null);
        Screens.tap(row(bag, "充电宝").findViewById(R.id.tv_kill));
        Dialog apply = shown();
        ((EditText) apply.findViewById(R.id.edt_price)).setText("100");
        ((EditText) apply.findViewById(R.id.edt_num)).setText("1");
        ((EditText) apply.findViewById(R.id.tv_time)).setText("5");
        Screens.tap(apply.findViewById(R.id.tv_apply));
        // The refusal keeps the dialog and the row unchanged; no sale application is made.
        toast("请填写正确的秒杀价格、数量和时长");

        // Clears the toast so the same refusal text below must be shown anew.
        ShadowToast.reset();
        Screens.tap(row(bag, "充电宝").findViewById(R.id.tv_kill));
        Dialog noTime = shown();
        ((EditText) noTime.findViewById(R.id.edt_price)).setText("1");
        ((EditText) noTime.findViewById(R.id.edt_num)).setText("1");
        Screens.tap(noTime.findViewById(R.id.tv_apply)); // the time left blank
        toast("请填写正确的秒杀价格、数量和时长");
        // Neither refused application leaves an entry with `objectType` 1 in the bag.
        assertTrue(!bag().contains("\"objectType\":1"));
    }
}
