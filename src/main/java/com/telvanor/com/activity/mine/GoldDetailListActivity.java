/*
 * Shows a paged list of gold detail records from APP_jinbilist in a RecyclerView, with
 * pull-to-refresh, load-more and a StateLayout retry. The pageon field is the page sent with each
 * request. Refresh and retry reset it to 1, load-more increments it, and a failed or rejected
 * later page steps it back so the same page is requested again. getZSData replaces dataBeanList
 * for page 1, appends for later pages and finishes the matching indicator. check then chooses
 * between the list and the empty view by item count.
 */
package com.telvanor.com.activity.mine;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.GoldDetailDataBean;
import com.telvanor.com.utils.NumUtils;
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

public class GoldDetailListActivity extends BaseActivity {

    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    private BaseRVAdapter baseRVAdapter;

    /**
     * Page for the next request, starting at 1. The callbacks read it when the response arrives,
     * not when the request was sent, to choose between page-1 handling and load-more handling.
     */
    private int pageon=1;
    /**
     * Backing list for the adapter. onBind reads it by position, and getZSData changes it in
     * place.
     */
    private List<GoldDetailDataBean.DataBean> dataBeanList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_detail_list;
    }

    @Override
    protected void initView() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next success replace the list rather than append
                // to it.
                pageon = 1;
                getZSData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, so a failure steps it back. For
                // example, if page 3 fails, pageon returns to 2 and the next load-more asks for
                // page 3 again.
                pageon++;
                getZSData();
                // check runs right after the request starts, so it sees the rows as they were
                // before the response.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry click shows the StateLayout loading view and reloads from page 1.
                stateLayout.showLoddingView();
                pageon = 1;
                getZSData();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_blackList.setLayoutManager(new LinearLayoutManager(GoldDetailListActivity.this,RecyclerView.VERTICAL,false));

        baseRVAdapter=new BaseRVAdapter(GoldDetailListActivity.this,dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                TextView tv_text_neirong=holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time=holder.getTextView(R.id.tv_time);
                TextView tv_account_right=holder.getTextView(R.id.tv_account_right);

                tv_text_neirong.setText(dataBeanList.get(position).getNeirong()+"");
                tv_time.setText(dataBeanList.get(position).getTime()+"");

                // Type 1 shows the amount with a plus sign in the main color, and type 2 shows it
                // with a minus sign in green. Other values set neither the text nor the color on
                // this view.
                if (dataBeanList.get(position).getLeixing()==1){
                    tv_account_right.setText("+"+NumUtils.remorePointUnuseZero(dataBeanList.get(position).getQianshu()));
                    tv_account_right.setTextColor(getResources().getColor(R.color.main_color));
                }else if(dataBeanList.get(position).getLeixing()==2){
                    tv_account_right.setText("-"+NumUtils.remorePointUnuseZero(dataBeanList.get(position).getQianshu()));
                    tv_account_right.setTextColor(Color.parseColor("#31DF72"));
                }

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);

        getZSData();

    }



    private void getZSData() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_jinbilist);
        // The page is sent as a string parameter named pageno.
        postRequest.params("pageno", pageon+"");
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====金币明细=onError==",e.getMessage()+"==");
                // A page-1 failure only finishes the refresh. Later pages also step pageon back so
                // that page can be retried.
                if (pageon == 1) {
                    // The null checks here and below cover a callback that arrives after unbind
                    // has set the bound fields to null.
                    if (smartrefreshlayout!=null) smartrefreshlayout.finishRefresh(true);
                } else {
                    if (smartrefreshlayout!=null) smartrefreshlayout.finishLoadMore();
                    pageon--;
                }
                // Any network error switches the StateLayout to its no-network view, whose retry
                // click reloads page 1.
                if (stateLayout!=null)stateLayout.showNoNetworkView();//无网络
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    Log.i("====金币明细=Oneo==","==="+s);
                    JSONObject jsonObject=new JSONObject(s);
                    // getInt throws when "code" is missing or not numeric. That lands in the catch
                    // below, which finishes the indicator and steps the page back.
                    int code = jsonObject.getInt("code");

                    if (code==0){
                        GoldDetailDataBean msgListBean = new Gson().fromJson(s, GoldDetailDataBean.class);
                        List<GoldDetailDataBean.DataBean> dataList = msgListBean.getData();
                        // Page 1 replaces the list. For example, a refresh that returns 10 rows
                        // after 40 were loaded leaves 10 rows.
                        if (pageon == 1) {
                            dataBeanList.clear();
                            dataBeanList.addAll(dataList);
                            if (smartrefreshlayout!=null) smartrefreshlayout.finishRefresh(true);
                        } else {
                            // An empty later page marks the footer as having no more data. pageon
                            // is not stepped back in this case.
                            if (dataList.size() == 0) {
                                if (smartrefreshlayout!=null) smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            dataBeanList.addAll(dataList);
                            if (smartrefreshlayout!=null) smartrefreshlayout.finishLoadMore();
                        }
                        baseRVAdapter.notifyDataSetChanged();
                        // check runs after notifyDataSetChanged, so the empty-view decision uses
                        // the new item count.
                        check();

                    }else {
                        if (pageon == 1) {
                            if (smartrefreshlayout!=null) smartrefreshlayout.finishRefresh(true);
                        } else {
                            if (smartrefreshlayout!=null) smartrefreshlayout.finishLoadMore();
                        }
                        // getString throws if "msg" is missing. That goes to the catch block,
                        // which finishes the indicator and steps the page back there instead.
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        // Only pages above 1 are stepped back, so pageon never drops below 1.
                        if (pageon > 1) pageon--;
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    if (pageon == 1) {
                        if (smartrefreshlayout!=null) smartrefreshlayout.finishRefresh(true);
                    } else {
                        if (smartrefreshlayout!=null) smartrefreshlayout.finishLoadMore();
                        pageon--;
                    }
                    ToastshowUtils.showToastSafe("数据异常");
                }
            }
        });

    }

    @Override
    protected void initData() {
        initTitle("金币明细", "",true);
    }
    /**
     * Chooses the visible view by adapter item count. Zero hides the refresh layout and shows the
     * empty view; otherwise the list is shown and the StateLayout is hidden.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout!=null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout!=null) stateLayout.setVisibility(View.GONE);
            if (smartrefreshlayout!=null) smartrefreshlayout.setVisibility(View.VISIBLE);
        }

    }
}
