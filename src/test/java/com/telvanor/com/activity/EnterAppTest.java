/*
 * Drives MainActivity and the screens it leads to under Robolectric, against a stub backend
 * started once for the class, signing in a seeded or freshly made user before each scenario. Each
 * test seeds shared preferences, launches a screen through Screens, then polls with the local
 * until helper, which idles the main looper between checks because HTTP and IM replies arrive on
 * other threads. Dialogs, toasts and the started-activity queue are read through Robolectric
 * shadows, and the server side is checked through the probe classes and the server's store and IM.
 * The version test that lowers the offered version restores it in a finally block, so later tests
 * still see an update.
 */
package com.telvanor.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.activity.mine.SettingActivity;
import com.telvanor.com.activity.mine.youthmode.YouthModeActivity;
import com.telvanor.com.activity.mine.youthmode.YouthModeOpenActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.EnterProbe;
import stubserver.User;
import stubserver.WalletProbe;

/** Entering the app after login, the daily sign-in, youth mode, the task center and the update check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EnterAppTest {

    /**
     * Runs before any test; the tests call Backend.start() again only to reach the server's store
     * and IM.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Polls up to 750 times, sleeping 20 ms and then idling the main looper before each check, so
     * about 15 s of sleep at most. The condition is checked once more after the loop, so a
     * condition that first holds on the last idle still passes. Unlike Wait.until it sleeps before
     * idling, lets InterruptedException propagate, and names what it waited for in the failure.
     */
    private static void until(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        if (!done.getAsBoolean()) {
            fail("waited for " + what);
        }
    }

    /** Opens MainActivity as the login screens do, with the youth-mode prompt and the notice already seen. */
    private static Activity enter(User u, String task) throws Exception {
        // Setting both flags to "true" marks the youth-mode prompt and the notice as already seen,
        // so MainActivity opens without them. backTwiceLeavesTheApp shows that leaving the app
        // puts both back to "false".
        SignIn.as(u.id);
        SharedPreferencesUtils.saveString(app(), "youthModeShow", "true");
        SharedPreferencesUtils.saveString(app(), "announceShow", "true");
        Intent intent = new Intent(app(), MainActivity.class);
        // A null task leaves the extra out. enteringTheApp passes "mine" and then expects the
        // fourth tab to be selected.
        if (task != null) {
            intent.putExtra("task", task);
        }
        return Screens.start(intent);
    }

    @Test
    public void enteringTheAppLogsIntoImAndStoresTheProfile() throws Exception {
        // SignIn.as runs here and again inside enter with the same id. The User returned here
        // supplies the expected IM code, avatar and nick.
        User u = SignIn.as(1);
        String gfqun = EnterProbe.setting("gfqun");
        String im = String.valueOf(u.tengxuncode);
        Activity main = enter(u, "mine");
        // The RoomCode preference and the server-side group membership are checked in the same
        // wait, so it passes only once the app has recorded the official group and the join has
        // reached the IM server.
        until("official group joined", () -> gfqun.equals(SharedPreferencesUtils.getString(app(), "RoomCode", ""))
                && EnterProbe.inGroup(gfqun, im));
        // The avatar is the last value waited for. After it, the IM login code and the nick held
        // by the IM server are asserted without waiting.
        until("profile stored", () -> u.pic.equals(SharedPreferencesUtils.getString(app(), "avatar", "")));
        assertEquals(im, SharedPreferencesUtils.getString(app(), "logincode", ""));
        assertEquals(u.nick, EnterProbe.nick(im));
        assertTrue(main.findViewById(R.id.iv_tab4).isSelected());
    }

    @Test
    public void dailySignInPopupSignsIn() throws Exception {
        User u = SignIn.as(2);
        Activity main = enter(u, null);
        // The popup opens on its own after entering. isShowing is needed because the latest dialog
        // may be one that was already dismissed.
        until("sign-in popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView sign = popup.findViewById(R.id.iv_shouru);
        assertEquals("签到", sign.getText().toString());
        // The balance before the tap is compared with u.diamonds after the label turns to the
        // signed-in text. The label change is what the test waits for, and the higher balance is
        // the check.
        int before = u.diamonds;
        Screens.tap(sign);
        until("signed in", () -> "已签到".equals(sign.getText().toString()));
        assertTrue(u.diamonds > before);
        // the success dialog leads to the task center
        until("success dialog", () -> ShadowDialog.getLatestDialog() != popup);
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(find(done.getWindow().getDecorView(), "任务中心"));
        Screens.tap(done.findViewById(R.id.iv_shouru));
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInReminderSwitchTurnsOff() throws Exception {
        enter(SignIn.as(3), null);
        until("sign-in popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The only effect checked for the reminder switch is the toast text.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rlSwitch));
        until("reminder off", () -> "已关闭签到提醒".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void youthModePromptLeadsToTheYouthModeScreen() throws Exception {
        User u = SignIn.as(4);
        // Unlike enter, this stores youthModeShow as "false", so MainActivity shows the youth-mode
        // prompt on create.
        SharedPreferencesUtils.saveString(app(), "youthModeShow", "false");
        Activity main = Screens.start(new Intent(app(), MainActivity.class));
        Dialog youth = null;
        // Every dialog shown so far is scanned, and the last one holding the link text is kept,
        // because other dialogs can also open on create.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (find(d.getWindow().getDecorView(), "进入青少年模式 >") != null) {
                youth = d;
            }
        }
        // getNextStartedActivity removes each entry as it returns it, so this empty loop drains
        // the queue. The next entry read is then the one the tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the overlay-permission request and others started on create
        }
        Screens.tap(find(youth.getWindow().getDecorView(), "进入青少年模式 >"));
        // peek leaves the entry in place for the get below.
        until("youth-mode screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The expected screen depends on the user's teenagers field: 0 expects
        // YouthModeOpenActivity, and any other value expects YouthModeActivity.
        Class<?> expected = u.teenagers == 0 ? YouthModeOpenActivity.class : YouthModeActivity.class;
        assertEquals(expected.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose whole text equals the string. It returns null when nothing matches, so callers use it
     * both to find a view and to test that a view is absent.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void taskCenterShowsTheSignInWeek() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        SignIn.as(u.id);
        // The task center is opened through its implicit action, which the package manager
        // resolves to a class. This also checks that the manifest maps the action to
        // TaskCenterActivity, as asserted below.
        Intent intent = new Intent("com.telvanor.com.task").setPackage(app().getPackageName());
        android.content.pm.ActivityInfo found = app().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(found.packageName, found.name);
        Activity tasks = Screens.start(intent);
        RecyclerView days = tasks.findViewById(R.id.recy_renwuday);
        // Both the adapter count and the child count must reach 7, so the week is loaded and laid
        // out before row 0 is tapped.
        until("sign-in week", () -> days.getAdapter().getItemCount() == 7 && days.getChildCount() == 7);
        assertEquals(TaskCenterActivity.class, tasks.getClass());
        // today's day signs in
        Screens.tap(days.getChildAt(0));
        // Any positive balance counts as a successful sign-in for this new user.
        until("signed in from the week", () -> u.diamonds > 0);
        // the second list: the verification tasks of APP_AUTH_LIST, as the Mine page's verification screen lists them
        RecyclerView list = tasks.findViewById(R.id.recy_renwuView);
        // The expected row count comes from the seed's authTypes array, so the test follows the
        // seed rather than a fixed number.
        int kinds = Backend.start().store().seed.getAsJsonArray("authTypes").size();
        // getChildCount() > 1 makes sure row 1 is laid out before its button is read and tapped.
        until("verification tasks", () -> list.getAdapter().getItemCount() == kinds && list.getChildCount() > 1);
        assertEquals("手机认证", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("去认证", ((TextView) list.getChildAt(1).findViewById(R.id.go_auth)).getText().toString());
        Screens.tap(list.getChildAt(1).findViewById(R.id.go_auth));
        // The verification screen is named by a string built from the package name, not by a class
        // reference.
        assertEquals(app().getPackageName() + ".activity.mine.auth.MyAuthenticationActivity",
                shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badgeCountsUnreadMessagesAndTheTabFriendRequests() throws Exception {
        // other is seeded user 2, who sends both messages and the friend request.
        User u = WalletProbe.newUser(0, 0), other = Backend.start().store().user(2);
        Activity main = enter(u, null);
        // Waits until the IM SDK reports this user as logged in, so the two messages arrive in a
        // live session.
        until("IM signed in", () -> u.imId().equals(V2TIMManager.getInstance().getLoginUser()));
        TextView badge = main.findViewById(R.id.tv_MessageNum);
        assertEquals(View.GONE, badge.getVisibility());
        Backend.start().im().sendText(other.imId(), u.imId(), null, "你好");
        Backend.start().im().sendText(other.imId(), u.imId(), null, "在吗");
        // Two sent texts must show as "2" on a badge that was GONE before.
        until("badge 2", () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
        JsonObject ask = new JsonObject();
        ask.addProperty("userID", u.imId());
        ask.addProperty("addType", 2);
        // User 2 asks to add this user, and the new-friend count on the tab must then show 1.
        Backend.start().im().act(other.imId(), "addFriend", ask);
        TextView requests = main.findViewById(R.id.tv_newFriendNum);
        until("friend request shown", () -> requests.getVisibility() == View.VISIBLE && "1".equals(requests.getText().toString()));
    }

    @Test
    public void backTwiceLeavesTheAppAndResetsTheNotices() throws Exception {
        Activity main = enter(SignIn.as(1), null);
        // The same ACTION_DOWN event is passed to onKeyDown twice. The first press only shows the
        // exit toast; the second finishes the activity and puts both notice flags back to "false",
        // so they show again on the next launch.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertEquals("false", SharedPreferencesUtils.getString(app(), "announceShow", ""));
        assertEquals("false", SharedPreferencesUtils.getString(app(), "youthModeShow", ""));
    }

    @Test
    public void noticeFollowsTheDismissedYouthPrompt() throws Exception {
        SignIn.as(4);
        // With both flags "false", the youth prompt opens first and the notice waits until the
        // prompt is dismissed.
        SharedPreferencesUtils.saveString(app(), "youthModeShow", "false");
        SharedPreferencesUtils.saveString(app(), "announceShow", "false");
        Screens.start(new Intent(app(), MainActivity.class));
        assertNull(shown("平台公告"));
        Screens.tap(shown("我知道了"));
        assertEquals("true", SharedPreferencesUtils.getString(app(), "youthModeShow", ""));
        // Advances the main looper's clock by two seconds, so a notice posted with a delay of up
        // to that long gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(shown("平台公告"));
        Screens.tap(shown("我知道了"));
        assertEquals("true", SharedPreferencesUtils.getString(app(), "announceShow", ""));
    }

    /** The view showing this text in a shown dialog, or null. */
    private static View shown(String text) {
        // Dismissed dialogs stay in getShownDialogs, so isShowing filters them out. The first
        // match among dialogs still showing is returned, or null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void versionRowOffersTheNewerVersion() throws Exception {
        SignIn.as(3);
        Activity setting = Screens.start(new Intent(app(), SettingActivity.class));
        Screens.tap(setting, R.id.ll_appVersionUpdata);
        // The presence of tv_versionsss tells the update dialog apart from any other latest
        // dialog. The server is expected to offer version name 1.2.0.
        until("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_versionsss) != null);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tv_versionsss);
        assertEquals("1.2.0", name.getText().toString());
    }

    @Test
    public void versionRowSaysLatestWhenNothingNewer() throws Exception {
        SignIn.as(1);
        // Sets the offered version to 0 and keeps the returned value, which the finally block puts
        // back so later tests still get an update.
        int offered = EnterProbe.latestVersion(0);
        try {
            Activity setting = Screens.start(new Intent(app(), SettingActivity.class));
            Screens.tap(setting, R.id.ll_appVersionUpdata);
            // Only the prefix is compared, so the toast may carry more text after it.
            until("latest toast", () -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("已是最新版本"));
        } finally {
            EnterProbe.latestVersion(offered);
        }
    }
}
