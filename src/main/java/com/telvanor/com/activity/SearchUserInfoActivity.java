/*
 * Hosts a two-page search screen: SearchRoomFragment is page 0 and SearchUserFragment is page 1 of
 * a ViewPager. Seatch records which page is active (1 for rooms, 2 for users). Both tapping a tab
 * header and swiping update Seatch and restyle the headers: the active one gets the dp_16 size,
 * bold, black and its underline, the other gets dp_13, normal, main_text9 and no underline. The
 * right button sends the field's text to the active fragment's search method. getSearChContent
 * exposes the same text to any caller.
 */
package com.telvanor.com.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.adapter.TabFragmentPagerAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.fragment.search.SearchRoomFragment;
import com.telvanor.com.fragment.search.SearchUserFragment;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchUserInfoActivity extends BaseActivity {


    @BindView(R.id.edit_sousuo)
    EditText edit_sousuo;


    @BindView(R.id.tv_roomTitle)
    TextView tv_roomTitle;

    @BindView(R.id.tv_UserTitle)
    TextView tv_UserTitle;

    @BindView(R.id.view_line_one)
    View view_line_one;

    @BindView(R.id.view_line_two)
    View view_line_two;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private TabFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private SearchRoomFragment searchRoomFragment;
    private SearchUserFragment searchUserFragment;
    /**
     * 1 selects rooms and 2 selects users. It starts at 1 to match page 0, which the ViewPager
     * shows first.
     */
    private int Seatch = 1;


    /**
     * Reads the field afresh on each call, so it returns whatever is typed at that moment.
     */
    public String getSearChContent() {
        return edit_sousuo.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user_info;
    }

    @Override
    protected void initView() {
        // Registered so that swiping, not only header taps, keeps Seatch and the header styles in
        // step with the visible page.
        mViewPager.addOnPageChangeListener(new ViewPagerChangeListener());
        searchRoomFragment = new SearchRoomFragment();
        searchUserFragment = new SearchUserFragment();
        // Insertion order fixes the page indexes (room 0, user 1) that Seatch values and
        // onPageSelected cases rely on.
        fragments.add(searchRoomFragment);
        fragments.add(searchUserFragment);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the other is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        // Styles only the room header and its underline as active; the user header keeps the look
        // set in the layout.
        tv_roomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_roomTitle.setTextColor(getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_back})
    public void rl_back() {
        finish();
    }

    @OnClick({R.id.rl_right})
    public void rl_right() {
        // Empty text shows a long toast and sends no search to either fragment.
        if (TextUtils.isEmpty(edit_sousuo.getText().toString())) {
            ToastUtil.toastLongMessage("入搜索昵称或ID");
            return;
        }
        // Only 1 and 2 are ever assigned, so exactly one fragment receives the query.
        if (Seatch == 1) {
            searchRoomFragment.getSearChRoomData(edit_sousuo.getText().toString());
        } else if (Seatch == 2) {
            searchUserFragment.getSearChUserData(edit_sousuo.getText().toString());
        }
    }

    @OnClick(R.id.ll_RoomTitle)
    public void ll_RoomTitle() {
        Seatch = 1;
        // Changing the page also fires onPageSelected, which repeats this styling for position 0.
        mViewPager.setCurrentItem(0);
        tv_roomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_roomTitle.setTextColor(getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.VISIBLE);
        tv_UserTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_13));
        tv_UserTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_UserTitle.setTextColor(getResources().getColor(R.color.main_text9));
        view_line_two.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_UserTitle)
    public void ll_UserTitle() {
        Seatch = 2;
        // Same pattern as ll_RoomTitle with the roles swapped: page 1 and the user header become
        // active.
        mViewPager.setCurrentItem(1);
        tv_roomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_13));
        tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_roomTitle.setTextColor(getResources().getColor(R.color.main_text9));
        view_line_one.setVisibility(View.GONE);
        tv_UserTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_UserTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_UserTitle.setTextColor(getResources().getColor(R.color.black));
        view_line_two.setVisibility(View.VISIBLE);
    }

    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions outside 0 and 1 match no case and leave Seatch and the styles unchanged.
            switch (position) {
                case 0:
                    Seatch = 1;
                    // Sets the page that is already selected, so the pager stays where the swipe
                    // left it.
                    mViewPager.setCurrentItem(0);
                    tv_roomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_16));
                    tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_roomTitle.setTextColor(getResources().getColor(R.color.black));
                    view_line_one.setVisibility(View.VISIBLE);
                    tv_UserTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_13));
                    tv_UserTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_UserTitle.setTextColor(getResources().getColor(R.color.main_text9));
                    view_line_two.setVisibility(View.GONE);
                    break;
                case 1:
                    Seatch = 2;
                    mViewPager.setCurrentItem(1);
                    tv_roomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_13));
                    tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_roomTitle.setTextColor(getResources().getColor(R.color.main_text9));
                    view_line_one.setVisibility(View.GONE);
                    tv_UserTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_16));
                    tv_UserTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_UserTitle.setTextColor(getResources().getColor(R.color.black));
                    view_line_two.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
