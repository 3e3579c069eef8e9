/*
 * Shows the user's exchange log as a paged list of 10 entries per request, with pull-to-refresh
 * and load-more. pageNum holds the page being requested. Refresh resets it to 1, load-more raises
 * it, and a failed request rolls it back. list holds every loaded row. data holds only the most
 * recent page, and load-more uses it to decide whether another page may exist.
 */
package com.telvanor.com.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.ExchangeRecord;
import com.telvanor.com.utils.RxTextTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRecordActivity extends BaseActivity{

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * This id comes from the flowlayout library's R, not the app's.
     */
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_data_container)
    FrameLayout noDataContainer;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.load_failure)
    LinearLayout loadFailure;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    /**
     * Only the last page returned; getRecord replaces it on each success.
     */
    private List<ExchangeRecord.DataDTO> data;
    private int pageNum = 1;
    private BaseRVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("兑换记录");
        rl_root.setBackgroundColor(getResources().getColor(R.color.transparent));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseRVAdapter(this, list) {
            @Override
            public void onBind(BaseViewHolder holder, int i) {
                // The diamond amount is followed by the "咪呐币" label. The second line shows a
                // "花费金币: " label and then the gold coin amount, each in its own color.
                holder.getTextView(R.id.tvAmount1).setText(list.get(i).getDiamonds()+"咪呐币");
                TextView textView = holder.getTextView(R.id.tvAmount2);
                RxTextTool.getBuilder("",ExchangeRecordActivity.this).append("花费金币: ").setForegroundColor(Color.parseColor("#666666"))
                        .append(""+list.get(i).getGoldCoin()).setForegroundColor(Color.parseColor("#DC0056")).into(textView);
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.item_exchange_record;
            }
        };
        recyclerView.setAdapter(adapter);
        getRecord();
        // Reloads from page 1; finishRefresh runs right away and does not wait for the response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getRecord();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for another page only when the last one was full. For example, if the last
                // page had 7 entries, no request is sent and the spinner just stops.
                if(data!=null&&data.size()>=10){
                    pageNum++;
                    getRecord();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {

    }
    /**
     * Posts pageno and pagesize as strings. On page 1 the list is replaced, and later pages are
     * appended.
     */
    private void getRecord() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageno",""+pageNum);
        httpParams.put("pagesize","10");
        ((PostRequest)EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGELOG).params(httpParams)).execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                 loadFailure.setVisibility(View.VISIBLE);
                 // Rolling back lets the next load-more ask for the same page again. For example,
                 // a failed page 3 returns pageNum to 2, and the next load-more sets it to 3.
                 if(pageNum>1){
                     pageNum--;
                 }
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.optInt("code");
                    if(code==0){
                        Gson gson = new Gson();
                        ExchangeRecord exchangeRecord = gson.fromJson(s, ExchangeRecord.class);
                        data = exchangeRecord.getData();
                        // A fresh load replaces old rows; pages after the first are appended.
                        if(pageNum==1){
                            list.clear();
                        }
                        list.addAll(data);
                        // The failure panel is hidden only when rows exist; an empty result shows
                        // the no-data container.
                        if(list.size()>0){
                            loadFailure.setVisibility(View.GONE);
                            noDataContainer.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }else {
                            noDataContainer.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }

                    }else {
                        // A non-zero code is handled like a network error, including the page
                        // rollback.
                        loadFailure.setVisibility(View.VISIBLE);
                        if(pageNum>1){
                            pageNum--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Declared after the methods but initialized when the activity is constructed, so it already
     * exists when initView builds the adapter.
     */
    List<ExchangeRecord.DataDTO> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    /**
     * Bound only to the back view; it closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
