/*
 * Exercises the dynamics tab and the screens it leads to under Robolectric, against a Backend
 * started once per class. The tests refer to its seeded users by number and to its posts by
 * message text. tab signs a user in, saves the two start-up keys, starts MainActivity and opens
 * the dynamics tab. page then finds a feed fragment inside DynamicTwoFragment, and shown, rows and
 * row scroll a RecyclerView so each row is bound before its views are read. Robolectric records
 * activity starts rather than performing them, so tests check the recorded intent and start it
 * with Screens.start, passing results back with receiveResult. Server state is set up through
 * WalletProbe and DynamicProbe and checked through DynamicProbe.
 */
package com.telvanor.com.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.activity.dongtai.CommentReplyActivity;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.DynamicDetailsActivity;
import com.telvanor.com.activity.DynamicNotificationActivity;
import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.activity.PlayActivity;
import com.telvanor.com.activity.dongtai.MyDynamicListActivity;
import com.telvanor.com.activity.dongtai.ReleaseDynamicActivity;
import com.telvanor.com.activity.dongtai.ReportActivity;
import com.telvanor.com.citypicker.WheelView;
import com.telvanor.com.fragment.DynamicTwoFragment;
import com.telvanor.com.fragment.homeTwo.FollowDynamicFragment;
import com.telvanor.com.fragment.homeTwo.HotDynamicFragment;
import com.telvanor.com.view.PickerScrollView;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.DynamicProbe;
import stubserver.StubServer;
import stubserver.User;
import stubserver.WalletProbe;

