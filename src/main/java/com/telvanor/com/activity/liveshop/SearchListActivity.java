/*
 * Shows a paged, searchable list of goods for one mix group and opens a goods detail screen when a
 * row is tapped. initView reads the intent extras, sets up the list and pull-to-refresh through
 * init, prefills the search box and starts an automatic refresh. Pull-to-refresh, the search
 * button and the keyboard search action all go back to page 1, clear the list and call
 * getGoodsList; load-more raises the page first. getGoodsList posts the page, page size, mix group
 * id and current search text, and its callback appends the results to the shared data list that
 * the adapter renders. Only the callback of the most recent request is acted on, matched through
 * currentCall.
 */
package com.telvanor.com.activity.liveshop;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.telvanor.com.entity.MixGoodBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.ListToStringUtil;
import com.telvanor.com.utils.RefreshInitUtils;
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

public class SearchListActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.input_serch)
    EditText input_serch;

    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Renders the data list itself, not a copy, so every change to data needs notifyDataSetChanged
     * to appear.
     */
    CommonAdapter<MixGoodBean.DataBean.ResultBean> commonAdapter;
    /**
     * Shared between the request callback and the adapter: it is cleared before each first-page
     * request and appended to on each successful response.
     */
    ArrayList<MixGoodBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * One-based page number sent to the server; load-more raises it before requesting and a failed
     * request steps it back, never below 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Taken from the intent; dumplingId and anchorId decide in the row tap whether every row opens
     * the live detail with this screen's ids.
     */
    private String mixGroupId;
    private String dumplingId;
    private String anchorId;
    /**
     * The newest request; a callback whose call differs from this is ignored, so a slow reply to
     * an older page cannot append after a new search has cleared the list.
     */
    private Call<MixGoodBean> currentCall;

    @OnClick({R.id.back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // A new search resets the page and clears the list before the request, so the new
                // results replace the old ones instead of extending them.
                pageIndex = 1;
                data.clear();
                getGoodsList();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // getStringExtra returns null for an absent extra; the goods name only prefills the search
        // box, whose text is what getGoodsList sends.
        String goodName = getIntent().getStringExtra("goodName");
        mixGroupId = getIntent().getStringExtra("mixGroupId");
        input_serch.setText(goodName);
        dumplingId = getIntent().getStringExtra("dumplingId");
        anchorId = getIntent().getStringExtra("anchorId");
        init();
        // autoRefresh leads to the OnRefreshListener installed in init, which loads page 1; this
        // is why init has to run before this call.
        refreshLayout.autoRefresh();
        // With automatic load-more off, the next page is fetched only when the user pulls up at
        // the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        input_serch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the search action is consumed; any other action returns false so the
                    // editor keeps its default handling.
                    case EditorInfo.IME_ACTION_SEARCH:
                        InputMethodManager imm = (InputMethodManager) input_serch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard, then restarts at page 1 with the current text,
                        // as the search button does.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        pageIndex = 1;
                        data.clear();
                        getGoodsList();
                        return true;
                }
                return false;
            }
        });

    }

    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                data.clear();
                getGoodsList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, the callbacks step it
                // back, so the next pull asks for the same page again, e.g. a failed page 3 leaves
                // pageIndex at 2 and the retry requests 3.
                pageIndex++;
                getGoodsList();

            }
        });
        // Binds each row from a ResultBean; the tap listener is set again on every bind, so it
        // always uses the bean at that position.
        commonAdapter = new CommonAdapter<MixGoodBean.DataBean.ResultBean>(this, R.layout.item_goods_search_list, data) {
            @Override
            protected void convert(ViewHolder holder, MixGoodBean.DataBean.ResultBean videoBean, int position) {
                // The sales figure is shown after a fixed text prefix; the price is set as the
                // string the bean returns.
                holder.setText(R.id.tv_name, videoBean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + videoBean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, videoBean.getMixGroupName())
                        .setText(R.id.tv_price, videoBean.getPriceOut());
                TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
                tvTag.setText(ListToStringUtil.listToString(videoBean.getTagsEnsure()));
                ImageView iv_animation = (ImageView) holder.getView(R.id.iv_animation);
                // Every bind resets the background to the looping frame animation; the isRunning
                // check keeps an animation that is already playing from being restarted.
                iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                AnimationDrawable mAnimationDrawable = (AnimationDrawable) iv_animation.getBackground();
                mAnimationDrawable.setOneShot(false);
                if (!mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.start();
                }
                ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
                Glide.with(SearchListActivity.this).load(videoBean.getImg()).into(ivImage);
                // Rows whose source type is "-1" hide the animation; the same value picks the
                // platform detail screen in the tap handler below.
                if (videoBean.getSourceObjectType().equals("-1")) {
                    iv_animation.setVisibility(View.GONE);
                } else {
                    iv_animation.setVisibility(View.VISIBLE);
                }
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Destination rule: with no dumplingId from the intent, source type "-1"
                        // opens the platform detail with the goods and mix ids, and any other type
                        // opens the live detail with the dumping and anchor ids from the row's
                        // room object. With a dumplingId from the intent, every row opens the live
                        // detail carrying this screen's dumplingId and anchorId.
                        if (TextUtils.isEmpty(dumplingId)) {
                            if ("-1".equals(videoBean.getSourceObjectType())) {
                                intent = new Intent(SearchListActivity.this, GoodsDetailPlatformMixActivity.class);
                                intent.putExtra("goodsId", videoBean.getGoodsId());//商品id
                                intent.putExtra("mixGroupId", videoBean.getMixGroupId());//综合块id
                            } else {
                                intent = new Intent(SearchListActivity.this, GoodsDetailLiveMixActivity.class);
                                intent.putExtra("goodsId", videoBean.getGoodsId());//商品id
                                intent.putExtra("mixGroupId", videoBean.getMixGroupId());//综合块id
                                intent.putExtra("dumplingId", videoBean.getRoomvo().getDumpingId());
                                intent.putExtra("anchorId", videoBean.getRoomvo().getAnchorId());
                            }
                        } else {
                            intent = new Intent(SearchListActivity.this, GoodsDetailLiveMixActivity.class);
                            intent.putExtra("goodsId", videoBean.getGoodsId());//商品id
                            intent.putExtra("mixGroupId", videoBean.getMixGroupId());//综合块id
                            intent.putExtra("dumplingId", dumplingId);
                            intent.putExtra("anchorId", anchorId);
                        }
                        // The source id and type are added for every destination, after the branch
                        // has chosen the screen.
                        intent.putExtra("sourceObjectId", videoBean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", videoBean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);

    }

    private void getGoodsList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("mixGroupId", mixGroupId);
            // The search box is read when the request is built, so a load-more sends whatever text
            // the box holds at that moment.
            jsonObject.put("goodsName", input_serch.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ZhangSan", "| " + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // currentCall is replaced before enqueue, so any callback still pending for an earlier
        // call fails the identity check below.
        currentCall = RetrofitManager.getInstance().createReq(RequestApi.class).getMixGroupGoodsList(requestBody);
        currentCall.enqueue(new Callback<MixGoodBean>() {

            @Override
            public void onResponse(Call<MixGoodBean> call, Response<MixGoodBean> response) {
                // Stale reply: a newer request has started since this one, so its result is
                // dropped and the refresh state is left to the newer callback.
                if (call != currentCall) {
                    return;
                }
                MixGoodBean body = response.body();
                // Only code 200 counts as success. Other codes or a missing body show a message,
                // leave the list as it was and step the page index back.
                if (body != null && body.getCode() == 200) {
                    // An empty page marks the end, which stops further load-more; a non-empty page
                    // clears that mark so a new search can page again after an earlier one ran
                    // out.
                    if (body.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                    // Appending also works for page 1 because the list was cleared before that
                    // request was made.
                    data.addAll(body.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                    // The no-data label shows only when the whole list is empty, e.g. page 1
                    // returned nothing, not when a later page is empty.
                    if (data.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                } else {
                    // Page 1 is never stepped below 1, so a failed first load still retries page
                    // 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(SearchListActivity.this, body != null ? body.getMsg() : response.message(), Toast.LENGTH_SHORT).show();
                }
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MixGoodBean> call, Throwable t) {
                if (call != currentCall) {
                    return;
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(SearchListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
