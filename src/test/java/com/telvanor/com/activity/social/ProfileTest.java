/*
 * Drives the profile and social screens under Robolectric against a Backend started once per
 * class, checking both what the screens show and what SocialProbe reports the server stored. Every
 * test creates its own users with SocialProbe.newUser. Most tests clear the stored user rows with
 * signOut before SignIn.as. A test then starts a screen with Screens.start and follows taps either
 * to the next screen or to the intents Robolectric recorded. Taps go through tap, which climbs to
 * a clickable ancestor and idles the main looper. Asynchronous results are awaited with Wait.until
 * on toasts, texts or drawable ids. The helpers are static and package-visible.
 */
package com.telvanor.com.activity.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.MeCodeActivity;
import com.telvanor.com.activity.MoreSetActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.activity.dongtai.FriendsSetingActivity;
import com.telvanor.com.activity.dongtai.MyDynamicListActivity;
import com.telvanor.com.activity.dongtai.ReportActivity;
import com.telvanor.com.activity.mine.GuardActivity;
import com.telvanor.com.activity.mine.MineGuardActivity;
import com.telvanor.com.activity.mine.SetingRemarkActivity;
import com.telvanor.com.activity.mine.VisitorActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SocialProbe;
import stubserver.User;
import stubserver.WalletProbe;

