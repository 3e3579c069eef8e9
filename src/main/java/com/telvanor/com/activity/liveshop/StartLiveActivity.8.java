package com.telvanor.com.activity.liveshop;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.PrizeLevelBean;
import com.telvanor.com.entity.PrizeRecordBean;
import com.telvanor.com.entity.RedRecordBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.DialogUtils;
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

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live-start screen for the anchor. This part builds the prize-draw setup dialog, its record
 * viewer, and the picker for choosing a prize from the anchor's prize library.
 */
public class StartLiveActivity extends BaseActivity implements
        TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener {

    /**
     * Spinner labels. The strings must match those compared in the spinner listener exactly, or
     * the selection does not change type.
     */
    ArrayList<String> parkData = new ArrayList<>();

    /**
     * Audience code. The default "0" is the code the 所有人 label maps to, so an untouched spinner
     * keeps it.
     */
    private String type = "0";
    /**
     * Record tab: 0 for red-packet records, 1 for lucky-draw records.
     */
    private int typeRecord = 0;
    /**
     * Page counter for the prize library. Refresh resets it to 1 and load-more advances it by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Backing lists shared with the adapters. They are cleared before a full reload.
     */
    ArrayList<RedRecordBean.DataBean> data1 = new ArrayList<>();
    ArrayList<PrizeRecordBean.DataBean> data2 = new ArrayList<>();
    ArrayList<PrizeLevelBean.DataBean.ResultBean> data3 = new ArrayList<>();

    /**
     * Prize picked from the library. It stays set after the draw dialog closes.
     */
    PrizeLevelBean.DataBean.ResultBean Prize;

    CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
    CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;
    CommonAdapter<PrizeLevelBean.DataBean.ResultBean> commonAdapter3;

    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Opens a new prize-draw dialog each time it is called. Picking a prize calls this again, so
     * field values entered before the pick are lost because the views are inflated fresh. The
     * chosen prize survives because it lives in the Prize field.
     */
    private void prizeAgain() {
        View view = LayoutInflater.from(this).inflate(R.layout.lottery_dialog_layout, null);
        final Dialog lotteryDialog = DialogUtils.showDialog(StartLiveActivity.this, view);
        TextView tv_prize = view.findViewById(R.id.tv_prize);
        EditText edt_num = view.findViewById(R.id.edt_num);
        EditText edt_time = view.findViewById(R.id.edt_time);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        EditText edt_perple = view.findViewById(R.id.edt_perple);
        TextView tv_record = view.findViewById(R.id.tv_record);
        Switch swith_live = view.findViewById(R.id.swith_live);
        LinearLayout layout_xu = view.findViewById(R.id.layout_xu);
        // The layout_xu section is shown only while the switch is on.
        swith_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swith_live.isChecked()) {
                    layout_xu.setVisibility(View.VISIBLE);
                } else {
                    layout_xu.setVisibility(View.GONE);
                }
            }
        });
        // Prize is null until a prize has been picked, so tv_prize stays empty. The first check on
        // confirm then blocks submission.
        if (Prize != null) {
            tv_prize.setText(Prize.getTitle());
        }
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts on the lucky-draw tab, matching layout_b being selected below, so the
                // first refresh loads draw records.
                typeRecord = 1;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The sheet spans the full width and is 200 px shorter than the screen. For
                // example, 2340 px tall gives 2140.
                int height = metrics.heightPixels - 200;
                int width = metrics.widthPixels;
                final Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.interact_prize_dialog_layout, null);
                bgSetDialog.setContentView(view);
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = height;
                lp.width = width;
                window.setAttributes(lp);
                // Showing a dialog for a finishing activity fails with a bad window token, so the
                // show is skipped then.
                if (!isFinishing()) {
                    bgSetDialog.show();
                }
                //互动记录
                ImageView backView = view.findViewById(R.id.back_view);
                SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = view.findViewById(R.id.header);
                RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
                LinearLayout layout_a = view.findViewById(R.id.layout_a);
                LinearLayout layout_b = view.findViewById(R.id.layout_b);
                TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                layout_a.setSelected(false);
                layout_b.setSelected(true);
                refreshLayouts.autoRefresh();
                recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview1.setItemAnimator(new DefaultItemAnimator());
                recyclerview2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview2.setItemAnimator(new DefaultItemAnimator());
                // No footer is passed and no load-more listener is set, so the record lists only
                // reload whole.
                RefreshInitUtils.initFresh(refreshLayouts, header, null);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // typeRecord picks which tab reloads. Only that tab's list is cleared, so
                        // the other keeps its last rows.
                        if (typeRecord == 0) {
                            data1.clear();
                            getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                        } else {
                            data2.clear();
                            getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                        }
                    }
                });
                // Both record adapters are rebuilt each time the dialog opens. They bind the same
                // data1 and data2 lists, which the queries fill.
                commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_red_record_list, data1) {
                    @Override
                    protected void convert(ViewHolder holder, final RedRecordBean.DataBean bean, int position) {
                        holder.setText(R.id.tv_time, bean.getCreateTime());
                        TextView tv_over = holder.getView(R.id.tv_over);
                        TextView tv_num = holder.getView(R.id.tv_num);
                        if (bean.getLiveActivityRedPackageDetailVO() != null) {
                            tv_num.setText("剩余" + bean.getLiveActivityRedPackageDetailVO().getReamingCount() + "个红包");
                        } else {
                            tv_num.setText("--");
                        }
                        // Only statuses "0", "1" and "2" show the end button. Rows are recycled,
                        // so both branches must set visibility or a reused row keeps the old
                        // state.
                        if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                            tv_over.setVisibility(View.VISIBLE);
                        } else {
                            tv_over.setVisibility(View.GONE);
                        }
                        tv_over.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUpdateActivitylive(bean.getId());
                            }
                        });
                    }
                };
                recyclerview1.setAdapter(commonAdapter1);
                commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_record_list, data2) {
                    @Override
                    protected void convert(ViewHolder holder, final PrizeRecordBean.DataBean bean, int position) {
                        holder.setText(R.id.tv_time, bean.getCreateTime());
                        TextView tv_over = holder.getView(R.id.tv_over);
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        TextView tv_name = holder.getView(R.id.tv_name);
                        TextView tv_num = holder.getView(R.id.tv_num);
                        if (bean.getLiveActivityLuckyDrawDetailVO() != null) {
                            tv_num.setText(bean.getLiveActivityLuckyDrawDetailVO().getHaveCount() + "个");
                            tv_name.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                        } else {
                            tv_num.setText("--");
                            tv_name.setText("--");
                        }
                        // Glide.with on a destroyed activity throws. Rows can still bind while the
                        // dialog outlives the screen.
                        if (!isDestroy(StartLiveActivity.this) && bean.getLiveActivityLuckyDrawDetailVO() != null)
                            Glide.with(StartLiveActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                        if (bean.getStatus().equals("0") || bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
                            tv_over.setVisibility(View.VISIBLE);
                        } else {
                            tv_over.setVisibility(View.GONE);
                        }
                        tv_over.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUpdateActivityliveTwo(bean.getId());
                            }
                        });
                    }
                };
                recyclerview2.setAdapter(commonAdapter2);
                layout_a.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching tabs clears that tab's list and queries it again. Rows are
                        // never kept across switches.
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        typeRecord = 0;
                        data1.clear();
                        recyclerview1.setVisibility(View.VISIBLE);
                        recyclerview2.setVisibility(View.GONE);
                        getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                    }
                });
                layout_b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeRecord = 1;
                        layout_a.setSelected(false);
                        layout_b.setSelected(true);
                        data2.clear();
                        recyclerview1.setVisibility(View.GONE);
                        recyclerview2.setVisibility(View.VISIBLE);
                        getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                    }
                });
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog.dismiss();
                    }
                });
            }
        });
        final NiceSpinner nice_spinner = view.findViewById(R.id.nice_spinner);
        SpinnerTextFormatter spinnerTextFormatter = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String item) {
                return new SpannableString(item);
            }
        };
        nice_spinner.setSpinnerTextFormatter(spinnerTextFormatter);
        nice_spinner.setSelectedTextFormatter(spinnerTextFormatter);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String item = (String) nice_spinner.getSelectedItem();
                // Maps the spinner labels to audience codes: 关注我 → "1", 关注七天 → "2", 购买过我的 → "3",
                // 所有人 → "0". A label outside these leaves type unchanged.
                if (item.equals("关注我")) {
                    type = "1";
                } else if (item.equals("关注七天")) {
                    type = "2";
                } else if (item.equals("购买过我的")) {
                    type = "3";
                } else if (item.equals("所有人")) {
                    type = "0";
                }
            }
        });
        nice_spinner.attachDataSource(parkData);
        LinearLayout layout_prize = view.findViewById(R.id.layout_prize);
        layout_prize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels - 200;
                int width = metrics.widthPixels;
                final Dialog bgSetDialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.prize_select_dialog_layout, null);
                bgSetDialog.setContentView(view);
                Window window = bgSetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = height;
                lp.width = width;
                window.setAttributes(lp);
                if (!isFinishing()) {
                    bgSetDialog.show();
                }
                // The draw dialog is closed once the picker is up. The only way back is picking a
                // prize, which reopens it through prizeAgain.
                lotteryDialog.dismiss();
                SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                ClassicsHeader header = view.findViewById(R.id.header);
                ClassicsFooter footer = view.findViewById(R.id.footer);
                RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                TextView tv_manage = view.findViewById(R.id.tv_manage);
                ImageView backView = view.findViewById(R.id.back_view);
                tv_manage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog.dismiss();
                    }
                });
                recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, RecyclerView.VERTICAL, false));
                recyclerview1.setItemAnimator(new DefaultItemAnimator());
                RefreshInitUtils.initFresh(refreshLayouts, header, footer);
                refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // A refresh restarts at page 1 with an empty list.
                        pageIndex = 1;
                        data3.clear();
                        getData(refreshLayouts, tv_no_data);
                    }
                });
                refreshLayouts.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Load-more asks for the next page without clearing data3.
                        pageIndex++;
                        getData(refreshLayouts, tv_no_data);
                    }
                });
                commonAdapter3 = new CommonAdapter<PrizeLevelBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_prize_manage_list, data3) {
                    @Override
                    protected void convert(ViewHolder holder, final PrizeLevelBean.DataBean.ResultBean bean, final int position) {
                        View view = holder.getView(R.id.tv_leverl);
                        // The level label is hidden in this picker list.
                        view.setVisibility(View.GONE);
                        holder.setText(com.yang.flowlayoutlibrary.R.id.tv_title, bean.getTitle()).setText(R.id.tv_num, "数量: " + bean.getCount()).setText(R.id.tv_price, "单价: " + bean.getPrizeAmount());
                        ImageView iv_image = holder.getView(R.id.iv_image);
                        if (!isDestroy(StartLiveActivity.this))
                            Glide.with(StartLiveActivity.this).load(bean.getCover()).into(iv_image);
                        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is captured when the row is bound. It indexes data3, so
                                // it only matches while the list is unchanged since that bind.
                                Prize = data3.get(position);
                                prizeAgain();
                                // The new draw dialog is opened before the picker closes, so a
                                // draw dialog is on screen again when the picker goes.
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                };
                recyclerview1.setAdapter(commonAdapter3);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order: prize, count, countdown. Only the first missing one is
                // reported.
                if (TextUtils.isEmpty(tv_prize.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请从奖品库选择奖品");
                    return;
                }
                if (TextUtils.isEmpty(edt_num.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请输入奖品数量");
                    return;
                }
                if (TextUtils.isEmpty(edt_time.getText().toString())) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "请输入倒计时");
                    return;
                }

                // The extra-people field is optional. When it is filled, values above 500 are
                // refused.
                if (!TextUtils.isEmpty(edt_perple.getText().toString()) && Integer.parseInt(edt_perple.getText().toString()) > 500) {
                    ToastUtil.showShortToast(StartLiveActivity.this, "新增人数不可超过五百人");
                    return;
                }
                // The countdown is entered in minutes and sent as seconds. For example, 5 becomes
                // "300".
                int time = Integer.parseInt(edt_time.getText().toString()) * 60;
                getAddLivePrizeActivity(edt_perple.getText().toString(), edt_num.getText().toString(), time + "", lotteryDialog);
            }
        });
    }

    /**
     * Fetches the anchor's prize library with type "1" and the current page fields. On code 200 it
     * replaces data3 with the result and refreshes the picker if it was built. Otherwise it shows
     * the server message.
     */
    private void getData() {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("anchorId", UserManager.getUser(StartLiveActivity.this).getUserId());
            jsonParams.put("type", "1");
            jsonParams.put("pageIndex", pageIndex);
            jsonParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("AlexDoe", "| " + jsonParams.toString());
        // The parameters go as a JSON body, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getSelectAnchorPrizeByType(body)
                .enqueue(new Callback<PrizeLevelBean>() {
                    @Override
                    public void onResponse(Call<PrizeLevelBean> call, Response<PrizeLevelBean> response) {
                        PrizeLevelBean bean = response.body();
                        if (bean.getCode() == 200) {
                            data3.clear();
                            data3.addAll(bean.getData().getResult());
                            // commonAdapter3 is null until the picker has been opened once.
                            if (commonAdapter3 != null) {
                                commonAdapter3.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PrizeLevelBean> call, Throwable t) {
                        // Network failures are only reported as a toast. The lists are left as
                        // they were.
                        Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
