/*
 * Shows the user's backpack items as a four-column grid, each with a picture and a "name x count"
 * label, loaded from one POST to the knapsack endpoint. initView wires pull-to-refresh, load-more
 * and the state layout's retry, builds the adapter over dataBeanList, then shows a loading
 * indicator and fetches. A successful response appends to dataBeanList and calls check, which
 * switches between the grid and an empty view; a network error shows the no-network view instead.
 * The list is the single store shared by the adapter, refresh and fetch, so refresh clears it
 * before fetching again.
 */
package com.telvanor.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.MyBeiBaoBean;
import com.telvanor.com.utils.HelperGlide;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBackpackActivity extends BaseActivity {


    @BindView(R.id.recyview_backpack)
    RecyclerView recyview_backpack;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    /**
     * Backing list of the adapter: getBeiBaoData appends to it and the refresh listener empties
     * it, and notifyDataSetChanged follows each change.
     */
    private List<MyBeiBaoBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_backpack;
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first keeps a refresh from duplicating items, because the success
                // callback appends rather than replaces.
                dataBeanList.clear();
                baseRVAdapter.notifyDataSetChanged();
                getBeiBaoData();
                // The refresh header closes right away; the grid fills later, when the request's
                // callback fires.
                smartrefreshlayout.finishRefresh(true);
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The request sends no page parameter, so load-more is closed and marked as having
                // no more data at once; check only re-evaluates the empty state.
                smartrefreshlayout.finishLoadMore();
                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                check();
            }
        });
        smartrefreshlayout.setEnableAutoLoadMore(false);

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the state layout shows its loading view and refetches; the list is
                // not cleared on this path.
                stateLayout.showLoddingView();
                getBeiBaoData();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_backpack.setLayoutManager(new GridLayoutManager(this,4));

        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.recy_mybackpack_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                TextView tv_itemName = holder.getTextView(R.id.tv_itemName);

                // Concatenating "" turns a null picture into the text "null" rather than passing a
                // null string to the loader.
                HelperGlide.load(MyBackpackActivity.this, dataBeanList.get(position).getPicture() + "", iv_imageItem);


                // Name, a bare "x" and the count are joined with no spaces, so giftname Rose with
                // liwushuliang 3 renders as Rosex3.
                tv_itemName.setText(dataBeanList.get(position).getGiftname() + "x"+dataBeanList.get(position).getLiwushuliang());
            }
        };
        recyview_backpack.setAdapter(baseRVAdapter);

        // The base activity's loading indicator; both request callbacks hide it.
        showLoading();
        getBeiBaoData();
    }

    @Override
    protected void initData() {
        initTitle("我的背包","",true);
    }

    private void getBeiBaoData() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack);
        postRequest.accessToken(true);
        postRequest.timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

                hideLoading();
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // code 0 means success. Any other code toasts the server's msg and leaves the
                    // list as it was, and a JSONException, such as a missing code key, is only
                    // printed.
                    if (jsonObject.getInt("code") == 0) {

                        Gson gson = new Gson();
                        MyBeiBaoBean myBeiBaoBean = gson.fromJson(s, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> data = myBeiBaoBean.getData();
                        dataBeanList.addAll(data);
                        baseRVAdapter.notifyDataSetChanged();
                        check();
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Decides visibility from the adapter's item count: 0 hides the refresh layout and shows the
     * empty view, and any other count does the reverse. The null checks cover views that the
     * binding sets to null in unbind.
     */
    private void check() {

        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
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
