/*
 * Shows one comment as a header with the dynamic's full comment list under it, and sends replies.
 * getPingLunData pages through the comments with pageNo. After each load it looks for commentid
 * among all loaded rows to fill the header, so the header and its row share one object and a like
 * updates both. Replies go to replyId: the opened comment by default, or a row chosen through its
 * reply button until the next successful send. Pull-to-refresh restarts at page 1, and load-more
 * asks for the next page.
 */
package com.telvanor.com.activity.dongtai;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.adapter.CommenAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.DynamicPingLunBean;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * One comment of a dynamic ("dongtaiId", "commentid" extras) on top, the dynamic's comments below
 * (CommenAdapter, as DynamicDetailsActivity). Likes the comment and replies to it, or to the
 * comment whose reply button was tapped.
 */
public class CommentReplyActivity extends BaseActivity {
    @BindView(R.id.recy_gectcomm_view)
    RecyclerView recy_gectcomm_view;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.heard_image)
    SimpleDraweeView heard_image;
    @BindView(R.id.comm_name)
    TextView comm_name;
    @BindView(R.id.comm_count)
    TextView comm_count;
    @BindView(R.id.iv_sexPL)
    ImageView iv_sexPL;
    @BindView(R.id.iv_pinglDZ)
    ImageView iv_pinglDZ;
    @BindView(R.id.tv_pinglunDZNum)
    TextView tv_pinglunDZNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_pinluntime)
    TextView tv_pinluntime;
    /**
     * Dynamic whose comments are listed; it is sent with every page request.
     */
    private String dongtaiId;
    /**
     * Id of the comment shown in the header; rows are matched to it as strings.
     */
    private String commentid;
    /**
     * Target of the next reply; it starts as commentid and returns to it after a successful send.
     */
    private String replyId;
    /**
     * The row whose id equals commentid, or null until a loaded page contains it. While it is null
     * the header stays empty and its like button does nothing.
     */
    private DynamicPingLunBean.DataBean comment;
    /**
     * All loaded pages in order; page 1 replaces the list and later pages append to it.
     */
    private final List<DynamicPingLunBean.DataBean> pinglunDataBeans = new ArrayList<>();
    private CommenAdapter commenAdapter;
    /**
     * Page to request next. Load-more raises it before the request and failures lower it back, so
     * a retry asks for the same page.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_reply;
    }

    @Override
    protected void initData() {
        dongtaiId = getIntent().getStringExtra("dongtaiId");
        commentid = getIntent().getStringExtra("commentid");
        replyId = commentid;
    }

    @Override
    protected void initView() {
        recy_gectcomm_view.setLayoutManager(new LinearLayoutManager(this));
        commenAdapter = new CommenAdapter(this);
        recy_gectcomm_view.setAdapter(commenAdapter);
        commenAdapter.setOnclickCallBack(new CommenAdapter.CommenCallBack() {
            @Override
            public void onClickPinLunDZ(int position) {
                // Likes or unlikes the tapped row.
                like(pinglunDataBeans.get(position));
            }

            @Override
            public void onClickIntent(int position) {
                int userId = pinglunDataBeans.get(position).getUserId();
                startActivity(new Intent(CommentReplyActivity.this, PersonalDetailsActivity.class)
                        .putExtra("userid", userId + "")
                        .putExtra("isSelfOrOther", userId == userDataBean.getUserId() ? "self" : "other"));
            }

            @Override
            public void onClickGoPingLunHF(int position) {
                // Makes this row the reply target until a send succeeds, and names its author in
                // the hint.
                replyId = pinglunDataBeans.get(position).getId() + "";
                edit_commit.setHint("回复" + pinglunDataBeans.get(position).getNick());
                edit_commit.requestFocus();
            }
        });
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getPingLunData();
        });
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getPingLunData();
        });
        getPingLunData();
    }

    private void showComment() {
        heard_image.setImageURI(comment.getPic());
        comm_name.setText(comment.getNick());
        comm_count.setText(comment.getMessage());
        tv_pinluntime.setText(comment.getCreatetime());
        // The count and liked icon follow dzstate, where 1 means liked.
        tv_pinglunDZNum.setText(comment.getNum() + "");
        iv_pinglDZ.setSelected(comment.getDzstate() == 1);
    }

    private void getPingLunData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId", dongtaiId);
        httpParams.put("pageNo", pageNo + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_getDpinglunList).params(httpParams).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        stateLayout.showNoNetworkView();
                        // Undoes the load-more increment: a failed page 3 leaves pageNo at 2, so
                        // the next load-more asks for page 3 again.
                        if (pageNo > 1) pageNo--;
                    }

                    @Override
                    public void onSuccess(String s) {
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") != 0) {
                                if (pageNo > 1) pageNo--;
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        List<DynamicPingLunBean.DataBean> data = new Gson().fromJson(s, DynamicPingLunBean.class).getData();
                        // Page 1 is a fresh start, so earlier rows are dropped; later pages extend
                        // the list.
                        if (pageNo == 1) {
                            pinglunDataBeans.clear();
                        }
                        pinglunDataBeans.addAll(data);
                        // Scans every loaded row, not just the new page. The header is set from
                        // whichever page holds the comment and is rebound to the new object after
                        // a refresh.
                        for (DynamicPingLunBean.DataBean bean : pinglunDataBeans) {
                            if ((bean.getId() + "").equals(commentid)) {
                                comment = bean;
                                showComment();
                            }
                        }
                        commenAdapter.refreshData(pinglunDataBeans);
                        commenAdapter.notifyDataSetChanged();
                        // An empty list shows the empty view; otherwise the state layout is
                        // hidden.
                        if (pinglunDataBeans.isEmpty()) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /** type 1 like, 2 unlike; the row's state and count follow on success. */
    private void like(DynamicPingLunBean.DataBean bean) {
        // A row that is already liked (dzstate 1) sends type 2 to unlike; any other state sends
        // type 1.
        String type = bean.getDzstate() == 1 ? "2" : "1";
        EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike).params("commentid", bean.getId() + "").params("type", type)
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
                                // On success the row is updated locally instead of reloaded:
                                // dzstate 0 with 4 likes becomes 1 with 5. A second tap gives 2
                                // with 4, which again counts as not liked.
                                bean.setDzstate("1".equals(type) ? 1 : 2);
                                bean.setNum(bean.getNum() + ("1".equals(type) ? 1 : -1));
                                commenAdapter.notifyDataSetChanged();
                                // The header shares this object with its row, so it is redrawn
                                // too.
                                if (bean == comment) {
                                    showComment();
                                }
                            }
                            // The server's message is shown whether or not the code was 0.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick(R.id.ll_pinglunDZ)
    public void ll_pinglunDZ() {
        // Null until the opened comment has been found in a loaded page.
        if (comment != null) {
            like(comment);
        }
    }

    @OnClick(R.id.tv_send_commit)
    public void tv_send_commit() {
        // Blank or spaces-only text is refused; other text is sent untrimmed.
        if (TextUtils.isEmpty(edit_commit.getText().toString().trim())) {
            ToastshowUtils.showToastSafe("请输入回复内容");
            return;
        }
        showLoading();
        // Replies to replyId, which is the opened comment unless a row's reply button was tapped.
        EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments).params("commentid", replyId)
                .params("message", edit_commit.getText().toString()).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The loading view is removed on both outcomes, before the response is
                        // parsed.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                edit_commit.setText("");
                                // Resets the reply target and hint, then reloads from page 1 so
                                // the new reply appears.
                                replyId = commentid;
                                edit_commit.setHint("");
                                pageNo = 1;
                                getPingLunData();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
