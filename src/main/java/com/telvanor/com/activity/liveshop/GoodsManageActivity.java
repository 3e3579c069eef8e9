/*
 * Fills a list with the anchor's mix groups fetched from the server and, in select mode, hands the
 * tapped group back to the caller. getMixGroups runs from initView and again whenever
 * MixTeamAddActivity returns RESULT_OK. Each run replaces the contents of the shared data list and
 * refreshes the adapter and the empty-state text. The select flag, read from the intent, drives
 * both the title and whether tapping a row does anything.
 */
package com.telvanor.com.activity.liveshop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.MixGroupBean;
import com.telvanor.com.entity.SelectMixBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 混拼组管理: the anchor's own mix groups, "添加" creates one in MixTeamAddActivity. Started with
 * extra select=selectMix, tapping a group returns "mixGroupId" and "mixGroupName".
 */
public class GoodsManageActivity extends BaseActivity {
    /**
     * Request code for the add screen. onActivityResult reloads only when a result arrives with
     * this code and RESULT_OK.
     */
    private static final int REQUEST_ADD = 7716;

    /**
     * Final and changed only in place (cleared, then refilled), so the list instance given to the
     * adapter is never replaced.
     */
    private final ArrayList<SelectMixBean.DataBean> data = new ArrayList<>();
    private CommonAdapter<SelectMixBean.DataBean> commonAdapter;
    private TextView tv_no_data;
    private boolean select;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void initData() {
        // Calling equals on the literal means a missing extra (null) simply gives false, which is
        // manage mode.
        select = "selectMix".equals(getIntent().getStringExtra("select"));
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(select ? "选择混拼组" : "混拼组管理");
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v ->
                startActivityForResult(new Intent(this, MixTeamAddActivity.class), REQUEST_ADD));
        tv_no_data = findViewById(R.id.tv_no_data);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<SelectMixBean.DataBean>(this, R.layout.item_mix_group_manage, data) {
            @Override
            protected void convert(ViewHolder holder, SelectMixBean.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getMixGroupName());
                // In manage mode the listener is still set but does nothing. In select mode the id
                // and name go back to the caller and the screen closes.
                holder.itemView.setOnClickListener(v -> {
                    if (select) {
                        Intent intent = new Intent();
                        intent.putExtra("mixGroupId", bean.getId());
                        intent.putExtra("mixGroupName", bean.getMixGroupName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
        getMixGroups();
    }

    private void getMixGroups() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectFixMixGroupBySelf().enqueue(new Callback<MixGroupBean>() {
            @Override
            public void onResponse(Call<MixGroupBean> call, Response<MixGroupBean> response) {
                MixGroupBean bean = response.body();
                // Retrofit gives a null body for a non-2xx reply; the HTTP status message is shown
                // and the current list stays as it is.
                if (bean == null) {
                    Toast.makeText(GoodsManageActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    // data holds rows of the same shape as SelectMixBean's {id, mixGroupName}.
                    Gson gson = new Gson();
                    SelectMixBean.DataBean[] rows = gson.fromJson(gson.toJson(bean.getData()), SelectMixBean.DataBean[].class);
                    // Clearing before adding makes each load replace the list, so a reload after
                    // an add never duplicates rows.
                    data.clear();
                    // Gson writes null data as "null" and parses that back to null, so rows is
                    // null when the reply carries no data; the list then stays empty.
                    if (rows != null) {
                        data.addAll(Arrays.asList(rows));
                    }
                    commonAdapter.notifyDataSetChanged();
                    // Zero groups makes tv_no_data visible; one or more hides it.
                    tv_no_data.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(GoodsManageActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixGroupBean> call, Throwable t) {
                Toast.makeText(GoodsManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            getMixGroups();
        }
    }
}
