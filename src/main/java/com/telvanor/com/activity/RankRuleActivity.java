/*
 * Lists ranking rules loaded from the rankrule.json asset, one row per array element showing its
 * title. Tapping a row opens RankRuleDetailActivity with that element's content. jsonObjectList is
 * shared by the adapter and the loader: the adapter is attached while the list is empty, then the
 * asset is parsed on the calling thread and appended, and only after that is the adapter
 * refreshed.
 */
package com.telvanor.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.FileUtils;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankRuleActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BaseRVAdapter adapter;

    List<JSONObject> jsonObjectList = new ArrayList<>();

    @Override
    protected void initView() {

        tvTitle.setText("排行规则");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);

        adapter = new BaseRVAdapter(this,jsonObjectList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // optString yields an empty string when title is absent, so a row with missing
                // keys shows blank text rather than failing; the same holds for content.
                holder.getTextView(R.id.tvContent).setText(jsonObjectList.get(position).optString("title"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time. The list is only filled once in
                        // initView, so the position still points at the tapped row.
                        startActivity(new Intent(RankRuleActivity.this, RankRuleDetailActivity.class)
                                .putExtra("content",jsonObjectList.get(position).optString("content")));
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_rank_rules;
            }
        };
        recycler.setAdapter(adapter);


        try {
            String json = FileUtils.readAssetFileUtf8String(getAssets(), "rankrule.json");
            JSONArray products = new JSONArray(json);
            for (int i = 0; i < products.length(); i++) {
                // Elements are appended one by one, so a JSONException partway through leaves the
                // rows before it in the list.
                jsonObjectList.add(products.getJSONObject(i));
            }

            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }

        } catch (IOException | JSONException e) {
            // Any read or parse failure only prints the stack trace, and the screen keeps whatever
            // rows were added, possibly none.
            e.printStackTrace();
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(2131298395)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_rule;
    }
}
