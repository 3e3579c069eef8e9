/*
 * Once the view exists, builds three pages inside a ViewPager and links three text tabs to it both
 * ways: a tap moves the pager, and a page change updates which tab is selected. initView does
 * nothing; all wiring sits in onViewCreated.
 */
package com.telvanor.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telvanor.com.R;
import com.telvanor.com.activity.dongtai.ReleaseDynamicActivity;
import com.telvanor.com.adapter.TabFragmentPagerAdapter;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.fragment.homeTwo.FollowDynamicFragment;
import com.telvanor.com.fragment.homeTwo.HotDynamicFragment;
import com.telvanor.com.fragment.homeTwo.NearbyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The dynamics tab: hot, followed and nearby pages, and the button that posts a dynamic.
 */
public class DynamicTwoFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_two;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HotDynamicFragment());
        fragments.add(FollowDynamicFragment.newInstance("", ""));
        fragments.add(new NearbyFragment());
        ViewPager viewPager = view.findViewById(R.id.vp_dynamic);
        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of three keeps every page alive off screen, so switching tabs never recreates a
        // page.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Tab order must match the fragments list order (0 hot, 1 follow, 2 nearby) because each
        // tab's index is used as its page number.
        TextView[] tabs = {view.findViewById(R.id.tv_hot), view.findViewById(R.id.tv_follow), view.findViewById(R.id.tv_nearby)};
        for (int i = 0; i < tabs.length; i++) {
            int page = i;
            // Passing false turns off the scroll animation, so a jump from page 0 to page 2 is
            // immediate.
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.length; i++) {
                    tabs[i].setSelected(i == position);
                }
            }
        });
        // onPageSelected does not fire for the initial page, so the first tab is marked selected
        // by hand.
        tabs[0].setSelected(true);
        view.findViewById(R.id.tv_release).setOnClickListener(v -> startActivity(new Intent(getActivity(), ReleaseDynamicActivity.class)));
    }
}
