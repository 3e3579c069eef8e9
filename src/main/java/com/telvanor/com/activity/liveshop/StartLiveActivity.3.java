package com.telvanor.com.activity.liveshop;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.LiveActivityBean;
import com.telvanor.com.entity.LiveOrderBean;
import com.telvanor.com.entity.LiveOrderConutBean;
import com.telvanor.com.entity.RedPackgeJoinBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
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

/**
 * Host-side live screen: a single clicked-view handler drives beauty, dialogs, live info and the
 * paged order list, and this class receives text-input and chat-item callbacks.
 */
public class StartLiveActivity extends BaseActivity implements
        TCInputTextMsgDialog.OnTextSendListener,
        TCChatMsgListAdapter.OnItemClickListener {
    private String avatar;
    private String liveId;
    private int pageSize = 10;
    private TRTCLiveRoom mTRTCLiveRoom;
    /**
     * Backing list for commonAdapter4. A refresh or tab switch clears it and reloads page 1;
     * load-more appends the next page to it.
     */
    ArrayList<LiveOrderBean.DataBean.ResultBean> data4 = new ArrayList<>();
    /**
     * Backing list for commonAdapterPrice. Each red-packet response replaces its whole content.
     */
    ArrayList<RedPackgeJoinBean.DataBean.ResultBean> dataPrice = new ArrayList<>();
    CommonAdapter<LiveOrderBean.DataBean.ResultBean> commonAdapter4;
    CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean> commonAdapterPrice;
    /**
     * Tracks the beauty toggle so that each tap on layout_d flips between the levels-9 and
     * levels-0 settings.
     */
    private boolean mIsFaceBeautyOn = false;
    @BindView(R.id.iv_red_packge)
    ImageView iv_red_packge;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_good)
    TextView iv_good;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @OnClick({2131297401, 2131297555, 2131297560, 2131297564, 2131297566, 2131297568, 2131299298, 2131297402,
            2131297436, 2131296616, 2131297502, 2131297463, 2131297474, 2131297470, 2131299206, 2131297492, 2131297489,
            2131297481})
    public void onClick(View view) {
        Dialog bgSetDialog;
        switch (view.getId()) {
            case R.id.iv_red_packge:
                redPackgeDetail();
                break;

            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            case R.id.iv_back://返回
                closeLive();
                break;
            case R.id.layout_d://美颜
                // Both branches set style 1. Only the three levels change, to 9 when turning on
                // and to 0 when turning off, and the flag is flipped afterwards to match.
                if (!mIsFaceBeautyOn) {
                    mTRTCLiveRoom.getBeautyManager().setBeautyStyle(1);
                    mTRTCLiveRoom.getBeautyManager().setBeautyLevel(9);
                    mTRTCLiveRoom.getBeautyManager().setWhitenessLevel(9);
                    mTRTCLiveRoom.getBeautyManager().setFaceSlimLevel(9);
                    mIsFaceBeautyOn = true;
                } else {
                    mTRTCLiveRoom.getBeautyManager().setBeautyStyle(1);
                    mTRTCLiveRoom.getBeautyManager().setBeautyLevel(0);
                    mTRTCLiveRoom.getBeautyManager().setWhitenessLevel(0);
                    mTRTCLiveRoom.getBeautyManager().setFaceSlimLevel(0);
                    mIsFaceBeautyOn = false;
                }
                break;
            case R.id.iv_good:
                GoodDialog();
                break;
            case R.id.iv_link:
                LinkDialog();
                break;
            case R.id.iv_live_share://分享
                shareDialog();
                break;
            case R.id.iv_interaction://互动
                interactionDialog();
                break;
            case R.id.layout_e://直播设置
                startActivity(new Intent(this, LiveSettingActivity.class));
                break;
            case R.id.iv_setting://设置
                settingDialog();
                break;
            case R.id.layout_a://切换视图
                changingViews();
                break;
            case R.id.layout_b://直播信息
                Intent intent = new Intent(StartLiveActivity.this, LiveInfoActivity.class);
                // 7711 is the request code that marks this result as coming from LiveInfoActivity.
                startActivityForResult(intent, 7711);
                break;
            case R.id.tv_num://观众
                audienceDialog();
                break;
            case R.id.tv_start:
                startLive();
                break;
            case R.id.iv_more://更多订单
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The order sheet spans the full screen width and stops 200 px short of the full
                // height. For example, a 1080x2340 display gives a 1080x2140 dialog.
                int height = metrics.heightPixels - 200;
                int width = metrics.widthPixels;
                bgSetDialog = new Dialog(this, R.style.BottomDialogStyle);

                View dialog = LayoutInflater.from(this).inflate(R.layout.live_order_dialog_layout, null);
                bgSetDialog.setCanceledOnTouchOutside(true);
                bgSetDialog.setContentView(dialog);


                //设置弹出的位置
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                //设置弹出框的宽高
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = height;
                params.width = width;
                window.setAttributes(params);


                // Showing a dialog on a finishing activity can raise a window-token error, so the
                // sheet is shown only while the activity is still alive.
                if (!this.isFinishing()) {
                    bgSetDialog.show();
                }
                // 订单列表
                //初始化控件
                SmartRefreshLayout refreshLayouts = (SmartRefreshLayout) dialog.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = (ClassicsHeader) dialog.findViewById(R.id.header);
                ClassicsFooter footer = (ClassicsFooter) dialog.findViewById(R.id.footer);
                RecyclerView orderList = (RecyclerView) dialog.findViewById(R.id.recyclerview);
                LinearLayout layout_a = (LinearLayout) dialog.findViewById(R.id.layout_a);
                LinearLayout layout_b = (LinearLayout) dialog.findViewById(R.id.layout_b);
                TextView tv_no_data = (TextView) dialog.findViewById(R.id.tv_no_data);
                ImageView backView = (ImageView) dialog.findViewById(R.id.back_view);
                TextView tv_count_order = (TextView) dialog.findViewById(R.id.tv_count);
                TextView tv_price_order = (TextView) dialog.findViewById(R.id.tv_price);
                //网络请求
                refreshLayouts.autoRefresh();


                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing the sheet resets the tab to "0" and drops loaded orders, so the
                        // next opening starts clean.
                        typeOrder = "0";
                        data4.clear();
                        bgSetDialog.dismiss();
                    }
                });
                // Tab a (typeOrder "0") starts selected. The two layouts are kept mutually
                // exclusive by each click handler.
                layout_a.setSelected(true);
                layout_b.setSelected(false);
                layout_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        // A tab switch sets typeOrder before reloading. Both the list query and
                        // the statistics request read that field when they build their bodies.
                        typeOrder = "0";
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder( refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain( tv_count_order, tv_price_order);
                    }
                });
                layout_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        typeOrder = "1";
                        layout_a.setSelected(false);
                        layout_b.setSelected(true);
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder( refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain( tv_count_order, tv_price_order);
                    }
                });
                //初始化RecyclerView
                orderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                orderList.setItemAnimator(new DefaultItemAnimator());
                //初始化刷新加载更多
                RefreshInitUtils.initFresh(refreshLayouts, header, footer);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pull-to-refresh restarts at page 1 and clears the list first; otherwise
                        // the new page would be appended to the old rows.
                        pageIndex = 1;
                        data4.clear();
                        getQueryLiveOrder( refreshLayouts, tv_no_data);
                        getStatisticsLiveOrderMain( tv_count_order, tv_price_order);
                    }
                });
                refreshLayouts.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Load-more only advances the page and appends to data4. The statistics
                        // request is not repeated here because paging does not change the totals.
                        pageIndex++;
                        getQueryLiveOrder( refreshLayouts, tv_no_data);
                    }
                });
                //设置适配器
                commonAdapter4 = new CommonAdapter<LiveOrderBean.DataBean.ResultBean>(this, R.layout.item_mix_people_detail, data4) {
                    @Override
                    protected void convert(ViewHolder holder, LiveOrderBean.DataBean.ResultBean resultBean, int i) {
                        holder.setText(R.id.tv_name ,resultBean.getUserNickname())
                                .setText(R.id.tv_good_name ,String.valueOf(resultBean.getGoodsName()))
                                .setText(R.id.tv_num ,"x"+resultBean.getNum())
                                .setText(R.id.tv_price ,String.valueOf(resultBean.getAmmout()))
                        ;
                        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                        // Glide.with on a destroyed activity throws, so images are loaded only
                        // while the activity is alive.
                        if (!isDestroy(StartLiveActivity.this)){
                            Glide.with(StartLiveActivity.this).load(resultBean.getGoodsImg()).into(iv_image);
                            Glide.with(StartLiveActivity.this).load(resultBean.getUserAvatar()).into(iv_head);
                        }
                    }
                };
                orderList.setAdapter(commonAdapter4);
                break;
        }
    }

    /**
     * Fetches the order count and amount for the current live and tab. The keys "pamra1" and
     * "pamra2" carry liveId and typeOrder in that order.
     */
    private void getStatisticsLiveOrderMain(TextView tv_count, TextView tv_price) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONException is unchecked in fastjson; the try only logs, so a failure would send
            // whatever keys were already put.
            jsonObject.put("pamra1", liveId);
            jsonObject.put("pamra2", typeOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getStatisticsLiveOrderMain(body).enqueue(new Callback<LiveOrderConutBean>() {
            @Override
            public void onResponse(Call<LiveOrderConutBean> call, Response<LiveOrderConutBean> response) {
                LiveOrderConutBean body = response.body();
                if (body.getCode() == 200) {
                   tv_count.setText(body.getData().getCount());
                   tv_price.setText(body.getData().getAmount());
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LiveOrderConutBean> call, Throwable t) {
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * "0" and "1" select the two order tabs. Both requests read this field, so it must be set
     * before they are called.
     */
    private String typeOrder = "0";
    private int pageIndex = 1;


    /**
     * Requests one page of orders and appends it to data4. liveId goes in the call's path
     * argument, while type, pageIndex and pageSize (10) go in the JSON body.
     */
    private void getQueryLiveOrder(SmartRefreshLayout refreshLayouts, TextView tv_no_data) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", typeOrder);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("LiveShop", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveOrder(liveId, body).enqueue(new Callback<LiveOrderBean>() {
            @Override
            public void onResponse(Call<LiveOrderBean> call, Response<LiveOrderBean> response) {
                LiveOrderBean body = response.body();

                if (body.getCode() == 200) {
                    // An empty page tells the refresh layout there is nothing more to load.
                    if (body.getData().getResult().size() == 0) {
                        refreshLayouts.finishLoadMoreWithNoMoreData();
                    }
                    data4.addAll(body.getData().getResult());
                    // The empty-state text depends on the accumulated list, not on this page
                    // alone. A later empty page after earlier rows therefore keeps the list
                    // visible.
                    if (data4.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                    commonAdapter4.notifyDataSetChanged();
                    refreshLayouts.setNoMoreData(false);
                } else {
                    Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Both finish calls run on success, server error and network failure alike. This
                // stops whichever spinner, refresh or load-more, started the request.
                refreshLayouts.finishRefresh();
                refreshLayouts.finishLoadMore();
            }

            @Override
            public void onFailure(Call<LiveOrderBean> call, Throwable t) {
                refreshLayouts.finishRefresh();
                refreshLayouts.finishLoadMore();
                Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }



    private String activityId;
    //开始抢红包
    private void startRedPackge(String id) {

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivity(liveId)

                .enqueue(new Callback<LiveActivityBean>() {
                    @Override
                    public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                        LiveActivityBean body = response.body();
                        if (body.getCode() == 200) {
                            RetrofitManager.getInstance().createReq(RequestApi.class)
                                    .getStartRedPack(id)

                                    .enqueue(new Callback<BoolenBean>() {
                                        @Override
                                        public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                                            BoolenBean body = response.body();
                                            if (body.getCode() == 200) {
                                                if (body.isData()) {
                                                    Toast.makeText(StartLiveActivity.this, "倒计时结束,可以开始抢红包了", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<BoolenBean> call, Throwable t) {
                                            Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //红包明细
    private void redPackgeDetail() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectLiveActivity(liveId)

                .enqueue(new Callback<LiveActivityBean>() {
                    @Override
                    public void onResponse(Call<LiveActivityBean> call, Response<LiveActivityBean> response) {
                        LiveActivityBean body = response.body();
                        if (body.getCode() == 200) {
                            Dialog bgSetDialogPrice = new Dialog(StartLiveActivity.this, R.style.CenterDialogStyle);
                            View dialog = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.red_price_list_dialog_layout, null);
                            bgSetDialogPrice.setCanceledOnTouchOutside(true);
                            ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bgSetDialogPrice.dismiss();
                                }
                            });
                            TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
                            TextView tv_num = (TextView) dialog.findViewById(R.id.tv_num);
                            ImageView iv_head = (ImageView) dialog.findViewById(R.id.iv_head);
                            // The request is sent before commonAdapterPrice is created below. Its
                            // callback runs on the main thread only after this method returns, so
                            // the adapter exists by then.
                            getSelectRedPackgeHandlePrice(activityId, tv_num);
                            // The room title is taken from the screen's tv_title and suffixed with
                            // "的直播间".
                            tv_name.setText(tv_title.getText().toString() + "的直播间");

                            if (!isDestroy(StartLiveActivity.this)){
                                Glide.with(StartLiveActivity.this).load(avatar).into(iv_head);
                            }

                            RecyclerView recyclerview = (RecyclerView) dialog.findViewById(R.id.recyclerview);
                            recyclerview.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                            recyclerview.setItemAnimator(new DefaultItemAnimator());
                            commonAdapterPrice = new CommonAdapter<RedPackgeJoinBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_red_price_list, dataPrice) {
                                @Override
                                protected void convert(ViewHolder holder, RedPackgeJoinBean.DataBean.ResultBean resultBean, int i) {
                                    // The time column shows the part of createTime after the first
                                    // space.
                                    holder.setText(R.id.tv_price, resultBean.getAmount() + "元")
                                            .setText(R.id.tv_name, resultBean.getUserNickName())
                                            .setText(R.id.tv_time, resultBean.getCreateTime().split(" ")[1]);
                                    ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);

                                    if (!isDestroy(StartLiveActivity.this)){
                                        Glide.with(StartLiveActivity.this).load(resultBean.getUserAvatar()).into(iv_image);
                                    }

                                }
                            };
                            recyclerview.setAdapter(commonAdapterPrice);
                            bgSetDialogPrice.setContentView(dialog);
                            if (!StartLiveActivity.this.isFinishing()) {
                                bgSetDialogPrice.show();
                            }

                        } else {
                            Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<LiveActivityBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Loads red-packet claims for activityId into dataPrice and writes a summary to tv_num. For
     * example, count 3 and total 15 show "3个红包,共15元".
     */
    private void getSelectRedPackgeHandlePrice(String activityId, TextView tv_num) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSelectRedPackgeHandlePrice(activityId)

                .enqueue(new Callback<RedPackgeJoinBean>() {
                    @Override
                    public void onResponse(Call<RedPackgeJoinBean> call, Response<RedPackgeJoinBean> response) {
                        RedPackgeJoinBean body = response.body();
                        if (body.getCode() == 200) {
                            // Clears before adding, so repeated opens of the dialog do not
                            // duplicate rows.
                            dataPrice.clear();
                            dataPrice.addAll(body.getData().getResult());
                            tv_num.setText(body.getData().getCount() + "个红包,共" + body.getData().getAllAmmout() + "元");
                            commonAdapterPrice.notifyDataSetChanged();
                        } else {
                            Toast.makeText(StartLiveActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RedPackgeJoinBean> call, Throwable t) {
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


}
