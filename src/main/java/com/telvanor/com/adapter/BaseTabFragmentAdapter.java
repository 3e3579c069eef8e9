/*
 * Serves pages to a ViewPager by index from a list of fragments, and addFragment appends a page to
 * the end.
 */
package com.telvanor.com.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments for a ViewPager, in the order they were given or added. */
public class BaseTabFragmentAdapter extends FragmentPagerAdapter {

    protected final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public BaseTabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // A null list is replaced by an empty one so addFragment still works. A given list is kept
        // as is, so fragments added to it also become pages.
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
