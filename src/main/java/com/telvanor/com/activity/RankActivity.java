/*
 * Shows a ranking screen as a ViewPager of RankDtaeFragment pages, with a MagicIndicator tab strip
 * above it. initView fills tabList and then calls homeTabViewPage. That method uses the list for
 * the navigator's tab count and titles and for how many fragments to add, so the list must be
 * complete before the call. The header's help button opens RankRuleActivity, and the back button
 * closes the screen.
 */
package com.telvanor.com.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.adapter.BaseTabFragmentAdapter;
import com.telvanor.com.adapter.BottomHomeOneAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.fragment.RankDtaeFragment;
import com.telvanor.com.magicindicator.MagicIndicator;
import com.telvanor.com.magicindicator.buildins.UIUtil;
import com.telvanor.com.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.telvanor.com.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.telvanor.com.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.telvanor.com.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.telvanor.com.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.telvanor.com.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;

/**
 *
 * 榜单
 */
public class RankActivity extends BaseActivity {
    @BindView(R.id.tabTask)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager_home_tab;
    private BaseTabFragmentAdapter baseTabFragmentAdapter;
    private BottomHomeOneAdapter mAdapter;
    private ArrayList<String> tabList;
    CommonNavigator mNavigator;

    @Override
    protected void initView() {
        // Only one title is added, so the pager and the tab strip each end up with a single page.
        tabList = new ArrayList<>();
        tabList.add("女神榜");
        String tag = getIntent().getStringExtra("tag");
        homeTabViewPage();
    }

    @Override
    protected void initData() {

    }

    /**
     * Order matters here. The adapter is attached empty, and the navigator is configured and
     * attached. Then one fragment per title is added, and both the adapter and the navigator are
     * told to refresh so they pick up the new counts.
     */
    private void homeTabViewPage() {
        mAdapter = new BottomHomeOneAdapter(getSupportFragmentManager());
        viewpager_home_tab.setAdapter(mAdapter);

        mNavigator = new CommonNavigator(this);

        // Adjust mode makes the titles share the strip's width instead of scrolling.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FAD9E0"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                // MODE_EXACTLY draws the line at the fixed 15dp width set above rather than at the
                // title's width. The accelerating start and decelerating end interpolators move
                // the line's two ends at different rates while paging.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mNavigator);
        for (int i = 0; i < tabList.size(); i++) {
            // Each page gets an empty string and its tab index as text, so the only tab receives
            // "" and "0".
            mAdapter.addFragment(RankDtaeFragment.newInstance("",String.valueOf(i)));
        }
        mAdapter.notifyDataSetChanged();
        // The limit equals the tab count, so every page stays created once it is loaded; with one
        // tab the limit is 1.
        viewpager_home_tab.setOffscreenPageLimit(tabList.size());
        mNavigator.notifyDataSetChanged();

    }


    /**
     * Both header buttons route here and are told apart by view id.
     */
    @OnClick({R.id.rl_back_help, R.id.rl_back_white})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_help:
                startActivity(new Intent(this, RankRuleActivity.class));
                break;
            case R.id.rl_back_white:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }
}
