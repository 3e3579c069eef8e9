package com.telvanor.com.activity.liveshop;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.AllGoodsBean;
import com.telvanor.com.entity.LiveGoodsBagBean;
import com.telvanor.com.entity.UserInfo;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.DateUtils;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.MyProgressBar;
import com.telvanor.com.utils.ToastUtil;
import com.telvanor.com.utils.WxShareUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;
import java.util.Optional;

public class StartLiveActivity extends BaseActivity  implements TCInputTextMsgDialog.OnTextSendListener, TCChatMsgListAdapter.OnItemClickListener{
    private String liveId;
    private String imRoomId;
    private String status;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapterAll;
    ArrayList<AllGoodsBean.DataBean.ResultBean> dataAll=new ArrayList<>();
    /**
     * Only the per-row click in the add-goods list adds to or removes from goodsIds. The two
     * checkboxes change only each item's selector flag.
     */
    ArrayList<String> goodsIds=new ArrayList<>();


    CommonAdapter<LiveGoodsBagBean.DataBean> commonAdapterGoods;
    ArrayList<LiveGoodsBagBean.DataBean>dataGoodsBag=new ArrayList<>();

    private TRTCLiveRoom mTRTCLiveRoom;

    /**
     * Keys are each timer's own hashCode, so every started countdown gets a separate slot. Back on
     * the goods panel calls cancelAllTimers to stop them together. Nothing here removes an entry
     * when its timer finishes.
     */
    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();

