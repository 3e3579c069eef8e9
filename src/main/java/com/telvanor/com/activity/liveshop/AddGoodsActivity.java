/*
 * Loads goods page by page from the server, lets the user pick some, and then either posts the
 * picked ids to a live room or hands the picked beans back to the caller. initView reads the
 * liveId and video extras, starts a refresh and wires everything through init. Pull-to-refresh
 * resets the page and clears both the list and the selection before getList runs, while load-more
 * moves to the next page and appends to the list. Row taps and the two checkboxes edit each bean's
 * selector flag together with NewGoods and goodsIds, and the adapter draws that flag as the row's
 * selected state. tv_add then calls getAddLiveRoomGoodsBag when liveId is set, and otherwise
 * returns NewGoods in the result Intent.
 */
package com.telvanor.com.activity.liveshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.telvanor.com.entity.LIveGoodsAddBean;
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

public class AddGoodsActivity extends BaseActivity {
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
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;

    /**
     * Every loaded page, in load order, and the list the adapter draws: refresh clears it and
     * getList appends each page's results to it.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * NewGoods and goodsIds are filled and emptied by row taps, the two toggles and refresh,
     * always together, so each id matches a bean in NewGoods.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> NewGoods = new ArrayList<>();
    ArrayList<String> goodsIds = new ArrayList<>();
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter;

    /**
     * One-based page number sent to the server: load-more raises it before requesting, and a
     * failed or non-200 request lowers it again when it is above 1, so a failed page 3 falls back
     * to 2 and the next load-more asks for 3 again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Both come from Intent extras: a non-empty liveId picks the server path on tv_add, and a
     * non-empty video (without liveId) requires exactly one picked item.
     */
    private String video;
    private String liveId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        liveId = getIntent().getStringExtra("liveId");
        video = getIntent().getStringExtra("video");
        refreshLayout.autoRefresh();
        // With auto load-more off, the next page loads only when the user pulls up at the end of
        // the list, not merely on scrolling to the bottom.
        refreshLayout.setEnableAutoLoadMore(false);
        init();
    }

    @OnClick({R.id.back_view, R.id.checkbox1, R.id.checkbox2, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            // checkbox1 and checkbox2 exclude each other. They change each row's selector flag,
            // its drawn state and the selection lists.
            case R.id.checkbox1:
                // Checking selects every loaded row by rebuilding both lists from data, so with 20
                // rows loaded goodsIds holds 20 ids in list order; unchecking clears both lists
                // and every flag.
                if (checkbox1.isChecked()) {
                    checkbox2.setChecked(false);
                    NewGoods.clear();
                    goodsIds.clear();
                    for (Integer i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(true);
                        NewGoods.add(data.get(i));
                        goodsIds.add(data.get(i).getId());
                    }
                } else {
                    NewGoods.clear();
                    goodsIds.clear();
                    for (Integer i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.checkbox2:
                // Checking this clears every selection and unchecks checkbox1; unchecking it
                // leaves the selection as it is and only redraws.
                if (checkbox2.isChecked()) {
                    checkbox1.setChecked(false);
                    NewGoods.clear();
                    goodsIds.clear();
                    for (Integer i = 0; i < data.size(); i++) {
                        data.get(i).setSelector(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add:

                // 添加到直播间商品包
                if (!TextUtils.isEmpty(liveId)) {
                    getAddLiveRoomGoodsBag();
                } else {
                    if (!TextUtils.isEmpty(video)) {
                        // In video mode, zero or two or more picks show a toast and return, so the
                        // screen stays open and no result is set.
                        if (NewGoods.size() != 1) {
                            ToastUtil.showShortToast(this, "只能选择一件对应视频的商品");
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller must read the "bundle" extra first and then the serializable
                    // "NewGoods" entry inside it to get the selected beans.
                    bundle.putSerializable("NewGoods", NewGoods);
                    intent.putExtra("bundle", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    /**
     * Must run before the first load returns, because the refresh and getList callbacks all call
     * commonAdapter.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh drops both the loaded rows and the selection, so nothing picked before a
                // reload stays selected; notifying first empties the list on screen before the new
                // page arrives.
                pageIndex = 1;
                data.clear();
                NewGoods.clear();
                goodsIds.clear();
                commonAdapter.notifyDataSetChanged();
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request and lowered again by getList's error
                // handling if the request fails.
                pageIndex++;
                getList();
            }
        });
        commonAdapter = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(this, R.layout.item_add_goods_list, data) {
            @Override
            protected void convert(ViewHolder holder, AllGoodsBean.DataBean.ResultBean dataBean, int position) {
                holder.setText(R.id.tv_name, dataBean.getGoodsName())
                        .setText(R.id.tv_price, dataBean.getPriceOut());
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(AddGoodsActivity.this).load(dataBean.getImg()).into(iv_image);
                View list_item = holder.getView(R.id.list_item);
                // The selected state is read from the bean each time a row is bound, so a recycled
                // row view shows the flag of the bean it now holds.
                list_item.setSelected(dataBean.getSelector());
                list_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap flips the bean's flag and the view state and adds or removes the
                        // bean and its id together; both checkboxes are then unchecked because the
                        // selection may no longer be all or none.
                        if (data.get(position).getSelector()) {
                            data.get(position).setSelector(false);
                            v.setSelected(false);
                            NewGoods.remove(dataBean);
                            goodsIds.remove(dataBean.getId());
                        } else {
                            data.get(position).setSelector(true);
                            v.setSelected(true);
                            NewGoods.add(dataBean);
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
     * Posts pageIndex and pageSize as a JSON body; on code 200 the page's results are appended to
     * data, and on anything else the page number is rolled back and the server message, or the
     * HTTP message if the body is null, is shown.
     */
    private void getList() {
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                object.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class).getList(body)
                .enqueue(new Callback<AllGoodsBean>() {
                    @Override
                    public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                        AllGoodsBean allGoodsBean = response.body();
                        if (allGoodsBean != null && allGoodsBean.getCode() == 200) {
                            // An empty page marks the end so the footer stops offering more; the
                            // empty result is still appended, which changes nothing.
                            if (allGoodsBean.getData().getResult().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            data.addAll(allGoodsBean.getData().getResult());
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            Toast.makeText(AddGoodsActivity.this, allGoodsBean != null ? allGoodsBean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        // Both finish calls run whatever the outcome, so whichever gesture
                        // (refresh or load-more) started the request stops its spinner.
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
                        Toast.makeText(AddGoodsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends goodsIds as a JSON array under "goodsIds", with liveId passed next to the body; on
     * code 200 it shows a toast, sets RESULT_OK with no data and finishes, and otherwise stays
     * open and shows the server or HTTP message.
     */
    private void getAddLiveRoomGoodsBag() {
        JSONObject object = new JSONObject();
        try {
            object.put("goodsIds", goodsIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                object.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveRoomGoodsBag(liveId, body)
                .enqueue(new Callback<LIveGoodsAddBean>() {
                    @Override
                    public void onResponse(Call<LIveGoodsAddBean> call, Response<LIveGoodsAddBean> response) {
                        LIveGoodsAddBean bean = response.body();
                        if (bean != null && bean.getCode() == 200) {
                            Toast.makeText(AddGoodsActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(AddGoodsActivity.this, bean != null ? bean.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LIveGoodsAddBean> call, Throwable t) {
                        Toast.makeText(AddGoodsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
