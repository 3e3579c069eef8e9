package com.telvanor.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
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
import org.robolectric.annotation.Config;

/** The first start walks the three guide pages into the login hub; the next start skips the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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

        assertShown(pager, WelcomeFragment.class);
        assertTrue(Screens.texts(guide).toString(), Screens.texts(guide).contains("下一步"));
        // Each tap presses the page's own button and waits for the pager to settle before the next
        // check.
        tapNow(pager);
        assertShown(pager, WelcomeTwoFragment.class);
        tapNow(pager);
        assertShown(pager, WelcomeThreeFragment.class);
        tapNow(pager);

        Activity hub = Screens.next(guide);
        assertTrue("the last page opens " + hub, hub instanceof QuickLoginActivity);
        assertTrue(Screens.texts(hub).toString(),
                Screens.texts(hub).containsAll(Arrays.asList("密码登录", "验证码登录", "微信登录")));
        // no line of the app signs in through QQ
        assertFalse(Screens.texts(hub).contains("QQ登录"));

        // This launch must skip the guide and show exactly the texts of the hub reached through
        // it.
        Activity again = Screens.launch();
        assertTrue("the next start shows " + again, again instanceof QuickLoginActivity);
        assertEquals(Screens.texts(hub), Screens.texts(again));
    }

    /** The page the pager shows is a shown fragment of the given type. */
    private static Fragment assertShown(ViewPager pager, Class<? extends Fragment> type) {
        // The adapter is asked for the fragment at the current index; it must be the expected type
        // with its view shown.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue("shown page: " + page, type.isInstance(page) && page.getView().isShown());
        return page;
    }

    private static void tapNow(ViewPager pager) {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        Screens.tap(page.getView().findViewById(R.id.tv_now));
        // the pager settles on the next page as the screen draws its frames
        for (int i = 0; i < 20 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
            Screens.idle();
            // The 10 x 10 bitmap is only a canvas to draw into; the tree draws at its own size,
            // clipped.
            pager.getRootView().draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        }
    }
}
