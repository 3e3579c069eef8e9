/*
 * Lists users from APP_GUARD_LIST for the type held in its arguments, or "1" when that is absent,
 * and opens a row's profile on tap. Setup happens in onViewCreated, which builds the adapter over
 * the shared list of raw JSONObject rows and loads once. Pull-to-refresh reloads the whole list,
 * since there is no paging. Callbacks return early if the view is gone. GuardMeFragment reuses all
 * of this through withArgs.
 */
package com.telvanor.com.activity.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The users I guard (type "1"; GuardMeFragment shows type "2", those who guard me), a page of
 * MineGuardActivity. A row opens that user's profile.
 */
public class IGuardFragment extends BaseFragment {
    private SmartRefreshLayout smartrefreshlayout;
    private StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Raw rows from data, read by key in onBind and replaced as a whole on each load.
     */
    private final List<JSONObject> list = new ArrayList<>();

    public static IGuardFragment newInstance(String type, String param2) {
        return withArgs(new IGuardFragment(), type, param2);
    }

    /**
     * Generic so subclasses get their own type back. It stores type, which getData reads, and
     * param2.
     */
    static <F extends IGuardFragment> F withArgs(F fragment, String type, String param2) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversion_record;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyview_Account);
        smartrefreshlayout = view.findViewById(R.id.smartrefreshlayout);
        stateLayout = view.findViewById(R.id.stateLayout);
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(getActivity(), list) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                JSONObject row = list.get(position);
                // Each row reads pic, nick and userid; a missing key gives an empty string.
                HelperGlide.loadHead(getActivity(), row.optString("pic"), (ImageView) holder.getView(R.id.iv_head));
                holder.getTextView(R.id.tv_nick).setText(row.optString("nick"));
                // Opens the profile as another user's, passing userid.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                        .putExtra("userid", row.optString("userid")).putExtra("isSelfOrOther", "other")));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_guard;
            }
        };
        recyclerView.setAdapter(baseRVAdapter);
        getData();
    }

    private void getData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GUARD_LIST)
                .params("type", getArguments() == null ? "1" : getArguments().getString("type", "1"))
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The fragment's views are gone by then, so the response is dropped.
                        if (getView() == null) {
                            return;
                        }
                        smartrefreshlayout.finishRefresh(false);
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (getView() == null) {
                            return;
                        }
                        smartrefreshlayout.finishRefresh(true);
                        // Cleared before parsing. A failed parse keeps any rows added before the
                        // error, and a missing data array leaves the list empty.
                        list.clear();
                        try {
                            JSONArray data = new JSONObject(s).optJSONArray("data");
                            // A null data array ends the loop at once.
                            for (int i = 0; data != null && i < data.length(); i++) {
                                list.add(data.getJSONObject(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        baseRVAdapter.notifyDataSetChanged();
                        // The empty view covers both an empty array and a body that could not be
                        // read.
                        stateLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        if (list.isEmpty()) {
                            stateLayout.showEmptyView();
                        }
                    }
                });
    }
}
