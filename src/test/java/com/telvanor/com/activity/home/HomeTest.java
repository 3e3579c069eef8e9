/*
 * Exercises MainActivity's home tab, the screens its buttons open, and user and room search,
 * against the shared stub server with a fixed device location given through system properties.
 * home signs a user in, marks the launch prompts as seen, launches the app, waits for the stored
 * user id and the IM sign-in, selects the tab and answers the location request. tab then drains
 * the started-activity queue and returns the DiscoverFourFragment's view. Tests read lists through
 * nicks, nicksOf and row, follow navigation with started, and several of them put back a server
 * handler, property or user field they changed in a finally block.
 */
package com.telvanor.com.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.fragment.DiscoverFourFragment;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import com.google.gson.JsonObject;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.activity.RankActivity;
import com.telvanor.com.activity.SearchUserInfoActivity;
import com.telvanor.com.activity.VideoOnlineMatchingActivity;
import com.telvanor.com.activity.mine.RechargeActivity;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.ApiError;
import stubserver.StubServer;
import stubserver.User;
import stubserver.WalletProbe;

/** The home tab (the friend square in MainActivity), the screens it leads to, and user/room search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    /**
     * The location values are set as system properties before any test runs. One test blanks
     * adcode and then restores it.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
        // the location stand-in's position: Zhongshan, the city of users 1 and 4
        System.setProperty("telvanor.lat", "22.52");
        System.setProperty("telvanor.lon", "113.39");
        System.setProperty("telvanor.province", "广东省");
        System.setProperty("telvanor.city", "中山市");
        System.setProperty("telvanor.citycode", "0760");
        System.setProperty("telvanor.adcode", "442000");
    }

    /**
     * The activity launched by the last home call. tab, receiveResult and the tests that tap
     * main-screen tabs read it, so each test must call home before using it.
     */
    static Activity main;

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the app signed in as the user and opens the home tab (the sex already chosen unless firstRun);
     *  the tab's view (the friend square's window, a root of its own that the main screen's lookups skip). */
    static View home(User u, boolean firstRun) throws Exception {
        return home(u, firstRun, true);
    }

    /** As {@link #home(User, boolean)}, answering the tab's location ask with allow or deny. */
    static View home(User u, boolean firstRun, boolean allowLocation) throws Exception {
        // Signs in by id. The loop below then marks the first-enter, youth-mode and notice prompts
        // as seen.
        SignIn.as(u.id);
        for (String key : new String[]{"isFirstEnter", "youthModeShow", "announceShow"}) {
            SharedPreferencesUtils.saveString(app(), key, "true");
        }
        // isFirstSelect is stored as the opposite of firstRun: "false" leaves the sex choice open,
        // as firstRunChoosesSex needs.
        SharedPreferencesUtils.saveString(app(), "isFirstSelect", firstRun ? "false" : "true");
        main = Screens.launch();
        // The launched app picks up the signed-in user asynchronously. Waiting for the stored
        // userId makes sure the screen acts for this user before the IM wait and the tab tap.
        Wait.until(() -> SharedPreferencesUtils.getInt(app(), "userId", 0) == u.id);
        SignIn.imDone();
        Screens.tap(main.findViewById(R.id.ll_tab3));
        Screens.idle();
        // The tab asks for location when it opens. The answer decides whether a position is
        // reported, which homeReportsTheLocation and the refused-location test rely on.
        Screens.answerPermissions(main, allowLocation);
        return tab();
    }

    /** Idles, forgets the screens started so far and gives the home tab's view. */
    static View tab() {
        Screens.idle();
        // Each getNextStartedActivity call removes one entry, so this empty loop empties the
        // queue. Later started() calls then see only screens the test itself opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the overlay-permission request and others started on entering the app
        }
        // The fragment is looked up among the support fragments; if the tab was never added, the
        // test fails with an AssertionError.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFourFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The nick names in a people list. */
    static List<String> nicks(View a, int list) {
        RecyclerView view = a.findViewById(list);
        List<String> out = new ArrayList<>();
        // Goes through every adapter position with row, not just the laid-out children, so entries
        // below the screen are included.
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(view, i).findViewById(R.id.tv_nickname)).getText().toString());
        }
        return out;
    }

    /** The row the list shows for a position (made by its adapter when it lies below the screen). */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // With no laid-out holder, or with adapter updates still pending, the laid-out holder may
        // be missing or stale. A fresh holder is then created and bound for the position and read
        // without being attached. Tests that tap use shownRow instead.
        if (holder == null || list.hasPendingAdapterUpdates()) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** The row the list shows for a position, scrolled into view as a user would. */
    static View shownRow(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay the position out, so the holder found next
        // is attached and can take a tap.
        list.scrollToPosition(position);
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps an item of a dialog's list, shown inside the window (the list, not the item, takes the tap). */
    static void tapItem(ListView list, int position) {
        Screens.idle();
        // The row gets the tap first. performItemClick then fires the list's item listener, with
        // the position used as both position and id.
        Screens.tap(list.getChildAt(position));
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The view of a shown dialog. */
    static View shown(int id) {
        // Dismissed dialogs are skipped. The first showing dialog that has the id supplies the
        // view, and if none has it the test fails instead of getting null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** The intent of the next screen started (waits for it). */
    static Intent started() {
        // Peeks until the application's queue has an entry, then removes it, so each call uses up
        // exactly one started screen.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Gives an empty string when no toast exists, so callers can use equals, startsWith and
        // contains without a null check.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    static User user(int id) {
        // Returns the server store's user object. Tests change its fields directly to set up what
        // the server answers and read them back to check what it stored.
        return Backend.start().store().user(id);
    }

    @Test
    public void firstRunChoosesSexAndListsTheOtherSex() throws Exception {
        User u = WalletProbe.newUser(0, 0);
        View tab = home(u, true);
        // no sex yet: men are listed until the choice
        Wait.until(() -> nicks(tab, R.id.recy_viewFans).contains("阿强"));
        Screens.tap(shown(R.id.ll_boy));
        Wait.until(() -> "设置性别成功".equals(toast()));
        assertEquals(1, u.sex);
        assertEquals(1, u.iswanshan);
        Wait.until(() -> !nicks(tab, R.id.recy_viewFans).contains("阿强"));
        assertTrue(nicks(tab, R.id.recy_viewFans).containsAll(Arrays.asList("小美", "小雨")));
        // the lists that follow keep to the choice: the same city's women, the filters' sex
        Wait.until(() -> "中山市".equals(u.city));
        Screens.tap(tab.findViewById(R.id.layout_b));
        Wait.until(() -> Arrays.asList("小雨").equals(nicks(tab, R.id.recy_viewFans)));
        Screens.tap(tab.findViewById(R.id.ll_searchUser));
        // The filter screen opened from the tab must show the sex the list uses.
        assertEquals("女", text(Screens.start(started()).getWindow().getDecorView(), R.id.tvSex));
    }

    @Test
    public void pullingUpLoadsTheNextPage() throws Exception {
        // Ten extra users with iswanshan 1 and sex 2 make sure the first page, expected to hold 10
        // rows, is full and a further page exists.
        for (int i = 0; i < 10; i++) {
            User w = WalletProbe.newUser(0, 0);
            w.iswanshan = 1;
            w.sex = 2;
        }
        View tab = home(user(3), false);
        RecyclerView list = tab.findViewById(R.id.recy_viewFans);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to row 9, the last row of the first page, lets the pull-up act as a load-more.
        list.scrollToPosition(9);
        Screens.idle();
        pullUp(tab.findViewById(R.id.smartrefreshlayout));
        Wait.until(() -> list.getAdapter().getItemCount() > 10);
        // switching 同城 / 推荐 starts again at page 1
        Wait.until(() -> "中山市".equals(user(3).city));
        Screens.tap(tab.findViewById(R.id.layout_b));
        // 小美 leaving the list shows the same-city list has loaded, since she is not in Zhongshan.
        Wait.until(() -> !nicks(tab, R.id.recy_viewFans).contains("小美"));
        Screens.tap(tab.findViewById(R.id.layout_a));
        // Back on the first tab the count is exactly 10 again, showing the page counter went back
        // to 1 rather than appending.
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void homeReportsTheLocation() throws Exception {
        User u = user(3);
        home(u, false);
        // The reported position is the one set through the system properties in backend().
        Wait.until(() -> "中山市".equals(u.city));
        assertEquals("22.52", u.lat);
        assertEquals("113.39", u.lon);
        assertEquals("中山市", SharedPreferencesUtils.getString(app(), "city", ""));
    }

    @Test
    public void refusedLocationStillListsAndNearbyPeopleAsksAgain() throws Exception {
        User u = user(3);
        // Keeps the stored latitude so the test can show that a refused location reports nothing
        // while the list still loads.
        String lat = u.lat;
        View tab = home(u, false, false);
        Wait.until(() -> nicks(tab, R.id.recy_viewFans).contains("小美"));
        assertEquals(lat, u.lat);
        Screens.tap(tab.findViewById(R.id.near_more));
        Activity nearby = Screens.start(started());
        // The nearby screen makes its own location request. Allowing it there reports the city.
        Screens.answerPermissions(nearby, true);
        Wait.until(() -> "中山市".equals(u.city));
        Wait.until(() -> nicks(nearby.getWindow().getDecorView(), R.id.recyview_nearby).contains("小雨"));
    }

    @Test
    public void sameCityTabAndFiltersNarrowTheList() throws Exception {
        // Marks user 2 as verified with isReal 2, so the verified-only filter below keeps her and
        // drops the other woman.
        user(2).isReal = 2;
        View tab = home(user(1), false);
        Wait.until(() -> nicks(tab, R.id.recy_viewFans).contains("小美") && nicks(tab, R.id.recy_viewFans).contains("小雨"));
        // A GONE stateLayout means the list is showing rather than an empty or error state.
        assertEquals(View.GONE, tab.findViewById(R.id.stateLayout).getVisibility());
        Wait.until(() -> "中山市".equals(user(1).city));
        Screens.tap(tab.findViewById(R.id.layout_b));
        Wait.until(() -> !nicks(tab, R.id.recy_viewFans).contains("小美"));
        assertTrue(nicks(tab, R.id.recy_viewFans).contains("小雨"));

        // Idling before each tab switch lets the previous load settle before the next tap.
        Screens.idle();
        Screens.tap(tab.findViewById(R.id.layout_a));
        Wait.until(() -> nicks(tab, R.id.recy_viewFans).contains("小美"));
        Screens.idle();
        Screens.tap(tab.findViewById(R.id.ll_searchUser));
        Intent search = started();
        Activity filters = Screens.start(search);
        Screens.tap(filters.findViewById(R.id.tvAuthStatus));
        // Item 1 of the auth-status dialog is the verified choice, as the label check below
        // confirms.
        tapItem(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        assertEquals("已实名认证", text(filters.getWindow().getDecorView(), R.id.tvAuthStatus));
        Screens.idle();
        Screens.tap(filters.findViewById(R.id.tvComplete));
        assertTrue(filters.isFinishing());
        // Hands the filter screen's result to main by hand, with RESULT_OK and the filters' result
        // intent.
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        Wait.until(() -> !nicks(tab, R.id.recy_viewFans).contains("小雨"));
        assertEquals("小美", nicks(tab, R.id.recy_viewFans).get(0));
    }

    @Test
    public void nearbyPeopleListsUsersNearestFirstAndOpensProfileAndChat() throws Exception {
        // stored in Guangzhou, located in Zhongshan: the lists are sorted from the located place
        User me = WalletProbe.newUser(0, 0);
        // These stored coordinates are in Guangzhou while the located place is Zhongshan, so an
        // order that fits Zhongshan proves the located place is used.
        me.lat = "23.1291";
        me.lon = "113.2644";
        View tab = home(me, false);
        Wait.until(() -> fromZhongshan(nicks(tab, R.id.recy_near)));
        Screens.tap(tab.findViewById(R.id.near_more));
        Activity nearby = Screens.start(started());
        assertEquals(NearbyPeopleActivity.class, nearby.getClass());
        View root = nearby.getWindow().getDecorView();
        // nearest first, from Zhongshan: user 1 (0.4 km), user 4 (1 km), user 2 (Guangzhou)
        Wait.until(() -> fromZhongshan(nicks(root, R.id.recyview_nearby)));
        List<String> near = nicks(root, R.id.recyview_nearby);
        // The list itself is the assertion message, so a failure shows the order that came back.
        assertTrue(near.toString(), near.indexOf("测试用户") < near.indexOf("小雨"));
        RecyclerView list = nearby.findViewById(R.id.recyview_nearby);
        int pos = near.indexOf("小雨");
        Screens.tap(shownRow(list, pos).findViewById(R.id.ll_fujinItem));
        Intent profile = started();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("4", profile.getStringExtra("userid"));
        // The chat icon on the same row opens a C2C chat, and its ChatInfo id must be user 4's IM
        // id.
        Screens.tap(shownRow(list, pos).findViewById(R.id.iv_chat));
        Intent chat = started();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(user(4).imId(), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    /** 小雨 (1 km from Zhongshan) before 小美 (Guangzhou). */
    static boolean fromZhongshan(List<String> near) {
        // Both names must be present. If 小美 is missing her index is -1, so 小雨 at index 0 is not
        // less than it and the result is false. If 小雨 is missing, the first check fails.
        return near.indexOf("小雨") >= 0 && near.indexOf("小雨") < near.indexOf("小美");
    }

    @Test
    public void dynamicsTabNearbyPageListsNearbyPeople() throws Exception {
        home(user(3), false);
        Screens.tap(main.findViewById(R.id.ll_tab2));
        Screens.idle();
        Screens.tap(main.findViewById(R.id.tv_nearby));
        // The dynamics tab's nearby page has its own list in the main activity, so it is read with
        // nicksOf.
        RecyclerView list = main.findViewById(R.id.recy_fujinView);
        Wait.until(() -> nicksOf(list, R.id.tv_nickname).contains("小雨"));
        Screens.tap(shownRow(list, nicksOf(list, R.id.tv_nickname).indexOf("小雨")).findViewById(R.id.ll_fujinItem));
        assertEquals("4", started().getStringExtra("userid"));
    }

    @Test
    public void beckonFromTheNearbyStripThenChat() throws Exception {
        User me = WalletProbe.newUser(0, 0);
        View tab = home(me, false);
        RecyclerView strip = tab.findViewById(R.id.recy_near);
        Wait.until(() -> fromZhongshan(nicks(tab, R.id.recy_near)));
        int pos = nicks(tab, R.id.recy_near).indexOf("小雨");
        View row = shownRow(strip, pos);
        // Before the beckon the row shows the beckon button with the chat button GONE. Afterwards
        // the two swap.
        assertEquals(View.GONE, row.findViewById(R.id.tvChat).getVisibility());
        Screens.tap(row.findViewById(R.id.tv));
        Wait.until(() -> row.findViewById(R.id.tvChat).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.tv).getVisibility());
        Screens.tap(row.findViewById(R.id.tvChat));
        Intent chat = started();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(user(4).imId(), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // the server holds the beckon: a second one is refused
        assertTrue(WalletProbe.post(me, "APP_beckoningGift", "userid", "4") != 0);
    }

    @Test
    public void voiceMatchOpensMatching() throws Exception {
        View tab = home(user(1), false);
        Screens.tap(tab.findViewById(R.id.ivVoiceMatch));
        Intent matching = started();
        assertEquals("2", matching.getStringExtra("type"));
        Activity match = Screens.start(matching);
        assertEquals(VideoOnlineMatchingActivity.class, match.getClass());
        // Matching finishes on its own against the stub server, and the status text changing is
        // the signal.
        Wait.until(() -> "匹配成功".equals(text(match.getWindow().getDecorView(), R.id.tv_status)));
        Screens.tap(match.findViewById(R.id.tv_chat));
        assertEquals(TUIC2CChatActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void videoMatchWithoutDiamondsOffersRecharge() throws Exception {
        // The user made by newUser(5, 0) is expected to lack the diamonds for a video match, so
        // the insufficient-balance dialog opens.
        View tab = home(WalletProbe.newUser(5, 0), false);
        Screens.tap(tab.findViewById(R.id.ivRealVideo));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren) != null);
        assertEquals("余额不足,请充值!", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
        Intent recharge = started();
        assertEquals("com.telvanor.com.recharge", recharge.getAction());
        // The recharge screen is started through an action, and resolving that action must give
        // RechargeActivity.
        assertEquals(RechargeActivity.class.getName(), app().getPackageManager().resolveActivity(recharge, 0).activityInfo.name);
    }

    @Test
    public void sameCitySpeedDatingMessagesALocalWoman() throws Exception {
        User me = user(1);
        View tab = home(me, false);
        // Speed dating needs the reported city, so the test waits for it first.
        Wait.until(() -> "中山市".equals(me.city));
        int before = me.diamonds;
        Screens.tap(tab.findViewById(R.id.rl_locdataing));
        // instanceof Dialog also rules out null before the dialog's views are searched.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof Dialog && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(box, EditText.class).setText("你好，周末一起喝咖啡吗？");
        clickText(box, "立即匹配");
        Wait.until(() -> toast().startsWith("已为你匹配"));
        // One match takes 10 diamonds from user 1.
        assertEquals(before - 10, me.diamonds);
        JsonObject query = new JsonObject();
        query.addProperty("userID", me.imId());
        query.addProperty("count", 10);
        // Reads user 4's IM history with user 1 and looks for the greeting, showing the message
        // was delivered to a local woman.
        String got = Backend.start().im().act(user(4).imId(), "getHistoryMessageList", query).toString();
        assertTrue(got, got.contains("你好，周末一起喝咖啡吗？"));
    }

    @Test
    public void systemNoticesOpenTheirDetails() throws Exception {
        View tab = home(user(3), false);
        Screens.tap(tab.findViewById(R.id.btn_syatemGG));
        Activity notices = Screens.start(started());
        RecyclerView list = notices.findViewById(R.id.recyview_message);
        // The seed holds two notices, and the first one's title is checked.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("欢迎加入", text(row(list, 0), R.id.tv_messageTitle));
        Screens.tap(shownRow(list, 0).findViewById(R.id.ll_lookXiangqing));
        Activity details = Screens.start(started());
        // startsWith is used because the details text goes on after the welcome line.
        Wait.until(() -> text(details.getWindow().getDecorView(), R.id.tv_Content).startsWith("欢迎来到这里！"));
    }

    @Test
    public void rankingsShowThePodiumAndTheRules() throws Exception {
        View tab = home(user(3), false);
        Screens.tap(tab.findViewById(R.id.rl_OnlineVideo));
        Activity rank = Screens.start(started());
        View root = rank.getWindow().getDecorView();
        // the most charm first: 小美 860, 小雨 520, 阿强 300, then 测试用户 120 in the list
        Wait.until(() -> "小美".equals(text(root, R.id.user_name1)));
        assertEquals("小雨", text(root, R.id.user_name2));
        assertEquals("阿强", text(root, R.id.user_name3));
        // The first place's amount label must show 860, the top charm figure.
        assertEquals("金额：860", text(root, R.id.tv_Quantity_first));
        // The fourth user is listed below the podium, not on it.
        assertTrue(nicksOf(rank.findViewById(R.id.recy_people), R.id.tv_name).contains("测试用户"));
        Screens.tap(root.findViewById(R.id.ll_rank1));
        // Tapping the first place opens user 2's profile.
        assertEquals("2", started().getStringExtra("userid"));

        Screens.tap(rank.findViewById(R.id.rl_back_help));
        Activity rules = Screens.start(started());
        RecyclerView list = rules.findViewById(R.id.recycler);
        assertEquals("女神榜怎么排名？", text(row(list, 0), R.id.tvContent));
        // Tapping the first rule row opens its detail page.
        Screens.tap(shownRow(list, 0));
        Activity rule = Screens.start(started());
        assertTrue(text(rule.getWindow().getDecorView(), R.id.tv_content).startsWith("女神榜按统计周期内"));
    }

    static List<String> nicksOf(RecyclerView list, int id) {
        // Like nicks, but for any RecyclerView and any text id in its rows, reading each position
        // through row.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /**
     * Depth-first, checking the view itself before its children. Returns the first view of the
     * type, or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Taps every matching TextView in the tree; it does not stop after the first match.
     */
    static void clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            Screens.tap(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickText(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    /** Searches the users called 小 on the search screen; 小美 and 小雨 are found. */
    private static RecyclerView searchUsers(Activity search) throws Exception {
        ((EditText) search.findViewById(R.id.edit_sousuo)).setText("小");
        // Selecting the users' tab before the search button makes this a user search.
        Screens.tap(search.findViewById(R.id.ll_UserTitle));
        Screens.idle();
        Screens.tap(search.findViewById(R.id.rl_right));
        RecyclerView users = search.findViewById(R.id.recy_SearchView);
        // Exactly two users are expected to match the query.
        Wait.until(() -> users.getAdapter().getItemCount() == 2);
        return users;
    }

    @Test
    public void searchUsersAndRoomsFromTheLiveTab() throws Exception {
        home(user(3), false);
        Screens.tap(main.findViewById(R.id.ll_tab_center));
        Screens.idle();
        Screens.tap(main.findViewById(R.id.tv_search));
        Activity search = Screens.start(started());
        RecyclerView users = searchUsers(search);
        assertEquals(Arrays.asList("小美", "小雨"), nicksOf(users, R.id.tv_Name));
        // the pager turns to the users' page as it draws, which Robolectric does only on request
        Screens.screenshot(search, "search_users");
        // Row 1 is 小雨, user 4, whose profile the tap opens.
        Screens.tap(shownRow(users, 1).findViewById(R.id.ll_onclick));
        assertEquals("4", started().getStringExtra("userid"));

        Screens.idle();
        ((EditText) search.findViewById(R.id.edit_sousuo)).setText("电台");
        // The rooms' tab makes the second query a room search, with results in a separate list.
        Screens.tap(search.findViewById(R.id.ll_RoomTitle));
        Screens.idle();
        Screens.tap(search.findViewById(R.id.rl_right));
        RecyclerView rooms = search.findViewById(R.id.recy_videolive_view);
        Wait.until(() -> rooms.getAdapter().getItemCount() == 1);
        assertEquals("小美的电台", text(row(rooms, 0), R.id.tv_VideoRoomName));
    }

    @Test
    public void aNewUserSearchListsItsOwnFirstPage() throws Exception {
        SignIn.as(3);
        // The search screen is opened directly, not from the live tab.
        Activity search = Screens.start(new Intent(app(), SearchUserInfoActivity.class));
        RecyclerView users = searchUsers(search);
        Screens.screenshot(search, "search_users_more");
        // The pull-up loads more for the first query. The new query must then replace the list
        // rather than append to it, leaving only 测试用户.
        pullUp(search.findViewById(R.id.smartrefreshlayout_atten));
        Screens.idle();
        ((EditText) search.findViewById(R.id.edit_sousuo)).setText("测试");
        Screens.tap(search.findViewById(R.id.rl_right));
        Wait.until(() -> Arrays.asList("测试用户").equals(nicksOf(users, R.id.tv_Name)));
    }

    @Test
    public void searchWithoutTextAsksForIt() throws Exception {
        SignIn.as(3);
        Activity search = Screens.start(new Intent(app(), SearchUserInfoActivity.class));
        Screens.tap(search.findViewById(R.id.rl_right));
        // The whole toast text must match, so the wait checks the exact message for an empty
        // search.
        Wait.until(() -> "入搜索昵称或ID".equals(toast()));
    }

    @Test
    public void verifiedUserOpensTheRealPersonPage() throws Exception {
        User u = user(3);
        u.isReal = 2;
        View tab = home(u, false);
        // isReal 2 must reach the app's preferences before the button is tapped; the web page it
        // opens must be titled for real-person verification.
        Wait.until(() -> SharedPreferencesUtils.getInt(app(), "isReal", 0) == 2);
        Screens.tap(tab.findViewById(R.id.rl_signin));
        Activity web = Screens.start(started());
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("真人认证", text(web.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void beckonRefusedByTheServerShowsItsMessage() throws Exception {
        User me = WalletProbe.newUser(0, 0);
        View tab = home(me, false);
        Wait.until(() -> fromZhongshan(nicks(tab, R.id.recy_near)));
        // Beckons user 2 through the API first, so the tap in the app is a second beckon. It is
        // refused with the server's message, and the chat button stays hidden.
        WalletProbe.post(me, "APP_beckoningGift", "userid", "2");
        View row = shownRow(tab.findViewById(R.id.recy_near), nicks(tab, R.id.recy_near).indexOf("小美"));
        Screens.tap(row.findViewById(R.id.tv));
        Wait.until(() -> "你已经对TA心动过了".equals(toast()));
        assertEquals(View.GONE, row.findViewById(R.id.tvChat).getVisibility());
    }

    @Test
    public void speedDatingNeedsAGreeting() throws Exception {
        User me = user(1);
        View tab = home(me, false);
        int before = me.diamonds;
        Screens.tap(tab.findViewById(R.id.rl_locdataing));
        // No greeting is typed, so the app refuses before any request and the balance stays the
        // same.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即匹配");
        assertEquals("请输入招呼内容", toast());
        assertEquals(before, me.diamonds);
    }

    @Test
    public void speedDatingWithoutDiamondsShowsTheServerMessage() throws Exception {
        // This new user is expected to lack diamonds, so the server's insufficient-balance message
        // must reach the toast.
        User me = WalletProbe.newUser(0, 0);
        View tab = home(me, false);
        Screens.tap(tab.findViewById(R.id.rl_locdataing));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(box, EditText.class).setText("你好");
        clickText(box, "立即匹配");
        Wait.until(() -> toast().contains("余额不足"));
    }

    @Test
    public void rankedVoiceSignaturePlays() throws Exception {
        // ShadowMediaPlayer needs media info registered for this exact data source, here a 6000 ms
        // clip, before the app prepares it. Without it, Robolectric's player fails.
        String url = Backend.start().baseUrl() + "files/voice1.mp3";
        user(1).signatureDto.voiceUrl = url;
        user(1).signatureDto.seconds = "6";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(6000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener collects every MediaPlayer the app builds, so the test can check
        // that exactly one was made and is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SignIn.as(3);
        Activity rank = Screens.start(new Intent(app(), RankActivity.class));
        RecyclerView list = rank.findViewById(R.id.recy_people);
        Wait.until(() -> nicksOf(list, R.id.tv_name).contains("测试用户"));
        View row = shownRow(list, nicksOf(list, R.id.tv_name).indexOf("测试用户"));
        // The rank list shows 6 seconds as 6', while the nearby list shows 8 seconds as 8s.
        assertEquals("6'", text(row, R.id.tvVoiceLength));
        Screens.tap(row.findViewById(R.id.rlVoiceSign));
        Wait.until(() -> players.size() == 1 && players.get(0).isPlaying());
    }

    /** Drags a pull-to-refresh layout up, past its end: a load-more. */
    private static void pullUp(View pull) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Sends DOWN at y 500, then MOVE and UP at y 100, all at x 100 with zero times: a 400
            // px upward drag.
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 500 : 100, 0));
        }
    }

    /** After the first page is refused, pulling up for more keeps the screen. */
    @Test
    public void nearbyPeopleLoadMoreAfterARefusedFirstPage() throws Exception {
        StubServer server = Backend.start();
        // form installs a handler for the endpoint and returns the one it replaced, which the
        // finally block puts back.
        StubServer.Handler real = server.form("APP_appfujinren_list", r -> {
            // Every nearby-people page is refused with this message.
            throw ApiError.fail("服务繁忙");
        });
        try {
            SignIn.as(3);
            Activity nearby = Screens.start(new Intent(app(), NearbyPeopleActivity.class));
            Screens.answerPermissions(nearby, true);
            Wait.until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
            pullUp(nearby.findViewById(R.id.smartrefreshlayout));
            Screens.idle();
            // The only check is that the screen stays open after the pull.
            assertFalse(nearby.isFinishing());
        } finally {
            server.form("APP_appfujinren_list", real);
        }
    }

    /** A place without an area code, then a full first page and an empty second: the rows stay shown. */
    @Test
    public void nearbyPeopleWithoutAnAreaCodeKeepTheirRowsAfterAnEmptyPage() throws Exception {
        StubServer server = Backend.start();
        // Calling form with null returns the current handler. The wrapper installed next then
        // replaces the null.
        StubServer.Handler real = server.form("APP_appfujinren_list", null);
        // Thread-safe list, because the handler runs on the server side while the test reads it.
        List<String> pages = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.form("APP_appfujinren_list", r -> {
            // Wraps the real handler and records each page number requested. Page 1 becomes twenty
            // copies of its first row, a full page; page 2 gets whatever the real handler returns.
            List<?> rows = (List<?>) real.handle(r);
            // pageno defaults to "1" when the request has none.
            pages.add(r.param("pageno", "1"));
            return "1".equals(r.param("pageno", "1")) ? java.util.Collections.nCopies(20, rows.get(0)) : rows;
        });
        // An empty adcode makes the located place one without an area code.
        System.setProperty("telvanor.adcode", "");
        try {
            SignIn.as(3);
            Activity nearby = Screens.start(new Intent(app(), NearbyPeopleActivity.class));
            Screens.answerPermissions(nearby, true);
            View root = nearby.getWindow().getDecorView();
            Wait.until(() -> nicks(root, R.id.recyview_nearby).size() == 20);
            ((RecyclerView) nearby.findViewById(R.id.recyview_nearby)).scrollToPosition(19);
            Screens.idle();
            pullUp(nearby.findViewById(R.id.smartrefreshlayout));
            Wait.until(() -> pages.contains("2"));
            Screens.idle();
            assertTrue(nearby.findViewById(R.id.recyview_nearby).isShown());
        } finally {
            // Puts back the adcode set in backend().
            System.setProperty("telvanor.adcode", "442000");
            server.form("APP_appfujinren_list", real);
        }
    }

    @Test
    public void nearbyPeopleShowAndPlayTheVoiceSignature() throws Exception {
        String url = Backend.start().baseUrl() + "files/voice4.mp3";
        user(4).signatureDto.voiceUrl = url;
        user(4).signatureDto.seconds = "8";
        try {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(8000, 0));
            List<MediaPlayer> players = new ArrayList<>();
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
            SignIn.as(3);
            Activity nearby = Screens.start(new Intent(app(), NearbyPeopleActivity.class));
            Screens.answerPermissions(nearby, true);
            View root = nearby.getWindow().getDecorView();
            Wait.until(() -> nicks(root, R.id.recyview_nearby).contains("小雨"));
            View row = shownRow(nearby.findViewById(R.id.recyview_nearby), nicks(root, R.id.recyview_nearby).indexOf("小雨"));
            assertEquals("8s", text(row, R.id.tvVoiceLength));
            Screens.tap(row.findViewById(R.id.rlVoiceSign));
            Wait.until(() -> players.size() == 1 && players.get(0).isPlaying());
        } finally {
            // Clears user 4's voice signature afterwards so later tests see none.
            user(4).signatureDto.voiceUrl = "";
            user(4).signatureDto.seconds = "0";
        }
    }

    @Test
    public void filterCityReplacesMineOnTheSameCityTab() throws Exception {
        // Moves user 2 out of Zhongshan for this test and restores her city in the finally block.
        String was = user(2).city;
        user(2).city = "北京市";
        try {
            View tab = home(user(1), false);
            Wait.until(() -> "中山市".equals(user(1).city));
            Screens.tap(tab.findViewById(R.id.layout_b));
            Wait.until(() -> nicks(tab, R.id.recy_viewFans).contains("小雨"));
            Screens.idle();
            Screens.tap(tab.findViewById(R.id.ll_searchUser));
            Intent search = started();
            Activity filters = Screens.start(search);
            Screens.tap(filters.findViewById(R.id.tvAddress));
            // Confirms the city picker with its default choice, which the label shows as 北京市 北京市.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            assertEquals("北京市 北京市", text(filters.getWindow().getDecorView(), R.id.tvAddress));
            Screens.idle();
            Screens.tap(filters.findViewById(R.id.tvComplete));
            shadowOf(main).receiveResult(search, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
            // With the filter's city in place of the user's own, only 小美, user 2, now in that
            // city, is listed.
            Wait.until(() -> Arrays.asList("小美").equals(nicks(tab, R.id.recy_viewFans)));
        } finally {
            user(2).city = was;
        }
    }
}
