/*
 * Shows a paged list of system messages in a pull-to-refresh list, fetching each page by number
 * from the server. Refresh and the state layout's retry reset the page to 1, which replaces the
 * list, while load-more increments it, which appends. Failed requests and nonzero reply codes roll
 * the page number back, so the next attempt asks for the same page. After each reply, check()
 * decides whether the list or the empty state layout is visible. Tapping an item's detail link
 * opens SystemMessageDetailsActivity with the message HTML.
 */
package com.telvanor.com.activity.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.StstemMessageBean;
import com.telvanor.com.utils.FilletTransformation;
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
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    /**
     * Its onBind reads dataBeanList directly, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * Holds the loaded messages in page order. Page 1 replaces the contents, and later pages
     * append.
     */
    private List<StstemMessageBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * The page the current or last request asked for, starting at 1.
     */
    private int pageno = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initData() {
        initTitle("系统消息", "", true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageno = 1;
                getSystemData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after page 2 has loaded this asks for page 3.
                pageno++;
                getSystemData();
                // Runs before the response arrives, so it reflects the items already loaded. The
                // success callback calls check again when the reply comes.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry shows the loading view and reloads from page 1, replacing the list.
                stateLayout.showLoddingView();
                pageno = 1;
                getSystemData();
            }

            @Override
            public void loginClick() {
            }
        });
        recyview_message.setLayoutManager(new LinearLayoutManager(SystemMessageActivity.this, RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_system_message_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int p) {
                ImageView imageView=holder.getImageView(R.id.iv_system_image);
                // The "" + prefix turns a null image into the text "null" rather than a null
                // model. The placeholder drawable shows while loading.
                Glide.with(SystemMessageActivity.this)
                        .load(""+dataBeanList.get(p).getImage())
                        .placeholder(R.drawable.bannerr_eoor_iconeee)
                        .apply(RequestOptions.bitmapTransform(new FilletTransformation(10)))
                        .into(imageView);
                holder.getTextView(R.id.tv_messageTime).setText(""+dataBeanList.get(p).getCreatetime());
                holder.getTextView(R.id.tv_messageTitle).setText(""+dataBeanList.get(p).getTitle());
                TextView tv_messageContent = holder.getTextView(R.id.tv_messageContent);
                // Message bodies are HTML and are rendered by RichText into the TextView.
                RichText.fromHtml(""+dataBeanList.get(p).getMessage()).into(tv_messageContent);
                // The listener captures p, the position at bind time, and each rebind replaces it
                // with a new one.
                holder.getView(R.id.ll_lookXiangqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SystemMessageActivity.this,SystemMessageDetailsActivity.class)
                                .putExtra("MessageType","System")
                                .putExtra("messageContent",""+dataBeanList.get(p).getMessage()));
                    }
                });

            }
        };
        recyview_message.setAdapter(baseRVAdapter);
        // The first page is requested once the adapter is attached.
        showLoading();
        getSystemData();
    }
    private void getSystemData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_appsystem)
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====系统消息=onError==", e.getMessage() + "==");
                        // A failed first page just stops the refresh animation. A failed later
                        // page also steps pageno back, from 3 to 2 for example, so the next
                        // load-more requests page 3 again.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            pageno--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            // The no-network view is requested on every error, whatever the page,
                            // and check is not called on this path.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws when code is missing or not a number, which lands in
                            // the catch below.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The whole reply is parsed again with Gson to get the typed
                                // message list.
                                StstemMessageBean ststemMessageBean = new Gson().fromJson(s, StstemMessageBean.class);
                                List<StstemMessageBean.DataBean> data = ststemMessageBean.getData();
                                if (pageno == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page tells the layout there is no more data,
                                    // and finishLoadMore is still called after it.
                                    if (data.size()==0){
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                // A nonzero code gets the same page rollback as a network error.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    pageno--;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // If "msg" is missing, getString throws and the catch block runs
                                // check.
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                            // Runs for both code 0 and a nonzero code, so an empty first page
                            // shows the empty view.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure only stops the animations. pageno keeps its
                            // incremented value here, so the next load-more asks for the page
                            // after it.
                            if (smartrefreshlayout != null) {
                                if (pageno == 1) {
                                    smartrefreshlayout.finishRefresh();
                                } else {
                                    smartrefreshlayout.finishLoadMore();
                                }
                            }
                            check();
                        }
                    }
                });
    }

    private void check() {
        // The empty view appears only when the adapter has no items. As soon as one item exists,
        // the list is shown and the state layout hidden.
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.GONE);
            }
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
