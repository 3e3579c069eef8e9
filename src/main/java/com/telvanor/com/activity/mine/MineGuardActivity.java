/*
 * Shows two guard-related pages in a ViewPager behind a pair of title tabs, keeping the tab
 * styling, the background image and the visible page in step whether the user taps a tab or
 * swipes. initView fills the fragment list and adapter and registers this activity as the
 * page-change listener. The tab clicks and onPageSelected apply the same two styling states: page
 * 0 highlights the left tab with the i_guard image, and page 1 highlights the right tab with the
 * guard_me image. The view fields are assigned by ButterKnife.bind in onCreate.
 */
package com.telvanor.com.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.activity.mine.fragment.GuardMeFragment;
import com.telvanor.com.activity.mine.fragment.IGuardFragment;
import com.telvanor.com.adapter.TabFragmentPagerAdapter;
import com.telvanor.com.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的守护
 */
public class MineGuardActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.iv_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title_left_pinmi)
    TextView tvTitleLeftPinmi;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ivGuardBg)
    ImageView ivGuardBg;
    /**
     * List order fixes page positions: index 0 is the IGuardFragment and index 1 the
     * GuardMeFragment, matching the cases in onClick and onPageSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mineguard;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BindView fields stay null until this call assigns them from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        columnTitle();
        fragments.add(IGuardFragment.newInstance("1",""));
        fragments.add(GuardMeFragment.newInstance("2",""));
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages attached rather than tearing down the
        // off-screen one.
        mViewPager.setOffscreenPageLimit(2);
        // Registering this activity routes swipes to onPageSelected, so swiping restyles the tabs
        // the same way a tap does.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {

    }
    /**
     * Only tilt_left_img finishes the activity; the two title tabs switch pages and restyle
     * themselves.
     */
    @OnClick({R.id.tilt_left_img,R.id.tv_title_left_pinmi, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tilt_left_img:
                finish();
                break;
            case R.id.tv_title_left_pinmi:
                tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.shape_red_12));
                tvTitleRight.setBackground(null);
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // applies the same styling again with identical values.
                mViewPager.setCurrentItem(0);
                tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.white));
                tvTitleRight.setTextColor(getResources().getColor(R.color.main_text3));
                ivGuardBg.setImageResource(R.drawable.i_guard);
                break;
            case R.id.tv_title_right:
                tvTitleRight.setBackground(getDrawable(R.drawable.shape_red_12));
                tvTitleLeftPinmi.setBackground(null);
                mViewPager.setCurrentItem(1);
                tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.main_text3));
                tvTitleRight.setTextColor(getResources().getColor(R.color.white));
                ivGuardBg.setImageResource(R.drawable.guard_me);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Positions other than 0 and 1 match no case and change nothing; the adapter holds just
        // these two pages.
        switch (i){
            case 0:
                // The pager is already on this position when the callback runs, so this call does
                // not move it.
                mViewPager.setCurrentItem(0);
                tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.shape_red_12));
                tvTitleRight.setBackground(null);
                tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.white));
                tvTitleRight.setTextColor(getResources().getColor(R.color.main_text3));
                ivGuardBg.setImageResource(R.drawable.i_guard);
                break;
            case 1:
                mViewPager.setCurrentItem(1);
                tvTitleRight.setBackground(getDrawable(R.drawable.shape_red_12));
                tvTitleLeftPinmi.setBackground(null);
                tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.main_text3));
                tvTitleRight.setTextColor(getResources().getColor(R.color.white));
                ivGuardBg.setImageResource(R.drawable.guard_me);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
