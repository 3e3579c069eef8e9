/*
 * Shows three IntimacyFragment pages in a ViewPager under three title tabs: the following list,
 * the fans list, and a third fragment built with the no-argument constructor. Tapping a title only
 * moves the pager. The page-change listener then marks the matching title through selectTab, so
 * pager and tabs stay in step whichever side starts the change.
 */
package com.telvanor.com.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.activity.mine.IntimacyFragment;
import com.telvanor.com.adapter.TabFragmentPagerAdapter;
import com.telvanor.com.base.BaseActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The people I follow, my fans and my friends by intimacy, one page each. The "isFollowerOrFans"
 * extra ("Follower" | "Fans") picks the first page shown.
 */
public class FollowersAndFansActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tv_title_left;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_title_left_pinmi)
    TextView tv_title_left_pinmi;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_followers_and_fans;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tv_title_left.setText("关注");
        tv_title_right.setText("粉丝");
        tv_title_left_pinmi.setText("亲密");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IntimacyFragment.newInstance(BaseNetWorkAllApi.APP_guanzhulist));
        fragments.add(IntimacyFragment.newInstance(BaseNetWorkAllApi.APP_fensilist));
        fragments.add(new IntimacyFragment());
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild their lists.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Only the exact value "Fans" opens page 1. "Follower", any other value or a missing extra
        // opens page 0.
        int first = "Fans".equals(getIntent().getStringExtra("isFollowerOrFans")) ? 1 : 0;
        mViewPager.setCurrentItem(first);
        // This is called directly because setCurrentItem to the item already shown (0 on a new
        // pager) fires no onPageSelected, which would leave no title marked.
        selectTab(first);
    }

    /**
     * Marks exactly one title for positions 0 to 2; any other position would clear all three.
     */
    private void selectTab(int position) {
        tv_title_left.setSelected(position == 0);
        tv_title_right.setSelected(position == 1);
        tv_title_left_pinmi.setSelected(position == 2);
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.tv_title_left)
    public void tv_title_left() {
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_title_right)
    public void tv_title_right() {
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_title_left_pinmi)
    public void tv_title_left_pinmi() {
        mViewPager.setCurrentItem(2);
    }
}
