package com.telvanor.com.activity.liveshop;
import android.app.Dialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.PrizeRecordBean;
import com.telvanor.com.entity.RedRecordBean;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.RefreshInitUtils;
import com.telvanor.com.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

/**
 * 开始直播
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener,TCChatMsgListAdapter.OnItemClickListener{

    /**
     * This holds the id sent when the host ends the current lucky bag from the record button in
     * the lucky bag dialog.
     */
    private String LuckyActivityId;
    CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
    @BindView(R.id.iv_lucky)
    ImageView iv_lucky;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * These are the spinner entries for both the red packet and lucky bag dialogs. Their text is
     * what gets mapped to the type code.
     */
    ArrayList<String> parkData = new ArrayList<>();
    /**
     * This field is shared by the red packet and lucky bag dialogs. Whichever spinner was changed
     * last sets the value sent with both kinds of activity. Until a spinner is touched, it stays
     * "0".
     */
    private String type="0";//使用人群

    /**
     * The refresh listener reads this field to decide which list to reload, so every tab switch
     * must set it before the next pull-to-refresh.
     */
    private int typeRecord=0;//0为红包记录，1为福袋记录
    CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;
    /**
     * These lists back commonAdapter1 and commonAdapter2. They are cleared before each load so
     * that fetched records replace the old ones.
     */
    ArrayList<RedRecordBean.DataBean> data1 = new ArrayList<>();
    ArrayList<PrizeRecordBean.DataBean> data2 = new ArrayList<>();
    //互动
    private void interactionDialog() {
        final Dialog bgSetDialog;
        View view = LayoutInflater.from(this).inflate(R.layout.live_interaction_dialog_layout, null);
        bgSetDialog = DialogUtils.showDialog(this, view);
        LinearLayout layout1 = view.findViewById(R.id.layout_1);
        LinearLayout layout2 = view.findViewById(R.id.layout_2);
        LinearLayout layout3 = view.findViewById(R.id.layout_3);
        LinearLayout layout4 = view.findViewById(R.id.layout_4);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搞红包
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.red_dialog_layout, null);
                Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, view);
                TextView tv_record = view.findViewById(R.id.tv_record);
                Switch swith_live = view.findViewById(R.id.swith_live);
                LinearLayout layout_xu = view.findViewById(R.id.layout_xu);
                // The extra-people section is shown only while the switch is on. Turning the
                // switch off hides the section but does not clear edt_perple.
                swith_live.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (swith_live.isChecked()){
                            layout_xu.setVisibility(View.VISIBLE);
                        }else {
                            layout_xu.setVisibility(View.GONE);
                        }
                    }
                });
                tv_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This resets the record view to the red packet tab each time it opens,
                        // which matches layout_a being selected below.
                        typeRecord=0;
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        // 获取屏幕宽、高用
                        int height = dm.heightPixels - 200;
                        int width = dm.widthPixels;

                        final Dialog dialog = new Dialog(StartLiveActivity.this, R.style.BottomDialogStyle);
                        View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.interact_dialog_layout, null);
                        dialog.setContentView(view);
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
                        lp.height = height;   // 高度
                        lp.width = width;  // 宽度
                        dialogWindow.setAttributes(lp);
                        // Showing a dialog on a finishing activity fails with a bad window token,
                        // so the show is skipped then.
                        if (!isFinishing()) {
                            dialog.show();
                        }
                        ImageView back_view = view.findViewById(R.id.back_view);
                        SmartRefreshLayout refreshLayouts = view.findViewById(R.id.refreshLayouts);
                        ClassicsHeader header = view.findViewById(R.id.header);
                        RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
                        RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
                        LinearLayout layout_a = view.findViewById(R.id.layout_a);
                        LinearLayout layout_b = view.findViewById(R.id.layout_b);
                        TextView tv_no_data = view.findViewById(R.id.tv_no_data);
                        layout_a.setSelected(true);
                        layout_b.setSelected(false);
                        // typeRecord is 0 at this point, so this first refresh loads red packet
                        // records through the listener set just below.
                        refreshLayouts.autoRefresh();
                        recyclerview1.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerview1.setItemAnimator(new DefaultItemAnimator());//设置默认动画
                        recyclerview2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerview2.setItemAnimator(new DefaultItemAnimator());//设置默认动画
                        RefreshInitUtils.initFresh(refreshLayouts, header, null);
                        refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                // Each list is cleared before its reload so that pulling to
                                // refresh does not append duplicate rows.
                                if (typeRecord==0){
                                    data1.clear();
                                    getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                                }else {
                                    data2.clear();
                                    getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                                }
                            }
                        });

                        commonAdapter1 = new CommonAdapter<RedRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_red_record_list, data1) {
                            @Override
                            protected void convert(ViewHolder holder, final RedRecordBean.DataBean bean, int position) {
                                holder.setText(R.id.tv_time,bean.getCreateTime());
                                final TextView tv_over = holder.getView(R.id.tv_over);
                                TextView tv_status = holder.getView(R.id.tv_status);
                                // This local tv_num is the row's own view, not the activity field
                                // of the same name.
                                TextView tv_num = holder.getView(R.id.tv_num);
                                if (bean.getLiveActivityRedPackageDetailVO()!=null){
                                   tv_num.setText("剩余"+bean.getLiveActivityRedPackageDetailVO().getReamingCount()+"个红包");
                                }else {
                                    tv_num.setText("--");
                                }
                                // Statuses "0", "1" and "2" show the end button for the row. Any
                                // other status shows the status label instead.
                                if (bean.getStatus().equals("0")||bean.getStatus().equals("1")||bean.getStatus().equals("2")){
                                    tv_over.setVisibility(View.VISIBLE);
                                    tv_status.setVisibility(View.GONE);
                                }else { tv_over.setVisibility(View.GONE);
                                    tv_status.setVisibility(View.VISIBLE);
                                }
                                tv_over.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Ending a red packet goes through getUpdateActivitylive.
                                        // Lucky bag rows use getUpdateActivityliveTwo.
                                        getUpdateActivitylive(bean.getId());
                                    }
                                });
                            }
                        };
                        recyclerview1.setAdapter(commonAdapter1);

                        commonAdapter2 = new CommonAdapter<PrizeRecordBean.DataBean>(StartLiveActivity.this, R.layout.item_prize_record_list, data2) {
                            @Override
                            protected void convert(ViewHolder holder, final PrizeRecordBean.DataBean bean, int position) {
                                holder.setText(R.id.tv_time,bean.getCreateTime());
                                ImageView iv_image = holder.getView(R.id.iv_image);
                                TextView tv_name = holder.getView(R.id.tv_name);
                                TextView tv_num = holder.getView(R.id.tv_num);
                                TextView tv_over = holder.getView(R.id.tv_over);
                                if (bean.getLiveActivityLuckyDrawDetailVO()!=null){
                                    tv_num.setText(bean.getLiveActivityLuckyDrawDetailVO().getHaveCount()+"个");
                                    tv_name.setText(bean.getLiveActivityLuckyDrawDetailVO().getPrizeName());
                                }else {
                                    tv_num.setText("--");
                                    tv_name.setText("--");
                                }
                                // Glide rejects a destroyed activity, so the prize image is loaded
                                // only while the activity is alive and the detail object exists.
                                if (!isDestroy(StartLiveActivity.this) && bean.getLiveActivityLuckyDrawDetailVO()!=null){
                                    Glide.with(StartLiveActivity.this).load(bean.getLiveActivityLuckyDrawDetailVO().getPrizeImg()).into(iv_image);
                                }

                                // Statuses "0", "1" and "2" show the end button. Unlike red packet
                                // rows, there is no status label to show in its place.
                                if (bean.getStatus().equals("0")||bean.getStatus().equals("1")||bean.getStatus().equals("2")){
                                    tv_over.setVisibility(View.VISIBLE);
                                }else { tv_over.setVisibility(View.GONE);}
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
                                // typeRecord is set with the tab so that later pull-to-refresh
                                // calls reload this same list.
                                layout_a.setSelected(true);
                                layout_b.setSelected(false);
                                typeRecord=0;
                                data1.clear();
                                recyclerview1.setVisibility(View.VISIBLE);
                                recyclerview2.setVisibility(View.GONE);
                                getQueryLiveRoomAllRedPackageDetail(refreshLayouts, tv_no_data);
                            }
                        });
                        layout_b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // typeRecord switches to lucky bag records here, so refreshes now
                                // clear data2 and query the lucky draw details.
                                typeRecord=1;
                                layout_a.setSelected(false);
                                layout_b.setSelected(true);
                                data2.clear();
                                recyclerview1.setVisibility(View.GONE);
                                recyclerview2.setVisibility(View.VISIBLE);
                                getQueryLiveRoomAllLuckyDrawDetail(refreshLayouts, tv_no_data);
                            }
                        });
                        back_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                NiceSpinner nice_spinner = view.findViewById(R.id.nice_spinner);
                // Items are shown as plain text, both in the drop-down and in the selected field.
                SpinnerTextFormatter textFormatter = new SpinnerTextFormatter<String>() {
                    @Override
                    public Spannable format(String item) {
                        return new SpannableString(item);
                    }
                };
                nice_spinner.setSpinnerTextFormatter(textFormatter);
                nice_spinner.setSelectedTextFormatter(textFormatter);
                nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        String item = (String) nice_spinner.getSelectedItem();
                        // The audience code is picked by matching the visible label, so the
                        // entries in parkData must use exactly these four strings. Any other label
                        // leaves type at its previous value: "1" is followers, "2" is seven-day
                        // followers, "3" is past buyers and "0" is everyone.
                        if (item.equals("关注我")){

                            type="1";
                        }else if (item.equals("关注七天")){
                            type="2";
                        }else if (item.equals("购买过我的")){
                            type="3";
                        }else if (item.equals("所有人")){
                            type="0";
                        }
                    }
                });
                nice_spinner.attachDataSource(parkData);
                TextView tv_confirm=view.findViewById(R.id.tv_confirm);
                TextView tv_amount=view.findViewById(R.id.tv_amount);
                EditText edt_num=view.findViewById(R.id.edt_num);
                EditText edt_price=view.findViewById(R.id.edt_price);
                EditText edt_time=view.findViewById(R.id.edt_time);
                TextView tv_price=view.findViewById(R.id.tv_price);
                EditText edt_perple=view.findViewById(R.id.edt_perple);
                // This fills tv_price from getBalance when the dialog opens.
                getBalance(tv_price);
                edt_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                        // This is the same two-step total as in the price and count watchers. All
                        // three watchers recompute from every field, so typing in any one of them
                        // keeps tv_amount current.
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())&&!TextUtils.isEmpty(edt_perple.getText().toString())){
                            // When the extra-people field is filled, this result replaces the one
                            // just set above. For example, price 2, count 10 and extra 5 give 2 ×
                            // (10 + 5) = 30.0. Without the extra field it shows 2 × 10 = 20.0.
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString())+Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(price2);
                        }
                    }
                });
                edt_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())&&!TextUtils.isEmpty(edt_perple.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString())+Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(price2);
                        }
                    }
                });
                edt_perple.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())&&!TextUtils.isEmpty(edt_perple.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * (Double.parseDouble(edt_num.getText().toString())+Double.parseDouble(edt_perple.getText().toString())));
                            tv_amount.setText(price2);
                        }
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order: price, count, then countdown. Only the first
                        // missing field gets a toast.
                        if(TextUtils.isEmpty(edt_price.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入红包价格");
                            return;
                        }
                        if (TextUtils.isEmpty(edt_num.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入红包数量");
                            return;
                        }
                        if (TextUtils.isEmpty(edt_time.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入红包倒计时");
                            return;
                        }
                        // The extra head count is capped at 500. An empty field skips the cap and
                        // is treated as zero further down.
                        if (!TextUtils.isEmpty(edt_perple.getText().toString())&& Integer.parseInt(edt_perple.getText().toString())>500){
                            ToastUtil.showShortToast(StartLiveActivity.this,"新增人数不可超过五百人");
                            return;
                        }
                        //转成秒
                        int finalTime=Integer.parseInt(edt_time.getText().toString())*60;
                        int peopleNum;
                        // peopleNum is the real packet count plus the extra count. For example,
                        // count 10 and extra 5 give 15.
                        if (!TextUtils.isEmpty(edt_perple.getText().toString())){
                            peopleNum = Integer.parseInt(edt_num.getText().toString())+Integer.parseInt(edt_perple.getText().toString());
                        }else {
                            peopleNum = Integer.parseInt(edt_num.getText().toString());
                            // The empty extra field is filled with "0" so that the value passed on
                            // below is "0" and not an empty string.
                            edt_perple.setText("0");
                        }
                        // finalPrice covers every packet including the extra ones, while amount
                        // covers only the entered count. For example, price 2, count 10 and extra
                        // 5 give finalPrice 30.0 and amount 20.0.
                        double finalPrice=Double.parseDouble(edt_price.getText().toString())*peopleNum;
                        double amount=Double.parseDouble(edt_price.getText().toString())*Double.parseDouble(edt_num.getText().toString());
                        // Both the interaction dialog and the red packet dialog are handed over.
                        // Neither one is dismissed in this handler, unlike the lucky bag confirm.
                        getAddLiveRedActivity(String.valueOf(peopleNum),String.valueOf(finalPrice)
                                ,edt_perple.getText().toString(), String.valueOf(amount), String.valueOf(finalTime),bgSetDialog,bgSetDialog1);
                    }
                });
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再来一次
                prizeAgain();
                // This dialog is dismissed after prizeAgain is called.
                bgSetDialog.dismiss();
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the red packet entry, this choice closes the interaction dialog before
                // opening its own.
                bgSetDialog.dismiss();
                //虚拟人数
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.virtual_dialog_layout, null);
                Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, view);
                EditText edt_num=view.findViewById(R.id.edt_num);
                TextView tv_confirm=view.findViewById(R.id.tv_confirm);
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is passed on exactly as entered, and the dialog closes right
                        // after the call.
                        getAddLiveRoomRebotPeople(edt_num.getText().toString());
                        bgSetDialog1.dismiss();
                    }
                });
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                //福袋活动
                View view = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.luckybag_dialog_layout, null);
                Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, view);
                NiceSpinner nice_spinner = view.findViewById(R.id.nice_spinner);
                TextView tv_record = view.findViewById(R.id.tv_record);
                tv_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A visible iv_lucky is the only sign checked here that a lucky bag
                        // activity is set up. Ending it uses LuckyActivityId and then hides the
                        // icon, so a second tap shows the toast instead.
                        if (iv_lucky.getVisibility()==View.VISIBLE){
                            getUpdateActivityliveThree(LuckyActivityId);
                            iv_lucky.setVisibility(View.GONE);
                        }else {
                            ToastUtil.showShortToast(StartLiveActivity.this,"请先设置福袋活动");
                        }
                    }
                });
                SpinnerTextFormatter textFormatter = new SpinnerTextFormatter<String>() {
                    @Override
                    public Spannable format(String item) {
                        return new SpannableString(item);
                    }
                };
                nice_spinner.setSpinnerTextFormatter(textFormatter);
                nice_spinner.setSelectedTextFormatter(textFormatter);
                nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        String item = (String) nice_spinner.getSelectedItem();
                        if (item.equals("关注我")){
                            type="1";
                        }else if (item.equals("关注七天")){
                            type="2";
                        }else if (item.equals("购买过我的")){
                            type="3";
                        }else if (item.equals("所有人")){
                            type="0";
                        }
                    }
                });
                nice_spinner.attachDataSource(parkData);
                TextView tv_confirm=view.findViewById(R.id.tv_confirm);
                TextView tv_amount=view.findViewById(R.id.tv_amount);
                EditText edt_num=view.findViewById(R.id.edt_num);
                EditText edt_price=view.findViewById(R.id.edt_price);
                EditText edt_time=view.findViewById(R.id.edt_time);
                TextView tv_price=view.findViewById(R.id.tv_price);
                getBalance(tv_price);
                // The lucky bag total has no extra-people term, so only count and price are
                // watched. For example, face value 5 and count 4 give 20.0.
                edt_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                    }
                });
                edt_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(edt_price.getText().toString())&&!TextUtils.isEmpty(edt_num.getText().toString())){
                            String price2 = String.valueOf(Double.parseDouble(edt_price.getText().toString()) * Double.parseDouble(edt_num.getText().toString()));
                            tv_amount.setText(price2);
                        }
                    }
                });

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(edt_price.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入福袋面值");
                            return;
                        }
                        if (TextUtils.isEmpty(edt_num.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入福袋数量");
                            return;
                        }
                        if (TextUtils.isEmpty(edt_time.getText().toString())){
                            ToastUtil.showShortToast(StartLiveActivity.this,"请输入观看时长");
                            return;
                        }
                        // This dialog is closed before the request is made, so the entered values
                        // are read after dismissal from views that are still held.
                        bgSetDialog1.dismiss();
                        //转成秒
                        int finalTime=Integer.parseInt(edt_time.getText().toString())*60;
                        int peopleNum  = Integer.parseInt(edt_num.getText().toString());
                        double price=Double.parseDouble(edt_price.getText().toString());
                        // The total is face value times count. For example, 5 × 4 = 20.0, which
                        // String.valueOf sends as "20.0".
                        double finalPrice=Double.parseDouble(edt_price.getText().toString())*peopleNum;
                        getAddLuckyBagActivity(String.valueOf(price),String.valueOf(peopleNum),String.valueOf(finalTime),String.valueOf(finalPrice));
                    }
                });
            }
        });
    }

}
