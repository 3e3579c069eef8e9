package com.telvanor.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.telvanor.com.activity.GuidePageActivity;
import com.telvanor.com.activity.login.QuickLoginActivity;
import com.telvanor.com.fragment.WelcomeFragment;
import com.telvanor.com.fragment.WelcomeThreeFragment;
import com.telvanor.com.fragment.WelcomeTwoFragment;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the first start walks the three guide pages into the login hub; the next start skips the guide. */
@RunWith(RobolectricTestRunner.class)
public class GuidePageTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void firstStartShowsTheGuideThenTheLoginHub() throws Exception {
        Activity first = Screens.launch();
        assertTrue("first start shows " + first, first instanceof GuidePageActivity);
        GuidePageActivity guide = (GuidePageActivity) first;
        ViewPager pager = guide.findViewById(R.id.viewPager);

        assertSame(page(guide, WelcomeFragment.class), shownPage(pager));
        tapNow(guide, WelcomeFragment.class);
        assertSame(page(guide, WelcomeTwoFragment.class), shownPage(pager));
        tapNow(guide, WelcomeTwoFragment.class);
        assertSame(page(guide, WelcomeThreeFragment.class), shownPage(pager));
        tapNow(guide, WelcomeThreeFragment.class);

        Activity hub = Screens.next(guide);
        assertTrue("the last page opens " + hub, hub instanceof QuickLoginActivity);
        assertTrue(Screens.texts(hub).toString(),
                Screens.texts(hub).containsAll(Arrays.asList("密码登录", "验证码登录", "微信登录", "QQ登录")));

        Activity again = Screens.launch();
        assertTrue("the next start shows " + again, again instanceof QuickLoginActivity);
        assertEquals(Screens.texts(hub), Screens.texts(again));
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** The page that fills the pager's window (others are laid out beside it). */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.isShown() && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void tapNow(FragmentActivity activity, Class<? extends Fragment> type) {
        assertTrue(page(activity, type).findViewById(R.id.tv_now).performClick());
        Screens.idle();
    }
}
