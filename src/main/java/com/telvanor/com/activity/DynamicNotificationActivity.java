/*
 * Shows a paged list of notifications about posts, fetched from the APP_DYNAMICALERT endpoint:
 * comments (type 2), replies (type 4), and every other type drawn as a like icon. initData builds
 * an adapter over the data list, loads page 1, and connects pull-to-refresh (back to page 1) and
 * load-more (next page) to the same getList. getList replaces the list for page 1 and appends for
 * later pages. Its callbacks step page back after a failure and drop replies that a refresh has
 * made stale. Tapping a row opens DynamicDetailsActivity for that post.
 */
package com.telvanor.com.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.DynamicNotification;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.view.Round5ImageView;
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

/**
 * 类描述：动态通知
 */
public class DynamicNotificationActivity extends BaseActivity {

    @BindView(R.id.recy_hotView)
    RecyclerView recyHotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Bound through the flow layout library's R class, the same id the view binding looks up.
     */
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tvTitle;
    /**
     * The adapter shows rows from data, so each change to data is followed by
     * notifyDataSetChanged.
     */
    private BaseRVAdapter adapter;
    /**
     * Page number for the next request; 1 means the reply replaces the list, higher pages append.
     * Refresh, load-more and the getList callbacks all change it.
     */
    private int page = 1;

    /**
     * Row data for the list; onBind reads entries from it by position.
     */
    List<DynamicNotification.DataBean> data = new ArrayList<>();

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyHotView.setLayoutManager(manager);
        adapter = new BaseRVAdapter(this, data) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                Round5ImageView icon = (Round5ImageView) holder.getView(R.id.ivIcon);
                RoundedImageView pic = (RoundedImageView) holder.getView(R.id.ivPic);
                TextView nickName = (TextView) holder.getView(R.id.tvNickName);
                TextView content = (TextView) holder.getView(R.id.tvContent);
                TextView time = (TextView) holder.getView(R.id.tvTime);
                ImageView lick = (ImageView) holder.getView(R.id.ivLick);
                Glide.with((Context) mContext).load(data.get(position).getFromUserPic()).into(icon);
                nickName.setText(data.get(position).getFromUserNick());

                // Type 2 shows the comment text, type 4 shows it with a reply prefix and the nick,
                // and any other type hides the text and shows the like icon.
                if (data.get(position).getType() == 2) {//评论
                    lick.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    content.setText(data.get(position).getContent());
                }else if (data.get(position).getType() == 4){ //回复
                    lick.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    // For nick "Ann" and content "hi" the row reads 回复@Ann:hi.
                    content.setText("回复@"+data.get(position).getNick()+":"+data.get(position).getContent());
                } else {//点赞
                    lick.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                }
                time.setText(data.get(position).getCreateTime());


                // Only the first of the comma-separated image URLs is shown. When the value is
                // empty or null, pic is cleared.
                if (!TextUtils.isEmpty(data.get(position).getDynamicImage())) {
                    String[] ss = data.get(position).getDynamicImage().split(",");
                    HelperGlide.loadImg(mContext, ss[0],  pic);
                } else {
                    Glide.with((Context) mContext).clear(pic);
                }

                // A fresh listener is set on each bind, so a recycled row opens the post at its
                // current position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The post id is passed as a string under the extra key dongtaiId.
                        mContext.startActivity(new Intent(mContext, DynamicDetailsActivity.class).putExtra("dongtaiId", data.get(position).getDynamicId() + ""));
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_dynamic_notify_recycler;
            }
        };
        recyHotView.setAdapter(adapter);
        getList();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply clear the list before it adds rows.
                page = 1;
                getList();
                // finishRefresh runs at once rather than when the reply arrives, so the spinner
                // stops before the data has loaded.
                refreshLayout.finishRefresh();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent. If this page fails while it is
                // still current, onError steps it back: page 3 fails, page returns to 2, and the
                // next load-more asks for 3 again.
                page = page + 1;
                getList();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Posts the current page as "pageno". On code 0 the body is parsed into DynamicNotification,
     * otherwise msg is shown. onError shows the error and steps back a failed later page.
     */
    private void getList() {
        // Snapshot of page for this request, so the callbacks can compare it with page after a
        // refresh or another load-more has changed it.
        final int requestPage = page;
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMICALERT)
                .params("pageno", requestPage + ""))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Steps back only when no newer request has moved page since this one was
                        // sent; page 1 is never stepped back.
                        if (requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String responseText) {
                        // Drops a reply for a page beyond the current one. For example, page 3
                        // arriving after a refresh has reset page to 1 is ignored, so it cannot
                        // append to the refreshed list.
                        if (requestPage > page) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(responseText);
                            if (object.optInt("code") == 0) {
                                DynamicNotification livebeans = new Gson().fromJson(responseText, DynamicNotification.class);
                                // Page 1 replaces the list; other pages append in the order their
                                // replies arrive.
                                if (requestPage == 1) {
                                    data.clear();
                                }
                                data.addAll(livebeans.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // org.json's getString throws JSONException when msg is absent,
                                // which lands in the catch below with no toast.
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the list and page stay as they were.
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void initView() {
        tvTitle.setText("动态通知");
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_notification;
    }
}