/** Profiles, following, guards, friend settings and requests, the people lists and the QR card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {

    /**
     * Runs once before the first test, so every test in the class works against the same Backend
     * rather than a fresh one.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Signs me in and opens u's profile as the lists do. */
    static Activity profile(User me, User u) throws Exception {
        // signOut must come first because the app reads the first stored user row; without it a
        // user signed in by an earlier call would stay the one the profile opens as.
        signOut();
        SignIn.as(me.id);
        // Both extras are strings, the id included, built from u.id with + "".
        Activity p = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("userid", u.id + "").putExtra("isSelfOrOther", "other"));
        // The header showing u's nick is the sign the profile data arrived; reading other fields
        // before it would race the load.
        Wait.until(() -> text(p, R.id.heard_text).equals(u.nick));
        return p;
    }

    /** Another user's profile; the visit shows in that user's visitors. */
    @Test
    public void profileShowsTheUserAndRecordsTheVisit() throws Exception {
        User me = SocialProbe.newUser("来访者"), u = SocialProbe.newUser("主人");
        // These fields are set before any screen loads: mysign is read back from the profile and
        // from u's visitors list, and xingxiang's two comma-separated pictures drive the picture
        // counter.
        u.mysign = "爱好摄影";
        me.mysign = "爱旅行";
        u.xingxiang = "a.jpg,b.jpg";
        Activity p = profile(me, u);
        // With the two pictures in xingxiang, the counter reads 1/2 while the first is shown.
        assertEquals("1/2", text(p, R.id.tv_image_sum));
        assertEquals("ID:" + u.usercode, text(p, R.id.tv_identity));
        assertEquals("爱好摄影", text(p, R.id.tvSignature));
        assertEquals("1", text(p, R.id.tv_attention));
        assertEquals(View.VISIBLE, p.findViewById(R.id.iv__other).getVisibility());
        // Tapping the ID line copies u.usercode to the clipboard without its ID: prefix.
        tap(p.findViewById(R.id.tv_identity));
        assertEquals(u.usercode, ((ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        tap(p.findViewById(R.id.tv_chat));
        // Robolectric only records the chat start, so the intent is read instead; its ChatInfo
        // extra must carry u's IM id.
        ChatInfo chat = (ChatInfo) shadowOf(p).getNextStartedActivity().getSerializableExtra("chatInfo");
        assertEquals(u.imId(), chat.getId());
        tap(p.findViewById(R.id.rr_dynamic));
        Intent dynamics = shadowOf(p).getNextStartedActivity();
        assertEquals(MyDynamicListActivity.class.getName(), dynamics.getComponent().getClassName());
        assertEquals(u.id + "", dynamics.getStringExtra("userId"));

        // Switching to u checks the other side: me's visit above must appear in u's visitors, with
        // me's nick and mysign.
        signOut();
        SignIn.as(u.id);
        Activity visitors = Screens.start(new Intent(RuntimeEnvironment.getApplication(), VisitorActivity.class));
        Wait.until(() -> shown(visitors, "来访者"));
        assertTrue(shown(visitors, "爱旅行"));
    }

    /** Follow and unfollow from the profile's heart. */
    @Test
    public void heartFollowsAndUnfollows() throws Exception {
        User me = SocialProbe.newUser("甲"), u = SocialProbe.newUser("乙");
        Activity p = profile(me, u);
        // The first tap follows and the second unfollows. Each waits for its toast before checking
        // the relation the server stored, because the answer arrives asynchronously.
        tap(p.findViewById(R.id.llHeart));
        Wait.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SocialProbe.follows(me, u));
        assertEquals("已关注", text(p, R.id.tv_guanzhuBtn));
        tap(p.findViewById(R.id.llHeart));
        Wait.until(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SocialProbe.follows(me, u));
    }

    /** Guarding a user from his profile with a guard gift; both users' guard screens then show it. */
    @Test
    public void guardFromProfileWithAGuardGift() throws Exception {
        User me = SocialProbe.newUser("守护者"), u = SocialProbe.newUser("被守护");
        // 1000 diamonds cover the 520-diamond guard gift that the offer dialog names, leaving 1000
        // - 520 = 480, which is checked after the gift is sent.
        me.diamonds = 1000;
        Activity p = profile(me, u);
        ImageView badge = p.findViewById(R.id.ivAdd);
        // The wait covers both the row becoming visible and its badge being guard_icon2, the state
        // before any guard; the badge turns to guard_icon1 once the gift is sent.
        Wait.until(() -> p.findViewById(R.id.rlGuard).isShown() && badge(badge) == R.drawable.guard_icon2);
        tap(p.findViewById(R.id.rlGuard));
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(offer, "成为TA的守护需要赠送价值 520 钻石的守护礼物"));
        tap(find(offer, "立即守护"));
        AppCompatActivity host = (AppCompatActivity) p;
        // The gift panel is a DialogFragment added under the tag IM1V1GiftFragment. Its views live
        // in its dialog's window, not in the activity's hierarchy, so the test searches that
        // window.
        Wait.until(() -> host.getSupportFragmentManager().findFragmentByTag("IM1V1GiftFragment") != null);
        View panel = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("IM1V1GiftFragment")).getDialog().getWindow().getDecorView();
        // tv_GiftTypeThree selects the tab that lists 守护天使; the gift appears only after that tab
        // loads, hence the wait.
        tap(panel.findViewById(R.id.tv_GiftTypeThree));
        Wait.until(() -> find(panel, "守护天使") != null);
        tap(find(panel, "守护天使"));
        tap(panel.findViewById(R.id.tv_sendFigt));
        Wait.until(() -> badge(badge) == R.drawable.guard_icon1);
        assertEquals(480, me.diamonds);
        // Once me guards u, the same row starts GuardActivity with u's nick instead of showing the
        // offer.
        tap(p.findViewById(R.id.rlGuard));
        // peek waits without consuming the intent, so getNextStartedActivity below still gets it.
        Wait.until(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent guard = shadowOf(p).getNextStartedActivity();
        assertEquals(GuardActivity.class.getName(), guard.getComponent().getClassName());
        assertEquals("被守护", guard.getStringExtra("nick"));

        // ll_shouhu on me's MoreSetActivity leads to a list in which the guarded user must appear.
        Activity more = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MoreSetActivity.class));
        tap(more.findViewById(R.id.ll_shouhu));
        Activity mine = Screens.next(more);
        Wait.until(() -> shown(mine, "被守护"));

        signOut();
        SignIn.as(u.id);
        Activity guarded = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MineGuardActivity.class));
        // tv_title_right moves the pager to page 1, where u must see who guards u.
        tap(guarded.findViewById(R.id.tv_title_right));
        assertEquals(1, ((ViewPager) guarded.findViewById(R.id.viewPager)).getCurrentItem());
        Wait.until(() -> find(guarded, "守护者") != null);
    }

    /** The profile's "more" opens the friend settings: hide his dynamics, unfollow, add him, remark, report, block. */
    @Test
    public void friendSettingsHideAddReportBlock() throws Exception {
        User me = SocialProbe.newUser("丙"), u = SocialProbe.newUser("丁");
        // Following first makes the follow switch start in the on state, so the tap on it below
        // unfollows.
        SocialProbe.follow(me, u);
        Activity p = profile(me, u);
        tap(p.findViewById(R.id.iv__other));
        Activity set = Screens.next(p);
        assertEquals(FriendsSetingActivity.class, set.getClass());
        // Lets queued main-thread work run before the first tap on the settings screen.
        Screens.idle();

        // ll_fujingongneng turns on hiding u's dynamics; the test awaits the server state rather
        // than the switch image.
        tap(set.findViewById(R.id.ll_fujingongneng));
        Wait.until(() -> SocialProbe.hidesDynamicsOf(me, u));
        // The follow switch must show mine_switch_open, matching the follow made above, before it
        // is tapped to unfollow.
        Wait.until(() -> badge(set.findViewById(R.id.iv_Atten_switch)) == R.mipmap.mine_switch_open);
        tap(set.findViewById(R.id.iv_Atten_switch));
        Wait.until(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SocialProbe.follows(me, u));

        tap(set.findViewById(R.id.ll_add));
        Wait.until(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));

        tap(set.findViewById(R.id.ll_setRemark));
        assertEquals(SetingRemarkActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        tap(set.findViewById(R.id.ll_report));
        Intent report = shadowOf(set).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(u.id + "", report.getStringExtra("JubaoID"));

        tap(set.findViewById(R.id.ll_laheiPeople));
        // Blocking needs the confirmation dialog's tv_queren; the block is stored only after this
        // second tap.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
        Wait.until(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SocialProbe.blocked(me, u));
    }

    /** His dynamics already hidden, the friend settings show that switch on; a tap shows them again. */
    @Test
    public void friendSettingsShowHiddenDynamicsSwitchOn() throws Exception {
        User me = SocialProbe.newUser("戊"), u = SocialProbe.newUser("己");
        // The hiding is set straight on the server before the profile opens, so the settings must
        // show it already in place; 0 is the result the test expects from the call.
        assertEquals(0, WalletProbe.post(me, "APP_noLookUdongtai", "gbuserid", u.id + ""));
        Activity p = profile(me, u);
        tap(p.findViewById(R.id.iv__other));
        Activity set = Screens.next(p);
        Wait.until(() -> badge(set.findViewById(R.id.iv_NoLookDTswitch)) == R.mipmap.mine_switch_open);
        tap(set.findViewById(R.id.ll_fujingongneng));
        // One tap on the row flips the switch to mine_switch_close, and the server no longer
        // records the hiding.
        Wait.until(() -> badge(set.findViewById(R.id.iv_NoLookDTswitch)) == R.mipmap.mine_switch_close);
        assertFalse(SocialProbe.hidesDynamicsOf(me, u));
    }

    /** My own profile: no "more", and I can't guard myself. */
    @Test
    public void ownProfileCannotGuardItself() throws Exception {
        User me = SocialProbe.newUser("自己");
        SignIn.as(me.id);
        // With no userid extra and isSelfOrOther set to self, the profile shown is the signed-in
        // user's own.
        Activity p = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("isSelfOrOther", "self"));
        Wait.until(() -> text(p, R.id.heard_text).equals("自己"));
        // The more button is GONE on one's own profile, so friend settings can't be reached from
        // here.
        assertEquals(View.GONE, p.findViewById(R.id.iv__other).getVisibility());
        // Idling first lets pending main-thread work finish, so the toast checked next comes from
        // this tap.
        Screens.idle();
        tap(p.findViewById(R.id.rlGuard));
        assertEquals("不能自己守护自己", ShadowToast.getTextOfLatestToast());
    }

    /** A user who hides his guards shows no guard row. */
    @Test
    public void hiddenGuardsHideTheGuardRow() throws Exception {
        User me = SocialProbe.newUser("看客"), u = SocialProbe.newUser("低调");
        // With hiddenGuardMe set to 1 on u, the guard row must be GONE on u's profile.
        SocialProbe.privacy(u, "hiddenGuardMe", "1");
        Activity p = profile(me, u);
        assertEquals(View.GONE, p.findViewById(R.id.rlGuard).getVisibility());
    }

    /** Following someone who blocked me fails with the server's reason and changes nothing. */
    @Test
    public void followRefusedWhenBlocked() throws Exception {
        User me = SocialProbe.newUser("被挡"), u = SocialProbe.newUser("挡人");
        // u blocks me, not the reverse, yet following u from me's side must still be refused.
        SocialProbe.block(u, me);
        Activity p = profile(me, u);
        tap(p.findViewById(R.id.llHeart));
        Wait.until(() -> "你们之间有拉黑关系，无法关注".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SocialProbe.follows(me, u));
        // A refused follow leaves the button on its unfollowed label.
        assertEquals("关注TA", text(p, R.id.tv_guanzhuBtn));
    }

    /** Opens MainActivity on the Mine tab as the login screens leave it (prompts already seen). */
    static Activity mineTab(User me) throws Exception {
        signOut();
        SignIn.as(me.id);
        // Both keys must be saved before MainActivity starts, because the test expects them to be
        // read as it opens.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "announceShow", "true");
        // The task extra mine selects the Mine tab; callers read that tab's views straight from
        // the returned activity.
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("task", "mine"));
        SignIn.imDone();
        return main;
    }

    /** From the Mine tab, my fans and my visitors; following a visitor back from the list. */
    @Test
    public void fansAndVisitorsFromTheMineTab() throws Exception {
        User me = SocialProbe.newUser("人气王"), fan = SocialProbe.newUser("小粉丝");
        // fan both follows me and visits me's profile, so the same user must appear in me's fans
        // and in me's visitors.
        SocialProbe.follow(fan, me);
        profile(fan, me);
        // mineTab signs fan out and me in, so the lists opened below are me's.
        Activity main = mineTab(me);
        tap(main.findViewById(R.id.rl_fensi));
        Activity fans = Screens.next(main);
        Wait.until(() -> shown(fans, "小粉丝"));

        // rl_RoomShoucang leads to the visitors screen, as the class check below confirms.
        tap(main.findViewById(R.id.rl_RoomShoucang));
        Activity visitors = Screens.next(main);
        assertEquals(VisitorActivity.class, visitors.getClass());
        Wait.until(() -> shown(visitors, "小粉丝"));
        // rlHeart on the visitor's row follows the visitor back.
        tap(visitors.findViewById(R.id.rlHeart));
        Wait.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SocialProbe.follows(me, fan));
        // Each poll idles first so the row is bound again after the follow; tvChat showing on it
        // is the sign it caught up.
        Wait.until(() -> {
            Screens.idle();
            return visitors.findViewById(R.id.tvChat).isShown();
        });
    }

    /** The Mine tab's QR icon shows my card, the backend's invite link drawn as a QR code. */
    @Test
    public void qrCardShowsMyCode() throws Exception {
        User me = SocialProbe.newUser("二维码");
        Activity main = mineTab(me);
        tap(main.findViewById(R.id.iv_qrcode));
        Activity card = Screens.next(main);
        assertEquals(MeCodeActivity.class, card.getClass());
        // The QR image is set later as the ImageView's background, not its drawable; waiting for a
        // BitmapDrawable covers both facts.
        Wait.until(() -> card.findViewById(R.id.iv_code).getBackground() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) card.findViewById(R.id.iv_code).getBackground()).getBitmap();
        // getPixels fills width*height ARGB ints row by row (stride equal to the width), the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing reads the bitmap back to text: HybridBinarizer turns luminance into black and
        // white, and decode throws, failing the test, if no QR code is found.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // Only the ending, register?code= followed by me's code, is checked; passing text as the
        // message shows what was decoded on a mismatch.
        assertTrue(text, text.endsWith("register?code=" + me.code));
    }

    /** The app reads the first signed-in user row: a second user signs in after the first one left. */
    static void signOut() {
        // Deletes every row of the user data table in the USER_DATA_BEAN session, so the row a
        // later SignIn.as stores is the first one the app finds.
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
    }

    /** Taps the view, or the nearest one around it that takes clicks (a list row). */
    static void tap(View v) {
        // Climbs while the view has no click listener and its parent is a View. At the root, whose
        // parent is not a View, it stops and may tap a view with no listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // Idling after the tap runs the click and whatever it posted to the main looper before the
        // caller checks results.
        Screens.tap(v);
        Screens.idle();
    }

    /** The drawable resource an image shows (0 if none). */
    static int badge(ImageView v) {
        // Robolectric's drawable shadow records the resource id a drawable was created from, which
        // callers compare with R.drawable and R.mipmap ids.
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Casts to TextView, so it throws if the id is missing or names another kind of view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the screen, laid out again, shows the text. */
    static boolean shown(Activity a, String text) {
        // Idling first lets pending layout run; contains needs one text to match exactly.
        Screens.idle();
        return Screens.texts(a).contains(text);
    }

    static View find(Activity a, String text) {
        // Searches from the activity's decor view, so dialogs, which have windows of their own,
        // are not covered; the guard test passes a dialog's decor view instead.
        return find(a.getWindow().getDecorView(), text);
    }

    /** The view showing this text under root, or null. */
    static View find(View root, String text) {
        // contentEquals compares characters, so a spanned CharSequence matches a plain String with
        // the same text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth first in child order, returning the first match, so with duplicate texts the
            // one earliest in tree order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