    /**
     * Offers three share targets. A and B share the room link through WxShareUtils with target 1
     * or 2, and C copies the link to the clipboard.
     */
    private void shareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.live_share_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, view);

        LinearLayout layoutA = view.findViewById(R.id.layout_a);
        LinearLayout layoutB = view.findViewById(R.id.layout_b);
        LinearLayout layoutC = view.findViewById(R.id.layout_c);

        layoutA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserManager.getUser(StartLiveActivity.this);
                // A null imRoomId becomes an empty actionId here.
                WxShareUtils.shareSelf(StartLiveActivity.this, "http://www.app-host.example/download/download.html?jumpType=8&actionId=" + Optional.ofNullable(imRoomId).orElse(""), user.getNickName() + "邀请你加入直播间", "欢迎来到星河直播间", user.getAvatar(), 1);
                bgSetDialog.dismiss();

            }
        });
        layoutB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo user = UserManager.getUser(StartLiveActivity.this);
                WxShareUtils.shareSelf(StartLiveActivity.this,  "http://www.app-host.example/download/download.html?jumpType=8&actionId=" + Optional.ofNullable(imRoomId).orElse(""), user.getNickName() + "邀请你加入直播间", "欢迎来到星河直播间", user.getAvatar(), 2);
                bgSetDialog.dismiss();
            }
        });
        layoutC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                // There is no null guard here, so string concatenation writes "null" when imRoomId
                // is null.
                clipboard.setText( "http://www.app-host.example/download/download.html?jumpType=8&actionId=" + imRoomId);
                bgSetDialog.dismiss();
            }
        });
    }
    /**
     * Does nothing until the live room object exists.
     */
    private void changingViews() {
        if (mTRTCLiveRoom != null) {
            mTRTCLiveRoom.switchCamera();
        }
    }


    //商品选择
    private void GoodDialog() {
        getFindAllLiveRoomGoodsBag();
        View view = LayoutInflater.from(this).inflate(R.layout.goods_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, view);
        bgSetDialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//这里用线性显示 类似于listview

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        view.findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the panel also stops every countdown the rows have started.
                bgSetDialog.dismiss();
                cancelAllTimers();
            }
        });
        // The adapter is stored in commonAdapterGoods because the delete handler notifies through
        // that field.
        recyclerView.setAdapter(commonAdapterGoods = new CommonAdapter<LiveGoodsBagBean.DataBean>(this, R.layout.item_live_goods_list, dataGoodsBag) {
            @Override
            protected void convert(ViewHolder holder, LiveGoodsBagBean.DataBean bean, int position) {
                ImageView ivImage = holder.getView(R.id.iv_image);
                ImageView ivDelete = holder.getView(R.id.iv_delete);
                TextView tv_top = holder.getView(R.id.tv_top);
                TextView tv_down = holder.getView(R.id.tv_down);
                TextView tvExplain = holder.getView(R.id.tv_explain);
                LinearLayout layoutKill = holder.getView(R.id.layout_kill);
                TextView tv_kill = holder.getView(R.id.tv_kill);
                TextView tvType = holder.getView(R.id.tv_type);
                MyProgressBar pb_level = holder.getView(R.id.pb_level);
                TextView tv_time = holder.getView(R.id.tv_time);
                LinearLayout root = holder.getView(R.id.root);

                // objectType 0 is labelled 混拼 (mixed). Every other value is treated as flash sale
                // (秒杀) and needs a non-null getGoodsSpikeVO().
                if(bean.getObjectType()==0){
                    tvType.setText("混拼");
                    tvType.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }else{
                    tvType.setText("秒杀");
                    tvType.setBackground(getResources().getDrawable(R.drawable.bg_pink_corner));
                    int time = bean.getGoodsSpikeVO().getReamingTime();
                    if(time!=0) {
                        // Remaining time is in seconds and becomes milliseconds here, ticking once
                        // a second. For example, 90 gives 90000 ms and 90 ticks. The multiply is
                        // int arithmetic, so values above 2147483 seconds overflow before widening
                        // to long. A value of 0 starts no timer.
                        CountDownTimer cdTimer = new CountDownTimer(time * 1000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                String time = DateUtils.FormatMiss(millisUntilFinished);
                                Log.d("zhangsan", time);
                                tv_time.setText(time);
                            }

                            // Expiry sends "3" to startKill, the same value the 结束 button sends.
                            public void onFinish() {
                                startKill(bean.getGoodsId(),bean.getObjectType(),"3");
                            }
                        };
                        // A new timer is started on every bind of this row, including rebinds
                        // after scrolling or notify calls. Each one goes into timerArray.
                        cdTimer.start();
                        timerArray.put(cdTimer.hashCode(),cdTimer);
                    }

                }


                // These values are read once per bind. The click handlers below use the captured
                // values, not the bean's later fields, until the row is bound again.
                int status = bean.getStatusShow();
                int sta = bean.getStatusExplain();
                // statusExplain 1 selects the explain button, and 0 or 2 deselect it. Any other
                // value leaves whatever selection the recycled view already had.
                if(sta==0){
                    tvExplain.setSelected(false);
                }else if(sta==1){
                    tvExplain.setSelected(true);
                }else if(sta==2){
                    tvExplain.setSelected(false);
                }

              if(bean.getObjectType()==0) {
                  tv_kill.setText("申请秒杀");
                  tv_kill.setEnabled(true);
                  tv_top.setText("上架");
                  tv_down.setText("下架");
                  // For mixed goods, statusShow 1 selects 上架. Both 0 and 2 select 下架.
                  if (status == 0 || status == 2) {
                      tv_top.setSelected(false);
                      tv_down.setSelected(true);
                  } else if (status == 1) {
                      tv_top.setSelected(true);
                      tv_down.setSelected(false);
                  }
                  // Alpha is reset to full for mixed goods because a recycled view may still carry
                  // 0.6 from an ended flash-sale row.
                  root.setAlpha(1F);
                  tv_kill.setVisibility(View.VISIBLE);
                  layoutKill.setVisibility(View.GONE);
              }else{
                  tv_top.setText("开始");
                  tv_down.setText("结束");
                  // Flash-sale state comes as the strings "0" to "3", and each one sets its own
                  // label, enabled state and start/end selection. equals is called on getStatus(),
                  // so a null status throws NullPointerException.
                  if (bean.getGoodsSpikeVO().getStatus().equals("0")){
                      tv_kill.setText("等待审核");
                      tv_kill.setEnabled(false);
                      tv_kill.setVisibility(View.VISIBLE);
                      layoutKill.setVisibility(View.GONE);
                      tv_top.setSelected(true);
                      tv_down.setSelected(false);
                  }else if (bean.getGoodsSpikeVO().getStatus().equals("1")){
                      tv_kill.setText("申请通过");
                      tv_kill.setEnabled(false);
                      tv_kill.setVisibility(View.VISIBLE);
                      layoutKill.setVisibility(View.GONE);
                      tv_top.setSelected(true);
                      tv_down.setSelected(false);
                  }else if (bean.getGoodsSpikeVO().getStatus().equals("2")){
                      tv_kill.setText("秒杀中");
                      tv_kill.setEnabled(false);
                      tv_kill.setVisibility(View.GONE);
                      layoutKill.setVisibility(View.VISIBLE);
                      tv_top.setSelected(false);
                      tv_down.setSelected(true);
                  }else if (bean.getGoodsSpikeVO().getStatus().equals("3")){
                      tv_kill.setText("秒杀结束");
                      root.setAlpha(0.6F);
                      tv_kill.setEnabled(false);
                      tv_kill.setVisibility(View.VISIBLE);
                      layoutKill.setVisibility(View.GONE);
                      tv_top.setSelected(false);
                      tv_down.setSelected(false);
                  }
                  // Sold count is num minus remainingNum. For example, num 50 and remainingNum 20
                  // give max 50 and progress 30. When nothing is sold, setText(0) is used instead
                  // of progress.
                  if(bean.getGoodsSpikeVO().getNum()-bean.getGoodsSpikeVO().getRemainingNum()==0){
                      pb_level.setText(0);
                  }else{
                      pb_level.setMax( bean.getGoodsSpikeVO().getNum());
                      pb_level.setProgress(bean.getGoodsSpikeVO().getNum()-bean.getGoodsSpikeVO().getRemainingNum());
                  }

              }
                holder.setText(R.id.tv_name, bean.getGoodsName()).
                        setText(R.id.tv_price, bean.getGoodsOutPrice());

                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // Flash-sale goods can be deleted only once the label shows 秒杀结束. The check
                      // compares the displayed text, so the label strings and these checks must
                      // change together.
                      if(bean.getObjectType()==1){
                          if(!tv_kill.getText().toString().equals("秒杀结束")){
                              ToastUtil.showShortToast(StartLiveActivity.this, "秒杀未结束,无法删除商品");
                              return;
                          }
                      }
                        new AlertDialog.Builder(StartLiveActivity.this)
                                .setIcon(R.mipmap.icon_logo)
                                .setTitle("提示:")
                                .setMessage("确认删除该商品?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The server delete is requested first, then the row is
                                        // removed locally. remove and notifyItemRemoved both read
                                        // the adapter position before the adapter learns of the
                                        // change, so they use the same index.
                                        deleteGoodsBag(bean.getId());
                                        dataGoodsBag.remove(holder.getAdapterPosition());
                                        commonAdapterGoods.notifyItemRemoved(holder.getAdapterPosition());


                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                })
                                .show();
                    }
                });
                tvExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Explaining is refused when the row label shows 秒杀结束, whatever the other
                        // status values are.
                        if(tv_kill.getText().toString().equals("秒杀结束")){
                            ToastUtil.showShortToast(StartLiveActivity.this,"秒杀已结束,无法开始讲解");
                            return;
                        }
                        // States 0 and 2 both send explain value 1, with the row's current
                        // statusShow and its start/end views.
                        if (sta == 0) {
                            getUpdatestatusShowE(liveId, bean.getId(), bean.getStatusShow(), 1,tv_top, tv_down);
                        } else if (sta == 1) {
                            ToastUtil.showShortToast(StartLiveActivity.this, "正在讲解中");
                        } else if (sta == 2) {
                            getUpdatestatusShowE(liveId, bean.getId(), bean.getStatusShow(), 1,tv_top, tv_down);
                        }
                    }
                });

                tv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mixed goods can be shown only from status 0 or 2. The selection flips
                        // right after the call.
                        if(bean.getObjectType()==0){
                            if (status == 0 || status == 2) {
                                getUpdatestatusShow(bean.getId(), 1, bean.getStatusExplain());
                                tv_top.setSelected(false);
                                tv_down.setSelected(true);
                            } else if (status == 1) {
                                ToastUtil.showShortToast(StartLiveActivity.this, "该商品已上架");
                            }
                        }else{
                            // For flash-sale goods, 开始 sends "2" to startKill without checking the
                            // current label.
                            startKill(bean.getGoodsId(),bean.getObjectType(),"2");
                        }
                    }
                });
                tv_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bean.getObjectType()==0) {
                            if (status == 0 || status == 2) {
                                ToastUtil.showShortToast(StartLiveActivity.this, "该商品已下架");

                            } else if (status == 1) {
                                getUpdatestatusShow(bean.getId(), 0, bean.getStatusExplain());
                                tv_top.setSelected(true);
                                tv_down.setSelected(false);
                            }
                        }else{
                            // Ending is refused once the label shows 秒杀结束. Otherwise "3" is sent,
                            // the same as timer expiry.
                            if(bean.getObjectType()==1){
                                if(tv_kill.getText().toString().equals("秒杀结束")){
                                    ToastUtil.showShortToast(StartLiveActivity.this,"秒杀已结束");
                                    return;
                                }
                                startKill(bean.getGoodsId(),bean.getObjectType(),"3");
                            }

                        }
                    }
                });
                // The isDestroy check keeps Glide from loading into an activity that has already
                // been destroyed.
                if (!isDestroy(StartLiveActivity.this)) {
                    Glide.with(StartLiveActivity.this).load(bean.getGoodsCover()).into(ivImage);
                }

                // The application form passes all four fields as raw strings, blanks included. The
                // dialog closes right after the call.
                holder.getView(R.id.tv_kill).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View view1 = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.apply_goods_dialog_layout, null);
                        Dialog bgSetDialog = DialogUtils.showDialog(StartLiveActivity.this, view1);
                        TextView tvName = view1.findViewById(R.id.tv_name);
                        ImageView ivImage = view1.findViewById(R.id.iv_image);
                        EditText edt_reason = view1.findViewById(R.id.edt_reason);
                        EditText edt_price = view1.findViewById(R.id.edt_price);
                        EditText edt_num = view1.findViewById(R.id.edt_num);
                        // This EditText's id is tv_time, the same name as the countdown TextView
                        // in the row layout.
                        EditText edt_time = view1.findViewById(R.id.tv_time);
                        ImageView back_view = view1.findViewById(R.id.back_view);
                        tvName.setText(bean.getGoodsName());
                        if (!isDestroy(StartLiveActivity.this)) {
                            Glide.with(StartLiveActivity.this).load(bean.getGoodsCover()).into(ivImage);
                        }
                        view1.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               getApplySpike(  bean.getGoodsId(),
                                       edt_reason.getText().toString(),
                                       edt_price.getText().toString(),
                                       edt_num.getText().toString(),
                                       edt_time.getText().toString());
                                bgSetDialog.dismiss();
                            }
                        });
                        view1.findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                });

            }
        });
        TextView tvAdd = view.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view2 = LayoutInflater.from(StartLiveActivity.this).inflate(R.layout.add_goods_dialog_layout, null);
                Dialog bgSetDialog1 = DialogUtils.showDialog(StartLiveActivity.this, view2);
                RecyclerView recyclerView2 = view2.findViewById(R.id.recyclerview);
                TextView noData = view2.findViewById(R.id.tv_no_data);
                TextView add = view2.findViewById(R.id.tv_add);
                CheckBox cb1 = view2.findViewById(R.id.checkbox1);
                CheckBox cb2 = view2.findViewById(R.id.checkbox2);
                ImageView back_view = view2.findViewById(R.id.back_view);
                recyclerView2.setLayoutManager(new LinearLayoutManager(StartLiveActivity.this, LinearLayoutManager.VERTICAL, false));//这里用线性显示 类似于listview

                recyclerView2.setItemAnimator(new DefaultItemAnimator());
                recyclerView2.setAdapter(commonAdapterAll = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(StartLiveActivity.this, R.layout.item_add_goods_list, dataAll) {
                    @Override
                    protected void convert(ViewHolder holder1, AllGoodsBean.DataBean.ResultBean dataBean, int position) {
                        holder1.setText(R.id.tv_name, dataBean.getGoodsName())
                                .setText(R.id.tv_price, dataBean.getPriceOut());
                        ImageView ivImage1 = holder1.getView(R.id.iv_image);
                        if (!isDestroy(StartLiveActivity.this)) {
                            Glide.with(StartLiveActivity.this).load(dataBean.getImg()).into(ivImage1);
                        }
                        View listItem = holder1.getView(R.id.list_item);
                        listItem.setSelected(dataBean.getSelector());
                        listItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the index captured at bind time and is used to reach
                                // the same item in dataAll. Ticking or unticking any single row
                                // clears both checkboxes.
                                if (dataAll.get(position).getSelector()) {
                                    dataAll.get(position).setSelector(false);
                                    v.setSelected(false);
                                    // remove(Object) drops the first matching id. Because the flag
                                    // toggles, an id is added once per tick and removed once per
                                    // untick.
                                    goodsIds.remove(dataBean.getId());
                                } else {
                                    dataAll.get(position).setSelector(true);
                                    v.setSelected(true);
                                    goodsIds.add(dataBean.getId());


                                }
                                commonAdapterAll.notifyDataSetChanged();
                                cb1.setChecked(false);
                                cb2.setChecked(false);
                            }
                        });
                    }
                });
                // Ticking cb1 selects every item and unticks cb2. Unticking cb1 clears every
                // selection.
                cb1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cb1.isChecked()) {
                            cb2.setChecked(false);
                            for (int i = 0; i < dataAll.size(); i++) {
                                dataAll.get(i).setSelector(true);
                            }

                        } else {
                            for (int i = 0; i < dataAll.size(); i++) {
                                dataAll.get(i).setSelector(false);
                            }
                        }
                        commonAdapterAll.notifyDataSetChanged();
                    }
                });
                // Ticking cb2 clears every selection and unticks cb1. Unticking cb2 changes no
                // flags but still refreshes the list.
                cb2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cb2.isChecked()) {
                            cb1.setChecked(false);
                            for (int i = 0; i < dataAll.size(); i++) {
                                dataAll.get(i).setSelector(false);
                            }

                        }
                        commonAdapterAll.notifyDataSetChanged();
                    }
                });
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAddLiveRoomGoodsBag(bgSetDialog1);
                    }
                });
                back_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgSetDialog1.dismiss();
                    }
                });
            }
        });
    }

}
