/*
 * Shows a paged, pull-to-refresh list of records fetched from one server endpoint, each row giving
 * a text, a time and a plus-prefixed amount. initView attaches an adapter over listBeanList and
 * loads page 1. initData wires pull-to-refresh, load-more and the state layout's retry; each of
 * these goes through getReactancerData and the shared pageno counter. Page 1 replaces the list and
 * later pages append to it, and a failed later page moves pageno back so that page is requested
 * again. check switches between the list and an empty view depending on whether the adapter has
 * items.
 */
package com.telvanor.com.activity.mine.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.ReactanceCZBean;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversionRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page to request: starts at 1, is raised by load-more and reset to 1 by refresh or retry, and
     * is lowered again when a later page fails.
     */
    private int pageno = 1;
    /**
     * Backing list shared with the adapter: onBind reads rows straight from it, so it is only
     * changed in place with clear and addAll and is never reassigned.
     */
    private List<ReactanceCZBean.DataBean> listBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    @Override
    protected void initData() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting over at page 1 makes the success path clear and reload the list instead
                // of appending to it.
                pageno = 1;
                getReactancerData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载
                // Raised before the request so getReactancerData asks for the next page; for
                // example, with pages 1 and 2 shown, pageno becomes 3.
                pageno++;
                getReactancerData();
                // Runs right after the request is sent and before its response, so it sees the
                // list as it was; the success callback calls check again with the new data.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

                // Retry from the state layout shows the loading view and reloads from page 1.
                stateLayout.showLoddingView();
                pageno = 1;
                getReactancerData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversion_record;
    }

    @Override
    protected void initView() {
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(getActivity(),listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int i) {
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                // Each value is concatenated with an empty string to give setText text whatever
                // the getter returns, and the amount gets a leading plus sign, so 50 shows as +50.
                tv_text_neirong.setText(listBeanList.get(i).getNeirong() + "");
                tv_time.setText(listBeanList.get(i).getTime() + "");
                tv_account_right.setText("+" + listBeanList.get(i).getQianshu() + "");
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);
        // Loads the first page as soon as the adapter is attached.
        getReactancerData();
    }


    /**
     *  获取充值兑换列表
     */
    private void getReactancerData() {
        // Posts the fixed leixing value and the current page number with access token and
        // timestamp enabled. Both callbacks read pageno when the response arrives to choose
        // between refresh and load-more handling.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "3")
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====兑换列表=onError==", e.getMessage() + "==");

                        // Ends whichever indicator started the request. For a later page, pageno
                        // moves back, so a failed page 3 leaves it at 2 and the next load-more
                        // asks for page 3 again.
                        if (pageno == 1) {
                            // These null checks cover responses that arrive after the binding's
                            // unbind has set the views to null.
                            if (smartrefreshlayout != null) {

                                smartrefreshlayout.finishRefresh(true);
                            }

                        } else {
                            if (smartrefreshlayout != null) {

                                smartrefreshlayout.finishLoadMore();
                            }
                            pageno--;

                        }
                        // The no-network view is shown on any request error, even when earlier
                        // pages are already on screen.
                        if (stateLayout != null) {

                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        Log.i("====兑换列表=Oneo==", "===" + t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // The body is parsed twice: first as a JSONObject to read code, then,
                            // only when code is 0, by Gson into ReactanceCZBean to get the row
                            // list.
                            if (jsonObject.getInt("code")==0) {

                                Gson gson = new Gson();
                                List<ReactanceCZBean.DataBean> data = gson.fromJson(t, ReactanceCZBean.class).getData();

                                if (pageno == 1) {
                                    listBeanList.clear();
                                    listBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page marks the end so that further load-more
                                    // stops; appending the empty data leaves the list unchanged.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {

                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }

                                // Redraws the whole list, then check picks the list or the empty
                                // view from the new item count.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {

                                // A non-zero code ends the matching indicator and shows the
                                // server's msg as a toast.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {

                                        smartrefreshlayout.finishRefresh(true);
                                    }

                                } else {
                                    if (smartrefreshlayout != null) {

                                        smartrefreshlayout.finishLoadMore();
                                    }

                                }

                                ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                                // pageno is rolled back only above 1, so a failed first page keeps
                                // it at 1.
                                if (pageno > 1) {
                                    pageno--;
                                }

                            }

                        } catch (JSONException e) {
                            // Reached when the body is not JSON or lacks an integer code. It is
                            // handled like a failed response: the indicator ends, a later page is
                            // rolled back and a generic toast appears.
                            e.printStackTrace();
                            if (smartrefreshlayout != null) {
                                if (pageno == 1) {
                                    smartrefreshlayout.finishRefresh(true);
                                } else {
                                    smartrefreshlayout.finishLoadMore();
                                }
                            }
                            if (pageno > 1) {
                                pageno--;
                            }
                            ToastshowUtils.showToastSafe("数据异常");
                        }

                    }
                });
    }

    private void check() {
        // An empty list hides the refresh layout and shows the empty view. Any items show the list
        // and hide the state layout, which also removes a no-network view left by onError.
        if (baseRVAdapter.getItemCount() == 0) {

            if (smartrefreshlayout != null) {

                smartrefreshlayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {

                stateLayout.showEmptyView();
                stateLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (stateLayout != null) {

                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {

                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }

    }
}
