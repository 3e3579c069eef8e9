/*
 * Pages through a list of users from one endpoint into a RecyclerView. Refresh restarts at page 1,
 * and load-more advances pageno before getData runs. The endpoint comes from the "api" argument
 * set by newInstance; with no arguments it is APP_FRIENDS_LIST. A success on page 1 clears the
 * shared list and later pages append to it. Failures roll pageno back so the next load-more
 * retries the same page, and code 1001 logs the user out.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.FriendsBean;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of people (avatar, nick, sex, signature; a row opens the profile). By default my friends
 * (the "亲密度" page of ThreeFragment); with newInstance(api) the list that endpoint pages through
 * (FollowersAndFansActivity: follows, fans).
 */
public class IntimacyFragment extends BaseFragment {
    @BindView(R.id.recy_fujinView)
    RecyclerView recyFujinView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayoutAtten;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    /**
     * Backs the adapter, which reads rows from it by position, so every change is followed by
     * notifyDataSetChanged.
     */
    private final List<FriendsBean.DataDTO> list = new ArrayList<>();
    private BaseRVAdapter adapter;
    /**
     * The endpoint that every page is posted to; it is set once, in initView.
     */
    private String api;
    private int pageno = 1;

    /**
     * Keeps the endpoint in the arguments Bundle, which the system restores when it recreates the
     * fragment; a plain field would be lost then.
     */
    public static IntimacyFragment newInstance(String api) {
        IntimacyFragment fragment = new IntimacyFragment();
        Bundle args = new Bundle();
        args.putString("api", api);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intimacy;
    }

    @Override
    protected void initView() {
        // A fragment built without newInstance has no arguments and so lists friends.
        api = getArguments() == null ? BaseNetWorkAllApi.APP_FRIENDS_LIST : getArguments().getString("api");
        recyFujinView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseRVAdapter(getActivity(), list) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                FriendsBean.DataDTO bean = list.get(position);
                HelperGlide.loadHead(getActivity(), bean.getUsericon(), holder.getImageView(R.id.riv_icon));
                holder.getTextView(R.id.tv_NameView).setText(bean.getUsernick());
                // Sex 1 shows the man icon and sex 2 the girl icon; any other value shows the
                // default icon.
                holder.getImageView(R.id.iv_Sex).setImageResource(bean.getUsersex() == 1 ? R.drawable.man_icon
                        : bean.getUsersex() == 2 ? R.drawable.girl_icon : R.drawable.sex_icon_moren);
                holder.getTextView(R.id.tv_qianming).setText(bean.getQianming() == null ? "" : bean.getQianming());
                ActivityUiUtil.setVipLogo(bean.getIsVip(), holder.getImageView(R.id.ivVip));
                // A row opens the profile as another user's, passing userid as a String.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                        .putExtra("userid", bean.getUserid() + "")
                        .putExtra("isSelfOrOther", "other")));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_friends_layout;
            }
        };
        recyFujinView.setAdapter(adapter);
        smartrefreshlayoutAtten.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getData();
        });
        smartrefreshlayoutAtten.setOnLoadMoreListener(refreshLayout -> {
            pageno++;
            getData();
        });
        getData();
    }

    private void getData() {
        EasyHttp.post(api).params("pageno", pageno + "").accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // When the bound layout field is null, the response changes nothing.
                        if (smartrefreshlayoutAtten == null) return;
                        // Both spinners are stopped, because the callback does not record whether
                        // the request was a refresh or a load-more.
                        smartrefreshlayoutAtten.finishRefresh();
                        smartrefreshlayoutAtten.finishLoadMore();
                        stateLayout.showNoNetworkView();
                        // A failed load-more returns pageno to the last page loaded; for example,
                        // a failure on page 4 leaves 3.
                        if (pageno > 1) pageno--;
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (smartrefreshlayoutAtten == null) return;
                        smartrefreshlayoutAtten.finishRefresh();
                        smartrefreshlayoutAtten.finishLoadMore();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                List<FriendsBean.DataDTO> data = new Gson().fromJson(s, FriendsBean.class).getData();
                                if (pageno == 1) {
                                    list.clear();
                                }
                                list.addAll(data);
                                // Any empty page, including an empty first page, marks that there
                                // is no more data. Page 1 is still cleared first, so the empty
                                // view can show.
                                if (data.isEmpty()) {
                                    smartrefreshlayoutAtten.finishLoadMoreWithNoMoreData();
                                }
                                adapter.notifyDataSetChanged();
                                // The state view appears only when no rows remain at all.
                                stateLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                if (list.isEmpty()) {
                                    stateLayout.showEmptyView();
                                }
                            } else {
                                // A nonzero code keeps the rows and rolls the page back. Code 1001
                                // also logs out through BaseActivity before the msg is shown.
                                if (pageno > 1) pageno--;
                                if (code == 1001) {
                                    BaseActivity.logout(getActivity());
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // JSON errors, such as a missing code or msg, are only printed; pageno
                            // is not rolled back on this path.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
