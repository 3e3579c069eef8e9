/*
 * Starts signed in from the launcher, then taps the five bottom tabs in turn; for each, the tab's
 * label must take the selected colour and the visible fragment must be the expected type with a
 * view on screen.
 */
package com.telvanor.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvanor.com.activity.MainActivity;
import com.telvanor.com.fragment.DiscoverFourFragment;
import com.telvanor.com.fragment.DynamicTwoFragment;
import com.telvanor.com.fragment.LiveFragment;
import com.telvanor.com.fragment.MessageThreeFragment;
import com.telvanor.com.fragment.NewMineFragment;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stored session: the launcher opens MainActivity, and each of its five tabs shows its content. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void launcherOpensMainAndEachTabShowsItsContent() throws Exception {
        // The session and the stored flag are both set before launch; with them the launcher must
        // end on MainActivity, as the next assertion checks.
        SignIn.as(1);
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "isFirstEnter", "true");
        Activity main = Screens.launch();
        assertEquals(MainActivity.class, main.getClass());

        assertTab(main, R.id.ll_tab1, "消息", MessageThreeFragment.class);
        assertTab(main, R.id.ll_tab2, "动态", DynamicTwoFragment.class);
        assertTab(main, R.id.ll_tab_center, "直播", LiveFragment.class);
        assertTab(main, R.id.ll_tab3, "首页", DiscoverFourFragment.class);
        // the home tab asks for location; the user allows it
        Screens.answerPermissions(main, true);
        assertTab(main, R.id.ll_tab4, "我的", NewMineFragment.class);
    }

    /** Taps the tab; its word shows in the selected colour and its fragment shows. */
    private static void assertTab(Activity main, int tab, String word, Class<? extends Fragment> expected) {
        ViewGroup t = main.findViewById(tab);
        Screens.tap(t);
        Screens.idle();
        String selected = null;
        // Of the tab's direct TextView children, the last one in the selected colour gives the
        // word; none leaves null and the assertion fails.
        for (int i = 0; i < t.getChildCount(); i++) {
            if (t.getChildAt(i) instanceof TextView && ((TextView) t.getChildAt(i)).getCurrentTextColor()
                    == main.getResources().getColor(R.color.color_E62163)) {
                selected = ((TextView) t.getChildAt(i)).getText().toString();
            }
        }
        assertEquals(word, selected);
        Fragment shown = null;
        // The last visible fragment in the manager's list is taken as shown; hidden tabs report
        // not visible and are skipped.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        assertEquals(expected, shown == null ? null : shown.getClass());
        View content = shown.getView();
        assertTrue(expected.getSimpleName() + " shows nothing", content != null && content.isShown());
    }
}
