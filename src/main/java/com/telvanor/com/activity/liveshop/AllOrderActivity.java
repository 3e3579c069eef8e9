package com.telvanor.com.activity.liveshop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.MeOrderBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.DialogUtils;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOrderActivity extends BaseActivity {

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

    private static final String TAG = "AllOrderActivity";
    CommonAdapter<MeOrderBean.DataBean> commonAdapter;
    ArrayList<MeOrderBean.DataBean> data = new ArrayList<>();
    List<MeOrderBean.DataBean.MemberMixInfoBean.InfosBean> dataHead = new ArrayList<>();
    private Handler mHandler = new Handler();
    @BindView(R.id.layout_a)
    LinearLayout layout_a;

    @BindViews({R.id.layout_a, R.id.layout_b, R.id.layout_d,
            R.id.layout_e, R.id.layout_f, R.id.layout_g})
    List<View> viewList;
    private String status;
    private boolean Refresh;

    public AllOrderActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initView() {
        // The index picks an entry in viewList, so it must be 0 to 5; anything else makes
        // updataView throw.
        int orderIndex = getIntent().getIntExtra("orderIndex", 0);
        // This only highlights the tab. The list shown comes from the orderStatus extra read
        // below, so callers must pass an index and a status that match.
        updataView(orderIndex);
        refreshLayout.autoRefresh();
        // Further pages load only on a pull-up gesture, never by scrolling to the end.
        refreshLayout.setEnableAutoLoadMore(false);
        // A missing extra leaves status null, which asks for orders of every status.
        status = getIntent().getStringExtra("orderStatus");
        Toast.makeText(this, "AllOrderActivity", Toast.LENGTH_SHORT);
        init();

    }

    @Override
    protected void initData() {

    }


    /**
     * Each tab sets the status filter and reloads from the first page. Tab index to status: 0 null
     * (all), 1 "1", 2 "2", 3 "3", 4 "4", 5 "-1".
     */
    @OnClick({R.id.back_view, R.id.layout_a, R.id.layout_b,
            R.id.layout_d, R.id.layout_e, R.id.layout_f, R.id.layout_g})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.layout_a:
                updataView(0);
                status = null;
                break;
            case R.id.layout_b:
                updataView(1);
                status = "1";
                break;
            case R.id.layout_d:
                updataView(2);
                status = "2";
                break;
            case R.id.layout_e:
                updataView(3);
                status = "3";
                break;
            case R.id.layout_f:
                updataView(4);
                status = "4";
                break;
            case R.id.layout_g:
                updataView(5);
                status = "-1";
                break;
        }
        // This must be set before the request so the reply replaces the list instead of appending
        // to it.
        Refresh = true;
        getData(null, status);
    }

    private void updataView(int orderIndex) {
        for (int i = 0; i < viewList.size(); i++) {

            viewList.get(i).setSelected(false);

        }

        viewList.get(orderIndex).setSelected(true);
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        RefreshInitUtils.initFresh(refreshLayout, classicsHeader, classicsFooter);
        // Refresh and load-more share getData and tell its reply apart only through the Refresh
        // flag, so each listener sets the flag just before its request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Refresh = true;
                getData(null, status);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Refresh = false;
                // With nothing loaded there is no create time to page from, so no request is sent
                // and the footer is closed at once.
                if (data.size() != 0) {
                    // The next page starts after the create time of the last loaded order
                    getData(data.get(data.size() - 1).getCreateTime(), status);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        commonAdapter = new CommonAdapter<MeOrderBean.DataBean>(this, R.layout.item_order_list, data) {
            @Override
            protected void convert(ViewHolder holder, MeOrderBean.DataBean bean, int position) {
                holder.setText(R.id.tv_good_name, bean.getGoodsName())
                        .setText(R.id.tv_ammout, bean.getAmmout())
                        .setText(R.id.tv_count, "共" + bean.getNum() + "件商品实付: ")
                        .setText(R.id.tv_name, bean.getGoodsSupplyBussinessName())
                        .setText(R.id.tv_goodsNameLess, bean.getGoodsNameLess())
                        .setText(R.id.tv_num, "x" + bean.getNum());
                ImageView image = (ImageView) holder.getView(R.id.iv_image);
                ImageView head = (ImageView) holder.getView(R.id.iv_head);
                TextView statusView = (TextView) holder.getView(R.id.tv_status);
                TextView tv_confirm = (TextView) holder.getView(R.id.tv_confirm);
                TextView connect = (TextView) holder.getView(R.id.tv_connect);
                TextView refund = (TextView) holder.getView(R.id.tv_refund);
                TextView logis = (TextView) holder.getView(R.id.tv_logis);
                TextView delete = (TextView) holder.getView(R.id.tv_delete);

                LinearLayout root = (LinearLayout) holder.getView(R.id.root);
                // Each branch sets every button it uses, because rows are recycled. A status
                // outside these six changes nothing, so a reused row keeps the previous order's
                // text and buttons.
                if (bean.getStatus().equals("0") || bean.getStatus().equals("1")) {
                    statusView.setText("待付款");
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText("去支付");
                    connect.setVisibility(View.VISIBLE);
                    refund.setVisibility(View.GONE);
                    logis.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);

                } else if (bean.getStatus().equals("2")) {
                    statusView.setText("待发货");
                    tv_confirm.setText("确认收货");
                    tv_confirm.setVisibility(View.VISIBLE);
                    connect.setVisibility(View.VISIBLE);
                    refund.setVisibility(View.GONE);
                    logis.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);

                } else if (bean.getStatus().equals("3")) {
                    statusView.setText("待收货");
                    tv_confirm.setText("确认收货");
                    tv_confirm.setVisibility(View.VISIBLE);
                    connect.setVisibility(View.VISIBLE);
                    refund.setVisibility(View.GONE);
                    logis.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);

                } else if (bean.getStatus().equals("4")) {
                    statusView.setText("已完成");
                    tv_confirm.setText("确认收货");
                    tv_confirm.setVisibility(View.GONE);
                    connect.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    // Completed orders of type "2" or "3" get no refund button.
                    if (bean.getType().equals("2") || bean.getType().equals("3")) {
                        refund.setVisibility(View.GONE);
                    } else {
                        refund.setVisibility(View.VISIBLE);
                    }
                    logis.setVisibility(View.GONE);

                } else if (bean.getStatus().equals("-1")) {
                    statusView.setText("已取消");
                    tv_confirm.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    connect.setVisibility(View.VISIBLE);
                    refund.setVisibility(View.GONE);
                    logis.setVisibility(View.GONE);

                } else if (bean.getStatus().equals("-2")) {
                    statusView.setText("待处理,库存不足");
                    tv_confirm.setVisibility(View.GONE);
                    connect.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    refund.setVisibility(View.GONE);
                    logis.setVisibility(View.GONE);

                }
                // TextUtils.isEmpty also covers null, so a missing avatar shows the app icon.
                if (!TextUtils.isEmpty(bean.getGoodsSupplyBussinessAvatar())) {
                    Glide.with(AllOrderActivity.this).asBitmap().load(bean.getGoodsSupplyBussinessAvatar()).into(head);
                } else {
                    head.setImageDrawable(getResources().getDrawable(R.mipmap.icon_logo));
                }

                Glide.with(AllOrderActivity.this).load(bean.getGoodsImg()).into(image);

                connect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final View contentView = LayoutInflater.from(AllOrderActivity.this).inflate(R.layout.phone_dialog_layout, null);
                        final Dialog bgSetDialog = DialogUtils.showDialog(AllOrderActivity.this, contentView);
                        final TextView tv_phone = (TextView) contentView.findViewById(R.id.tv_phone);
                        tv_phone.setText(bean.getGoodsSupplyBussinessPhone());
                        // The dialog is not cancelable, so only the phone or cancel view can close
                        // it.
                        bgSetDialog.setCancelable(false);
                        contentView.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callPhone(tv_phone.getText().toString());
                                bgSetDialog.dismiss();

                            }
                        });
                        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                });

                // The row is removed locally right after the delete request is sent, without
                // waiting for the server. The result only shows up as a toast.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(AllOrderActivity.this).setIcon(R.mipmap.icon_logo).setTitle("提示:").setMessage("确认删除此订单吗?").setPositiveButton("确认", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getDeleteOrderByCode(bean.getCode());

                                data.remove(holder.getAdapterPosition());
                                commonAdapter.notifyItemRemoved(holder.getAdapterPosition());


                            }

                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }

                        }).show();


                    }
                });

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action depends on the button's current label, so these strings must
                        // match the labels set above exactly.
                        if (tv_confirm.getText().toString().equals("去支付")) {
                            Intent intent = new Intent(AllOrderActivity.this, GoodsOrderActivity.class);
                            intent.putExtra("data", bean.getCode());
                            startActivity(intent);

                        } else if (tv_confirm.getText().toString().equals("确认收货")) {
                            new AlertDialog.Builder(AllOrderActivity.this).setIcon(R.mipmap.icon_logo).setTitle("提示:").setMessage("确认收到货了吗?").setPositiveButton("确认", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    getUpdateOrderMainStatus(bean.getCode());
                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }

                            }).show();
                        }
                    }
                });

                holder.getView(R.id.tv_refund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holder.getView(R.id.tv_logis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AllOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("code", bean.getCode());
                        startActivity(intent);
                    }
                });
                // A null infos list empties the avatar strip. Otherwise each
                // bind builds a fresh horizontal adapter for this row.
                dataHead = bean.getMemberMixInfo().getInfos();
                if (dataHead != null) {
                    RecyclerView recyclerHead = (RecyclerView) holder.getView(R.id.recyclerview_head);
                    LinearLayoutManager headManager = new LinearLayoutManager(getBaseContext(), RecyclerView.HORIZONTAL, false);
                    recyclerHead.setLayoutManager(headManager);
                    recyclerHead.setItemAnimator(new DefaultItemAnimator());

                    CommonAdapter<MeOrderBean.DataBean.MemberMixInfoBean.InfosBean> headAdapter = new CommonAdapter<MeOrderBean.DataBean.MemberMixInfoBean.InfosBean>(getBaseContext(), R.layout.item_head_one_list, dataHead) {

                        @Override
                        protected void convert(ViewHolder holder1, MeOrderBean.DataBean.MemberMixInfoBean.InfosBean bean1, int position) {
                            ImageView headImage = (ImageView) holder1.getView(R.id.iv_image);
                            Glide.with(AllOrderActivity.this).load(bean1.getAvatar()).into(headImage);
                        }

                    };
                    recyclerHead.setAdapter(headAdapter);
                } else {
                    ((RecyclerView) holder.getView(R.id.recyclerview_head)).setAdapter(null);
                }
            }

        };
        recyclerview.setAdapter(commonAdapter);
    }

    private void getDeleteOrderByCode(String code) {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getDeleteOrderByCode(code)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(AllOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        } else if (bean.getCode() == 200) {
                            Toast.makeText(AllOrderActivity.this, "删除成功", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(AllOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(AllOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A null time asks for the first page; otherwise it is the create time of the last order
     * already shown. A null status means no status filter.
     */
    private void getData(String time, String status) {
        // fastjson leaves null entries out of its output by default, so a first page with no
        // filter sends {}.
        JSONObject json = new JSONObject();
        try {
            json.put("createTime", time);
            json.put("orderStatus", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("OrderLog","| "+json.toString());
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getMyOrderList(jsonBody)
                .enqueue(new Callback<MeOrderBean>() {
                    @Override
                    public void onResponse(Call<MeOrderBean> call, Response<MeOrderBean> response) {
                        MeOrderBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(AllOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        } else if (bean.getCode() == 200) {
                            // An empty page means the end of the list has been reached.
                            if(bean.getData().size()==0){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Refresh true replaces the list; false appends the new page after the
                            // orders already loaded.
                            if (Refresh)
                                data.clear();
                            data.addAll(bean.getData());
                            commonAdapter.notifyDataSetChanged();
                            // This checks the merged list, so an empty extra page does not bring
                            // up the empty-state text.
                            if (data.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else tv_no_data.setVisibility(View.GONE);
                            if (bean.getData().size() != 0) refreshLayout.setNoMoreData(false);

                        } else {
                            Toast.makeText(AllOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Both are closed because this one reply serves both pull-to-refresh and
                        // load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<MeOrderBean> call, Throwable t) {
                        Toast.makeText(AllOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }

    /**
     * Marks the order as received by its code and reloads on success.
     */
    private void getUpdateOrderMainStatus(String code) {
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getUpdateOrderMainStatus(code)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean == null) {
                            Toast.makeText(AllOrderActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        } else if (bean.getCode() == 200) {
                            Toast.makeText(AllOrderActivity.this, "收货成功", Toast.LENGTH_SHORT).show();
                            // Because the list is emptied first, the reload shows only the first
                            // page under the current tab, even if Refresh is still false from a
                            // load-more.
                            data.clear();
                            commonAdapter.notifyDataSetChanged();
                            getData(null, status);

                        } else {
                            Toast.makeText(AllOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(AllOrderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call. For example,
        // "123" becomes tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
