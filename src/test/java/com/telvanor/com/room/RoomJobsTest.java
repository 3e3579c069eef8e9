/*
 * Drives the app's voice rooms, video rooms, gift banners and meetings end to end under
 * Robolectric, against one stub server started once for the class. Each test first calls signIn to
 * put a seeded user's token, greenDAO row, preferences and IM login in place. It then opens
 * screens through Screens or host and polls with waitFor until the app's asynchronous HTTP and IM
 * work shows up in views or toasts. Assertions check both the UI and what the server holds,
 * through members and history for IM groups and the server's User objects for diamonds. Tests that
 * need the float window or the IM group sign-in first build MainActivity through mainScreen and
 * destroy it at the end.
 */
package com.telvanor.com.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBean;
import com.telvanor.com.activity.VideoLiveRoomAudienceActivity;
import com.telvanor.com.activity.CreateMeetActivity;
import com.telvanor.com.activity.MinaMeetingActivity;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.VideoLiveRoomMasterActivity;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAudienceActivity;
import com.telvanor.com.activity.VoiceRoomNewAudienceActivity;
import com.telvanor.com.activity.videolive.CreationRoomActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.fragment.RoomLiveTypeFragment;
import com.telvanor.com.fragment.VideoRoomLiveFragment;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloudnew.tim.uikit.TUIKit;
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import stubserver.RoomApi;
import com.tencent.qcloudnew.tim.uikit.base.IUIKitCallBack;
import com.telvanor.com.utils.FileUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ImService;
import stubserver.StubServer;
import stubserver.User;

