/*
 * Shows a paged list of users that match a search text, with pull-to-refresh, load-more and an
 * empty-state view. The search text comes from the host activity in onAttach, or from
 * getSearChUserData later. getSearchData posts the current pageNum and text. On success, page 1
 * replaces dataBeansUser and later pages append to it. A failed or rejected load-more step rolls
 * pageNum back. check then shows either the list or the empty view, based on the adapter's item
 * count. Tapping a row opens PersonalDetailsActivity, as "self" when the row's id equals the
 * current user's id and as "other" for anyone else.
 */
package com.telvanor.com.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.activity.SearchUserInfoActivity;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.SearchUserDataBean;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户搜索
 */
public class SearchUserFragment extends BaseFragment {
    /**
     * Created in initView. check() reads its item count, so check must not run before initView has
     * built it.
     */
    private BaseRVAdapter baseRVAdapter;

    /**
     * A 1-based page index. It is reset to 1 by refresh or a new search and raised by load-more.
     * It is lowered again when a load-more request fails, so the next load-more asks for the same
     * page.
     */
    private int pageNum = 1;
    /**
     * The one list instance handed to the adapter. It is changed in place (clear/addAll) and never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<SearchUserDataBean.DataBean> dataBeansUser = new ArrayList<>();

    /**
     * Sent as the "sousuo" parameter. Because it is joined with "" + ..., a null value is sent as
     * the text "null".
     */
    private String sousuoContent;

