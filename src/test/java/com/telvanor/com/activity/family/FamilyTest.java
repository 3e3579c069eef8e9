/*
 * Walks a family's settings screen as its leader, as a plain member and as an outsider, against
 * the shared stub server. familySettings reaches the screen the way a user does: the group list, a
 * tap on the family row, the chat from the queued intent, then the chat's more button. edit drives
 * the text editor and hands its result back with receiveResult, because Robolectric does not
 * return activity results on its own. Changes are checked on the server through MineProbe, mostly
 * with Wait.until, since requests finish on other threads.
 */
package com.telvanor.com.activity.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.Backend;
import com.telvanor.com.R;
import com.telvanor.com.Screens;
import com.telvanor.com.SignIn;
import com.telvanor.com.Wait;
import com.telvanor.com.activity.GroupListActivity;
import com.telvanor.com.activity.dongtai.ReportActivity;
import com.telvanor.com.activity.mine.EditQianMingActivity;
import com.telvanor.com.activity.mine.MineTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MineProbe;
import stubserver.StubServer;
import stubserver.User;

/** A family's settings, reached from its group chat (group list → chat → "more"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyTest {
    /**
     * The family's group id. The chat intent must carry it as chatId, and the probes look the
     * family up by it.
     */
    private static final String GROUP = "600001";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Signs the user in (IM too), opens the group list as the contacts page does, the family chat, then its settings. */
    private static Activity familySettings(int userId) throws Exception {
        SignIn.as(Backend.start(), userId);
        Activity groups = Screens.start(new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class));
        Wait.until(() -> MineTest.find(groups.getWindow().getDecorView(), "星光家族") != null);
        // The tap goes to the text's parent view, not to the text itself.
        MineTest.tap((android.view.View) MineTest.find(groups.getWindow().getDecorView(), "星光家族").getParent());
        // The chat intent is read from the application's started-activity queue, not the group
        // list activity's.
        Intent toChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GROUP, toChat.getStringExtra("chatId"));
        Activity chat = Screens.start(toChat);
        MineTest.tap(chat.findViewById(R.id.page_title_right_group));
        // The settings screen starts only some time after the tap, so the test waits for the
        // queued intent before Screens.next opens it.
        Wait.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        return Screens.next(chat);
    }

    /** Edits a text through EditQianMingActivity and hands the result back to the settings screen. */
    private static void edit(Activity settings, int row, String text) throws Exception {
        // row is a settings row id. For the leader these rows open the editor; for a member, the
        // name row opens nothing.
        MineTest.tap(settings.findViewById(row));
        Intent toEdit = shadowOf(settings).getNextStartedActivity();
        Activity edit = Screens.start(toEdit);
        ((EditText) edit.findViewById(R.id.edit_commit)).setText(text);
        MineTest.tap(edit.findViewById(R.id.tilt_right_tv));
        assertTrue(edit.isFinishing());
        // Passes the editor's result code and intent to settings by hand, in place of the platform
        // delivering them.
        shadowOf(settings).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void leaderRenamesSetsNoticeAndIconAndManagesMembers() throws Exception {
        Activity settings = familySettings(1);
        // With user 1 as leader, the action row shows the member-management label rather than the
        // report label a member sees.
        assertEquals("星光家族", MineTest.text(settings, R.id.tv_familyname));
        assertEquals("成员管理", MineTest.text(settings, R.id.tv_type));

        edit(settings, R.id.ll_family_name, "银河家族");
        // A rename must reach both the family record and the IM group name on the server, so both
        // are waited for together.
        Wait.until(() -> "银河家族".equals(MineProbe.familyName(GROUP)) && "银河家族".equals(MineProbe.groupName(GROUP)));
        assertEquals("银河家族", MineTest.text(settings, R.id.tv_familyname));
        // ll_accountSafety is the notice row on this screen.
        edit(settings, R.id.ll_accountSafety, "周末团建");
        Wait.until(() -> "周末团建".equals(MineProbe.familyNotice(GROUP)));
        MineTest.pick(settings, 17, "family.png");
        // After the image pick, the stored icon URL must point under /files/ on the server.
        Wait.until(() -> MineProbe.familyPic(GROUP).contains("/files/"));

        Activity members = MineTest.open(settings, R.id.tv_type);
        RecyclerView rows = members.findViewById(R.id.recy_applylist);
        // Three rows: the leader, then user 2 at position 1 and user 4 at position 2.
        Wait.until(() -> rows.getAdapter().getItemCount() == 3);
        // Idles once more so view holders exist for the positions read next.
        Screens.idle();
        // user 2: made deputy leader
        MineTest.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_agree));
        ListView identities = MineTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Item 1 of the identity list gives the deputy label on row 1 and identity 2 on the
        // server.
        shadowOf(identities).performItemClick(1);
        Wait.until(() -> "副族长".equals(((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.leavele_name)).getText().toString()));
        assertEquals(2, MineProbe.familyIdentity(GROUP, 2));
        // user 4: removed, from the IM group too
        User four = Backend.start().store().user(4);
        MineTest.tap(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_jujue));
        // Removal must shrink the list to two rows and take user 4 out of the IM group, waited for
        // in one condition.
        Wait.until(() -> rows.getAdapter().getItemCount() == 2 && !MineProbe.inGroup(GROUP, four.imId()));

        MineTest.tap(settings.findViewById(R.id.ll_apply_list));
        assertEquals(ApplyListActivity.class.getName(), MineTest.started(settings));
    }

    @Test
    public void memberReportsAndReadsTheNotice() throws Exception {
        Activity settings = familySettings(2);
        assertEquals("举报", MineTest.text(settings, R.id.tv_type));
        // For a member, the name row starts no screen.
        MineTest.tap(settings.findViewById(R.id.ll_family_name));
        assertEquals(null, MineTest.started(settings));
        // For a member, the notice row shows the server's notice in a dialog instead of opening
        // the editor.
        MineTest.tap(settings.findViewById(R.id.ll_accountSafety));
        assertEquals(MineProbe.familyNotice(GROUP), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_notivty)).getText().toString());
        MineTest.tap(settings.findViewById(R.id.tv_type));
        Intent report = shadowOf(settings).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen is told what kind of target it has through the leixing extra.
        assertEquals("jiazu", report.getStringExtra("leixing"));
    }

    @Test
    public void familyTextMustNotBeEmptyAndOutsidersGetNoSettings() throws Exception {
        // Opens the editor alone, with no text entered: the empty-input toast appears and the
        // editor stays open.
        Activity edit = Screens.start(new Intent(RuntimeEnvironment.getApplication(), EditQianMingActivity.class).putExtra("type", "family_name"));
        MineTest.tap(edit.findViewById(R.id.tilt_right_tv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        StubServer server = Backend.start();
        User outsider = SignIn.as(3);
        // User 3 joins the IM group only. The toast expected below shows that IM membership alone
        // does not open the family settings.
        server.im().addGroupMember(GROUP, outsider.imId());
        // Signs in again through the server after the group change, so the session runs as user 3.
        SignIn.as(server, 3);
        // Opens the chat directly with the extras the group list would have supplied.
        Intent toChat = new Intent(RuntimeEnvironment.getApplication(), com.telvanor.com.TXKit.chat.TUIGroupChatActivity.class)
                .putExtra("chatType", 2).putExtra("chatId", GROUP).putExtra("chatName", "星光家族");
        Activity chat = Screens.start(toChat);
        MineTest.tap(chat.findViewById(R.id.page_title_right_group));
        Wait.until(() -> "你不是该家族成员".equals(ShadowToast.getTextOfLatestToast()));
        // For an outsider, no screen is queued after the more button.
        assertEquals(null, MineTest.started(chat));
    }
}
