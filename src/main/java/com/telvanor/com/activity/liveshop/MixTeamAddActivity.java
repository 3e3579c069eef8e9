/*
 * Screen for building a mixed group of goods. It pages a goods list from the server into a
 * RecyclerView, lets the user mark rows, and posts a group name together with the marked ids. The
 * list data and goodsIds are shared state: a row tap toggles one item and its id, checkbox1 marks
 * every loaded row, checkbox2 clears all marks, and a pull-to-refresh resets both. getList appends
 * each fetched page to data. getAddGoodsMixGroup sends the group and, on code 200, returns
 * RESULT_OK and closes the screen.
 */
package com.telvanor.com.activity.liveshop;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.AllGoodsBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.RefreshInitUtils;
import com.telvanor.com.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MixTeamAddActivity extends BaseActivity {

    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;

    /**
     * Rows currently loaded, across all pages fetched since the last refresh. The adapter reads
     * this same list, so changes show up only after notifyDataSetChanged.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> data = new ArrayList<>();
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter;
    /**
     * Ids of the marked rows, kept in step with row taps and the two checkboxes. This list is sent
     * as goodsId when the group is created.
     */
    ArrayList<String> goodsIds = new ArrayList<>();

    /**
     * 1-based page number sent to the server. Load-more raises it, and a failed page rolls it back
     * so the same page is asked for again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String liveId;

    @Override
    protected void initView() {
        refreshLayout.autoRefresh();
        // Auto load-more is off, so the next page is fetched only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_team_add;
    }

    /**
     * All four views share this handler and are told apart by id. For a CheckBox, the checked
     * state has already toggled when the click arrives, so isChecked() reports the new state.
     */
    @OnClick({R.id.checkbox1, R.id.checkbox2, R.id.tv_add,R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            // Checking checkbox1 marks every loaded row and rebuilds goodsIds from scratch; for
            // example, 12 loaded rows give 12 ids. The clear() comes first so no id appears twice.
            // Unchecking clears all marks.
            case R.id.checkbox1:
                if (checkbox1.isChecked()) {
                    checkbox2.setChecked(false);
                    goodsIds.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(true);
                        goodsIds.add(data.get(i).getId());
                    }
                } else {
                    goodsIds.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                break;
            // Checking checkbox2 unmarks every row and empties goodsIds. Unchecking it changes no
            // row.
            case R.id.checkbox2:
                if (checkbox2.isChecked()) {
                    checkbox1.setChecked(false);
                    goodsIds.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                break;
            // An empty name stops here with a toast. An empty selection is still sent.
            case R.id.tv_add:
                if (TextUtils.isEmpty(edt_title.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入混拼组名称");
                    return;
                }
                getAddGoodsMixGroup();
                break;
        }
    }

    /**
     * Sets up the list layout, the refresh and load-more listeners, and the adapter. The adapter
     * is bound to data by reference, so later edits to data feed it directly.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        // A refresh restarts paging at 1 and drops both the rows and the marks, so ids of rows no
        // longer shown are not sent. The adapter is notified before the request, so the old rows
        // disappear at once.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                data.clear();
                goodsIds.clear();
                commonAdapter.notifyDataSetChanged();
                getList();
            }
        });

        // Load-more asks for the following page. getList rolls pageIndex back if that request
        // fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getList();
            }
        });

        commonAdapter = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(this, R.layout.item_add_goods_list, data) {
            @Override
            protected void convert(ViewHolder holder, AllGoodsBean.DataBean.ResultBean dataBean, final int position) {
                holder.setText(R.id.tv_name, dataBean.getGoodsName())
                        .setText(R.id.tv_price, dataBean.getPriceOut());
                ImageView imageView = holder.getView(R.id.iv_image);
                Glide.with(MixTeamAddActivity.this).load(dataBean.getImg()).into(imageView);
                View view = holder.getView(R.id.list_item);
                view.setSelected(dataBean.getSelector());
                // A row tap flips that item's flag and adds or removes its id. It then unchecks
                // both checkboxes, because the selection is no longer all or none. setChecked does
                // not fire their click listeners, so onClick is not re-entered.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(data.get(position).getSelector()){
                            data.get(position).setSelector(false);
                            v.setSelected(false);
                            goodsIds.remove(dataBean.getId());
                        }else{
                            data.get(position).setSelector(true);
                            v.setSelected(true);
                            goodsIds.add(dataBean.getId());
                        }
                        commonAdapter.notifyDataSetChanged();
                        checkbox1.setChecked(false);
                        checkbox2.setChecked(false);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Posts pageIndex and pageSize as JSON and appends the result to data. Every path through the
     * callback finishes both the refresh and the load-more animations.
     */
    private void getList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevTrace", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getList(body).enqueue(new Callback<AllGoodsBean>() {
            @Override
            public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                AllGoodsBean body = response.body();
                // A missing body, such as on an HTTP error, counts as a failure. A page above 1 is
                // rolled back: a failed request for page 3 leaves pageIndex at 2, so the next pull
                // asks for page 3 again.
                if (body == null) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(MixTeamAddActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    // An empty page marks the end of the list, so the footer stops offering
                    // load-more. The empty result is still appended, which adds nothing.
                    if (body.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data.addAll(body.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    // A server error code rolls back the page the same way as a missing body, then
                    // shows the server's message.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(MixTeamAddActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(MixTeamAddActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the group name and the marked ids. Only a code of 200 ends the screen, handing
     * RESULT_OK to the caller.
     */
    private void getAddGoodsMixGroup() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mixGroupName", edt_title.getText().toString());
            // goodsId goes out as a JSON array of id strings. The array is empty if no row is
            // marked.
            jsonObject.put("goodsId", goodsIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevTrace", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGoodsMixGroup(body).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();
                if (body == null) {
                    Toast.makeText(MixTeamAddActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    Toast.makeText(MixTeamAddActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK is set before finish(), so the starting activity receives it.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(MixTeamAddActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(MixTeamAddActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
