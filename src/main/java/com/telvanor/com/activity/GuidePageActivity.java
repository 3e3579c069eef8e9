/*
 * Presents a three-page swipeable welcome guide. onCreate registers the activity with
 * ActivityCollor and applies StatusBarUtil's transparencyBar and StatusBarLightMode. It then fills
 * mFragment with WelcomeFragment, WelcomeTwoFragment and WelcomeThreeFragment in that order and
 * gives the ViewPager an adapter backed by that list. toFragment and toFragmentTwo let callers
 * jump to the second or third page.
 */
package com.telvanor.com.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvanor.com.R;
import com.telvanor.com.base.ActivityCollor;
import com.telvanor.com.fragment.WelcomeFragment;
import com.telvanor.com.fragment.WelcomeThreeFragment;
import com.telvanor.com.fragment.WelcomeTwoFragment;
import com.telvanor.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends FragmentActivity {


    private FragmentPagerAdapter mAdapter;
    private ViewPager mViewPager;
    /**
     * Page order follows insertion order: index 0 is WelcomeFragment, 1 is WelcomeTwoFragment and
     * 2 is WelcomeThreeFragment, and getCount returns 3.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        ActivityCollor.addActivity(this);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        WelcomeFragment fragment = new WelcomeFragment();
        WelcomeTwoFragment fragment1 = new WelcomeTwoFragment();
        WelcomeThreeFragment fragment2 = new WelcomeThreeFragment();
        mFragment.add(fragment);
        mFragment.add(fragment1);
        mFragment.add(fragment2);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return mFragment.get(i);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

        };

        mViewPager.setAdapter(mAdapter);
    }

    public void toFragment() {
        // Index 1 selects WelcomeTwoFragment, the second page.
        mViewPager.setCurrentItem(1);
    }

    public void toFragmentTwo() {
        // Index 2 selects WelcomeThreeFragment, the last of the three pages.
        mViewPager.setCurrentItem(2);
    }
}
