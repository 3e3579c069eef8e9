/*
 * Shows a paged, sortable list of mix-group goods and, when launched with type "0", a price-ladder
 * progress bar built from tier data. initView reads the intent extras and may load the ladder
 * through getFirstGroup, which falls back to getGoodsCurrentLadderMap when its response has no
 * data. It then registers an IM listener that reloads the ladder on payment messages, requests
 * page 1 and builds the adapter. pageIndex, sortType and data are shared by the sort taps, the
 * refresh and load-more listeners and the list request; each reset sets pageIndex to 1 and clears
 * data before requesting again. The IM listener is removed in onDestroy.
 */
package com.telvanor.com.activity.liveshop;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.CurrentBean;
import com.telvanor.com.entity.MixGoodBean;
import com.telvanor.com.entity.MixGoodsTypeBean;
import com.telvanor.com.entity.ShareBean;
import com.telvanor.com.entity.UserInfo;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.MyProgressBar;
import com.telvanor.com.utils.RefreshInitUtils;
import com.telvanor.com.utils.WxShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendActivity extends BaseActivity {

    /**
     * Backing list for commonAdapter, held by reference: each page response is appended here and
     * the adapter is notified, so clearing it empties the screen.
     */
    ArrayList<MixGoodBean.DataBean.ResultBean> data = new ArrayList<>();

    CommonAdapter<MixGoodBean.DataBean.ResultBean> commonAdapter;

    /**
     * 1-based page number sent with every list request; reset to 1 by refresh and sort taps,
     * incremented by load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Null until the first sort tap, so the first request carries no chosen order.
     */
    private String sortType;
    private String mixGroupId;
    private String goodsId;
    private String dumplingId;
    private String[] normIds;
    /**
     * One flag shared by both sort buttons, so the direction alternates across them: a price tap
     * gives PRICE_DESC and sets it false, then a sale tap gives SALE_ASC.
     */
    private boolean sortFlag = true;
    /**
     * "0" shows the ladder views and loads them; any other non-null value hides them; null leaves
     * the layout as inflated without loading the ladder.
     */
    private String type;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.mContainer)
    LinearLayout mContainer;
    @BindView(R.id.pb_level)
    MyProgressBar pb_level;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Extras read here feed both getFirstGroup and getMixGroupGoodsList, so they must be set
        // before either request is built.
        mixGroupId = getIntent().getStringExtra("mixGroupId");
        goodsId = getIntent().getStringExtra("goodsId");
        dumplingId = getIntent().getStringExtra("dumplingId");
        normIds = getIntent().getStringArrayExtra("normIds");
        type = getIntent().getStringExtra("type");
        // A null type skips both branches: no ladder request and no hiding.
        if (type != null) {
            if (type.equals("0")) {
                getFirstGroup();
            } else {
                refreshLayout.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
                pb_level.setVisibility(View.GONE);
                tv_share.setVisibility(View.GONE);
                mContainer.setVisibility(View.GONE);
            }
        }
        initSimpleMsg();
        // Enqueued before init() creates commonAdapter; Retrofit on Android posts its callbacks to
        // the main thread, so they run after initView returns and the adapter exists.
        getMixGroupGoodsList();
        init();
    }

    /**
     * Kept so onDestroy can pass the same instance to removeSimpleMsgListener.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;

    private void initSimpleMsg() {
        // The listener is assigned to the field inside the call, so the registered and stored
        // instances are the same object.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                Log.e("WYY1", text);
                // IM text is read as JSON with a "cmd" field. Only EVENT_PAY_SUCCESS acts, and
                // only when type is "0", by reloading the ladder progress. Other text is ignored.
                JSONObject jsonObject;
                try {
                    // Text that is not valid JSON throws and is dropped by the return below.
                    jsonObject = JSONObject.parseObject(text);
                    if (jsonObject != null) {
                        // The result is discarded, but a "params" value that is not valid JSON
                        // still throws and drops the whole message.
                        JSONObject.parseObject(jsonObject.getString("params"));
                    }
                } catch (JSONException e) {
                    return;
                }
                // A message with no "cmd" field, or text parsing to null, stops here.
                String cmd = jsonObject == null ? null : jsonObject.getString("cmd");
                if (cmd == null) {
                    return;
                }
                switch (cmd) {
                    case "EVENT_PAY_SUCCESS":
                        if ("0".equals(type)) {
                            getFirstGroup();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.back_view, R.id.tv_share, R.id.tv_sort_price, R.id.tv_sort_sale, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            // The fetched share code is saved into the stored user, so later taps read it back
            // through UserManager.getUser.
            case R.id.tv_share:
                // The first tap fetches the distribution user, replaces this @OnClick handler with
                // a new listener and runs it, so the first tap shares too; every later tap uses the
                // new listener.
                RetrofitManager.getInstance().createReq(RequestApi.class).getQueryDistributionUserByUserId().enqueue(new Callback<ShareBean>() {
                    @Override
                    public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                        ShareBean body = response.body();
                        // The share code is stored only on code 200; otherwise the listener is
                        // still installed and uses whatever code the stored user already has.
                        if (body != null && body.getCode() == 200) {
                            UserInfo me = UserManager.getUser(RecommendActivity.this);
                            me.setShareCode("?shareCode=" + body.getData().getShareCode());
                            UserManager.saveUser(RecommendActivity.this, me);
                        }
                        tv_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserInfo user = UserManager.getUser(RecommendActivity.this);
                                if ("0".equals(type)) {
                                    // A missing share code adds an empty suffix, so the plain link
                                    // is shared; type "0" chooses the mix-group invitation title,
                                    // any other type the flash-sale title.
                                    WxShareUtils.shareSelf(RecommendActivity.this, "https://shop.example/pages/login/register" + Optional.ofNullable(user.getShareCode()).orElse(""), user.getNickName() + "邀请你参加混拼", "欢迎来到示例商城", user.getAvatar(), 1);
                                } else {
                                    WxShareUtils.shareSelf(RecommendActivity.this, "https://shop.example/pages/login/register" + Optional.ofNullable(user.getShareCode()).orElse(""), user.getNickName() + "邀请你参加秒杀", "欢迎来到示例商城", user.getAvatar(), 1);
                                }
                            }
                        });
                        // Triggers the listener just installed, so the tap that started the
                        // request also opens the share.
                        tv_share.performClick();
                    }

                    @Override
                    public void onFailure(Call<ShareBean> call, Throwable t) {
                        // On failure the listener is not replaced, so the next tap reaches this
                        // handler again and retries the request.
                        Toast.makeText(RecommendActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tv_sort_price:
                // Each tap flips direction: first tap PRICE_DESC, second PRICE_ASC, third
                // PRICE_DESC again.
                if (sortFlag) {
                    sortType = "PRICE_DESC";
                    sortFlag = false;
                } else {
                    sortType = "PRICE_ASC";
                    sortFlag = true;
                }

                // The order changes the whole result, so paging restarts at 1 and old rows are
                // removed before the new first page is appended.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getMixGroupGoodsList();
                break;
            case R.id.tv_sort_sale:
                if (sortFlag) {
                    sortType = "SALE_DESC";
                    sortFlag = false;
                } else {
                    sortType = "SALE_ASC";
                    sortFlag = true;
                }

                // Same reset as the price sort, so sale-sorted pages never mix with rows loaded
                // under the previous order.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getMixGroupGoodsList();
                break;
            case R.id.tv_order:
                startActivity(new Intent(RecommendActivity.this, AllOrderActivity.class));
                break;
        }
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Header and footer setup is delegated to RefreshInitUtils before the listeners below are
        // attached.
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears data first, since the response handler only appends.
                pageIndex = 1;
                data.clear();
                commonAdapter.notifyDataSetChanged();
                getMixGroupGoodsList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page with the current sortType; the response is appended after
                // the rows already shown.
                pageIndex = pageIndex + 1;
                getMixGroupGoodsList();
            }
        });


        // Rows are bound from data by reference, so addAll plus notifyDataSetChanged is enough to
        // show new pages.
        commonAdapter = new CommonAdapter<MixGoodBean.DataBean.ResultBean>(this, R.layout.item_goods_detail_list, data) {
            @Override
            protected void convert(ViewHolder holder, MixGoodBean.DataBean.ResultBean resultBean, int position) {
                // Sales count is prefixed with a fixed label; price is shown as the server's
                // priceOut value.
                holder.setText(R.id.tv_name, resultBean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + resultBean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, resultBean.getMixGroupName())
                        .setText(R.id.tv_price, resultBean.getPriceOut());
                List<String> tagsEnsure = resultBean.getTagsEnsure();
                ImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(RecommendActivity.this).load(resultBean.getImg()).into(iv_image);

                LinearLayout layout_live = holder.getView(R.id.layout_live);

                // The live-room badge is hidden when the source type is "-1"
                if (resultBean.getSourceObjectType().equals("-1")) {
                    layout_live.setVisibility(View.GONE);
                } else {
                    layout_live.setVisibility(View.VISIBLE);

                    ImageView iv_animation = holder.getView(R.id.iv_animation);
                    // The frame animation is reset on each bind, set to loop and started only if
                    // not already running.
                    iv_animation.setBackgroundResource(R.drawable.main_list_animation);//动画效果
                    AnimationDrawable Animation = (AnimationDrawable) iv_animation.getBackground();
                    Animation.setOneShot(false);//是否运行一次
                    if (!Animation.isRunning()) {
                        Animation.start();//开启动画
                    }

                    ImageView iv_live_image = holder.getView(R.id.iv_live_image);
                    TextView tv_live_name = holder.getView(R.id.tv_live_name);
                    // Anchor name and avatar come from the item's room object, read only when the
                    // live badge is shown.
                    tv_live_name.setText(resultBean.getRoomvo().getAnchorName());
                    Glide.with(RecommendActivity.this).load(resultBean.getRoomvo().getAvatar()).into(iv_live_image);
                }
                // Tags get a nested horizontal list with a new adapter on every bind; with no tags
                // the recycled row keeps whatever its nested list last showed.
                if (tagsEnsure != null) {
                    RecyclerView recyclerview = holder.getView(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(RecommendActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerview.setItemAnimator(new DefaultItemAnimator());
                    recyclerview.setAdapter(new CommonAdapter<String>(RecommendActivity.this, R.layout.item_goods_tag_list, tagsEnsure) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            holder.setText(R.id.tv_tag, s);
                        }
                    });
                }

                // Tapping the row and tapping the buy button open the same detail screen with the
                // same four extras.
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RecommendActivity.this, GoodsDetailPlatformMixActivity.class);
                        intent.putExtra("goodsId", resultBean.getGoodsId());
                        intent.putExtra("mixGroupId", resultBean.getMixGroupId());
                        intent.putExtra("sourceObjectId", resultBean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", resultBean.getSourceObjectType());
                        startActivity(intent);
                    }
                });

                // Identical to the row handler above, so both entry points reach the detail screen
                // the same way.
                holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RecommendActivity.this, GoodsDetailPlatformMixActivity.class);
                        intent.putExtra("goodsId", resultBean.getGoodsId());
                        intent.putExtra("mixGroupId", resultBean.getMixGroupId());
                        intent.putExtra("sourceObjectId", resultBean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", resultBean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Posts the current page, size, group and sort as a JSON body and appends the returned page to
     * data.
     */
    private void getMixGroupGoodsList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("mixGroupId", mixGroupId);
            jsonObject.put("sortType", sortType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("RecommendLog", "| " + jsonObject.toString());
        // The same JSON text that was logged is sent as an application/json request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getMixGroupGoodsList(body).enqueue(new Callback<MixGoodBean>() {
            @Override
            public void onResponse(Call<MixGoodBean> call, Response<MixGoodBean> response) {
                MixGoodBean body = response.body();
                if (body == null) return;
                if (body.getCode() == 200) {
                    // An empty page tells the footer there is no more data; appending the empty
                    // list below changes nothing.
                    if (body.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data.addAll(body.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(RecommendActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Both finish calls run after every successful response, since the same handler
                // serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MixGoodBean> call, Throwable t) {
                // Both spinners are stopped on failure too, so a failed request does not leave the
                // refresh or load-more state running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(RecommendActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the ladder for the current goods with a quantity of 1 and draws the tier bar; a
     * response with no data falls back to getGoodsCurrentLadderMap.
     */
    private void getFirstGroup() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("dumpingId", dumplingId);
            jsonObject.put("mixGroupId", mixGroupId);
            // The String array from the intent is placed directly into the body.
            jsonObject.put("normIds", normIds);
            jsonObject.put("num", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("RecommendLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsCurrentExampleInfoInDumpingOrMixGroup(body).enqueue(new Callback<MixGoodsTypeBean>() {
            @Override
            public void onResponse(Call<MixGoodsTypeBean> call, Response<MixGoodsTypeBean> response) {
                MixGoodsTypeBean body = response.body();
                if (body == null) return;
                if (body.getCode() == 200) {
                    if (body.getData() != null) {
                        commonAdapter.notifyDataSetChanged();
                        // Old tier views are removed first, so a reload after a payment message
                        // replaces the bar instead of adding a second set.
                        mContainer.removeAllViews();
                        tv_num.setText("下一阶梯省" + body.getData().getLadderInfo().getNextReginDownPrice() + "元,距离差" + body.getData().getLadderInfo().getNextReginDiffer() + "个");
                        // The bar's maximum and progress both come from the ladder's stretched
                        // values, narrowed to int.
                        pb_level.setMax(body.getData().getLadderInfo().getMaxRightValueStretch().intValue());
                        pb_level.setProgress(body.getData().getLadderInfo().getActualNumStretch().intValue());
                        // Each tier view gets width 0 and weight equal to its regionPeopleRange,
                        // so tiers split mContainer in proportion: ranges 2 and 3 take 40% and
                        // 60%.
                        for (int i = 0; i < body.getData().getLadderInfo().getAllDumplingRegionDetail().size(); i++) {
                            View Tview = LayoutInflater.from(RecommendActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                            LinearLayout layout = Tview.findViewById(R.id.root);
                            TextView tv_num = layout.findViewById(R.id.tv_num);
                            TextView tv_price = layout.findViewById(R.id.tv_price);
                            tv_num.setText(body.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                            tv_price.setText(String.valueOf(body.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getPrice()));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    body.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleRange());
                            layout.setLayoutParams(params);
                            mContainer.addView(layout);
                        }
                    } else {
                        // Data was null, so the ladder is requested from the other endpoint, which
                        // draws the same views.
                        getGoodsCurrentLadderMap();
                    }
                } else {
                    Toast.makeText(RecommendActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixGoodsTypeBean> call, Throwable t) {
                Toast.makeText(RecommendActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws the same tier bar as getFirstGroup, from a request carrying only mixGroupId and
     * goodsId.
     */
    private void getGoodsCurrentLadderMap() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mixGroupId", mixGroupId);
            jsonObject.put("goodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("RecommendLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsCurrentLadderMap(body).enqueue(new Callback<CurrentBean>() {
            @Override
            public void onResponse(Call<CurrentBean> call, Response<CurrentBean> response) {
                CurrentBean body = response.body();
                if (body == null) return;
                if (body.getCode() == 200) {
                    // The container is cleared before drawing so repeated calls do not stack
                    // tiers.
                    mContainer.removeAllViews();
                    tv_num.setText("下一阶梯省" + body.getData().getLadderInfo().getNextReginDownPrice() + "元,距离差" + body.getData().getLadderInfo().getNextReginDiffer() + "个");
                    pb_level.setMax(body.getData().getLadderInfo().getMaxRightValueStretch());
                    // Progress is narrowed to int before setProgress, since the bar takes whole
                    // numbers.
                    int i = (int) body.getData().getLadderInfo().getActualNumStretch();
                    pb_level.setProgress(i);

                    // Same weighting as in getFirstGroup: each tier's share of the width follows
                    // its regionPeopleRange.
                    for (int i1 = 0; i1 < body.getData().getLadderInfo().getAllDumplingRegionDetail().size(); i1++) {
                        View Tview = LayoutInflater.from(RecommendActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                        LinearLayout layout = Tview.findViewById(R.id.root);
                        TextView tv_num = layout.findViewById(R.id.tv_num);
                        TextView tv_price = layout.findViewById(R.id.tv_price);
                        tv_num.setText(body.getData().getLadderInfo().getAllDumplingRegionDetail().get(i1).getRegionPeopleNum() + "个");
                        tv_price.setText(String.valueOf(body.getData().getLadderInfo().getAllDumplingRegionDetail().get(i1).getPrice()));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                body.getData().getLadderInfo().getAllDumplingRegionDetail().get(i1).getRegionPeopleRange());
                        layout.setLayoutParams(params);
                        mContainer.addView(layout);
                    }
                } else {
                    Toast.makeText(RecommendActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CurrentBean> call, Throwable t) {
                Toast.makeText(RecommendActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removing the listener stops payment messages from reaching this activity's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
    }

}
