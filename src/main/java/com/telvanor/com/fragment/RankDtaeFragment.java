/*
 * Hosts a RankFragment inside a FrameLayout built in code, so no layout file is needed. The
 * ranking type travels from newInstance through the arguments to the child fragment.
 */
package com.telvanor.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvanor.com.R;

/**
 * One tab of RankActivity: the ranking list (RankFragment) of the type given as param2.
 */
public class RankDtaeFragment extends Fragment {

    /**
     * param1 is stored, but only param2 is read, as the type handed to RankFragment.
     */
    public static RankDtaeFragment newInstance(String param1, String param2) {
        RankDtaeFragment fragment = new RankDtaeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The id lets the child transaction below find this container.
        layout.setId(R.id.container);
        // After a configuration change, the child manager restores the existing RankFragment by
        // itself. Adding only on a fresh start avoids stacking a second copy in the same
        // container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, RankFragment.newInstance(getArguments().getString("param2")))
                    .commit();
        }
        return layout;
    }
}