/** Voice/video rooms and meetings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomJobsTest {

    /**
     * Shared by every test in the class and never reset, so rooms, meetings, messages and queued
     * banners made by one test are still there for the next.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        // Runs once before any test; all helpers reach the server through this field, so nothing
        // works if this step fails.
        server = Backend.start();
    }

    /** The room list, entering a voice room as a listener, chatting, a gift, leaving. */
    @Test
    public void browseAndEnterVoiceRoom() throws Exception {
        // The User objects come from the server's own store in the same JVM, so their fields (such
        // as diamonds) show server-side changes directly.
        User me = signIn(1);
        User owner = server.store().user(2);
        // Taken before the gift so the final check can expect exactly one diamond less.
        int diamonds = me.diamonds;
        AppCompatActivity host = host(VideoRoomLiveFragment.getFragment("0"));
        RecyclerView list = host.findViewById(R.id.recy_videolive_view);
        // The adapter fills from an asynchronous list request, so this waits for at least the two
        // seeded rooms before the rows are tapped.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        Screens.idle();
        assertTrue(Screens.texts(host).containsAll(List.of("小美的电台", "阿强的直播间", "交友", "小美")));

        Screens.tap(item(list, "小美的电台"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VoiceRoomNewAudienceActivity.class.getName(), next.getComponent().getClassName());
        Activity room = Screens.start(next);
        waitFor(() -> Screens.texts(room).contains("小美的电台"));
        assertTrue(Screens.texts(room).contains("ID:1"));
        // A room's IM group id is its owner's IM id, so membership there shows the enter step
        // reached the server.
        assertTrue(members(owner.imId()).contains(me.imId()));

        Screens.idle();
        Screens.tap(room, R.id.ll_SendImMsg);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText("大家好");
        Screens.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The room shows a chat line as the sender's nick, a colon and the text; history then
        // checks that the message also reached the server's group.
        waitFor(() -> Screens.texts(room).contains("测试用户：大家好"));
        assertTrue(history(owner.imId()).contains("大家好"));

        Screens.idle();
        Screens.tap(room, R.id.btn_gift);
        // The gift panel is a DialogFragment found by its tag; panel waits until its gift grid has
        // laid-out rows, since item only searches children that exist.
        View panel = panel((AppCompatActivity) room, "IMRoomGiftFragment");
        Screens.tap(item(gifts(panel), "玫瑰"));
        Screens.tap(panel.findViewById(R.id.tv_sendFigt));
        waitFor(() -> Screens.texts(room).contains("测试用户 送出了 玫瑰"));
        assertEquals(diamonds - 1, me.diamonds);
        // A gift travels to the group as a custom IM element, which is what this substring checks
        // for in the history JSON.
        assertTrue(history(owner.imId()).contains("customElem"));

        room.onBackPressed();
        Screens.idle();
        assertTrue(room.isFinishing());
        // Leaving is asynchronous, so the test polls until the server no longer lists the user in
        // the owner's group.
        waitFor(() -> !members(owner.imId()).contains(me.imId()));
    }

    /** From the live tab's video page: a category's video rooms, entering one as a viewer. */
    @Test
    public void enterVideoRoomFromCategory() throws Exception {
        User me = signIn(1);
        AppCompatActivity host = host(RoomLiveTypeFragment.getFragment("2"));
        RecyclerView list = host.findViewById(R.id.recy_videolive);
        waitFor(() -> list.getChildCount() > 0);
        // Category "2" has exactly one room in the seed; the count is checked after rows appear so
        // that a partial list does not pass.
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.tap(item(list, "阿强的直播间"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoLiveRoomAudienceActivity.class.getName(), next.getComponent().getClassName());
        Activity room = Screens.start(next);
        waitFor(() -> Screens.texts(room).contains("阿强的直播间"));
        // Seeded user 3 owns this video room, so its IM id is the group to check.
        assertTrue(members(server.store().user(3).imId()).contains(me.imId()));
    }

    /** The main screen, with 阿强's video room (room 2) entered as a listener. */
    private static org.robolectric.android.controller.ActivityController<VideoLiveRoomAudienceActivity> roomOverMain() throws Exception {
        mainScreen();
        // The intent carries the room id and the owner's IM id as extras; setup runs create, start
        // and resume in one call.
        org.robolectric.android.controller.ActivityController<VideoLiveRoomAudienceActivity> room = Robolectric.buildActivity(
                VideoLiveRoomAudienceActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomAudienceActivity.class)
                        .putExtra("userRoomId", "2").putExtra("tengxunCode", server.store().user(3).imId())).setup();
        waitFor(() -> Screens.texts(room.get()).contains("阿强的直播间"));
        return room;
    }

    /**
     * Set by mainScreen and read by the tests that call it; each such test destroys it at the end,
     * so a test must call mainScreen again before using it.
     */
    private static org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    /** The main screen, which signs in to the IM: its sign-in is done once the official group has the user. */
    private static void mainScreen() throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle();
        // The official group's id is the "gfqun" setting; the member list is asked as
        // "administrator", and the user appearing there marks MainActivity's IM sign-in as
        // finished.
        waitFor(() -> members(server.store().setting("gfqun"), "administrator").contains(V2TIMManager.getInstance().getLoginUser()));
    }

    /**
     * Opens the room's top-right menu dialog and picks its first entry, which the tests use to
     * minimise the room into the float window.
     */
    private static void minimise(Activity room) {
        Screens.tap(room, R.id.rl_rommRightMore);
        android.widget.ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        Screens.idle();
        assertTrue(menu.getChildAt(0).isShown()); // a list row: tapped through its list
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Screens.idle();
    }

    /** A minimised room floats on the main screen; a tap goes back in, the close mark leaves it. */
    @Test
    public void minimisedRoomFloatsOnMain() throws Exception {
        User me = signIn(1);
        String owner = server.store().user(3).imId();
        org.robolectric.android.controller.ActivityController<VideoLiveRoomAudienceActivity> room = roomOverMain();
        Activity main = mainScreen.get();
        // Minimising leaves the activity alive, which the next assert checks together with the
        // shown float.
        minimise(room.get());
        ViewGroup bubble = bubble();
        assertTrue(bubble.isShown() && !room.get().isFinishing());

        // Child 0 of the float is its body: a tap starts the room activity again from the main
        // screen.
        Screens.tap(bubble.getChildAt(0));
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoLiveRoomAudienceActivity.class.getName(), back.getComponent().getClassName());
        // Robolectric does not route the intent to the open instance by itself, so the test
        // delivers it with newIntent and resumes the same controller.
        room.newIntent(back).resume(); // singleInstance: the open room comes back
        assertTrue(members(owner).contains(me.imId()));
        // Going back into the room removes the float, so bubble finds no shown FrameLayout.
        assertEquals(null, bubble());

        Thread.sleep(1000); // the float's taps are a second apart (wall clock)
        minimise(room.get());
        // Child 1 of the float is its close mark, which ends the room instead of reopening it.
        Screens.tap(bubble().getChildAt(1));
        assertEquals(null, bubble());
        assertTrue(room.get().isFinishing());
        // The controller lifecycle is driven by hand so the room's leave logic runs before the
        // membership poll.
        room.pause().stop().destroy();
        waitFor(() -> !members(owner).contains(me.imId()));
        mainScreen.pause().stop().destroy();
    }

    /** Rules: entering another room from the list leaves the minimised one and takes its float away. */
    @Test
    public void enteringAnotherRoomEndsTheMinimisedOne() throws Exception {
        signIn(1);
        org.robolectric.android.controller.ActivityController<VideoLiveRoomAudienceActivity> room = roomOverMain();
        minimise(room.get());
        assertNotNull(bubble());
        // The list is hosted on a fresh plain screen, separate from the minimised room and from
        // the main screen.
        AppCompatActivity host = host(VideoRoomLiveFragment.getFragment("0"));
        RecyclerView list = host.findViewById(R.id.recy_videolive_view);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        Screens.idle();
        Screens.tap(item(list, "小美的电台"));
        // The tap alone must take the float away and finish the old room, with no extra idling
        // before these checks.
        assertEquals(null, bubble());
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        mainScreen.pause().stop().destroy();
    }

    /** The float window MainActivity shows (null if none). */
    private static ViewGroup bubble() {
        // Views added straight to the WindowManager sit outside any activity's hierarchy, so the
        // shadow's list of added views is searched instead.
        Object wm = RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            // The class must equal FrameLayout exactly, so subclasses are skipped, and a hidden
            // float counts as no float.
            if (v.getClass() == android.widget.FrameLayout.class && v.isShown()) {
                return (ViewGroup) v;
            }
        }
        return null;
    }

    /** Creating my room opens it as its owner, and it lists in its category. */
    @Test
    public void createVideoRoom() throws Exception {
        // Seeded user 4 is used so the new room's owner is a fresh user.
        User me = signIn(4);
        Activity create = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CreationRoomActivity.class));
        ((EditText) create.findViewById(R.id.edt_roomName)).setText("小雨的视频房");
        Screens.tap(create, R.id.rb_videoRoom);
        Screens.tap(create, R.id.tv_creationRoom);
        // Creation waits on a server reply; the activity finishes only after it starts the owner's
        // room screen.
        waitFor(() -> create.isFinishing());
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(VideoLiveRoomMasterActivity.class.getName(), next.getComponent().getClassName());
        // The owner screen is keyed by the creator's own IM id, which is also the room's group id.
        assertEquals(me.imId(), next.getStringExtra("tengxunCode"));
        Activity room = Screens.start(next);
        waitFor(() -> Screens.texts(room).contains("小雨的视频房"));

        AppCompatActivity list = host(VideoRoomLiveFragment.getFragment("1"));
        RecyclerView rooms = list.findViewById(R.id.recy_videolive_view);
        waitFor(() -> rooms.getChildCount() > 0);
        Screens.tap(item(rooms, "小雨的视频房"));
        // Tapping one's own room from the list opens the owner screen, not the audience screen.
        assertEquals(VideoLiveRoomMasterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** Another user's big gift shows a server-wide banner on a plain screen, and its effect file is fetched. */
    @Test
    public void serverWideGiftBanner() throws Exception {
        signIn(1);
        // as MainActivity signs in to the IM: TUIKit, then the official group
        TUIKit.login(server.store().user(1).imId(), ImService.genUserSig(server.store().user(1).imId(), 604800), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        Screens.idle();
        // The group id comes from the "gfqun" setting; joining it is what lets the client receive
        // the server-wide gift message.
        V2TIMManager.getInstance().joinGroup(server.store().setting("gfqun"), "", null);
        // The server stores the bytes and returns the reference put into the seed's fifth gift
        // entry under "texiao"; the app saves that file under Save_gift_path with the name
        // FileUtils takes from the reference, which is the path built next.
        String effect = server.store().keepFile("car.svga", new byte[]{1, 2, 3});
        server.store().seed.getAsJsonArray("gifts").get(4).getAsJsonObject().addProperty("texiao", effect);
        File file = new File(BaseConstants.Save_gift_path + FileUtils.getFileName(effect));
        AppCompatActivity screen = host(new Fragment());

        User from = server.store().user(2);
        // Tops up the sender so the gift post is not refused for lack of diamonds.
        from.diamonds += 188;
        // Sent over plain HTTP as user 2, the way another phone would, so the signed-in user only
        // learns of the gift through the IM group.
        String reply = post("APP_SONGLINUM", server.store().login(from), "userid", "3", "giftid", "5", "giftnum", "1");
        // The reply is passed as the failure message so a refused post shows the server's answer.
        assertTrue(reply, reply.contains("\"code\":0"));
        waitFor(file::exists);
        TextView banner = screen.getWindow().getDecorView().findViewById(R.id.tv_textContent);
        assertNotNull(banner);
        // Each poll idles the main looper and draws the decor view into a 10 by 10 bitmap, so work
        // that only runs on a draw pass gets its turn before the text is checked.
        waitFor(() -> {
            Screens.idle();
            screen.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)));
            return banner.getText().toString().equals("小美赠送给阿强跑车 x1");
        });
        // the banner leaves after its 6 s
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.rl_GGLayout)).getChildCount());
    }

    /** Rules: a banner shows only for code 23 and never on a room screen. */
    @Test
    public void bannerOnlyForCode23OutsideRooms() throws Exception {
        signIn(1);
        AppCompatActivity screen = host(new Fragment());
        Activity room = Screens.start(new Intent(RuntimeEnvironment.getApplication(), VoiceRoomNewAudienceActivity.class)
                .putExtra("userRoomId", "1").putExtra("tengxunCode", server.store().user(2).imId()));
        // Code 22 builds the same bean as a real banner message except for the code, so only the
        // code check can keep it off screen.
        RoomRecePtionServerMainGifsBean other = new Gson().fromJson("{\"code\":22,\"data\":[{\"giftName\":\"跑车\"}]}", RoomRecePtionServerMainGifsBean.class);
        EventBus.getDefault().post(other);
        Screens.idle();
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.rl_GGLayout)).getChildCount());
        EventBus.getDefault().post(new Gson().fromJson("{\"code\":23,\"data\":[{\"giftName\":\"跑车\"}]}", RoomRecePtionServerMainGifsBean.class));
        // banners queue one at a time, 6 s each (screens of earlier tests may hold some)
        ViewGroup shown = screen.findViewById(R.id.rl_GGLayout);
        // Up to 60 steps of one second of looper time, stopping as soon as the plain screen shows
        // the banner; on every step the room screen's own banner layout must stay empty.
        for (int i = 0; i < 60 && shown.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(0, ((ViewGroup) room.findViewById(R.id.rl_GGLayout)).getChildCount());
        }
        // Exactly one child: the banner is shown alone even when earlier ones were queued ahead of
        // it.
        assertEquals(1, shown.getChildCount());
    }

    /** Rules: a room needs a name; a gift the wallet can't pay is refused and offers recharge. */
    @Test
    public void roomNameRequiredAndGiftNeedsDiamonds() throws Exception {
        User me = signIn(3);
        Activity create = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CreationRoomActivity.class));
        ((EditText) create.findViewById(R.id.edt_roomName)).setText(" ");
        Screens.tap(create, R.id.tv_creationRoom);
        assertEquals("请输入房间名称", ShadowToast.getTextOfLatestToast());
        // The form stays open after the toast, so the user can fix the name.
        assertTrue(!create.isFinishing());

        // Setting the server-side balance to zero makes a one-diamond gift unpayable.
        me.diamonds = 0;
        Activity room = Screens.start(new Intent(RuntimeEnvironment.getApplication(), VoiceRoomNewAudienceActivity.class)
                .putExtra("userRoomId", "1").putExtra("tengxunCode", server.store().user(2).imId()));
        waitFor(() -> Screens.texts(room).contains("小美的电台"));
        Screens.tap(room, R.id.btn_gift);
        View panel = panel((AppCompatActivity) room, "IMRoomGiftFragment");
        Screens.tap(item(gifts(panel), "玫瑰"));
        Screens.tap(panel.findViewById(R.id.tv_sendFigt));
        // The recharge offer is a dialog holding ivRecharge; waiting for that view shows the
        // refusal reached the UI.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ivRecharge) != null);
        assertEquals(0, me.diamonds);
        // The refused gift leaves no record among those the server's RoomApi counts as sent by
        // this user.
        assertTrue(server.api(RoomApi.class).sent(me).isEmpty());
    }

    /** Create a meeting with a password, find it by number, join with the password as the signed-in
     *  user, close it; its number then enters no room. */
    @Test
    public void meetings() throws Exception {
        User me = signIn(3);
        // Meetings need the IM sign-in that MainActivity performs, so the main screen is built
        // first.
        mainScreen();
        Activity entry = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MinaMeetingActivity.class));
        Screens.tap(entry, R.id.layout_1);
        // layout_1 on the meeting entry screen leads to CreateMeetActivity, the screen that both
        // creates and searches meetings.
        Activity meet = Screens.next(entry);
        assertEquals(CreateMeetActivity.class, meet.getClass());

        Screens.tap(meet, R.id.ll_create);
        View create = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) create.findViewById(R.id.edt_topic)).setText("周会");
        ((EditText) create.findViewById(R.id.ed_password)).setText("123");
        Screens.tap(create.findViewById(R.id.tv_create));
        // The array lets the lambda keep the last usable intent between polls; implicit intents
        // with no component are skipped.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(meet).getNextStartedActivityForResult();
            started[0] = next == null || next.intent.getComponent() == null ? started[0] : next.intent;
            return started[0] != null && started[0].getComponent().getClassName().endsWith("VoiceRoomAnchorActivity");
        });
        Intent anchor = started[0];
        // The meeting number travels as the int extra room_id; 0 is the default if the extra is
        // missing.
        String number = String.valueOf(anchor.getIntExtra("room_id", 0));
        Activity anchorScreen = Screens.start(anchor);
        // The first TextView in the anchor screen shows the topic and the number on two lines.
        assertEquals("周会\n" + number, find(anchorScreen.getWindow().getDecorView(), TextView.class).getText().toString());

        search(meet, number);
        View pwd = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Searching the number of a meeting with a password opens the password dialog, titled with
        // the meeting's topic.
        assertTrue(Screens.texts(meet).size() > 0 && ((TextView) pwd.findViewById(R.id.tv_name)).getText().toString().equals("进入周会需要通过密码验证"));
        ((EditText) pwd.findViewById(R.id.edt_pwd)).setText("000");
        Screens.tap(pwd.findViewById(R.id.tv_confirm));
        Screens.idle();
        // A wrong password only toasts and keeps the dialog open, so the same dialog takes the
        // right one next.
        assertEquals("密码输入不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.edt_pwd)).setText("123");
        Screens.tap(pwd.findViewById(R.id.tv_confirm));
        Intent[] join = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(meet).getNextStartedActivity();
            join[0] = next == null || next.getComponent() == null ? join[0] : next;
            return join[0] != null && join[0].getComponent().getClassName().equals(VoiceRoomAudienceActivity.class.getName());
        });
        // The join intent carries the same number and the signed-in user's IM id as user_id.
        assertEquals(number, String.valueOf(join[0].getIntExtra("room_id", 0)));
        assertEquals(me.imId(), join[0].getStringExtra("user_id"));

        // the anchor's screen closes: the meeting is removed
        shadowOf(meet).receiveResult(anchor, Activity.RESULT_OK, new Intent().putExtra("roomNumber", number));
        Screens.idle();
        search(meet, number);
        Screens.idle();
        // After removal a search by number answers with a toast and no dialog.
        assertEquals("会议不存在", ShadowToast.getTextOfLatestToast());
        ((EditText) meet.findViewById(R.id.et_room_id)).setText(number);
        Screens.tap(meet, R.id.tv_enter);
        // The room-number box checks the server too and refuses with its own toast.
        waitFor(() -> "当前房间不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started for a removed meeting.
        assertEquals(null, shadowOf(meet).getNextStartedActivity());
        mainScreen.pause().stop().destroy();
    }

    /** By the room-number box: another user's meeting with a password asks for it before entering. */
    @Test
    public void enteringAMeetingByNumberAsksForItsPassword() throws Exception {
        signIn(1);
        mainScreen();
        // Creates the meeting over HTTP as user 2, so it belongs to someone other than the
        // signed-in user 1.
        post("APP_ROOM_CREATE", server.store().login(server.store().user(2)), "number", "123456789", "topic", "夜谈", "password", "456");
        Activity meet = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CreateMeetActivity.class));
        ((EditText) meet.findViewById(R.id.et_room_id)).setText("123456789");
        Screens.tap(meet, R.id.tv_enter);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_pwd) != null);
        // The password dialog's title carries the other user's topic, showing the box looked the
        // meeting up on the server.
        assertEquals("进入夜谈需要通过密码验证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());
        mainScreen.pause().stop().destroy();
    }

    /**
     * Searches a meeting number on CreateMeetActivity and waits until the app answers with either
     * a toast or a new password dialog.
     */
    private static void search(Activity meet, String number) throws InterruptedException {
        // Clears the last toast so a stale one from an earlier step cannot end the wait at once.
        ShadowToast.reset();
        ((EditText) meet.findViewById(R.id.et_search_user)).setText(number);
        // Remembered so the wait only accepts a dialog opened by this search, not one still on
        // screen.
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.tap(meet, R.id.tv_search);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.edt_pwd) != null);
    }

    // ---- helpers ----

    /** A form post to an EasyHttp endpoint of the backend, as another user's app would send it. */
    static String post(String name, String token, String... params) throws Exception {
        // The token goes first and unencoded; params are read as name and value pairs, so an odd
        // count throws when the last name has no value.
        StringBuilder body = new StringBuilder("token=" + token);
        for (int i = 0; i < params.length; i += 2) {
            // Only values are URL-encoded, as UTF-8, so names must already be safe in a form body.
            body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/" + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request; HttpURLConnection throws there on an error
        // status instead of returning a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A seeded user signed in as the login and main screens leave it: session, greenDAO row, prefs, IM. */
    static User signIn(int id) throws Exception {
        // The id picks a seeded user; login makes the server issue a session token for it.
        User u = server.store().user(id);
        String token = server.store().login(u);
        UserDataBean row = new UserDataBean();
        // The DAO row is filled in the same order and with the same fields the login flow stores,
        // with states 1 for a logged-in row.
        row.setStates(1);
        row.setUserId(u.id);
        row.setTengxuncode(u.tengxuncode);
        row.setNick(u.nick);
        row.setPic(u.pic);
        row.setLoginname(u.loginname);
        row.setToken(token);
        // insertOrReplace overwrites a row with the same key, so calling signIn again for another
        // user does not leave duplicates.
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", token);
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", u.imId());
        // The IM login is asynchronous and takes a null callback, so the next line polls until the
        // IM SDK reports this user as logged in.
        V2TIMManager.getInstance().login(u.imId(), ImService.genUserSig(u.imId(), 604800), null);
        waitFor(() -> u.imId().equals(V2TIMManager.getInstance().getLoginUser()));
        return u;
    }

    /** A plain screen of the app hosting a fragment, as the live tab does. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // Any layout does, since fragments are added to android.R.id.content, not to a view of
            // this layout.
            return R.layout.item_room_text;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initView() {
        }
    }

    static AppCompatActivity host(Fragment fragment) {
        // setup takes the activity through create, start and resume, so the fragment is added to a
        // visible screen.
        AppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment and creates its views before returning, so callers can
        // look up its views straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.idle();
        return host;
    }

    /**
     * Polls a condition for about 15 seconds of wall clock: up to 750 rounds, each sleeping 20 ms
     * so HTTP and IM threads can run, then draining the main looper so their posted results reach
     * the UI.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop; on failure the message carries the latest toast, which
        // usually holds the app's error.
        assertTrue("timed out; toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** The root view of a shown gift panel, once its gifts are laid out. */
    static View panel(AppCompatActivity activity, String tag) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The panel is a DialogFragment, so its views live in the dialog's window, not the
        // activity's.
        View root = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        waitFor(() -> gifts(root) != null);
        return root;
    }

    static RecyclerView gifts(View panel) {
        // Returns null until a grid has rows; recy_wheatView is skipped because it is another
        // RecyclerView in the same panel.
        return find(panel, RecyclerView.class, r -> r.getId() != R.id.recy_wheatView && r.getChildCount() > 0);
    }

    /** The list row showing the text. */
    static View item(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The match is on the whole text of any TextView in the row, not a substring.
            if (find(list.getChildAt(i), TextView.class, t -> text.contentEquals(t.getText())) != null) {
                View row = list.getChildAt(i);
                View click = row.findViewById(R.id.rl_videoItem);
                // Rows of different list layouts take clicks on rl_videoItem or ll_videoItem; the
                // row itself is the fallback.
                click = click != null ? click : row.findViewById(R.id.ll_videoItem);
                return click != null ? click : row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search returning the first view of the type, root included.
     */
    static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, v -> true);
    }

    /**
     * Checks the root first, then each child subtree in child order, so the first match in
     * pre-order wins; null if none.
     */
    static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type, test);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The IM ids in a room's group (its owner's IM id), as the server holds them. */
    static String members(String groupID) {
        // A room's group id is its owner's IM id, so the same id both names the group and asks as
        // its owner.
        return members(groupID, groupID);
    }

    /** The IM ids in a group, as the server holds them, asked by its owner. */
    static String members(String groupID, String owner) {
        JsonObject ask = new JsonObject();
        ask.addProperty("groupID", groupID);
        ask.addProperty("filter", 0);
        ask.addProperty("nextSeq", 0);
        // The server answers the IM call with JSON; the tests only search its text for IM ids.
        return server.im().act(owner, "getGroupMemberList", ask).toString();
    }

    /** The group's message history, as the server holds it. */
    static String history(String groupID) {
        JsonObject ask = new JsonObject();
        ask.addProperty("groupID", groupID);
        ask.addProperty("count", 50);
        // Asked as the group id itself, which is the owner's IM id for room groups; up to 50
        // messages are requested.
        return server.im().act(groupID, "getHistoryMessageList", ask).toString();
    }
}