/** The dynamics tab, a dynamic's detail and comments, reporting, posting, sharing and the notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DynamicsTest {

    /**
     * Runs once before the first test, so every test shares one backend and its seeded users and
     * posts.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the user in, enters the app as the login screens do and taps the dynamics tab. */
    private static Activity tab(int user) throws Exception {
        // Both preference keys are saved before MainActivity starts and SignIn.imDone follows the
        // start; the tab is then opened by tapping ll_tab2.
        SignIn.as(user);
        SharedPreferencesUtils.saveString(app(), "youthModeShow", "true");
        SharedPreferencesUtils.saveString(app(), "announceShow", "true");
        Activity main = Screens.start(new Intent(app(), MainActivity.class));
        SignIn.imDone();
        tap(main.findViewById(R.id.ll_tab2));
        return main;
    }

    private static Fragment page(Activity main, Class<? extends Fragment> type) {
        // Feed pages live in DynamicTwoFragment's child fragment manager, so the activity's
        // fragments are searched for that container first; an AssertionError names the type when
        // none matches.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicTwoFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(p)) {
                        return p;
                    }
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The row at this position, scrolled into view as the user would. */
    private static View shown(RecyclerView list, int position) {
        // scrollToPosition followed by idle makes the RecyclerView lay out and bind the row, since
        // findViewHolderForAdapterPosition returns only holders that are laid out.
        list.scrollToPosition(position);
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of each row's view with this id (R.id.message_item in a feed). */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Walks every adapter position and scrolls each into view, so the result covers all items,
        // not just those on screen: with 5 items it scrolls 5 times.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(shown(list, i), id));
        }
        return out;
    }

    /** The feed row showing this text. */
    private static View row(RecyclerView list, String message) {
        // indexOf picks the first row with exactly that text; the assert message lists all texts
        // when it is missing.
        List<String> texts = rows(list, R.id.message_item);
        assertTrue(message + " not in " + texts, texts.contains(message));
        return shown(list, texts.indexOf(message));
    }

    /** The hot feed once loaded (the tab asks for it twice: when built and when shown). */
    private static RecyclerView hotFeed(Activity main) throws InterruptedException {
        RecyclerView feed = page(main, HotDynamicFragment.class).getView().findViewById(R.id.recy_hotView);
        // At least 3 rows means the seeded posts arrived. The 300 ms sleep lets the second
        // request's answer land, and idle applies it, so rows read afterwards are not replaced
        // under the caller.
        Wait.until(() -> feed.getAdapter().getItemCount() >= 3);
        Thread.sleep(300);
        Screens.idle();
        return feed;
    }

    private static void tap(View view) {
        Screens.tap(view);
        Screens.idle();
    }

    private static void toast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Popups are tracked on the application's shadow and only the latest is searched, so this must
     * follow right after the tap that opened it.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** Opens the dynamic's detail from the hot feed, as a tap on its text does. */
    private static Activity detail(Activity main, String message) throws Exception {
        tap(row(hotFeed(main), message).findViewById(R.id.message_item));
        // The tap only records the start; the intent is checked to target DynamicDetailsActivity
        // and then started by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Screens.start(open);
        // The detail has loaded once tv_messageFabu shows the same message.
        Wait.until(() -> message.equals(text(detail.getWindow().getDecorView(), R.id.tv_messageFabu)));
        return detail;
    }

    @Test
    public void hotFeedWithTopicKeywordAndFollowedStrip() throws Exception {
        Activity main = tab(1);
        Fragment hot = page(main, HotDynamicFragment.class);
        RecyclerView feed = hotFeed(main);
        // retainAll keeps the feed's own order, not the List.of order, so the next assertion
        // checks the order in which the feed lists the three seeded posts.
        List<String> seeded = rows(feed, R.id.message_item);
        seeded.retainAll(List.of("周末去了一趟海边，风很舒服", "今晚谁一起打球？", "中山的乳鸽真的太好吃了"));
        assertEquals("[中山的乳鸽真的太好吃了, 今晚谁一起打球？, 周末去了一趟海边，风很舒服]", seeded.toString());
        assertFalse(Screens.texts(main).contains("暂无数据"));
        // The strip of followed users is a second RecyclerView on the page, expected to hold only
        // 小美 for user 1.
        RecyclerView strip = hot.getView().findViewById(R.id.recyclerView);
        Wait.until(() -> strip.getChildCount() == 1);
        assertEquals("[小美]", rows(strip, R.id.tv_name).toString());

        ((EditText) hot.getView().findViewById(R.id.edt_search)).setText("海边");
        // Each setText on the search field brings a new load: one match for 海边, none for a text no
        // post has (with the 暂无数据 empty state), then the full feed again for the empty string.
        Wait.until(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals("[周末去了一趟海边，风很舒服]", rows(feed, R.id.message_item).toString());
        ((EditText) hot.getView().findViewById(R.id.edt_search)).setText("没有这条");
        Wait.until(() -> feed.getAdapter().getItemCount() == 0);
        assertTrue(Screens.texts(main).contains("暂无数据"));
        ((EditText) hot.getView().findViewById(R.id.edt_search)).setText("");
        Wait.until(() -> feed.getAdapter().getItemCount() >= 3);
        assertFalse(Screens.texts(main).contains("暂无数据"));

        // iv_filter opens a tag dialog. Position 3, 美食分享 in the asserted list, keeps only the
        // seeded food post; a second tap on the same tag brings back the full feed.
        tap(hot.getView().findViewById(R.id.iv_filter));
        RecyclerView tags = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals("[全部, 今日心情, 旅行日记, 美食分享, 交友]", rows(tags, R.id.tv_tag).toString());
        tap(shown(tags, 3).findViewById(R.id.root));
        Wait.until(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals("[中山的乳鸽真的太好吃了]", rows(feed, R.id.message_item).toString());
        tap(shown(tags, 3).findViewById(R.id.root));
        Wait.until(() -> feed.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void followedFeedShowsOnlyFollowedUsers() throws Exception {
        Activity main = tab(1);
        // tv_follow switches to the followed page, which for user 1 must hold just the one seeded
        // post.
        tap(main.findViewById(R.id.tv_follow));
        RecyclerView feed = page(main, FollowDynamicFragment.class).getView().findViewById(R.id.recy_hotView);
        Wait.until(() -> feed.getAdapter().getItemCount() > 0);
        assertEquals("[周末去了一趟海边，风很舒服]", rows(feed, R.id.message_item).toString());
    }

    @Test
    public void followedFeedHidesItsEmptyStateOnceItHasRows() throws Exception {
        // StubServer.startOnce() is called again here only to reach the store's seeded users for
        // direct server calls.
        User u1 = StubServer.startOnce().store().user(1);
        User u2 = StubServer.startOnce().store().user(2);
        // This call, made before the tab opens, leaves user 2's followed page empty, so the empty
        // state appears first.
        assertEquals(0, WalletProbe.post(u2, "APP_appguanzhuandfensi", "userid", "1", "leixing", "2"));
        Activity main = tab(2);
        tap(main.findViewById(R.id.tv_follow));
        Wait.until(() -> Screens.texts(main).contains("暂无数据"));
        Thread.sleep(1000); // the tab's other page-1 requests (resume, first view) answer, as a user looks first
        Screens.idle();
        // The relation is changed with the other leixing value and user 1 posts only after the
        // earlier page-1 answers have landed. Tapping hot and then follow makes the page load
        // again, and its rows must replace the empty state.
        assertEquals(0, WalletProbe.post(u2, "APP_appguanzhuandfensi", "userid", "1", "leixing", "1"));
        assertEquals(0, WalletProbe.post(u1, "APP_addDongtai", "message", "关注后可见"));
        tap(main.findViewById(R.id.tv_hot));
        tap(main.findViewById(R.id.tv_follow));
        RecyclerView feed = page(main, FollowDynamicFragment.class).getView().findViewById(R.id.recy_hotView);
        Wait.until(() -> feed.getAdapter().getItemCount() > 0);
        assertTrue(rows(feed, R.id.message_item).contains("关注后可见"));
        assertFalse(Screens.texts(main).contains("暂无数据"));
    }

    @Test
    public void likeAndUnlikeFromTheFeed() throws Exception {
        RecyclerView feed = hotFeed(tab(3));
        tap(row(feed, "中山的乳鸽真的太好吃了").findViewById(R.id.ll_dianZan));
        // The row is looked up again on each poll because the answer rebinds the feed and the old
        // view may no longer hold this post.
        Wait.until(() -> "1".equals(text(row(feed, "中山的乳鸽真的太好吃了"), R.id.tv_dianZan)));
        // Compared with the string after unliking, only the bracketed part differs: it holds 3,
        // the signed-in user, after the like and is empty afterwards.
        assertEquals("4/3/中山石岐/0/[3]", DynamicProbe.dyn("中山的乳鸽真的太好吃了"));
        tap(row(feed, "中山的乳鸽真的太好吃了").findViewById(R.id.ll_dianZan));
        Wait.until(() -> "0".equals(text(row(feed, "中山的乳鸽真的太好吃了"), R.id.tv_dianZan)));
        assertEquals("4/3/中山石岐/0/[]", DynamicProbe.dyn("中山的乳鸽真的太好吃了"));
    }

    @Test
    public void likingADeletedDynamicShowsTheServerMessage() throws Exception {
        User u2 = StubServer.startOnce().store().user(2);
        assertEquals(0, WalletProbe.post(u2, "APP_addDongtai", "message", "马上删除"));
        RecyclerView feed = hotFeed(tab(1));
        // The row is taken while the post still exists and the post is then deleted straight on
        // the server, so the tap hits a dynamic the server no longer has.
        View row = row(feed, "马上删除");
        assertEquals(0, WalletProbe.post(u2, "APP_delDongtai", "id", "" + DynamicProbe.id("马上删除")));
        tap(row.findViewById(R.id.ll_dianZan));
        toast("动态不存在");
        // The refused like leaves the count at 0.
        assertEquals("0", text(row(feed, "马上删除"), R.id.tv_dianZan));
    }

    @Test
    public void detailLikeCommentAndReply() throws Exception {
        // User 1 opens 阿强's post, so the like below shows in DynamicProbe as [1].
        Activity detail = detail(tab(1), "今晚谁一起打球？");
        View root = detail.getWindow().getDecorView();
        assertEquals("阿强", text(root, R.id.tv_name));
        tap(detail.findViewById(R.id.ll_dianZan));
        Wait.until(() -> "1".equals(text(root, R.id.tv_dianzhanNum)));
        assertEquals("3/4//0/[1]", DynamicProbe.dyn("今晚谁一起打球？"));
        RecyclerView comments = detail.findViewById(R.id.recy_gectcomm_view);
        int id = DynamicProbe.id("今晚谁一起打球？");

        // Sending with an empty field must be refused with a toast; ll_pinglun then opens the
        // comment input before text is typed.
        tap(detail.findViewById(R.id.tv_send_commit));
        toast("入评论内容");
        tap(detail.findViewById(R.id.ll_pinglun));
        ((EditText) detail.findViewById(R.id.edit_commit)).setText("算我一个");
        tap(detail.findViewById(R.id.tv_send_commit));
        Wait.until(() -> comments.getAdapter().getItemCount() == 1);
        toast("评论成功");
        assertEquals("1", text(root, R.id.tv_pinglunNum));
        // Each comment reads as three colon-separated fields, joined by " | " when there are
        // several; the like on the comment turns its last field from 0 to 1.
        assertEquals("1:算我一个:0", DynamicProbe.comments(id));
        assertTrue(Screens.texts(detail).contains("算我一个"));

        tap(likeOf(shown(comments, 0)));
        Wait.until(() -> Screens.texts(detail).contains("赞 1"));
        assertEquals("1:算我一个:1", DynamicProbe.comments(id));
        // Tapping the comment row makes the next send a reply to it; the stored reply text carries
        // the 回复测试用户： prefix.
        tap(shown(comments, 0));
        ((EditText) detail.findViewById(R.id.edit_commit)).setText("八点");
        tap(detail.findViewById(R.id.tv_send_commit));
        Wait.until(() -> comments.getAdapter().getItemCount() == 2);
        toast("回复成功");
        assertEquals("1:算我一个:1 | 1:回复测试用户：八点:0", DynamicProbe.comments(id));
    }

    /** A comment row's like count ("赞 n"). */
    private static View likeOf(View row) {
        // FIND_VIEWS_WITH_TEXT collects every view under row whose text contains 赞; the first is
        // taken, and get(0) throws if there is none.
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, "赞", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void deleteMyDynamic() throws Exception {
        User u2 = StubServer.startOnce().store().user(2);
        // User 2 posts and then opens the post as user 2, so the detail's more menu acts on the
        // user's own post.
        assertEquals(0, WalletProbe.post(u2, "APP_addDongtai", "message", "不想要了"));
        Activity detail = detail(tab(2), "不想要了");
        tap(detail.findViewById(R.id.rl_moreOnclick));
        // On one's own post ll_remove deletes it: the detail finishes and DynamicProbe no longer
        // finds the post.
        tap(popup(R.id.ll_remove));
        toast("删除成功");
        assertTrue(detail.isFinishing());
        assertNull(DynamicProbe.dyn("不想要了"));
    }

    @Test
    public void detailMoreOnAnothersDynamicOffersReport() throws Exception {
        Activity detail = detail(tab(1), "今晚谁一起打球？");
        tap(detail.findViewById(R.id.rl_moreOnclick));
        // On another user's post the same popup item ll_remove is labelled 举报 and starts
        // ReportActivity instead of deleting; started skips any other intents the detail recorded
        // first.
        assertEquals("举报", text(popup(R.id.tv_itemOnclick).getRootView(), R.id.tv_itemOnclick));
        tap(popup(R.id.ll_remove));
        Intent report = started(detail, ReportActivity.class);
        // leixing and JubaoID joined with a space must read dongtai followed by the post's id.
        assertEquals("dongtai " + DynamicProbe.id("今晚谁一起打球？"), report.getStringExtra("leixing") + " " + report.getStringExtra("JubaoID"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void reportADynamicFromTheFeed() throws Exception {
        Activity main = tab(1);
        // iv_more opens a dialog whose ll_report starts ReportActivity; that start is recorded on
        // the application's shadow, not on main's.
        tap(row(hotFeed(main), "今晚谁一起打球？").findViewById(R.id.iv_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_report));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), open.getComponent().getClassName());
        Activity report = Screens.start(open);
        // Submitting with no reason chosen is refused; a reason (rb_reason4) and text are then
        // given so the report goes through.
        tap(report.findViewById(R.id.tv_submit));
        toast("请选择举报原因");
        tap(report.findViewById(R.id.rb_reason4));
        ((EditText) report.findViewById(R.id.edt_content)).setText("发广告");
        tap(report.findViewById(R.id.tv_submit));
        toast("举报成功，我们会尽快处理");
        assertTrue(report.isFinishing());
        Map<String, String> r = DynamicProbe.lastReport();
        // The stored fields are joined with spaces in a fixed order, so one assertion covers
        // leixing, jubaoid, userid, reason, content and from; rb_reason4 is stored as 垃圾广告.
        assertEquals("dongtai " + DynamicProbe.id("今晚谁一起打球？") + " 3 垃圾广告 发广告 1",
                r.get("leixing") + " " + r.get("jubaoid") + " " + r.get("userid") + " " + r.get("reason") + " " + r.get("content") + " " + r.get("from"));
    }

    @Test
    public void shareFromTheFeed() throws Exception {
        Activity main = tab(1);
        View row = row(hotFeed(main), "今晚谁一起打球？");
        // The share popup has to be opened again for each target. In the test environment the
        // first two targets answer with toasts, and the third only has to close the popup.
        tap(row.findViewById(R.id.ll_shareFX));
        tap(popup(R.id.ll_qq));
        toast("onCancel: ");
        tap(row.findViewById(R.id.ll_shareFX));
        tap(popup(R.id.ll_weibo));
        toast("请先安装微博客户端");
        tap(row.findViewById(R.id.ll_shareFX));
        tap(popup(R.id.ll_wixinfriend));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Opens the post screen from the dynamics tab's button. */
    private static Activity release(Activity main) throws Exception {
        // The tap records a start on main; the intent is checked and then started by hand.
        tap(main.findViewById(R.id.tv_release));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseDynamicActivity.class.getName(), open.getComponent().getClassName());
        Activity release = Screens.start(open);
        // Drains every start-for-result recorded while the screen opened, so the later
        // getNextStartedActivityForResult calls return the picker and the place search.
        while (shadowOf(release).getNextStartedActivityForResult() != null) {
            continue; // the tab's own start of this screen
        }
        // The topic row reading 全部 shows the topics have loaded with the first one selected.
        Wait.until(() -> "全部".equals(text(release.getWindow().getDecorView(), R.id.tv_topic)));
        Thread.sleep(1000); // publishing takes taps a second apart (wall clock), as a user writes first
        return release;
    }

    @Test
    public void postWithPictureTopicAndPlace() throws Exception {
        Activity main = tab(1);
        // Storage and camera permissions are granted before the post screen opens, where the
        // picture slot is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        Activity release = release(main);
        // A dialog is showing when the post screen opens; the test checks only that it is.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) release.findViewById(R.id.edit_commit)).setText("新的一天");

        RecyclerView pics = release.findViewById(R.id.recy_imageView);
        // Slot 0 starts a picker for result. A three-byte temp file is handed back as its data Uri
        // with RESULT_OK, after which the list holds two items.
        tap(shown(pics, 0).findViewById(R.id.iv_image));
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.idle();
        assertEquals(2, pics.getAdapter().getItemCount());

        tap(release.findViewById(R.id.layout_topic));
        PickerScrollView wheel = (PickerScrollView) popup(R.id.address);
        // Dragging to item 4 picks 交友, the fifth tag in the order the filter dialog lists them;
        // closing the popup keeps that choice.
        drag(wheel, 4);
        tap(popup(R.id.img_guanbi));
        assertEquals("交友", text(release.getWindow().getDecorView(), R.id.tv_topic));

        tap(release.findViewById(R.id.layout_location));
        ShadowActivity.IntentForResult where = shadowOf(release).getNextStartedActivityForResult();
        // The place search is started by hand from the recorded intent and finishes after a row is
        // tapped. Its result code and intent are then handed to the post screen with
        // receiveResult, since Robolectric does not deliver results itself.
        Activity search = Screens.start(where.intent);
        RecyclerView places = search.findViewById(R.id.recyclerView);
        // Two places arrive before the search text is typed; row 1 is the one then tapped.
        Wait.until(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 2);
        ((EditText) search.findViewById(R.id.edt_code)).setText("东长安街");
        Screens.idle();
        tap(shown(places, 1));
        assertTrue(search.isFinishing());
        shadowOf(release).receiveResult(where.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("北京市东城区东长安街", text(release.getWindow().getDecorView(), R.id.tv_location));

        // rl_right publishes. The new post is then found through the hot feed's search, and the
        // chosen place must show on its row.
        tap(release.findViewById(R.id.rl_right));
        toast("发布成功");
        assertTrue(release.isFinishing());
        assertEquals("1/4/北京市东城区东长安街/1/[]", DynamicProbe.dyn("新的一天"));
        Fragment hot = page(main, HotDynamicFragment.class);
        ((EditText) hot.getView().findViewById(R.id.edt_search)).setText("新的一天");
        RecyclerView feed = hot.getView().findViewById(R.id.recy_hotView);
        Wait.until(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals("北京市东城区东长安街", text(row(feed, "新的一天"), R.id.tv_location));
    }

    /** Drags the wheel up until it shows this item, then lets go. */
    private static void drag(View wheel, int item) {
        // All events share one down time and event time, t; only y changes.
        long t = SystemClock.uptimeMillis();
        float y = 400;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves up 5 px per event from y 400 and stops once the wheel reports the wanted item or y
        // reaches -2000, which takes at most 480 moves; the cast needs the view to be a WheelView.
        while (((WheelView) wheel).getCurrentItem() < item && y > -2000) {
            y -= 5;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // ACTION_UP at the last y lets the wheel settle on the item it reached.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void closingTheTopicPickerKeepsTheFirstTopic() throws Exception {
        Activity release = release(tab(3));
        tap(release.findViewById(R.id.layout_topic));
        // Closing right away, with no drag, must leave the first topic, 全部.
        tap(popup(R.id.img_guanbi));
        assertEquals("全部", text(release.getWindow().getDecorView(), R.id.tv_topic));
    }

    /** A comment's replies whose first load failed: a reply reloads them and the failure leaves the screen. */
    @Test
    public void commentRepliesReplaceAFailedFirstLoad() throws Exception {
        User u1 = StubServer.startOnce().store().user(1);
        String id = "" + DynamicProbe.id("中山的乳鸽真的太好吃了");
        // User 1 comments on the seeded food post, and lastComment gives that comment's id for the
        // replies screen.
        assertEquals(0, WalletProbe.post(u1, "APP_dynamicallyComment", "dongtaiId", id, "message", "看着就香"));
        String comment = DynamicProbe.lastComment();
        StubServer server = StubServer.startOnce();
        java.util.concurrent.atomic.AtomicBoolean failed = new java.util.concurrent.atomic.AtomicBoolean();
        // A one-element array holds the handler because the lambda refers to it before server.form
        // has returned it; a plain local would not be effectively final.
        StubServer.Handler[] list = new StubServer.Handler[1];
        // server.form installs the wrapper and returns the handler it replaces, which the wrapper
        // calls for normal answers and finally puts back.
        list[0] = server.form("APP_getDpinglunList", r -> {
            // compareAndSet flips the flag only once, so only the first call fails and every later
            // call, the reload after the reply included, gets the normal answer.
            if (failed.compareAndSet(false, true)) {
                throw new IllegalStateException("down"); // the first load answers HTTP 500
            }
            return list[0].handle(r);
        });
        try {
            SignIn.as(4);
            Activity replies = Screens.start(new Intent(app(), CommentReplyActivity.class).putExtra("dongtaiId", id).putExtra("commentid", comment));
            View state = replies.findViewById(R.id.state_layout);
            // The state layout being shown marks the failed first load.
            Wait.until(state::isShown);
            ((EditText) replies.findViewById(R.id.edit_commit)).setText("谢谢");
            tap(replies.findViewById(R.id.tv_send_commit));
            Wait.until(() -> Screens.texts(replies).contains("回复测试用户：谢谢"));
            // After the reply the list loads again and the state layout must be gone.
            assertFalse(state.isShown());
        } finally {
            // Restoring the previous handler keeps the failure from reaching later tests on the
            // shared server.
            server.form("APP_getDpinglunList", list[0]);
        }
    }

    @Test
    public void postingWithoutTextIsRefused() throws Exception {
        // Publishing with no text is refused, and the screen stays open.
        Activity release = release(tab(3));
        tap(release.findViewById(R.id.rl_right));
        toast("请填写发布内容");
        assertFalse(release.isFinishing());
    }

    @Test
    public void noticesOfLikesAndCommentsLeadToTheDynamic() throws Exception {
        User u1 = StubServer.startOnce().store().user(1);
        String id = "" + DynamicProbe.id("周末去了一趟海边，风很舒服");
        // User 1 likes and comments on user 2's post, user 2 comments, and user 1 replies to that
        // comment, which gives user 2 the three notices counted below.
        assertEquals(0, WalletProbe.post(u1, "APP_updateDongtaiLike", "dongtaiId", id, "type", "1"));
        assertEquals(0, WalletProbe.post(u1, "APP_dynamicallyComment", "dongtaiId", id, "message", "真好看"));
        User u2 = StubServer.startOnce().store().user(2);
        assertEquals(0, WalletProbe.post(u2, "APP_dynamicallyComment", "dongtaiId", id, "message", "谢谢"));
        assertEquals(0, WalletProbe.post(u1, "APP_replyToComments", "commentid", DynamicProbe.lastComment(), "message", "不客气"));
        SignIn.as(2);
        SharedPreferencesUtils.saveString(app(), "youthModeShow", "true");
        SharedPreferencesUtils.saveString(app(), "announceShow", "true");
        // Main starts without SignIn.imDone. rl_dynamicNotice opens the notices, which are then
        // started by hand from the recorded intent.
        Activity main = Screens.start(new Intent(app(), MainActivity.class));
        tap(main.findViewById(R.id.rl_dynamicNotice));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicNotificationActivity.class.getName(), open.getComponent().getClassName());
        Activity notices = Screens.start(open);
        RecyclerView list = notices.findViewById(R.id.recy_hotView);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The notices list the reply first, then the comment; the like is the third row, marked by
        // a visible ivLick.
        assertEquals("[测试用户, 测试用户, 测试用户]", rows(list, R.id.tvNickName).toString());
        assertFalse(Screens.texts(notices).contains("暂无数据"));
        assertEquals("[回复@小美:不客气, 评论了你的动态：真好看]", rows(list, R.id.tvContent).subList(0, 2).toString());
        assertEquals(View.VISIBLE, shown(list, 2).findViewById(R.id.ivLick).getVisibility());
        // Tapping a notice opens the detail with the post's id as dongtaiId.
        tap(shown(list, 0));
        Intent detail = shadowOf(notices).getNextStartedActivity();
        assertEquals(id, detail.getStringExtra("dongtaiId"));
    }

    /** The next activity the given one started of this class, skipping others it started on the way. */
    private static Intent started(Activity from, Class<?> type) {
        // Consumes recorded starts in order and drops those that don't match, including intents
        // with no component, so they are gone for later calls; an AssertionError follows when the
        // queue runs out.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    @Test
    public void profileListsTheUsersDynamicsAndOpensOne() throws Exception {
        Activity main = tab(1);
        // The avatar on the row opens the author's profile, and that profile's dynamics row must
        // start MyDynamicListActivity for user 2, the author of this seeded post.
        tap(row(hotFeed(main), "周末去了一趟海边，风很舒服").findViewById(R.id.image_heard));
        Activity person = Screens.start(started(main, PersonalDetailsActivity.class));
        tap(person.findViewById(R.id.rr_dynamic));
        Intent open = started(person, MyDynamicListActivity.class);
        assertEquals("2", open.getStringExtra("userId"));
        Activity list = Screens.start(open);
        RecyclerView rv = list.findViewById(R.id.recyview_dynamicList);
        Wait.until(() -> rv.getAdapter().getItemCount() > 0);
        // Tapping a post in that list starts the detail with the post's id.
        tap(row(rv, "周末去了一趟海边，风很舒服").findViewById(R.id.message_item));
        assertEquals("" + DynamicProbe.id("周末去了一趟海边，风很舒服"), started(list, DynamicDetailsActivity.class).getStringExtra("dongtaiId"));
    }

    @Test
    public void aVideoPostPlaysInThePlayScreen() throws Exception {
        // The video URL points at the stub server's files path.
        String video = StubServer.startOnce().baseUrl() + "files/shot.mp4";
        DynamicProbe.add(3, "看我投篮", video);
        Activity main = tab(1);
        View row = row(hotFeed(main), "看我投篮");
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_open).getVisibility());
        // The first child of person_xbnaer is the pager holding the media; tapping its first page
        // must start PlayActivity with the same URL as videoPath.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row.findViewById(R.id.person_xbnaer)).getChildAt(0);
        tap(pager.getChildAt(0));
        Intent play = started(main, PlayActivity.class);
        assertEquals(video, play.getStringExtra("videoPath"));
        // Starting PlayActivity checks that it opens with that extra.
        Screens.start(play);
    }

    @Test
    public void reboundFeedRowsShowTheirOwnPictures() throws Exception {
        String files = StubServer.startOnce().baseUrl() + "files/";
        // A video post and a picture post are added for user 3 before the tab loads.
        DynamicProbe.add(3, "换行视频", files + "clip.mp4");
        DynamicProbe.add(3, "换行图片", files + "pic.jpg");
        Activity main = tab(1);
        RecyclerView feed = hotFeed(main);
        EditText search = page(main, HotDynamicFragment.class).getView().findViewById(R.id.edt_search);
        // Each search narrows the feed to a single row, so a video post, a text-only post and a
        // picture post are bound in turn. iv_open must not linger on the text post, and the
        // pictures must show on the last one.
        search.setText("换行视频");
        Wait.until(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(feed, "换行视频").findViewById(R.id.iv_open).getVisibility());
        search.setText("今晚谁一起打球");
        Wait.until(() -> "[今晚谁一起打球？]".equals(rows(feed, R.id.message_item).toString()));
        assertFalse(row(feed, "今晚谁一起打球？").findViewById(R.id.iv_open).isShown());
        search.setText("换行图片");
        Wait.until(() -> "[换行图片]".equals(rows(feed, R.id.message_item).toString()));
        assertTrue(row(feed, "换行图片").findViewById(R.id.person_xbnaer).isShown());
    }
}
