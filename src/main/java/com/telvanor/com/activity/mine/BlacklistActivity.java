/*
 * Shows the signed-in user's blocked users as a paged, pull-to-refresh list, with actions to open
 * a user's profile or unblock them. initView wires pull-to-refresh, load-more and the state
 * layout's retry button to getblacklistData, which posts the page in pageon and fills the shared
 * dataBeanList. Page 1 replaces the list and later pages are appended; failed requests move pageon
 * back to the page last loaded. Unblocking first calls the server, then removes the user from the
 * IM SDK blacklist, and drops the row locally only after both succeed. check() switches between
 * the list and the empty view from the adapter's item count.
 */
package com.telvanor.com.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.BlackPeopleDataBean;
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
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    /**
     * One-based page number sent as "pageon". Refresh and retry set it to 1, and load-more raises
     * it before the request. A failed load-more lowers it again, so the next attempt asks for the
     * same page.
     */
    private int pageon = 1;
    /**
     * Created in initView, so check() and every callback rely on initView having run first.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place with clear, addAll and
     * remove, and then the adapter is notified.
     */
    private List<BlackPeopleDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initData() {
        initTitle("黑名单", "", true);

    }

    @Override
    protected void initView() {
        // Pull-to-refresh starts again from page 1; the response handler then replaces the list
        // instead of appending to it.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageon = 1;
                getblacklistData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so after page 1 has loaded the request asks for page
                // 2.
                pageon++;
                getblacklistData();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error or empty view shows the loading view and reloads the first
                // page.
                stateLayout.showLoddingView();
                pageon = 1;
                getblacklistData();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each row reads its bean from dataBeanList by the bound position.
        baseRVAdapter = new BaseRVAdapter(BlacklistActivity.this, dataBeanList) {

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView imageView = holder.getImageView(R.id.image_heard);
                HelperGlide.loadHead(BlacklistActivity.this, "" + dataBeanList.get(position).getPic(), imageView);
                holder.getTextView(R.id.tv_qianming).setText(dataBeanList.get(position).getQianming());
                holder.getTextView(R.id.tv_text_account).setText(dataBeanList.get(position).getNick());

                ImageView sex = holder.getImageView(R.id.iv_sex);
                // Sex code 1 shows the male icon, 2 the female icon, and any other value the
                // default icon.
                if (dataBeanList.get(position).getSex() == 1) {
                    sex.setImageResource(R.drawable.man_icon);
                } else if (dataBeanList.get(position).getSex() == 2) {
                    sex.setImageResource(R.drawable.girl_icon);
                } else {
                    sex.setImageResource(R.drawable.sex_icon_moren);
                }

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the row's userid equals the current user's id, the profile opens in
                        // "self" mode with no id. Otherwise the id is passed as a string with
                        // "other".
                        if (dataBeanList.get(position).getUserid() == userDataBean.getUserId()) {
                            startActivity(new Intent(BlacklistActivity.this, PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self")
                            );
                        } else {
                            startActivity(new Intent(BlacklistActivity.this, PersonalDetailsActivity.class)
                                    .putExtra("userid", dataBeanList.get(position).getUserid() + "")
                                    .putExtra("isSelfOrOther", "other")
                            );
                        }
                    }
                });

                // Unblocks the user at this row's position.
                holder.getTextView(R.id.tv_yichu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRemoveItemData(position);
                    }
                });
            }


            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_blacklist_item;
            }
        };

        recyview_blackList.setAdapter(baseRVAdapter);
        // Both request callbacks call hideLoading, so the indicator ends on success, server error
        // or network error.
        showLoading();
        //初始进来第一次刷新
        getblacklistData();
    }

    /**
     * Posts the current pageon with access token and timestamp. The callbacks use pageon to tell a
     * first-page load from a load-more.
     */
    private void getblacklistData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlist)
                .params("pageon", pageon + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // A failed page-1 request ends the refresh. A failed later page ends the
                        // load-more and moves pageon back by one. The no-network view is shown in
                        // both cases.
                        if (pageon == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageon--;
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====拉黑列表=onSuccess==", "======" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Code 0 means success; the same body is then parsed again with Gson
                            // into BlackPeopleDataBean.
                            if (object.getInt("code") == 0) {
                                BlackPeopleDataBean blackPeopleDataBean = new Gson().fromJson(s, BlackPeopleDataBean.class);
                                List<BlackPeopleDataBean.DataBean> data = blackPeopleDataBean.getData();
                                // Page 1 replaces the rows and later pages append. For example,
                                // page 1 with 10 rows gives 10 rows; page 2 with 0 rows keeps the
                                // 10 and marks no more data.
                                if (pageon == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page sets the no-more-data footer;
                                    // finishLoadMore is still called just after.
                                    if (data.size() == 0) {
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
                                // Runs after the notify so the choice between list and empty view
                                // matches the new row count.
                                check();
                            } else {
                                // Any other code ends the matching indicator and shows the
                                // server's "msg". pageon is moved back only when it is above 1.
                                if (pageon == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                                if (pageon > 1) {
                                    pageon--;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (pageon == 1) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishRefresh();
                                }
                            } else {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMore();
                                }
                                pageon--;
                            }
                            ToastshowUtils.showToastSafe("数据异常");
                        }
                    }
                });
    }

    private void getRemoveItemData(int position) {
        // Keeps the bean object itself, so the later removal targets this user even if positions
        // change before the callbacks return.
        final BlackPeopleDataBean.DataBean item = dataBeanList.get(position);
        showLoading();
        // The row's userid is sent as "lhuserid".
        EasyHttp.post(BaseNetWorkAllApi.APP_qxuserlahei)
                .params("lhuserid", dataBeanList.get(position).getUserid() + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====移除黑名单=onSuccess==", "===" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only when the server returns 0 is the IM blacklist entry, keyed by
                            // getTxCode(), removed. The local row is dropped only in that SDK
                            // call's success callback.
                            if (object.getInt("code") == 0) {
                                List<String> identifierList = new ArrayList<>();
                                identifierList.add(item.getTxCode() + "");

                                V2TIMManager.getFriendshipManager().deleteFromBlackList(identifierList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                        ToastshowUtils.showToastSafe("移除成功");
                                        // Removes by object rather than by index, using the bean
                                        // captured above.
                                        dataBeanList.remove(item);
                                        baseRVAdapter.notifyDataSetChanged();
                                        check();
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // On SDK failure its description is shown, and the row
                                        // stays in the list.
                                        ToastshowUtils.showToastSafe(desc);
                                    }
                                });

                                check();
                            } else {
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Zero items hides the refresh layout and shows the state layout's empty view; otherwise the
     * refresh layout is shown and the state layout hidden. The null checks cover views cleared by
     * unbind.
     */
    private void check() {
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
