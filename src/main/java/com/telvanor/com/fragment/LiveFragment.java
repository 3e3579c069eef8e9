/*
 * Builds the live tab around a two-page ViewPager. Two text tabs switch the pages and are kept in
 * step with them: a tap and a swipe both end in onPageSelected, which marks the matching tab. The
 * remaining buttons only launch the search, shop and meeting screens.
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
import com.telvanor.com.activity.MinaMeetingActivity;
import com.telvanor.com.activity.SearchUserInfoActivity;
import com.telvanor.com.activity.liveshop.MinaShopActivity;
import com.telvanor.com.adapter.TabFragmentPagerAdapter;
import com.telvanor.com.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The live tab: all rooms (category "0") and the video rooms, a room and user search, the shop and
 * the meetings.
 */
public class LiveFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        // Tab i switches to page i, so tv_allRoom shows this VideoRoomLiveFragment page and
        // tv_videoRoom shows the RoomLiveTypeFragment page. The list order and the tabs array must
        // stay aligned.
        fragments.add(VideoRoomLiveFragment.getFragment("0"));
        fragments.add(RoomLiveTypeFragment.getFragment("0"));
        ViewPager viewPager = view.findViewById(R.id.vp_live);
        // The child fragment manager ties the page fragments to this fragment, not to the
        // activity.
        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments));
        TextView[] tabs = {view.findViewById(R.id.tv_allRoom), view.findViewById(R.id.tv_videoRoom)};
        for (int i = 0; i < tabs.length; i++) {
            // Copying i gives each lambda its own effectively final index. Passing false switches
            // the page without the slide animation.
            int page = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.length; i++) {
                    // Exactly one tab is selected: the one whose index equals the shown page.
                    tabs[i].setSelected(i == position);
                }
            }
        });
        // ViewPager does not report the first page through onPageSelected, so tab 0 is marked by
        // hand.
        tabs[0].setSelected(true);
        view.findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchUserInfoActivity.class)));
        view.findViewById(R.id.tv_shop).setOnClickListener(v -> startActivity(new Intent(getActivity(), MinaShopActivity.class)));
        view.findViewById(R.id.tv_meeting).setOnClickListener(v -> startActivity(new Intent(getActivity(), MinaMeetingActivity.class)));
    }
}
