/*
 * Robolectric tests drive the Mine tab, its settings sheet and the screens behind it against a
 * stub backend that is started once for the whole class. The helper mine() signs a user in, starts
 * MainActivity and waits until the profile has loaded. The helpers sheet() and open() tap a view
 * and return the next screen that was started, so tests can chain through several screens. Each
 * test checks three things: the intents a tap starts, the toasts and texts shown, and the
 * server-side state, read through the User record from SignIn.as and through MineProbe. The
 * helpers started() and getNextStartedActivity() take intents off the same queue, so the order of
 * taps and checks matters.
 */
package com.telvanor.com.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.FollowersAndFansActivity;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.MoreSetActivity;
import com.telvanor.com.activity.mine.auth.AuthRuleActivity;
import com.telvanor.com.activity.mine.auth.HouseAuthActivity;
import com.telvanor.com.activity.mine.auth.ReallyAuthActivity;
import com.telvanor.com.activity.login.QuickLoginActivity;
import com.telvanor.com.citypicker.WheelView;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MineProbe;
import stubserver.User;

/** The Mine tab, its settings sheet and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest {

    /**
     * Runs once before any test in the class, so every test talks to the same running backend.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Signs the user in and opens MainActivity on the Mine tab, as the login screens do; waits for the profile. */
    public static Activity mine(int userId) throws Exception {
        // The returned User is the record the backend serves, and the wait below compares against
        // its picture.
        User u = SignIn.as(userId);
        // Both flags are stored before MainActivity starts, so they are already present when it
        // reads preferences on create.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "announceShow", "true");
        // The "task" extra with value "mine" is the route the login screens use to land on the
        // Mine tab.
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("task", "mine"));
        // The profile counts as loaded only when the stored "avatar" equals the user's pic and
        // tv_weight is no longer empty; checking just one of the two could return before the tab
        // is filled.
        Wait.until(() -> u.pic.equals(SharedPreferencesUtils.getString(main, "avatar", "")) && text(main, R.id.tv_weight).length() > 0);
        // SignIn.imDone is called only after the profile wait has succeeded.
        SignIn.imDone();
        // Each pass pops one queued started intent until the queue is empty, so later started()
        // checks see only intents caused by the test's own taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what MainActivity starts on create
        }
        return main;
    }

    /** Taps a row of the Mine tab's settings sheet and shows the screen it opens. */
    public static Activity sheet(Activity main, int row) throws Exception {
        // The settings button shows the sheet as a dialog, so the row is looked up in the latest
        // dialog, not in the activity.
        tap(main.findViewById(R.id.iv_setting));
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(row));
        return Screens.next(main);
    }

    /**
     * Works like sheet() but taps a view of the activity itself.
     */
    public static Activity open(Activity from, int view) throws Exception {
        tap(from.findViewById(view));
        return Screens.next(from);
    }

    public static void tap(View v) {
        // Idling the main looper right after the click runs posted work, so started intents,
        // toasts and dialogs exist before the caller checks them.
        Screens.tap(v);
        Screens.idle();
    }

    public static String text(Activity a, int id) {
        // Fails with a cast error if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int image(Activity a, int id) {
        // Returns the resource id the ImageView's drawable was made from, which tests compare with
        // R.mipmap constants to read a switch state.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The shown view whose text this is, in an activity or dialog window. */
    public static View find(View v, String text) {
        // A match needs the whole text to be equal and the view to be shown, so hidden views with
        // the same text are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first match; it returns
            // null when nothing matches.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The first view of this class in a window. */
    public static <T extends View> T find(View v, Class<T> type) {
        // The root itself is tested first, and subclasses of the type also match.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        // The instanceof test sits in the loop condition, so a plain view with no match ends the
        // loop at once and returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    static void tapDialog(String text) {
        // If no shown view in the latest dialog has this text, find returns null and that null is
        // passed on to tap.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    public static String started(Activity from) {
        // This pops the intent, so a second call returns the next started activity, or null when
        // none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheProfileAndLeadsToTheLists() throws Exception {
        Activity main = mine(1);
        // This returns user 1's record again, to compare the tab's fields with.
        User u = SignIn.as(1);
        assertEquals(u.nick, text(main, R.id.tv_nicheng));
        assertEquals(String.valueOf(u.guanzhu), text(main, R.id.tv_guanzhuNum));
        assertEquals(String.valueOf(u.fansnumall), text(main, R.id.tv_fensiNum));
        assertEquals(u.firends, text(main, R.id.tv_dongtai));
        assertEquals(u.tizhong, text(main, R.id.tv_weight));

        tap(main.findViewById(R.id.rl_fensi));
        // The intent is read directly instead of through started() because its "isFollowerOrFans"
        // extra is checked too.
        Intent fans = shadowOf(main).getNextStartedActivity();
        assertEquals(FollowersAndFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("Fans", fans.getStringExtra("isFollowerOrFans"));
        tap(main.findViewById(R.id.rl_dongtaiMine));
        assertEquals(FriendsActivity.class.getName(), started(main));
        tap(main.findViewById(R.id.rl_RoomShoucang));
        assertEquals(VisitorActivity.class.getName(), started(main));
        // The more row is the only one here that is actually started, because its screen is
        // checked by class.
        Activity more = sheet(main, R.id.ll_more);
        assertEquals(MoreSetActivity.class, more.getClass());
    }

    @Test
    public void morePageLeadsToItsScreens() throws Exception {
        Activity more = sheet(mine(2), R.id.ll_more);
        // The rows and screens arrays are paired by index, so both must keep the same length and
        // order.
        int[] rows = {R.id.ll_lookme, R.id.ll_setting, R.id.ll_yaoqing, R.id.ll_shouhu, R.id.ll_zuoqi, R.id.ll_store, R.id.ll_myteam};
        Class<?>[] screens = {VisitorActivity.class, SettingActivity.class, InviteActivity.class, MineGuardActivity.class,
                MineNobilityActivity.class, ExchangeMallActivity.class, MyTeamActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(more.findViewById(rows[i]));
            // started() pops each intent, so every pass checks only the screen its own tap
            // started.
            assertEquals(screens[i].getName(), started(more));
        }
        // The nobility row is tapped again, this time to start its screen and read the text user 2
        // sees there.
        tap(more.findViewById(R.id.ll_zuoqi));
        Activity nobility = Screens.next(more);
        assertTrue(Screens.texts(nobility).contains("暂未开通贵族"));
    }

    @Test
    public void settingsSwitchesAgreementsAndLogout() throws Exception {
        User u = SignIn.as(3);
        Activity setting = open(sheet(mine(3), R.id.ll_more), R.id.ll_setting);
        tap(setting.findViewById(R.id.ll_switch));
        // The wait ends only once the gift switch shows the closed icon; after that the record's
        // giftfunction is expected to be 2 and the toast to be set.
        Wait.until(() -> image(setting, R.id.iv_switch_view) == R.mipmap.mine_switch_close);
        assertEquals(2, u.giftfunction);
        assertEquals("已关闭礼物提醒", ShadowToast.getTextOfLatestToast());
        tap(setting.findViewById(R.id.ll_fujingongneng));
        // The nearby switch is checked both on the server record (nearfunction 2) and on its icon.
        Wait.until(() -> u.nearfunction == 2 && image(setting, R.id.iv_FJswitch) == R.mipmap.mine_switch_close);

        tap(setting.findViewById(R.id.ll_yonghuxieyi));
        // The agreement row's intent is read directly because its "title" extra is checked.
        assertEquals("用户协议", shadowOf(setting).getNextStartedActivity().getStringExtra("title"));
        tap(setting.findViewById(R.id.ll_black));
        assertEquals(BlacklistActivity.class.getName(), started(setting));
        tap(setting.findViewById(R.id.llAboutUs));
        assertEquals(AboutUsActivity.class.getName(), started(setting));
        tap(setting.findViewById(R.id.ll_clean));
        // This confirms the clear-cache dialog; the two idle passes let work posted during the
        // first pass finish before the dialog state is read.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
        Screens.idle();
        Screens.idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        tap(setting.findViewById(R.id.tv_exitLogin));
        // The logout confirmation is found by its button text in the latest dialog.
        tapDialog("退出登录");
        assertEquals(QuickLoginActivity.class.getName(), started(setting));
        // After logout the stored token reads as the empty default, and the quick login screen has
        // been started.
        assertEquals("", SharedPreferencesUtils.getString(setting, "token", ""));
    }

    @Test
    public void privacySwitchesAndAreaAreStored() throws Exception {
        User u = SignIn.as(4);
        Activity setting = open(sheet(mine(4), R.id.ll_more), R.id.ll_setting);
        Activity privacy = open(setting, R.id.llPrivateSetting);
        // The area row shows the server's current setting only after loading, so the test waits
        // for it before tapping anything.
        Wait.until(() -> "精确".equals(text(privacy, R.id.tvAreaSelect)));
        tap(privacy.findViewById(R.id.ivSwitch1));
        Wait.until(() -> image(privacy, R.id.ivSwitch1) == R.mipmap.mine_switch_open);
        // Switch 1 maps to the server's hiddenGuardMe key, which becomes "1" when the switch is
        // turned on.
        assertEquals("1", MineProbe.privacy(u).get("hiddenGuardMe"));
        tap(privacy.findViewById(R.id.ivSwitch5));
        Wait.until(() -> "1".equals(MineProbe.privacy(u).get("hiddenRank")));
        // the switch shows its new state (the screen reads all states back) before the user goes on
        Wait.until(() -> image(privacy, R.id.ivSwitch5) == R.mipmap.mine_switch_open);
        tap(privacy.findViewById(R.id.tvAreaSelect));
        // Picking this option in the area dialog is stored on the server as "2".
        tapDialog("模糊");
        Wait.until(() -> "模糊".equals(text(privacy, R.id.tvAreaSelect)));
        assertEquals("2", MineProbe.privacy(u).get("hiddenArea"));
    }

    @Test
    public void pricesAndCallSwitches() throws Exception {
        User u = SignIn.as(2);
        Activity main = mine(2);
        Activity setting = open(sheet(main, R.id.ll_more), R.id.ll_setting);
        Activity charge = open(setting, R.id.llChargeSettings);
        // The message price shows this text until a price is chosen, and the wait also ensures the
        // charge screen has loaded.
        Wait.until(() -> text(charge, R.id.tvMessagePriceSet).equals("免费"));
        tap(charge.findViewById(R.id.tvMessagePriceSet));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is set to index 1 directly instead of being scrolled; the stub's listed
        // message price at that same index is the expected value.
        find(picker.getWindow().getDecorView(), WheelView.class).setCurrentItem(1);
        tapDialog("确定");
        String price = MineProbe.listedPrice("message", 1);
        // The price must arrive on the server and also lead the row's text; startsWith allows for
        // text after the price.
        Wait.until(() -> price.equals(MineProbe.prices(u).get("messagePrice")) && text(charge, R.id.tvMessagePriceSet).startsWith(price));
        tap(charge.findViewById(R.id.ivSwitchVoice));
        // Integer.valueOf(0).equals(...) stays false while the map has no voiceStatus yet, instead
        // of failing on a null value.
        Wait.until(() -> Integer.valueOf(0).equals(MineProbe.prices(u).get("voiceStatus")));
        Activity rule = open(charge, R.id.tv3);
        assertEquals("如何提升魅力", text(rule, R.id.tv_title));

        // The video sheet row is opened from the original main activity, which stays in place
        // under the other screens.
        Activity video = sheet(main, R.id.ll_video);
        tap(video.findViewById(R.id.ivSwitchVideo));
        Wait.until(() -> Integer.valueOf(0).equals(MineProbe.prices(u).get("videoStatus")));
    }


    @Test
    public void editDataSavesTheNickShownOnTheTab() throws Exception {
        User u = SignIn.as(3);
        Activity main = mine(3);
        Activity edit = sheet(main, R.id.ll_edit_data);
        EditText nick = edit.findViewById(R.id.edt_nick);
        assertEquals(u.nick, nick.getText().toString());
        // An empty nick is refused with a toast, and the screen stays open.
        nick.setText("");
        tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        nick.setText("新昵称");
        tap(edit.findViewById(R.id.tv_submit));
        // A valid submit finishes the edit screen, and the new nick is then on the user record.
        Wait.until(edit::isFinishing);
        assertEquals("新昵称", u.nick);
        // A fresh mine(3) starts a new MainActivity, so the tab shows the nick as the server now
        // serves it.
        assertEquals("新昵称", text(mine(3), R.id.tv_nicheng));
    }

    @Test
    public void inviteCodeTabsRulesAndShare() throws Exception {
        User u = SignIn.as(1);
        Activity invite = open(sheet(mine(1), R.id.ll_more), R.id.ll_yaoqing);
        // The code on screen comes from the server, so the test waits for it to match u.code.
        Wait.until(() -> u.code.equals(text(invite, R.id.tvInviteCode)));
        assertEquals("10%提成", text(invite, R.id.tvAmount33));
        assertEquals("5%提成", text(invite, R.id.tvAmount22));
        tap(invite.findViewById(R.id.tvInviteCode));
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
        // Tapping the code copies it to the system clipboard and also shows a toast.
        assertEquals(u.code, ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        tap(invite.findViewById(R.id.tvInvitePeople));
        RecyclerView people = invite.findViewById(R.id.recycler);
        // The invitee tab loads its list asynchronously; user 1 has two invitee rows.
        Wait.until(() -> people.getAdapter().getItemCount() == 2);
        tap(invite.findViewById(R.id.tvRewardRank));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.recyclerRank).getVisibility());
        tap(invite.findViewById(R.id.tvInvite));
        tapDialog("QQ");
        // After choosing QQ in the share dialog, the latest toast must be exactly "onCancel: ".
        assertEquals("onCancel: ", ShadowToast.getTextOfLatestToast());
        Activity rule = open(invite, R.id.tv_rule);
        assertEquals("邀请规则", text(rule, R.id.tv_title));
        // The rule screen's title is set at once, but its text loads later, so the text is waited
        // for.
        Wait.until(() -> text(rule, R.id.tv_rule).contains("邀请码"));
    }

    @Test
    public void incomeTabDropsTheInviteeRows() throws Exception {
        Activity invite = open(sheet(mine(1), R.id.ll_more), R.id.ll_yaoqing);
        RecyclerView list = invite.findViewById(R.id.recycler);
        tap(invite.findViewById(R.id.tvInvitePeople));
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // The invitee tab shows this reward summary line; switching to the income tab must remove
        // it.
        assertTrue(Screens.texts(invite).contains("共奖励0个咪呐币"));
        tap(invite.findViewById(R.id.tvIncome));
        // The shown state layout marks that the income tab has finished switching.
        Wait.until(() -> invite.findViewById(R.id.stateLayout).isShown());
        // The list of shown texts is the failure message, so a failing run prints what was on
        // screen.
        assertTrue(Screens.texts(invite).toString(), !Screens.texts(invite).contains("共奖励0个咪呐币"));
    }

    @Test
    public void olderInvitePageShowsCountAndCopies() throws Exception {
        User u = SignIn.as(1);
        // nothing in the app opens this older page any more
        Activity invite = Screens.start(new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class));
        Wait.until(() -> u.code.equals(text(invite, R.id.tv_yaoqingma)));
        // User 1 has two invitees, the same number as the invitee list in the tests above.
        assertEquals("2", text(invite, R.id.tv_PeoleNum));
        tap(invite.findViewById(R.id.tv_copy));
        assertEquals(u.code, ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void rulesOpenFromAboutUs() throws Exception {
        Activity about = open(open(sheet(mine(2), R.id.ll_more), R.id.ll_setting), R.id.llAboutUs);
        String[] rows = {"平台行为规范", "直播开通服务协议", "直播管理规则", "文明上网公约"};
        // Each rule is opened from the about screen, checked once its text has loaded, then closed
        // before the next one.
        for (String row : rows) {
            tap(find(about.getWindow().getDecorView(), row));
            Activity rule = Screens.next(about);
            Wait.until(() -> text(rule, R.id.tv_rule).length() > 0);
            // RulesActivity uses a different back view id from the other rule screens.
            tap(rule.findViewById(rule instanceof RulesActivity ? R.id.rl_back : R.id.iv_back));
            // The back tap must finish the rule screen, so the next row is tapped on the about
            // screen again.
            assertTrue(rule.isFinishing());
        }
        tap(find(about.getWindow().getDecorView(), "主播入驻"));
        Activity anchor = Screens.next(about);
        // The anchor agreement opens a screen with its own text view, and its text starts with the
        // agreement title.
        Wait.until(() -> text(anchor, R.id.tv_txt).startsWith("主播入驻协议"));
    }

    /** The verification list as the settings sheet opens it, loaded. */
    static Activity auths(int userId) throws Exception {
        Activity auth = sheet(mine(userId), R.id.ll_autony_shiming);
        // The list is filled asynchronously, so callers get it only once it has at least one row.
        Wait.until(() -> ((RecyclerView) auth.findViewById(R.id.recy_auth)).getAdapter().getItemCount() > 0);
        return auth;
    }

    /** The row (its clickable part) of a verification in the list. */
    static View authRow(Activity auth, String name) {
        RecyclerView rv = auth.findViewById(R.id.recy_auth);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling and idling makes RecyclerView bind a holder for each position; positions
            // still without a holder are skipped.
            rv.scrollToPosition(i);
            Screens.idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && name.equals(((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString())) {
                return h.itemView;
            }
        }
        // A missing row fails the test and names the title it looked for.
        throw new AssertionError("no row " + name);
    }

    /** Hands a picked photo to a screen as the gallery picker would. */
    public static void pick(Activity screen, int requestCode, String name) throws Exception {
        // A distinct file name for each pick keeps two photos on one screen from overwriting each
        // other.
        File photo = new File(screen.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(photo)) {
            // A real 4x4 PNG is written so the screen gets a readable image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result has the shape of a gallery picker result with one selected path; tests use
        // request code 0 for the first photo and 1 for the second.
        Intent data = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getPath())));
        shadowOf(screen).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void houseVerificationGoesToReview() throws Exception {
        User u = SignIn.as(2);
        Activity auth = auths(2);
        tap(authRow(auth, "房产认证").findViewById(R.id.ll));
        Intent toHouse = shadowOf(auth).getNextStartedActivity();
        Activity house = Screens.start(toHouse);
        tap(house.findViewById(R.id.ll_sqjr));
        // Submitting before any photo is picked only shows a toast and does not finish the screen.
        assertEquals("请上传房产证正面照片", ShadowToast.getTextOfLatestToast());
        pick(house, 0, "front.png");
        pick(house, 1, "hand.png");
        HouseAuthActivity h = (HouseAuthActivity) house;
        // String.valueOf turns a not-yet-set path into "null", so the wait keeps polling until
        // both uploads return server paths containing "/files/".
        Wait.until(() -> String.valueOf(h.getUrlPath1()).contains("/files/") && String.valueOf(h.getUrlPath2()).contains("/files/"));
        tap(house.findViewById(R.id.ll_sqjr));
        Wait.until(house::isFinishing);
        // A successful submit finishes with RESULT_OK and leaves the house check at status 1, with
        // the uploaded second image stored on the server.
        assertEquals(Activity.RESULT_OK, shadowOf(house).getResultCode());
        assertEquals(1, MineProbe.authStatus(u, "HOUSE_AUTH"));
        assertTrue(MineProbe.authForm(u, "HOUSE_AUTH").get("image2").contains("/files/"));

        // The list screen gets the house screen's result as if it had returned, which makes it
        // refresh the row's status.
        shadowOf(auth).receiveResult(toHouse, Activity.RESULT_OK, null);
        Wait.until(() -> "审核中".equals(((TextView) authRow(auth, "房产认证").findViewById(R.id.go_auth)).getText().toString()));
        tap(authRow(auth, "房产认证").findViewById(R.id.ll));
        // A row under review starts nothing when it is tapped again.
        assertEquals(null, started(auth));
        tap(auth.findViewById(R.id.tvRule));
        assertEquals(AuthRuleActivity.class.getName(), started(auth));
    }

    @Test
    public void twoChecksSendTheUploadedPhotosAndOtherRowsStayToVerify() throws Exception {
        User u = SignIn.as(1);
        Activity auth = auths(1);
        for (String kind : new String[]{"车辆认证", "学历认证"}) {
            tap(authRow(auth, kind).findViewById(R.id.ll));
            Intent to = shadowOf(auth).getNextStartedActivity();
            Activity check = Screens.start(to);
            pick(check, 0, "card.png");
            pick(check, 1, "hand.png");
            // the user taps again while the photos still upload
            Wait.until(() -> {
                tap(check.findViewById(R.id.ll_sqjr));
                return check.isFinishing();
            });
            // the check holds the uploaded photos, not the phone's paths
            String en = kind.equals("车辆认证") ? "CAR_AUTH" : "EDU_AUTH";
            assertTrue(MineProbe.authForm(u, en).get("image").contains("/files/"));
            shadowOf(auth).receiveResult(to, Activity.RESULT_OK, null);
            Wait.until(() -> "审核中".equals(((TextView) authRow(auth, kind).findViewById(R.id.go_auth)).getText().toString()));
        }
        // Only the two checks sent above changed, so these four rows must still show the "去认证"
        // text; the kind is the failure message.
        for (String kind : new String[]{"实名认证", "真人认证", "房产认证", "语音签名"}) {
            assertEquals(kind, "去认证", ((TextView) authRow(auth, kind).findViewById(R.id.go_auth)).getText().toString());
        }
    }

    @Test
    public void voiceSignatureIsRecordedAndSent() throws Exception {
        User u = SignIn.as(3);
        // Audio permission is granted up front, so tapping start begins recording without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity auth = auths(3);
        tap(authRow(auth, "语音签名").findViewById(R.id.ll));
        Activity voice = Screens.next(auth);
        tap(voice.findViewById(R.id.ivStart));
        assertEquals("点击结束录音", text(voice, R.id.tvStart));
        // The main looper clock is moved on three seconds, which is the length the server later
        // receives as "seconds".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // what the microphone recorded
        Files.write(new File(voice.getCacheDir(), "voice_auth.m4a").toPath(), new byte[]{0, 0, 0, 24});
        // The second tap stops recording and shows the end controls with the submit button.
        tap(voice.findViewById(R.id.ivStart));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.llEnd).getVisibility());
        tap(voice.findViewById(R.id.tvSubmit));
        Wait.until(voice::isFinishing);
        // Submitting sends the recorded file; the voice check goes to status 1 with an uploaded
        // voiceUrl.
        assertEquals(1, MineProbe.authStatus(u, "VOICE"));
        assertTrue(MineProbe.authForm(u, "VOICE").get("voiceUrl").contains("/files/"));
        assertEquals("3", MineProbe.authForm(u, "VOICE").get("seconds"));
    }

    @Test
    public void realPersonNeedsRealNameFirstAndPhotos() throws Exception {
        Activity auth = auths(4);
        // User 4 has no real-name check yet, so the real-person row shows this toast and opens the
        // real-name screen instead.
        tap(authRow(auth, "真人认证").findViewById(R.id.ll));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        Activity realName = Screens.next(auth);
        assertEquals(ReallyAuthActivity.class, realName.getClass());
        tap(realName.findViewById(R.id.ll_sqjr));
        // The real-name screen refuses a submit without the front ID photo.
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
    }
}