    /**
     * Filled by SearchUserFragment_ViewBinding and set back to null by its unbind, which is why
     * the network callbacks null-check these views.
     */
    @BindView(R.id.recy_SearchView)
    RecyclerView recy_SearchView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a SearchUserInfoActivity, so this
        // fragment can only be attached there.
        sousuoContent = ((SearchUserInfoActivity) context).getSearChContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    protected void initView() {
        recy_SearchView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });
        //smartrefreshlayout刷新
        smartrefreshlayout_atten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess clear the list instead of appending to it.
                pageNum = 1;
                getSearchData();
            }
        });
        smartrefreshlayout_atten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so the response handler sees pageNum > 1
                // and appends. For example, 3 becomes 4, and a failure returns it to 3.
                pageNum++;
                getSearchData();
                // This runs at once with the items already shown, before the request for the new
                // page answers.
                check();
            }
        });
        baseRVAdapter = new BaseRVAdapter(getActivity(), dataBeansUser) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                Round10ImageView iv_youce = (Round10ImageView) holder.getView(R.id.iv_ImageLeft);
                TextView tv_name = holder.getTextView(R.id.tv_Name);
                TextView tv_idShow = holder.getTextView(R.id.tv_idShow);
                // Joining with "" turns each value into a string, so a null picture, nick or
                // usercode becomes the text "null".
                HelperGlide.loadImg(getActivity(), "" + dataBeansUser.get(position).getPic(), iv_youce);
                tv_name.setText(dataBeansUser.get(position).getNick() + "");
                tv_idShow.setText(dataBeansUser.get(position).getUsercode() + "");
                LinearLayout ll_online = (LinearLayout) holder.getView(R.id.ll_online);
                ll_online.setVisibility(View.VISIBLE);
                View view_isOnline = (View) holder.getView(R.id.view_isOnline);
                TextView tv_onlineText = (TextView) holder.getTextView(R.id.tv_onlineText);
                ImageView sex_image = (ImageView) holder.getImageView(R.id.sex_image);
                // Sex code 1 shows the man icon and 2 the girl icon; any other value shows the
                // default icon.
                if (dataBeansUser.get(position).getSex() == 1) {
                    sex_image.setImageResource(R.drawable.man_icon);
                } else if (dataBeansUser.get(position).getSex() == 2) {
                    sex_image.setImageResource(R.drawable.girl_icon);
                } else {
                    sex_image.setImageResource(R.drawable.sex_icon_moren);
                }
                // Only an onlinestatus of 1 counts as online; every other value shows the offline
                // background and text.
                if (dataBeansUser.get(position).getOnlinestatus() == 1) {
                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_zaixian_ztbg));
                    tv_onlineText.setText("在线");
                } else {
                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_buzaixian_bg));
                    tv_onlineText.setText("不在线");
                }
                holder.getView(R.id.ll_onclick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is looked up again at click time with the position captured when
                        // the row was bound. A match with userDataBean's user id opens the own
                        // profile with no "userid" extra; other users pass their id as a string.
                        if (dataBeansUser.get(position).getId() == userDataBean.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid", dataBeansUser.get(position).getId() + "").putExtra("isSelfOrOther", "other"));

                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.search_layout_item;
            }
        };
        recy_SearchView.setAdapter(baseRVAdapter);
        // dataBeansUser is still empty at this point, so the empty view is shown until the first
        // response fills the list.
        check();
    }

    /**
     * Replaces the search text and requests the first page.
     */
    public void getSearChUserData(String content) {
        // A new search always starts again at page 1, so a successful response replaces the old
        // results instead of adding to them.
        sousuoContent = content;
        pageNum = 1;
        getSearchData();
    }

    /**
     * 按当前页码和搜索内容请求用户列表
     */
    private void getSearchData() {
        // Both values are sent as strings, and the request also carries the access token and a
        // timestamp.
        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageNum);
        params.put("sousuo", "" + sousuoContent);
        EasyHttp.post(BaseNetWorkAllApi.APP_searchUser)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====用户搜索onError==", "==" + e.getMessage());
                        // Page 1 only ends the refresh animation. A later page ends load-more and
                        // steps pageNum back, for example from 2 to 1.
                        if (pageNum == 1) {
                            if (smartrefreshlayout_atten != null)
                                smartrefreshlayout_atten.finishRefresh(true);//传入false表示刷新失败
                        } else {
                            if (smartrefreshlayout_atten != null)
                                smartrefreshlayout_atten.finishLoadMore();
                            pageNum--;
                        }
                        // The no-network view is requested whatever the page, but it is not
                        // followed by check().
                        if (stateLayout != null)
                            stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====用户搜索onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A "code" of 0 means success. Any other code shows the server's "msg"
                            // as a toast and applies the same page rollback as onError.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                SearchUserDataBean resultBean = gson.fromJson(s, SearchUserDataBean.class);
                                List<SearchUserDataBean.DataBean> dataBeans = resultBean.getData();
                                // The first page replaces the whole list; later pages are added to
                                // its end.
                                if (pageNum == 1) {
                                    dataBeansUser.clear();
                                    dataBeansUser.addAll(dataBeans);
                                    if (smartrefreshlayout_atten != null)
                                        smartrefreshlayout_atten.finishRefresh(true);//传入false表示刷新失败
                                } else {
                                    // An empty later page marks the end of the data.
                                    // finishLoadMore is still called after this, and the empty
                                    // addAll changes nothing.
                                    if (dataBeans.size() == 0) {
                                        if (smartrefreshlayout_atten != null)
                                            smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                                    }
                                    dataBeansUser.addAll(dataBeans);
                                    if (smartrefreshlayout_atten != null)
                                        smartrefreshlayout_atten.finishLoadMore();
                                }
                                // The whole list is rebound, because appending and replacing both
                                // end up here.
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                if (pageNum == 1) {
                                    if (smartrefreshlayout_atten != null)
                                        smartrefreshlayout_atten.finishRefresh(true);//传入false表示刷新失败
                                } else {
                                    if (smartrefreshlayout_atten != null)
                                        smartrefreshlayout_atten.finishLoadMore();
                                    pageNum--;
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                            // A JSONException skips this check and every finish call; the
                            // exception is only printed.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 列表为空时显示空状态页，否则显示列表
     */
    private void check() {
        // With no rows, the refresh layout is hidden and the empty view is shown. Otherwise the
        // state layout is hidden and the list is shown.
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout_atten != null) {
                smartrefreshlayout_atten.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout_atten != null) {
                smartrefreshlayout_atten.setVisibility(View.VISIBLE);
            }
        }
    }
}
