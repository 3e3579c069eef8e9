/*
 * Hosts a pager with two tabs, messages and intimacy, through this fragment's child fragment
 * manager; the tab strip follows the pager. The titles and the pages sit in two parallel lists
 * built in initView, and the inner adapter reads both by position.
 */
package com.telvanor.com.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.telvanor.com.R;
import com.telvanor.com.activity.mine.IntimacyFragment;
import com.telvanor.com.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
public class ThreeFragment extends BaseFragment {

    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;
    /**
     * Tab titles. This list must have the same length and order as fragments, because getCount
     * uses its size and getItem indexes fragments at the same positions.
     */
    private ArrayList<String> list;
    private List<Fragment> fragments;

    public static ThreeFragment newInstance() {
        ThreeFragment fragment = new ThreeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        list.add("消息");
        list.add("亲密度");
        fragments = new ArrayList<>();
        fragments.add(new MessageThreeFragment());
        fragments.add(new IntimacyFragment());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        vp_friend.setAdapter(new TabVpAdapter(getChildFragmentManager(), list));
        tab_layout_friend.setupWithViewPager(vp_friend);
    }

    class TabVpAdapter extends FragmentStatePagerAdapter {
        List<String> titles;

        public TabVpAdapter(@NonNull FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView, so each position always gives the same page
            // object.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer list instead of titles; initView passes that same object in, so both
            // are the same list.
            return list.get(position);
        }
    }
}
