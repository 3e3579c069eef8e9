/*
 * Builds a shop home screen that stacks several lists inside a sticky scroll view: an eight-entry
 * shortcut row, live rooms, mixed-purchase goods, flash-sale goods, category tabs and a paged
 * goods list. initView starts a pull refresh, requests the categories and wires every adapter. The
 * refresh listener then enqueues four Retrofit requests, and each callback fills one backing list,
 * notifies its adapter and hides its skeleton placeholder. Only the goods list is paged:
 * pageIndex, classId and sortType are shared state that load-more, category taps and the two sort
 * toggles change before calling getList again. When a page request fails, returns no body or
 * returns an error code, pageIndex is rolled back (when above 1), so the same page is requested
 * next time.
 */
package com.telvanor.com.activity.liveshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.telvanor.com.R;
import com.telvanor.com.adapter.OrederRecyclerAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.AllGoodsBean;
import com.telvanor.com.entity.BannerBean;
import com.telvanor.com.entity.HotSaleBean;
import com.telvanor.com.entity.LiveNoticeBean;
import com.telvanor.com.entity.MixGoodsClassBean;
import com.telvanor.com.entity.Orderbean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.CornerRadius;
import com.telvanor.com.utils.RefreshInitUtils;
import com.telvanor.com.view.StickyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinaShopActivity extends BaseActivity {
    private static final String TAG = "AFragment";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CommonAdapter<LiveNoticeBean.DataBean.ResultBean> commonAdapter;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;

    @BindView(R.id.recyclerview4)
    RecyclerView recyclerview4;
    CommonAdapter<MixGoodsClassBean.DataBean> commonAdapter1;
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter2;
    CommonAdapter<HotSaleBean.DataBean> commonAdapter4;
    CommonAdapter<HotSaleBean.DataBean> commonAdapter5;
    @BindView(R.id.recyclerview5)
    RecyclerView recyclerview5;
    @BindView(R.id.sc)
    StickyScrollView sc;
    private List<String> bannerUrls1 = new ArrayList<>();
    /**
     * Backs the live-room adapter; getLiveData appends to it, so the refresh listener clears it
     * first to avoid duplicate rooms.
     */
    ArrayList<LiveNoticeBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * Category tabs for commonAdapter1; once categories load, index 0 holds the '全部' (all) entry
     * added by getMixGroupGoodsClass, which the click handler maps to an empty classId.
     */
    ArrayList<MixGoodsClassBean.DataBean> data1 = new ArrayList<>();
    /**
     * Goods shown by commonAdapter2 across all loaded pages; getList only appends, so every path
     * that restarts at page 1 (refresh, category tap, sort toggle) clears it first.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> data2 = new ArrayList<>();
    /**
     * Filled by getBannerData, which replaces its whole contents on each successful response.
     */
    ArrayList<BannerBean.DataBean.ResultBean> data3 = new ArrayList<>();
    /**
     * Mixed-purchase goods for commonAdapter4 and flash-sale goods for commonAdapter5; each list
     * is cleared and refilled by its own request callback rather than by the refresh listener.
     */
    ArrayList<HotSaleBean.DataBean> data4 = new ArrayList<>();
    ArrayList<HotSaleBean.DataBean> data5 = new ArrayList<>();
    /**
     * 1-based page number for getList; load-more increments it before the request and the
     * callbacks decrement it again on failure, so a failed page is retried rather than skipped.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent with every getList request.
     */
    private int pageSize = 50;
    /**
     * Placeholders shown over the lists until data arrives: skeletonScreen1 covers the live list,
     * 2 the mix goods, 3 the spike goods and 4 the paged goods list, and each is hidden only in
     * its request's response callback.
     */
    private RecyclerViewSkeletonScreen skeletonScreen2;
    private RecyclerViewSkeletonScreen skeletonScreen1;
    private RecyclerViewSkeletonScreen skeletonScreen3;
    private RecyclerViewSkeletonScreen skeletonScreen4;
    @BindView(R.id.order_menu)
    RecyclerView order_menu_recyclerView;

    @BindView(R.id.layout_head)
    LinearLayout layout_head;
    @BindView(R.id.layout_serch)
    LinearLayout layout_serch;
    @BindView(R.id.layout_spike)
    LinearLayout layout_spike;
    @BindView(R.id.layout_mix)
    LinearLayout layout_mix;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Category filter for getList: null until a tab is tapped, an empty string for the
     * all-categories tab, otherwise that category's id.
     */
    private String classId;
    /**
     * Sort order sent to getList: null until a sort toggle is tapped, then one of PRICE_DESC,
     * PRICE_ASC, SALE_DESC or SALE_ASC.
     */
    private String sortType;
    private int height;

    private int topDistance;

    RecyclerView.LayoutManager recycleViewLayoutManager;

    @BindView(R.id.tv_live_status)
    TextView tv_live_status;

    /**
     * Tag list of the most recently bound goods row; it is reassigned on every bind, and each
     * row's tag adapter keeps its own reference to the list it was given.
     */
    List<String> tag;

    @BindView(R.id.refreshLayouts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    @BindView(R.id.tv_sort_sale)
    LinearLayout tv_sort_sale;
    @BindView(R.id.tv_sort_price)
    LinearLayout tv_sort_price;
    /**
     * Single direction flag shared by the price and sale toggles: true means the next tap on
     * either one picks the descending order.
     */
    private boolean sortFlag = true;

    /**
     * init() builds commonAdapter1, which the categories callback notifies; Retrofit delivers that
     * callback on the main thread after initView returns, so the adapter exists by the time the
     * callback runs.
     */
    @Override
    protected void initView() {
        refreshLayout.autoRefresh();
        // Load-more then fires only on an explicit pull-up, not automatically when the list
        // reaches its end.
        refreshLayout.setEnableAutoLoadMore(false);
        getMixGroupGoodsClass();
        initOrderRecyclerView();
        init();
    }
    //定义订单栏
    void initOrderRecyclerView(){


        // Builds the horizontal shortcut row of eight icon-and-label entries; each tap is routed
        // by its position in myClick.
        recycleViewLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);

        order_menu_recyclerView.setLayoutManager(recycleViewLayoutManager);
        OrederRecyclerAdapter recyclerViewaAdapter = new OrederRecyclerAdapter();

         ArrayList<Orderbean> listdata = new ArrayList<>();

        // icon and iconName are parallel arrays: entry i pairs icon[i] with iconName[i], so both
        // must keep the same order and hold at least the eight entries the loop reads.
        int[] icon = {R.mipmap.order, R.mipmap.comment, R.mipmap.refund, R.mipmap.coupon,
                R.mipmap.message, R.mipmap.footprint, R.mipmap.collect, R.mipmap.adress};
        String[] iconName = {"我的订单", "评价", "退款/售后", "卡券红包", "消息", "足迹", "收藏", "地址"};

        for( int i = 0; i<8; i++){
            listdata.add(new Orderbean(icon[i],iconName[i]));
        }

        recyclerViewaAdapter.setData(this,listdata);
        recyclerViewaAdapter.setOnMyItemListener(new OrederRecyclerAdapter.OnMyItemListener() {
            @Override
            public void myClick(View view, int posion) {

                // Positions 0 to 6 each open AllOrderActivity with no extras; position 7, the
                // address entry, falls to default and does nothing.
                switch (posion){
                    case 0:
                        Intent intent = new Intent(MinaShopActivity.this, AllOrderActivity.class);
                        startActivity(intent);
                        Log.e(TAG, "startAllactivity"+"" );
                        break;
                    case 1:
                        Intent intent1 = new Intent(MinaShopActivity.this, AllOrderActivity.class);
                        startActivity(intent1);

                        break;
                    case 2:
                        Intent intent2 = new Intent(MinaShopActivity.this, AllOrderActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(MinaShopActivity.this, AllOrderActivity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(MinaShopActivity.this, AllOrderActivity.class);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(MinaShopActivity.this, AllOrderActivity.class);
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(MinaShopActivity.this, AllOrderActivity.class);
                        startActivity(intent6);
                        break;
                    default:
                }
            }

        });
        order_menu_recyclerView.setAdapter(recyclerViewaAdapter);

    }
    /**
     * One Butter Knife handler for all the listed view ids; the switch below dispatches on the
     * clicked view's id.
     */
    @OnClick({2131297589, R.id.fab,R.id.layout_a,R.id.tv_sort_price,R.id.tv_sort_sale,R.id.back_mina})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab://置顶
                // Posting twice defers fullScroll until two passes of the UI message queue have
                // run, so the scroll comes after work already queued there, such as pending
                // layout.
                sc.post(new Runnable() {
                    @Override
                    public void run() {
                        sc.post(new Runnable() {
                            @Override
                            public void run() {
                                sc.fullScroll(ScrollView.FOCUS_UP);
                            }
                        });
                    }
                });
                break;
            case R.id.layout_a://我的直播
                startActivity(new Intent(this, MeLiveActivity.class));
                break;
            case R.id.tv_sort_price:
                // Both toggles flip sortFlag, so the direction depends on the last tap of either
                // button: starting from true, tapping price gives PRICE_DESC and sets false, then
                // tapping sale gives SALE_ASC and sets true.
                if (sortFlag) {
                    tv_sort_price.setSelected(false);
                    sortType = "PRICE_DESC";
                    sortFlag = false;
                } else {
                    tv_sort_price.setSelected(true);
                    sortType = "PRICE_ASC";
                    sortFlag = true;
                }
                // A new sort makes the loaded pages stale, so paging restarts at 1 and data2 is
                // emptied before getList appends fresh results.
                pageIndex = 1;
                data2.clear();
                getList();
                break;
            case R.id.tv_sort_sale:
                if (sortFlag) {
                    tv_sort_sale.setSelected(false);
                    sortType = "SALE_DESC";
                    sortFlag = false;
                } else {
                    tv_sort_sale.setSelected(true);
                    sortType = "SALE_ASC";
                    sortFlag = true;
                }
                pageIndex = 1;
                data2.clear();
                getList();
                break;
            case R.id.back_mina:
                finish();
                break;
            default:
        }
    }

    /**
     * Requests the camera runtime permission through AndPermission; on refusal a toast says the
     * camera cannot be opened.
     */
    private void getScanQRCode() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 隐私类权限开启成功
                    }


                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                Toast.makeText(MinaShopActivity.this, "拒绝权限，无法打开相机", Toast.LENGTH_SHORT).show();
            }
        }).start();

    }

    private void init() {
        // Every row scrolls horizontally except recyclerview2, the paged goods list, which is
        // vertical.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview2.setLayoutManager(layoutManager);
        recyclerview4.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview4.setItemAnimator(new DefaultItemAnimator());
        recyclerview5.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview5.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads every section: the page and the append-only lists data
                // and data2 are reset here, while the mix and spike lists are cleared inside their
                // own callbacks.
                pageIndex = 1;
                data.clear();
                data2.clear();
                getLiveData();
                getQueryAllMixGroupGoods();
                getQueryAllSpikeGroupGoods();
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page; if that request fails or returns an error code,
                // getList's callbacks undo the increment, e.g. a failed page 3 leaves pageIndex at
                // 2, so the next pull asks for page 3 again.
                pageIndex++;
                getList();
            }
        });

        //直播
        commonAdapter = new CommonAdapter<LiveNoticeBean.DataBean.ResultBean>(this, R.layout.item_goods_list, data) {
            @Override
            protected void convert(ViewHolder holder, final LiveNoticeBean.DataBean.ResultBean bean, final int position) {
                ImageView ivPersonHead = holder.getView(R.id.iv_person_head);
                Glide.with(MinaShopActivity.this).load(bean.getCover()).into(ivPersonHead);
                holder.setText(R.id.tv_name, bean.getAnchorName());
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MinaShopActivity.this, WatchLiveActivity.class);
                        // Tapping a room opens WatchLiveActivity with that room's id as liveId.
                        intent.putExtra("liveId", bean.getId());
                        startActivity(intent);
                    }
                });
                ImageView iv_animation = holder.getView(R.id.iv_animation);
                // INPROGRESS rows show a looping frame animation and AWAIT rows hide it; any other
                // status leaves the view as its previous binding left it, and a null status would
                // throw on equals.
                if (bean.getStatus().equals("INPROGRESS")) {
                    iv_animation.setVisibility(View.VISIBLE);
                    iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getBackground();
                    animationDrawable.setOneShot(false);
                    // Avoids restarting an animation that is already running when the row is
                    // rebound.
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else if (bean.getStatus().equals("AWAIT")) {
                    iv_animation.setVisibility(View.GONE);
                }
            }
        };

        recyclerview.setAdapter(commonAdapter);
        // Ten shimmering placeholder rows stand in for the live list until getLiveData's response
        // hides them.
        skeletonScreen1 = Skeleton.bind(recyclerview)
                .adapter(commonAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(true)
                .duration(2000)
                .color(R.color.shimmer_color)
                .count(10)
                .load(R.layout.item_goods_list_load)
                .show();

        //混购
        commonAdapter4 = new CommonAdapter<HotSaleBean.DataBean>(this, R.layout.item_goods_mix_list, data4) {
            @Override

            protected void convert(ViewHolder holder, final HotSaleBean.DataBean bean, final  int position) {
                // Prices get a ¥ prefix; the original price is then drawn struck through.
                holder.setText(R.id.tv_price, "¥" + bean.getPriceOut())
                        .setText(R.id.tv_desc, bean.getGoodsLessName())
                        .setText(R.id.tv_old_price, "¥" + bean.getOriginalPrice())
                        .setText(R.id.tv_name, bean.getGoodsName());
                TextView tvOldPrice = holder.getView(R.id.tv_old_price);
                // setFlags replaces all paint flags, so only strike-through and anti-aliasing stay
                // set on this text.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageView ivImage = holder.getView(R.id.iv_image);
                TextView tvDiscounts = holder.getView(R.id.tv_discounts);
                // The discount badge shows only when the server supplies a discount; the GONE
                // branch matters because a recycled row may still show the previous item's badge.
                if (bean.getDiscount() != null) {
                    tvDiscounts.setVisibility(View.VISIBLE);
                    tvDiscounts.setText(bean.getDiscount());
                } else {
                    tvDiscounts.setVisibility(View.GONE);
                }
                Glide.with(MinaShopActivity.this).load(bean.getImg()).into(ivImage);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MinaShopActivity.this, GoodsDetailPlatformMixActivity.class);
                        intent.putExtra("goodsId",bean.getGoodsId());
                        // Opens the platform mixed-purchase detail with the object id as
                        // mixGroupId; getArgsMap() must be non-null to read the source fields.
                        intent.putExtra("mixGroupId",bean.getObjectId());
                        intent.putExtra("sourceObjectId",bean.getArgsMap().getSourceObjectId());
                        intent.putExtra("sourceObjectType",bean.getArgsMap().getSourceObjectType());
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerview4.setAdapter(commonAdapter4);
        skeletonScreen2 = Skeleton.bind(recyclerview4)
                .adapter(commonAdapter4)
                .shimmer(true)
                .angle(20)
                .frozen(true)
                .duration(2000)
                .color(R.color.shimmer_color)
                .count(10)
                .load(R.layout.item_goods_mix_list_load)
                .show();

        //秒杀
        commonAdapter5 = new CommonAdapter<HotSaleBean.DataBean>(this, R.layout.item_goods_spike_list, data5) {
            @Override

            protected void convert(ViewHolder holder, final HotSaleBean.DataBean bean, int position) {
                holder.setText(R.id.tv_price, "¥" + bean.getPriceOut())
                        .setText(R.id.tv_desc, bean.getGoodsLessName())
                        .setText(R.id.tv_old_price, "¥" + bean.getOriginalPrice())
                        .setText(R.id.tv_name, bean.getGoodsName());
                TextView tvOldPrice = holder.getView(R.id.tv_old_price);
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageView ivImage = holder.getView(R.id.iv_image);
                TextView tvDiscounts = holder.getView(R.id.tv_discounts);
                if (bean.getDiscount() != null) {
                    tvDiscounts.setVisibility(View.VISIBLE);
                    tvDiscounts.setText(bean.getDiscount());
                } else {
                    tvDiscounts.setVisibility(View.GONE);
                }
                Glide.with(MinaShopActivity.this).load(bean.getImg()).into(ivImage);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the mix row, the spike detail also receives objectType, and it
                        // gets the object id as objectId rather than mixGroupId.
                        Intent intent=new Intent(MinaShopActivity.this, GoodsDetailSpikeActivity.class);
                        intent.putExtra("goodsId",bean.getGoodsId());
                        intent.putExtra("objectId",bean.getObjectId());
                        intent.putExtra("objectType",bean.getObjectType());
                        intent.putExtra("sourceObjectId",bean.getArgsMap().getSourceObjectId());
                        intent.putExtra("sourceObjectType",bean.getArgsMap().getSourceObjectType());
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerview5.setAdapter(commonAdapter5);
        // The spike list reuses the mixed-purchase placeholder layout.
        skeletonScreen3 = Skeleton.bind(recyclerview5)
                .adapter(commonAdapter5)
                .shimmer(true)
                .angle(20)
                .frozen(true)
                .duration(2000)
                .color(R.color.shimmer_color)
                .count(10)
                .load(R.layout.item_goods_mix_list_load)
                .show();


        for (MixGoodsClassBean.DataBean menu : data1) {
            Log.e(TAG, "menu" + menu.getName());
        }

        commonAdapter1 = new CommonAdapter<MixGoodsClassBean.DataBean>(this, R.layout.item_title_list, data1) {
            @Override
            protected void convert(ViewHolder holder, final MixGoodsClassBean.DataBean bean, final int position) {
                holder.setText(R.id.tv_titkle, bean.getName());
                View viewG = holder.getView(R.id.root);
                TextView textView = holder.getView(R.id.tv_titkle);
                // The bean's selector flag drives both the selected state and the text size: 20
                // for the chosen tab and 16 for the rest.
                viewG.setSelected(bean.getSelector());

                if (bean.getSelector()) {
                    textView.setTextSize(20);
                } else {
                    textView.setTextSize(16);
                }


                viewG.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the flag on every category before marking the tapped one, so
                        // exactly one tab stays selected; notifyDataSetChanged then rebinds all
                        // tabs so their state and size follow the flags.
                        for (int i = 0; i < data1.size(); i++) {
                            data1.get(i).setSelector(false);
                            viewG.setSelected(false);
                        }
                        data1.get(position).setSelector(true);
                        view.setSelected(true);
                        //调接口
                        if (position == 0) {
                            // Position 0 is the all-categories tab, which has no id, so an empty
                            // classId is sent.
                            classId = "";
                        } else {
                            classId = bean.getId();
                        }
                        commonAdapter1.notifyDataSetChanged();
                        // Switching category restarts paging from page 1 with an empty list.
                        pageIndex = 1;
                        data2.clear();
                        getList();
                    }
                });

            }
        };
        recyclerview1.setAdapter(commonAdapter1);


        commonAdapter2 = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(this, R.layout.item_goods_detail_list, data2) {
            @Override
            protected void convert(ViewHolder holder, final AllGoodsBean.DataBean.ResultBean bean, final int position) {
                // Binds name, monthly sales ('月销' plus the virtual count), mix group names and
                // price; the price is shown as returned, with no currency prefix.
                holder.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_num, "月销" + bean.getVirtualSaleCount())
                        .setText(R.id.tv_mix_name, bean.getMixGroupNames())
                        .setText(R.id.tv_price, bean.getPriceOut());
                TextView tv_sales = holder.getView(R.id.tv_num);
                // The sales text is filled but hidden; INVISIBLE keeps its space in the layout,
                // unlike GONE.
                tv_sales.setVisibility(View.INVISIBLE);
                // The short-name row shows only for a non-null, non-empty value.
                if (bean.getGoodsNameLess()!= null&&!bean.getGoodsNameLess().isEmpty()){
                    holder.setVisible(R.id.tvGoodsNameLess,true);
                    holder.setText(R.id.tvGoodsNameLess, bean.getGoodsNameLess());
                }
                else{
                    holder.setVisible(R.id.tvGoodsNameLess,false);
                }
                // Only the first title logo is shown. getTitleLogo() must be non-null because
                // size() is called on it directly, and its colour goes to Color.parseColor, which
                // throws IllegalArgumentException for strings it cannot parse, such as anything
                // not in a form like #RRGGBB.
                if (bean.getTitleLogo().size()>0){
                    holder.setVisible(R.id.ivtitleLogo,true);
                    holder.setText(R.id.ivtitleLogo, bean.getTitleLogo().get(0).getTitle());
                    TextView textView = holder.getView(R.id.ivtitleLogo);
                    textView.setBackgroundColor(Color.parseColor(bean.getTitleLogo().get(0).getColor()));

                }
                else{
                    holder.setVisible(R.id.ivtitleLogo,false);
                }

                ImageView ivImage = holder.getView(R.id.iv_image);
                Glide.with(MinaShopActivity.this).load(bean.getImg()).into(ivImage);
                LinearLayout layoutLive = holder.getView(R.id.layout_live);
                // A source type of "-1" hides the live strip. Any other type shows a looping
                // animation plus the anchor name and avatar from getRoomvo(), which must then be
                // non-null.
                if(bean.getSourceObjectType().equals("-1")){
                    layoutLive.setVisibility(View.GONE);
                }else{
                    layoutLive.setVisibility(View.VISIBLE);
                    ImageView iv_animation = holder.getView(R.id.iv_animation);
                    iv_animation.setBackgroundResource(R.drawable.main_list_animation);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getBackground();
                    animationDrawable.setOneShot(false);
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                    ImageView iveLiveImage = holder.getView(R.id.iv_live_image);
                    TextView textview_LiveName = holder.getView(R.id.tv_live_name);
                    textview_LiveName.setText(bean.getRoomvo().getAnchorName());
                    Glide.with(MinaShopActivity.this).load(bean.getRoomvo().getAvatar()).into(iveLiveImage);
                }



                // copy so that rebinding the item does not keep appending to the bean's own list
                tag = new ArrayList<>(bean.getTagsSpecail());
                // Special tags come first in the row, followed by the ensure tags.
                tag.addAll(bean.getTagsEnsure());

                if (tag != null) {
                    RecyclerView recyclerView = holder.getView(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(MinaShopActivity.this, RecyclerView.HORIZONTAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                    // A new tag adapter is built on every bind, so each row's inner list shows the
                    // current bean's tags.
                    CommonAdapter commonAdapter5 = new CommonAdapter<String>(MinaShopActivity.this, R.layout.item_goods_tag_list, tag) {
                        @Override
                        protected void convert(ViewHolder holder, String bean, int position) {
                            holder.setText(R.id.tv_tag, bean);
                        }
                    };
                    recyclerView.setAdapter(commonAdapter5);
                }
                // The norms-logo row appears only for a non-null, non-empty list; each entry's
                // colour goes through Color.parseColor under the same rule as the title logo.
                if (bean.getNormsLogos()!=null&&bean.getNormsLogos().size()>0){
                    holder.setVisible(R.id.myNormsLogosRecyclerView,true);
                    RecyclerView myNormsLogosRecyclerView = holder.getView(R.id.myNormsLogosRecyclerView);
                    myNormsLogosRecyclerView.setLayoutManager(new LinearLayoutManager(MinaShopActivity.this, RecyclerView.HORIZONTAL, false));
                    CommonAdapter commonAdapter = new CommonAdapter<AllGoodsBean.DataBean.ResultBean.NormsLogosBean>(MinaShopActivity.this, R.layout.item_normslogos, bean.getNormsLogos()) {
                        @Override
                        protected void convert(ViewHolder holder, AllGoodsBean.DataBean.ResultBean.NormsLogosBean bean, int position) {
                            holder.setText(R.id.ivtitleLogo, bean.getTitle());
                            TextView textView = holder.getView(R.id.ivtitleLogo);
                            textView.setBackgroundColor(Color.parseColor(bean.getColor()));
                            holder.setText(R.id.ivtitleContext, bean.getDesc());
                        }
                    };
                    myNormsLogosRecyclerView.setAdapter(commonAdapter);
                }
                else {
                    holder.setVisible(R.id.myNormsLogosRecyclerView,false);
                }

                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = null;
                        // Routing follows the same "-1" test as the live strip: "-1" opens the
                        // platform mix detail with only the goods id, while any other type opens
                        // the live mix detail and adds the room's dumping and anchor ids. Both
                        // routes pass the source id and type.
                        if ("-1".equals(bean.getSourceObjectType())) {
                            intent = new Intent(MinaShopActivity.this, GoodsDetailPlatformMixActivity.class);
                            intent.putExtra("goodsId", bean.getId());
                        } else {
                            intent = new Intent(MinaShopActivity.this, GoodsDetailLiveMixActivity.class);
                            intent.putExtra("goodsId", bean.getId());
                            intent.putExtra("dumplingId", bean.getRoomvo().getDumpingId());
                            intent.putExtra("anchorId", bean.getRoomvo().getAnchorId());
                        }
                        intent.putExtra("sourceObjectId", bean.getSourceObjectId());
                        intent.putExtra("sourceObjectType", bean.getSourceObjectType());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview2.setAdapter(commonAdapter2);
        // Placeholder rows cover the goods list until the first getList response with a body hides
        // them.
        skeletonScreen4 = Skeleton.bind(recyclerview2)
                .adapter(commonAdapter2)
                .shimmer(true)
                .angle(20)
                .frozen(true)
                .duration(2000)
                .color(R.color.shimmer_color)
                .count(10)
                .load(R.layout.item_goods_detail_list_load)
                .show();
    }

    /**
     * Banner image loader: it returns early when given no context, removes corner clipping, then
     * loads the path with Glide scoped to this activity rather than to the passed context.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (context == null) {
                return;
            }
            CornerRadius.setClipViewCornerRadius(imageView, 0);
            Glide.with(MinaShopActivity.this).load(path).into(imageView);
        }
    }

    /**
     * Fetches the first ten banners; a 200 code replaces data3 entirely, and any other code shows
     * the server message.
     */
    private void getBannerData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getBannerList(body).enqueue(new Callback<BannerBean>() {
            @Override
            public void onResponse(Call<BannerBean> call, Response<BannerBean> response) {
                BannerBean bannerBean = response.body();
                if (bannerBean == null) return;
                if (bannerBean.getCode() == 200) {
                    data3.clear();
                    data3.addAll(bannerBean.getData().getResult());

                } else {
                    Toast.makeText(MinaShopActivity.this, bannerBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BannerBean> call, Throwable t) {
                Toast.makeText(MinaShopActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Loads the goods categories and rebuilds data1 with a pre-selected '全部' tab in front, so the
     * tabs open on all categories.
     */
    private void getMixGroupGoodsClass() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getMixGroupGoodsClass().enqueue(new Callback<MixGoodsClassBean>() {
            @Override
            public void onResponse(Call<MixGoodsClassBean> call, Response<MixGoodsClassBean> response) {
                MixGoodsClassBean bean = response.body();
                if (bean == null) return;
                if (bean.getCode() == 200){
                    // An empty category list also switches the refresh layout to no-more-data.
                    if (bean.getData().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data1.clear();
                    MixGoodsClassBean.DataBean mixGoodsClass = new MixGoodsClassBean.DataBean();
                    mixGoodsClass.setName("全部");
                    mixGoodsClass.setSelector(true);
                    data1.add(mixGoodsClass);
                    // Server categories follow the added tab, so server item k sits at adapter
                    // position k+1.
                    data1.addAll(bean.getData());
                    commonAdapter1.notifyDataSetChanged();
                }else{
                    Toast.makeText(MinaShopActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixGoodsClassBean> call, Throwable t) {
                Toast.makeText(MinaShopActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests up to ten rooms whose status is INPROGRESS, sent as a one-element JSON array.
     */
    private void getLiveData() {
        String[] status = {"INPROGRESS"};
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 10);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomPageC(body).enqueue(new Callback<LiveNoticeBean>() {
            @Override
            public void onResponse(Call<LiveNoticeBean> call, Response<LiveNoticeBean> response) {
                LiveNoticeBean liveNoticeBean = response.body();
                if (liveNoticeBean == null) return;
                if (liveNoticeBean.getCode() == 200) {
                    // Appends rather than replaces, relying on the refresh listener having cleared
                    // data; the header then reads '暂无直播' (no live) for zero rooms and '正在直播' (live
                    // now) otherwise.
                    data.addAll(liveNoticeBean.getData().getResult());
                    commonAdapter.notifyDataSetChanged();
                    if (data.size() == 0) {
                        tv_live_status.setText("暂无直播");
                    } else {
                        tv_live_status.setText("正在直播");
                    }
                } else {
                    Toast.makeText(MinaShopActivity.this, liveNoticeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The placeholder is hidden after any response with a body, whether success or
                // error code; onFailure does not hide it.
                skeletonScreen1.hide();
            }

            @Override
            public void onFailure(Call<LiveNoticeBean> call, Throwable t) {
                Toast.makeText(MinaShopActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Replaces the mixed-purchase list; a null data field hides the whole mix section, layout_mix.
     */
    private void getQueryAllMixGroupGoods() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryAllMixGroupGoods().enqueue(new Callback<HotSaleBean>() {
            @Override

            public void onResponse(Call<HotSaleBean> call, Response<HotSaleBean> response) {
                HotSaleBean hotSaleBean = response.body();
                if (hotSaleBean == null) return;
                if (hotSaleBean.getCode() == 200) {
                    // data4 is emptied before the null check, so a null data field also leaves the
                    // list empty.
                    data4.clear();
                    if (hotSaleBean.getData() == null) {
                        layout_mix.setVisibility(View.GONE);
                    } else {
                        data4.addAll(hotSaleBean.getData());
                    }
                    commonAdapter4.notifyDataSetChanged();
                } else {
                    Toast.makeText(MinaShopActivity.this, hotSaleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                skeletonScreen2.hide();
            }

            @Override
            public void onFailure(Call<HotSaleBean> call, Throwable t) {
                Toast.makeText(MinaShopActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Same flow as the mix request, but for flash-sale goods, using data5, layout_spike and
     * skeletonScreen3.
     */
    private void getQueryAllSpikeGroupGoods() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryAllSpikeGroupGoods().enqueue(new Callback<HotSaleBean>() {
            @Override
            public void onResponse(Call<HotSaleBean> call, Response<HotSaleBean> response) {
                HotSaleBean hotSaleBean = response.body();
                if (hotSaleBean == null) return;
                if (hotSaleBean.getCode() == 200) {
                    data5.clear();
                    if (hotSaleBean.getData() == null) {
                        layout_spike.setVisibility(View.GONE);
                    } else {
                        data5.addAll(hotSaleBean.getData());
                    }
                    commonAdapter5.notifyDataSetChanged();
                } else {
                    Toast.makeText(MinaShopActivity.this, hotSaleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                skeletonScreen3.hide();
            }

            @Override
            public void onFailure(Call<HotSaleBean> call, Throwable t) {
                Toast.makeText(MinaShopActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Requests one page of goods using the shared pageIndex, pageSize, classId and sortType;
     * results are appended to data2, so callers that start over must first reset pageIndex to 1
     * and clear data2.
     */
    private void getList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("classId", classId);
            jsonObject.put("sortType", sortType);
            jsonObject.put("requestType", "page");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getList(body).enqueue(new Callback<AllGoodsBean>() {
            @Override
            public void onResponse(Call<AllGoodsBean> call, Response<AllGoodsBean> response) {
                AllGoodsBean allGoodsBean = response.body();
                // No body, e.g. for a non-2xx HTTP status, where Retrofit's body() is null: the
                // page increment is undone and both refresh indicators stop, while the skeleton
                // stays.
                if (allGoodsBean == null) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (allGoodsBean.getCode() == 200) {
                    // An empty page ends paging: if page 1 returns 50 items and page 2 returns
                    // none, the footer shows no more data and data2 keeps the 50.
                    if (allGoodsBean.getData().getResult().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    data2.addAll(allGoodsBean.getData().getResult());
                    commonAdapter2.notifyDataSetChanged();
                    // The empty-state text depends on the accumulated list, so it shows only when
                    // no loaded page has produced any goods.
                    if (data2.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }

                    // A non-empty page clears any earlier no-more-data state, e.g. after a
                    // category switch that follows an exhausted list.
                    if (allGoodsBean.getData().getResult().size() > 0) {
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    // An error code rolls back the page just as a transport failure does, then
                    // shows the server message.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    Toast.makeText(MinaShopActivity.this, allGoodsBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are stopped whichever of refresh or load-more started the
                // request; the goods skeleton is hidden only on this path.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                skeletonScreen4.hide();
            }

            @Override
            public void onFailure(Call<AllGoodsBean> call, Throwable t) {
                // Transport failure: the increment is undone, but pageIndex never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(MinaShopActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }


    @Override
    protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    @Override
    protected int getLayoutId() {
        // Layout for this screen; every @BindView id above must exist in it.
        return R.layout.activity_mina_shop;
    }
    @BindView(R.id.back_mina)
    ImageView backMina;

    public static final int CODE_SCAN = 7710;

    public static final String DECODED_CONTENT_KEY = "scan";
}
