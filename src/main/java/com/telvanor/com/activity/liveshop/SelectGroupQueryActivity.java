/*
 * Lists the group buys for one goods and hands the chosen one's id back to the screen that started
 * it. initView builds a RecyclerView in code, adds it under the root LinearLayout of the layout,
 * and calls getGroupList. getGroupList's callback replaces the shared data list with the response
 * entries, each an untyped map. A row tap sets RESULT_OK with "dumplingId" and finishes, so the id
 * reaches only a caller that started this screen for a result.
 */
package com.telvanor.com.activity.liveshop;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.MixGroupListBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全部拼单: the platform's group buys holding the goods "goodsId"; tapping one returns its id as
 * "dumplingId" to the goods detail, which opens its join dialog.
 */
public class SelectGroupQueryActivity extends BaseActivity {
    /**
     * Each row is a map read in convert through the keys "name", "actualNum", "yourHandlePrice"
     * and "id"; the list is filled only by the request callback.
     */
    private final List<Map<String, Object>> data = new ArrayList<>();
    private CommonAdapter<Map<String, Object>> commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_group_query;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The list is created in code; the first child of the content frame must be a
        // LinearLayout, or the cast fails.
        RecyclerView recyclerview = new RecyclerView(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        root.addView(recyclerview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        commonAdapter = new CommonAdapter<Map<String, Object>>(this, R.layout.item_title_list, data) {
            @Override
            protected void convert(ViewHolder holder, Map<String, Object> bean, int position) {
                // actualNum must be a Number; intValue drops any fraction, so a name of A with
                // actualNum 3.0 shows as "A  已拼3件  ¥" followed by the price.
                holder.setText(R.id.tv_titkle, bean.get("name") + "  已拼" + ((Number) bean.get("actualNum")).intValue() + "件  ¥" + bean.get("yourHandlePrice"));
                holder.setOnClickListener(R.id.root, v -> {
                    // String.valueOf turns a numeric id 12 into "12" and a missing id into "null";
                    // the result is set before finish so the caller receives it.
                    setResult(RESULT_OK, new Intent().putExtra("dumplingId", String.valueOf(bean.get("id"))));
                    finish();
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
        getGroupList();
    }

    @SuppressWarnings("unchecked")
    private void getGroupList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", getIntent().getStringExtra("goodsId"));
            // The goods id comes from the intent; num is always sent as 1.
            jsonObject.put("num", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryMixGroupGoodsList(body).enqueue(new Callback<MixGroupListBean>() {
            @Override
            public void onResponse(Call<MixGroupListBean> call, Response<MixGroupListBean> response) {
                MixGroupListBean bean = response.body();
                // A null body, such as on an HTTP error status, shows the response status message
                // and leaves the list unchanged.
                if (bean == null) {
                    Toast.makeText(SelectGroupQueryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getCode() == 200) {
                    data.clear();
                    // Unchecked cast: getData must hold maps; a wrong element type surfaces only
                    // when convert reads it.
                    data.addAll((List<Map<String, Object>>) bean.getData());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(SelectGroupQueryActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixGroupListBean> call, Throwable t) {
                Toast.makeText(SelectGroupQueryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
