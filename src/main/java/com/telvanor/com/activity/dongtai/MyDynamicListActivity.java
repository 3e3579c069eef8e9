/*
 * Loads one user's dynamics from APP_getTdongtai into dataBeanList, which the adapter shows, and
 * lets the viewer toggle a like on a row or open its detail screen. initView wires the adapter
 * callbacks and the refresh and load-more listeners, then fetches page 1. Pull-to-refresh resets
 * pageno to 1, and load-more raises it before getData runs. getData clears the list only for page
 * 1 and appends otherwise. A request error or a non-zero code lowers pageno again, so the next
 * load-more asks for the same page. like() changes the row's bean in place and redraws once the
 * server accepts.
 */
package com.telvanor.com.activity.dongtai;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.DynamicDetailsActivity;
import com.telvanor.com.adapter.PersonalDynamicAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.DyNamicListDataBean;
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
 * The dynamics of the user in the "userId" extra, page by page, through PersonalDynamicAdapter:
 * like in place, share from the dynamic's detail screen.
 */
public class MyDynamicListActivity extends BaseActivity {
    @BindView(R.id.recyview_dynamicList)
    RecyclerView recyview_dynamicList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    /**
     * Passed to the adapter in initView; getData and like change this list or its beans, then call
     * notifyDataSetChanged.
     */
    private final List<DyNamicListDataBean.DataBean> dataBeanList = new ArrayList<>();
    private PersonalDynamicAdapter adapter;
    /**
     * 1-based page that getData asks for; raised before a load-more request and lowered again when
     * that request fails.
     */
    private int pageno = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamic_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        recyview_dynamicList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonalDynamicAdapter(this);
        adapter.refreshData(dataBeanList);
        adapter.setOnclickDZ(new PersonalDynamicAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int position) {
                // position indexes dataBeanList, the list handed to the adapter.
                like(dataBeanList.get(position));
            }

            @Override
            public void OnclickShareWx(int position) {
                // The share callback only opens the detail screen, with the id as a string (id 57
                // becomes "57"); nothing is shared here.
                startActivity(new Intent(MyDynamicListActivity.this, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", "" + dataBeanList.get(position).getId()));
            }
        });
        recyview_dynamicList.setAdapter(adapter);
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from the first page; the old rows are cleared only when the
            // response arrives.
            pageno = 1;
            getData();
        });
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; the callbacks undo it on error or a non-zero code.
            pageno++;
            getData();
        });
        getData();
    }

    private void getData() {
        // userid comes from the "userId" extra of the intent that opened this screen.
        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai).params("userid", getIntent().getStringExtra("userId"))
                .params("pageno", pageno + "").accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        // Only a load-more page is rolled back: page 3 failing sets pageno back to
                        // 2, while a failed page 1 stays at 1.
                        if (pageno > 1) {
                            pageno--;
                        }
                        // Shown on any request error, even when rows from earlier pages are on
                        // screen.
                        stateLayout.showNoNetworkView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A non-zero code shows the server's msg and leaves the list
                            // unchanged.
                            if (jsonObject.getInt("code") != 0) {
                                if (pageno > 1) {
                                    pageno--;
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Parsed again with Gson; this point is reached only when "code" was 0.
                        List<DyNamicListDataBean.DataBean> data = new Gson().fromJson(s, DyNamicListDataBean.class).getData();
                        // Page 1 replaces the rows; later pages append to them.
                        if (pageno == 1) {
                            dataBeanList.clear();
                        }
                        dataBeanList.addAll(data);
                        // An empty page ends load-more, and the footer then reports that no more
                        // data exists.
                        if (data.isEmpty()) {
                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.notifyDataSetChanged();
                        // The state layout is visible only when no row is left, and then it shows
                        // its empty view.
                        stateLayout.setVisibility(dataBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                        if (dataBeanList.isEmpty()) {
                            stateLayout.showEmptyView();
                        }
                    }
                });
    }

    /** type 1 like, 2 unlike (dzstate 1 = liked); count and state follow on success. */
    private void like(DyNamicListDataBean.DataBean bean) {
        // Chosen from the bean's dzstate: 1 sends type "2", any other value sends "1".
        String type = bean.getDzstate() == 1 ? "2" : "1";
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params("dongtaiId", bean.getId() + "").params("type", type)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // On code 0 the local bean follows the request: type "1" sets
                                // dzstate 1 and adds one to givenum, type "2" sets 2 and subtracts
                                // one, so 10 likes become 9.
                                bean.setDzstate("1".equals(type) ? 1 : 2);
                                bean.setGivenum(bean.getGivenum() + ("1".equals(type) ? 1 : -1));
                                adapter.notifyDataSetChanged();
                            }
                            // The server's msg is shown both on success and on a non-zero code.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
