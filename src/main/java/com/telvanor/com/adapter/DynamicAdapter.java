/*
 * Binds a list of feed posts (HotDynamicBean.DataBean) into RecyclerView rows that show the
 * author, text, counters, location and an image or video banner. Tapping the text or the row opens
 * the detail screen. Like, share, avatar and follow taps go through the OnclickDTDianZan callback,
 * which must be set with setOnclickDZ before any of those taps. A per-row "more" dialog offers
 * follow, chat, report and block, and block asks for confirmation before posting the author's id
 * to the server. refreshData and clear change the list without notifying the RecyclerView, so the
 * caller must trigger the refresh.
 */
package com.telvanor.com.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.activity.DynamicDetailsActivity;
import com.telvanor.com.activity.PlayActivity;
import com.telvanor.com.activity.dongtai.ReportActivity;
import com.telvanor.com.bean.HotDynamicBean;
import com.telvanor.com.lookimage.GPreviewBuilder;
import com.telvanor.com.lookimage.bean.ImageViewInfo;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.view.Round5ImageView;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The context is cast to Activity for the more dialog, the banner's Glide loads and the image
 * preview, so it must be an Activity and not an application context.
 */
public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {
    Context context;
    /**
     * Follow action code shared by every row: "1" to follow or "2" to unfollow. It is set just
     * before OnclickAttention is called and only means something during that call.
     */
    private String leixing;
    /**
     * Starts as an empty list of its own, but refreshData replaces it with the caller's list
     * object, so from then on clear() empties the caller's list too.
     */
    List<HotDynamicBean.DataBean> dataBeanList = new ArrayList<>();

    private final ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Every like, share, avatar and follow listener calls this directly, so it has to be assigned
     * before the first such tap.
     */
    public OnclickDTDianZan onclickDTDianZan;
    /**
     * Holds only the most recent block-confirmation dialog; each showPopByPay overwrites it, and
     * its close and confirm listeners dismiss whatever dialog the field holds when tapped.
     */
    private CheckUpDialog dialogSryletwo;

    public DynamicAdapter( Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String concatenation turns a null nick into the text "null" instead of throwing; the
        // same holds for every '"" +' below.
        holder.nickname.setText("" + dataBeanList.get(position).getNick());

        dataBeanList.get(position).getImageList().size();


        Glide.with(context).load("" + dataBeanList.get(position).getPic()).into(holder.image_heard);


        holder.creationtime.setText("" + dataBeanList.get(position).getFabuTime());//发布时间
        holder.message_item.setText("" + dataBeanList.get(position).getMessage());//内容

        holder.tv_dianZan.setText("" + dataBeanList.get(position).getGivenum());//点赞数
        holder.tv_pinglunNum.setText("" + dataBeanList.get(position).getCommentnum());//评论数
        holder.tv_location.setText(dataBeanList.get(position).getPoiName());
        //判断地址是否有值 有+定位标志 没有就是隐藏
        if ("".equals(dataBeanList.get(position).getPoiName())) {
            // Only an exactly empty name hides the pin icon; a null name fails "".equals and takes
            // the else branch, so the icon shows beside empty text.
            holder.imaddress.setVisibility(View.GONE);
            holder.tv_location.setText(dataBeanList.get(position).getPoiName());

        } else {
            holder.imaddress.setVisibility(View.VISIBLE);
            holder.tv_location.setText(dataBeanList.get(position).getPoiName());
        }

        // The play icon depends only on the first item, and "mp4" is a substring match, so a URL
        // like ".../clip.mp4" or any URL containing "mp4" elsewhere counts as video.
        if (dataBeanList.get(position).getImageList().size() > 0) {//有图片


            if (dataBeanList.get(position).getImageList().get(0).contains("mp4")) {//是视频的情况
                holder.iv_open.setVisibility(View.VISIBLE);
            } else {
                holder.iv_open.setVisibility(View.GONE);
            }
        }
        // The head frame is shown only for a non-null, non-empty toushi URL, and the visibility is
        // set in both branches so a reused holder does not keep the previous row's frame.
        if (dataBeanList.get(position).getToushi() != null && !dataBeanList.get(position).getToushi().equals("")) {
            holder.iv_headFram.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(context, "" + dataBeanList.get(position).getToushi(), holder.iv_headFram);
        } else {
            holder.iv_headFram.setVisibility(View.GONE);
        }
        ActivityUiUtil.setVipName("" + dataBeanList.get(position).getIsVip(), holder.nickname);

        // Only a dzstate of exactly 1 shows the red icon; 0 or any other value shows the grey one.
        if (dataBeanList.get(position).getDzstate() == 1) {//是否点赞
            holder.iv_isDianZan.setImageResource(R.mipmap.guanzhu_icon_red);
        } else {
            holder.iv_isDianZan.setImageResource(R.mipmap.guanzhu_icon_huise);
        }
        // Each listener captures the position at bind time; because every position has its own
        // view type, a holder is not rebound elsewhere, but the captured index goes stale if the
        // list changes without a rebind.
        holder.ll_shareFX.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickShareWx(position);
            }
        });
        //头像
        holder.image_heard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickIntentPetsonl(position);
            }
        });


        holder.message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with four extras, the post id converted to a String; the
                // whole-row listener below sends the same extras, so both targets behave the same.
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", "" + dataBeanList.get(position).getId())
                        .putExtra("guizu", dataBeanList.get(position).getMedal())
                        .putExtra("toushi", dataBeanList.get(position).getToushi())
                        .putExtra("isBreaking", dataBeanList.get(position).getIsBeckoning())
                );

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", "" + dataBeanList.get(position).getId())
                        .putExtra("guizu", dataBeanList.get(position).getMedal())
                        .putExtra("toushi", dataBeanList.get(position).getToushi())
                        .putExtra("isBreaking", dataBeanList.get(position).getIsBeckoning())
                );
            }
        });
        //点赞
        holder.ll_dianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickDianZan(position);
            }
        });
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more layout is inflated anew on each tap with no parent, so each tap builds
                // a fresh dialog whose label reflects the row's guanzhuState at that moment.
                View inflate = LayoutInflater.from(context).inflate(R.layout.more_layout, null);
                Dialog bgSetDialog = DialogUtils.showDialog((Activity) context, inflate);
                TextView tv_atten = inflate.findViewById(R.id.tv_atten);
                if (dataBeanList.get(position).getGuanzhuState() == 1) {
                    tv_atten.setText("已关注");
                } else {
                    tv_atten.setText("关注Ta");
                }
                LinearLayout ll_atten = inflate.findViewById(R.id.ll_atten);//关注
                LinearLayout ll_send = inflate.findViewById(R.id.ll_send);//发消息
                LinearLayout ll_report = inflate.findViewById(R.id.ll_report);//举报
                LinearLayout ll_black = inflate.findViewById(R.id.ll_black);//拉黑
                ll_atten.setOnClickListener(new View.OnClickListener() {//关注
                    @Override
                    public void onClick(View v) {
                        // Maps the current state to the action: guanzhuState 1 (followed) sends
                        // "2" to unfollow, and anything else sends "1" to follow. The label is
                        // rewritten with its existing text, and any state change is left to the
                        // callback.
                        if (dataBeanList.get(position).getGuanzhuState() == 1) {
                            tv_atten.setText("已关注");
                            leixing = "2";//取消关注
                        } else {
                            tv_atten.setText("关注Ta");
                            leixing = "1";//加关注
                        }

                        onclickDTDianZan.OnclickAttention(position, leixing);
                        // The dialog closes after the callback is called, whatever the callback
                        // does.
                        bgSetDialog.dismiss();
                    }
                });
                ll_send.setOnClickListener(new View.OnClickListener() {//发消息
                    @Override
                    public void onClick(View v) {

                        ChatInfo mChatInfo = new ChatInfo();  // 聊天信息类，包括了所有聊天需要的数据
                        mChatInfo.setType(1); //单聊
                        // The chat is keyed by the author's Tengxuncode; a null value becomes the
                        // id "null" through the concatenation.
                        mChatInfo.setId("" + dataBeanList.get(position).getTengxuncode()); //好友 userId
                        mChatInfo.setChatName("" + dataBeanList.get(position).getNick()); //单聊时 对方昵称

                        Intent intent = new Intent(context, TUIC2CChatActivity.class);
                        intent.putExtra("chatInfo", mChatInfo);
                        // NEW_TASK lets startActivity work even if the context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        bgSetDialog.dismiss();
                    }
                });
                ll_report.setOnClickListener(new View.OnClickListener() {//举报
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then the report screen is started through
                        // ActivityUtils with the post id and author id as Strings.
                        bgSetDialog.dismiss();
                        ActivityUtils.startActivity(new Intent(context, ReportActivity.class)
                                .putExtra("leixing", "dongtai")
                                .putExtra("JubaoID", "" + dataBeanList.get(position).getId())
                                .putExtra("UserId", "" + dataBeanList.get(position).getUserid())
                        );
                    }
                });
                ll_black.setOnClickListener(new View.OnClickListener() {//拉黑
                    @Override
                    public void onClick(View v) {
                        // The more dialog stays open here and is handed over so the block
                        // confirmation can dismiss it after sending the request.
                        showPopByPay(dataBeanList.get(position).getUserid(), bgSetDialog);
                    }
                });
            }
        });


        if (dataBeanList.get(position).getImageList().size() > 0) {
            //图片
            List<String> bannerImageList = new ArrayList<>();
            // The banner works on this copy, so its load, click and page callbacks keep indexing
            // the images as they were at bind time.
            bannerImageList.addAll(dataBeanList.get(position).getImageList());

            holder.person_xbnaer.setData(bannerImageList, null);

            holder.person_xbnaer.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // This position shadows the row position: it is the banner page index into
                    // bannerImageList.
                    Glide.with((Activity) context).load(bannerImageList.get(position)).apply(new RequestOptions().centerCrop()).into((ImageView) view);

                }
            });
            holder.person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Every banner item, videos included, is rebuilt into the preview list on each
                    // tap so preview indexes line up with banner positions; for example, tapping
                    // the third of three images opens the preview at index 2.
                    List<ImageViewInfo> mImageViewInfoList = new ArrayList<>();
                    mImageViewInfoList.clear();
                    for (int i = 0; i < bannerImageList.size(); i++) {
                        ImageViewInfo imageViewInfo = new ImageViewInfo();
                        imageViewInfo.setUrl("" + bannerImageList.get(i));
                        mImageViewInfoList.add(imageViewInfo);
                    }
                    // A tapped item whose URL contains "mp4" opens the player with that URL; any
                    // other item opens the image preview at the tapped index.
                    if (bannerImageList.get(position).contains("mp4")) {//是视频类型的情况 打开新页面观看
                        Intent intent = new Intent(context, PlayActivity.class);
                        intent.putExtra("videoPath", bannerImageList.get(position));
                        ActivityUtils.startActivity(intent);
                    } else {
                        GPreviewBuilder.from((Activity) context)
                                .setData(mImageViewInfoList)//数据 集合
                                .setSingleFling(true)//是否在黑屏区域点击返回
                                .setSingleShowType(false)//单张图片显示
                                .setCurrentIndex(position)//当前位置
                                .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                                .start();//启动
                    }

                }
            });
            holder.person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pages are 0-based, so page 0 of 3 shows "1/3". The text is set to the first
                    // page at bind time and changes on page selection.
                    holder.tv_image_sum.setText((position + 1) + "/" + bannerImageList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            holder.tv_image_sum.setText("1/" + bannerImageList.size());
            // Clips the banner pages to the view's outline so images do not draw past its shape.
            holder.person_xbnaer.setClipToOutline(true);
            holder.rl_banner.setVisibility(View.VISIBLE);
        } else {
            // With no images the whole banner area and the play icon are hidden.
            holder.rl_banner.setVisibility(View.GONE);
            holder.iv_open.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a confirmation dialog for blocking the user with the given id. Close only dismisses
     * it. Confirm dismisses it, then sends the block request and dismisses the more dialog passed
     * in.
     */
    private void showPopByPay(int id, Dialog bgSetDialog) {

        dialogSryletwo = new CheckUpDialog(context, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_clearmessage_dialog);
        // Not cancelable, so back presses and outside taps leave it open and only the close icon
        // or confirm dismiss it.
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tvTitle = dialogSryletwo.findViewById(R.id.tvTitle);
        TextView tv_content = dialogSryletwo.findViewById(R.id.tv_content);
        tvTitle.setText("确定要拉黑TA吗？");
        tv_content.setText("拉黑后你将不在收到对方的消息和呼叫,且在好友列表互相看不到对方");
        dialogSryletwo.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getaddHeiMing(id);
                        bgSetDialog.dismiss();
                    }
                });

            }
        });
        dialogSryletwo.show();
    }

    /**
     * Receives the row author's user id and sends it as lhuserid. Errors are only logged.
     */
    private void getaddHeiMing(int id) {
        // The id goes out as a String parameter, and the request is sent with the library's
        // access-token and timestamp options turned on.
        PostRequest aPost = EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei)
                .params("lhuserid", "" + id)
                .accessToken(true)
                .timeStamp(true);
        aPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====加入黑名单=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String t) {
                Log.i("=====加入黑名单=onSuccess==", t + "==");
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();

                    }
                    // The server's msg is shown as a toast whatever the code is; a body that is
                    // not JSON or lacks code or msg lands in the catch and only prints a stack
                    // trace, with no toast.
                    ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up the row's views once in the constructor so each bind reuses them instead of
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imaddress;
        private ImageView iv_open;
        private RelativeLayout rl_banner;
        private LinearLayout ll_shareFX;
        private ImageView iv_headFram;
        private LinearLayout ll_dianZan;
        private ImageView iv_isDianZan;
        private TextView tv_shareNum;
        private TextView tv_pinglunNum;
        private TextView tv_dianZan;
        private LinearLayout ll_pinglun;
        private LinearLayout linyout_hread;
        private LinearLayout ll_image_layout;
        private ImageView message_image;
        private Round5ImageView image_heard;
        private TextView nickname;
        private TextView message_item;
        private GridLayoutManager gridLayoutManager;
        private ImageAdapter imageAdapter;
        private XBanner person_xbnaer;
        private TextView creationtime;
        private TextView tv_image_sum;//图片的
        private TextView tv_attention;//关注
        private ImageView iv_more;//更多
        private TextView tvChat;//聊天
        private final RelativeLayout rlHeart;
        private final ImageView ivHeartGif;//心跳的动画
        private TextView tv_location;


        public ViewHolder(View itemView) {
            super(itemView);
            imaddress = (ImageView) itemView.findViewById(R.id.im_address);
            iv_open = (ImageView) itemView.findViewById(R.id.iv_open);
            rl_banner = (RelativeLayout) itemView.findViewById(R.id.rl_banner);
            ll_shareFX = (LinearLayout) itemView.findViewById(R.id.ll_shareFX);
            iv_headFram = (ImageView) itemView.findViewById(R.id.iv_headFram);
            ll_dianZan = (LinearLayout) itemView.findViewById(R.id.ll_dianZan);
            iv_isDianZan = (ImageView) itemView.findViewById(R.id.iv_isDianZan);
            tv_shareNum = (TextView) itemView.findViewById(R.id.tv_shareNum);
            tv_pinglunNum = (TextView) itemView.findViewById(R.id.tv_pinglunNum);
            tv_dianZan = (TextView) itemView.findViewById(R.id.tv_dianZan);
            ll_pinglun = (LinearLayout) itemView.findViewById(R.id.ll_pinglun);
            linyout_hread = (LinearLayout) itemView.findViewById(R.id.linyout_hread);
            ll_image_layout = (LinearLayout) itemView.findViewById(R.id.ll_image_layout);
            image_heard = (Round5ImageView) itemView.findViewById(R.id.image_heard);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            message_item = (TextView) itemView.findViewById(R.id.message_item);
            person_xbnaer = (XBanner) itemView.findViewById(R.id.person_xbnaer);
            tv_image_sum = (TextView) itemView.findViewById(R.id.tv_image_sum);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            iv_more = (ImageView) itemView.findViewById(R.id.iv_more);
            tvChat = (TextView) itemView.findViewById(R.id.tvChat);
            rlHeart = (RelativeLayout) itemView.findViewById(R.id.rlHeart);
            ivHeartGif = (ImageView) itemView.findViewById(R.id.ivHeartGif);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            creationtime = (TextView) itemView.findViewById(R.id.creationtime);


        }
    }

    /**
     * Every position gets its own view type, so a holder is only ever rebound at the same
     * position, though after a reload that position may hold another dynamic.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify a slot in the list rather than a particular post.
        return position;
    }

    public void setOnclickDZ(OnclickDTDianZan onclickDZ) {
        this.onclickDTDianZan = onclickDZ;
    }

    /**
     * Callbacks to the host screen for row actions, each given the bound adapter position;
     * OnclickAttention also receives "1" to follow or "2" to unfollow.
     */
    public interface OnclickDTDianZan {
        void OnclickDianZan(int position);

        void OnclickShareWx(int position);

        void OnclickAttention(int position, String typr);

        void OnclickIntentPetsonl(int position);

        void heartbeat(String userid);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public void refreshData(List<HotDynamicBean.DataBean> list) {
        // Keeps the caller's list by reference without copying it or notifying the RecyclerView.
        dataBeanList = list;
    }

    public void clear() {
        // Empties the list in place, which is the caller's own list after refreshData; no change
        // notification is sent.
        dataBeanList.clear();
    }
}
