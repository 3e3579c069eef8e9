package com.telvanor.com.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Tab pages over the given list of fragments. */
public class TabFragmentPagerAdapter extends BaseTabFragmentAdapter {

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
