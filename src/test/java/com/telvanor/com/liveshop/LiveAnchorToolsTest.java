/*
 * Robolectric tests that drive the live-shop anchor screens against a stub backend, checking the
 * results both in the UI and through direct calls to that backend. The server is static and
 * started once per class, so every test in the class shares it; before each test, user 3 is signed
 * in and kept as `anchor` for those calls. Most tests reach the "my live" screen through `meLive`,
 * or start an activity directly. Results come back through toasts, activity finishing,
 * hand-delivered activity results and server queries.
 */
package com.telvanor.com.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvanor.com.Backend;
import com.telvanor.com.Call;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.liveshop.LiveDataActivity;
import com.telvanor.com.activity.liveshop.MeLiveActivity;
import com.telvanor.com.activity.liveshop.MinaShopActivity;
import com.telvanor.com.activity.liveshop.MixTeamAddActivity;
import com.telvanor.com.activity.liveshop.StartLiveActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** Past lives' data and a new mix group, reached from the shop's "my live". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveAnchorToolsTest {

    /**
     * Started once in `backend` and shared by every test in the class.
     */
    private static StubServer server;
    /**
     * Reassigned before each test by `signIn`; passed to every `Call.as` so requests run as this
     * user.
     */
    private User anchor;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void signIn() {
        // Runs before every test, so each test starts with user 3 signed in.
        anchor = SignIn.as(server, 3);
    }

    /**
     * Opens the shop, waits so its lists have loaded and shifted the layout, then taps `layout_a`
     * and checks that the screen reached is `MeLiveActivity`.
     */
    private Activity meLive() throws Exception {
        Activity shop = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MinaShopActivity.class));
        // the shop's lists answer before the user taps, as a user looks first; they move the button down
        Thread.sleep(1000);
        // Lets pending main-looper work run so the tap hits the button at its final place.
        Screens.idle();
        Screens.tap(shop.findViewById(R.id.layout_a));
        Activity me = Screens.next(shop);
        // The assertion message is the screen actually reached, which shows where the tap went if
        // it fails.
        assertTrue(String.valueOf(me), me instanceof MeLiveActivity);
        return me;
    }

    @Test
    public void pastLiveDataListsTheClosedSessions() throws Exception {
        // Creates a live and closes it with the id from `data`, so the data screen has at least
        // one closed session to list.
        JsonObject made = Call.as(server, anchor, "POST", "server-activity/general@c/liveRoom/createLive", "{\"title\":\"数据场\"}");
        Call.as(server, anchor, "POST", "server-activity/general@c/liveRoom/closureliveroom/" + made.get("data").getAsString(), null);
        Activity me = meLive();
        Screens.tap(me.findViewById(R.id.tv_live_data));
        Activity data = Screens.next(me);
        assertTrue(String.valueOf(data), data instanceof LiveDataActivity);
        ((SmartRefreshLayout) data.findViewById(R.id.refreshLayouts)).autoRefresh();
        RecyclerView list = data.findViewById(R.id.recyclerview);
        // The adapter count can rise before rows are bound, so `Screens.idle` runs before the
        // texts are read.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        Screens.idle();
        assertTrue(Screens.texts(data).toString(), Screens.texts(data).contains("第1场"));
    }

    @Test
    public void newMixGroupIsSavedWithTheTappedGoods() throws Exception {
        Activity me = meLive();
        Screens.tap(me.findViewById(R.id.tv_mix_add));
        MixTeamAddActivity add = (MixTeamAddActivity) Screens.next(me);
        RecyclerView list = add.findViewById(R.id.recyclerview);
        // Waits for at least two laid-out rows, because the group needs two tapped goods.
        Wait.until(() -> list.getChildCount() > 1);
        Screens.tap(list.getChildAt(0).findViewById(R.id.list_item));
        // Lets the first selection settle before the second row is tapped.
        Screens.idle();
        Screens.tap(list.getChildAt(1).findViewById(R.id.list_item));
        ((android.widget.EditText) add.findViewById(R.id.edt_title)).setText("双拼");
        Screens.tap(add.findViewById(R.id.tv_add));
        // The activity finishes only on a successful save; the toast is checked after that.
        Wait.until(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Queries the anchor's own mix groups on the server to confirm the name was stored, not
        // just shown.
        JsonObject mine = Call.as(server, anchor, "POST", "server-basedata/general@c/goods/selectFixMixGroupBySelf", null);
        assertTrue(mine.toString(), mine.toString().contains("双拼"));
    }

    @Test
    public void mixGroupNeedsANameAndTwoGoods() throws Exception {
        // Started directly with no goods chosen, so the name check comes first.
        MixTeamAddActivity add = (MixTeamAddActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MixTeamAddActivity.class));
        Screens.tap(add.findViewById(R.id.tv_add));
        // Read without waiting, so this toast is expected as soon as the tap returns.
        assertEquals("请输入混拼组名称", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        ((android.widget.EditText) add.findViewById(R.id.edt_title)).setText("单件");
        Screens.tap(add.findViewById(R.id.tv_add));
        // The second check runs only once a name is set; it may toast later than the tap, so the
        // test polls for it.
        Wait.until(() -> "请至少选择两件商品".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save keeps the screen open.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void selectAllPutsTheListedGoodsInTheNewGroup() throws Exception {
        MixTeamAddActivity add = (MixTeamAddActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MixTeamAddActivity.class));
        RecyclerView list = add.findViewById(R.id.recyclerview);
        // The listed goods must be present before select-all has anything to pick.
        Wait.until(() -> list.getChildCount() > 1);
        Screens.tap(add.findViewById(R.id.checkbox1)); // 全选
        ((android.widget.EditText) add.findViewById(R.id.edt_title)).setText("全选组");
        Screens.tap(add.findViewById(R.id.tv_add));
        Wait.until(add::isFinishing);
        JsonObject mine = Call.as(server, anchor, "POST", "server-basedata/general@c/goods/selectFixMixGroupBySelf", null);
        assertTrue(mine.toString(), mine.toString().contains("全选组"));
    }

    /** Even when the profile request answers a server error. */
    @Test
    public void liveInfoNeedsItsMixGroup() throws Exception {
        // Swaps in a handler that throws for the profile path; the handler returned is put back in
        // `finally`, so later tests get normal profile answers.
        StubServer.Handler profile = server.json(PROFILE, r -> {
            throw new IllegalStateException("down"); // answered with HTTP 500
        });
        try {
            Activity info = Screens.start(new Intent(RuntimeEnvironment.getApplication(), com.telvanor.com.activity.liveshop.LiveInfoActivity.class));
            Thread.sleep(1000); // the confirm button takes taps a second apart (wall clock)
            Screens.tap(info, R.id.tv_confirm);
            // The missing mix group still gives its own toast even though the profile request
            // failed.
            assertEquals("请选择混拼组", ShadowToast.getTextOfLatestToast());
        } finally {
            server.json(PROFILE, profile);
        }
    }

    private static final String PROFILE = "server-user/general@c/generalUserInfo";

    @Test
    public void liveInfoCreatesALiveWithItsMixGroupAndImRoom() throws Exception {
        // Creates the mix group on the server first, so the picker opened later has a row to
        // choose.
        Call.as(server, anchor, "POST", "server-basedata/general@c/goods/mixgroup/addGoodsMixGroup",
                "{\"mixGroupName\":\"阿强数码组\",\"goodsId\":[\"105\",\"106\"]}");
        Activity start = Screens.start(new Intent(RuntimeEnvironment.getApplication(), StartLiveActivity.class));
        Screens.tap(start.findViewById(R.id.layout_b));
        // Robolectric only records a started activity, so the test takes the recorded intent and
        // starts it itself.
        Intent toInfo = shadowOf(start).getNextStartedActivity();
        Activity info = Screens.start(toInfo);
        TextView title = info.findViewById(R.id.tv_title);
        // The title is filled in asynchronously; it must match before the test goes on.
        Wait.until(() -> "阿强".equals(title.getText().toString()));
        Screens.tap(info.findViewById(R.id.tv_check));
        Intent toManage = shadowOf(info).getNextStartedActivity();
        Activity manage = Screens.start(toManage);
        RecyclerView groups = manage.findViewById(R.id.recyclerview);
        Wait.until(() -> groups.getChildCount() > 0);
        // Taps only the row whose `tv_name` matches the group created above, skipping any other
        // groups.
        for (int i = 0; i < groups.getChildCount(); i++) {
            View row = groups.getChildAt(i);
            if ("阿强数码组".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                Screens.tap(row);
            }
        }
        // Picking a row ends the picker.
        assertTrue(manage.isFinishing());
        // Delivers the picker's result to the info screen by hand, as Robolectric does not return
        // it on its own.
        shadowOf(info).receiveResult(toManage, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("阿强数码组", ((TextView) info.findViewById(R.id.tv_check)).getText().toString());
        // Same one-second gap before tapping confirm as in `liveInfoNeedsItsMixGroup`.
        Thread.sleep(1000);
        Screens.tap(info.findViewById(R.id.tv_confirm));
        Wait.until(info::isFinishing);
        assertEquals("创建直播成功", ShadowToast.getTextOfLatestToast());
        // The id handed back in the result must match the room that the server reports for this
        // anchor.
        String liveId = shadowOf(info).getResultIntent().getStringExtra("liveId");
        JsonObject room = Call.as(server, anchor, "POST", "server-activity/general@c/liveRoom/qureyliveroombyanchorid", null)
                .getAsJsonObject("data");
        assertEquals(liveId, room.get("id").getAsString());
        assertEquals("阿强", room.get("title").getAsString());
        // no date and time picked: the live starts at once
        assertEquals("INPROGRESS", room.get("status").getAsString());
        JsonObject q = new JsonObject();
        q.addProperty("groupID", room.get("imRoomId").getAsString());
        q.addProperty("filter", 0);
        q.addProperty("nextSeq", 0);
        // Nothing checks the reply, so only an exception thrown by this IM call on the room's
        // `imRoomId` fails the test.
        server.im().act(anchor.imId(), "getGroupMemberList", q);
    }
}
