/*
 * Loads one kind of wealth record page by page from APP_chongzhi_caifulist into a RecyclerView.
 * Pull-to-refresh resets pageno to 1 and load-more increments it before getData runs. Subclasses
 * change only title() and leixing(). Every response path either replaces, appends or keeps the
 * rows in dataBeanList, and every failure rolls pageno back so the next load-more asks for the
 * same page again. finishLoading reads pageno to choose which SmartRefreshLayout spinner to stop,
 * so it must still hold the page that was requested.
 */
package com.telvanor.com.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.ReactanceCZBean;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Diamond details: the wealth records of one kind (APP_chongzhi_caifulist, leixing "1"; the conversion
 * record is leixing "3"), paged as GoldDetailListActivity pages the coin records.
 */
public class DiamondListActivity extends BaseActivity {
    private SmartRefreshLayout smartrefreshlayout;
    private StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    private final List<ReactanceCZBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Page number, starting at 1; raised before a load-more request and lowered on failure, but
     * only while above 1, so it never drops below 1.
     */
    private int pageno = 1;

    /**
     * Title for the bar; subclasses override it so the same list serves another record kind.
     */
    protected String title() {
        return "钻石明细";
    }

    /** The record kind sent as leixing; empty for every kind. */
    protected String leixing() {
        return "1";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initData() {
        initTitle(title(), "", true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        stateLayout = findViewById(R.id.stateLayout);
        RecyclerView recyclerView = findViewById(R.id.recyview_Account);
        // A refresh restarts at page 1, and that page's success clears the list before adding
        // rows.
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getData();
        });
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            pageno++;
            getData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ReactanceCZBean.DataBean bean = dataBeanList.get(position);
                holder.getTextView(R.id.tv_text_neirong).setText(bean.getNeirong() + "");
                holder.getTextView(R.id.tv_time).setText(bean.getTime() + "");
                holder.getTextView(R.id.tv_account_right).setText(bean.getQianshu() + "");
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyclerView.setAdapter(baseRVAdapter);
        // The first load runs as page 1, right after the adapter is attached.
        getData();
    }

    private void getData() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist).params("pageno", "" + pageno);
        // An empty leixing, as the bill subclass returns, leaves the parameter out entirely
        // instead of sending an empty value.
        if (!leixing().isEmpty()) {
            request.params("leixing", leixing());
        }
        request.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                finishLoading();
                // Undoes the load-more increment so the next load-more retries the failed page;
                // for example, a failure on page 3 leaves pageno at 2.
                if (pageno > 1) {
                    pageno--;
                }
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showNoNetworkView();
            }

            @Override
            public void onSuccess(String s) {
                finishLoading();
                try {
                    JSONObject json = new JSONObject(s);
                    // A nonzero code shows the server's msg and leaves the current rows untouched.
                    if (json.getInt("code") != 0) {
                        ToastshowUtils.showToastSafe(json.optString("msg"));
                        if (pageno > 1) {
                            pageno--;
                        }
                        return;
                    }
                    List<ReactanceCZBean.DataBean> data = new Gson().fromJson(s, ReactanceCZBean.class).getData();
                    // Page 1 replaces the list. A later page that comes back null or empty marks
                    // the end, so load-more stops asking. An empty page 1 does not mark the end.
                    if (pageno == 1) {
                        dataBeanList.clear();
                    } else if (data == null || data.isEmpty()) {
                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                    }
                    if (data != null) {
                        dataBeanList.addAll(data);
                    }
                    baseRVAdapter.notifyDataSetChanged();
                    // The state view appears only when the whole list is empty, so an empty later
                    // page keeps the earlier rows on screen.
                    boolean empty = dataBeanList.isEmpty();
                    stateLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                    if (empty) {
                        stateLayout.showEmptyView();
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing code field lands here. The page is rolled back
                    // as on other failures, but no message is shown.
                    e.printStackTrace();
                    if (pageno > 1) {
                        pageno--;
                    }
                }
            }
        });
    }

    /**
     * Stops the spinner that matches the page in flight, refresh for page 1 and load-more
     * otherwise, and does nothing once the activity is finishing.
     */
    private void finishLoading() {
        if (isFinishing()) {
            return;
        }
        if (pageno == 1) {
            smartrefreshlayout.finishRefresh(true);
        } else {
            smartrefreshlayout.finishLoadMore();
        }
    }
}
