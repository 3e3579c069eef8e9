/*
 * First guide page: it inflates its layout, then, once the activity exists, makes a tap on tv_now
 * ask the host GuidePageActivity to move on through toFragment.
 */
package com.telvanor.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telvanor.com.R;
import com.telvanor.com.activity.GuidePageActivity;

public class WelcomeFragment extends Fragment {

    private View view;
    private ViewPager viewPager;
    private ImageView mIntoAppBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.welcome_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button is looked up in the view saved in onCreateView. The listener casts the host
        // activity, so this fragment must be hosted by GuidePageActivity.
        mIntoAppBtn = view.findViewById(R.id.tv_now);

        mIntoAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GuidePageActivity) getActivity()).toFragment();
            }
        });
    }
}
