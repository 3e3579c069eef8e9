package com.telvanor.com.adapter;

import androidx.fragment.app.FragmentManager;

/** Tab pages that start empty and are filled with addFragment (then notifyDataSetChanged). */
public class BottomHomeOneAdapter extends BaseTabFragmentAdapter {

    public BottomHomeOneAdapter(FragmentManager fm) {
        super(fm, null);
    }
}
