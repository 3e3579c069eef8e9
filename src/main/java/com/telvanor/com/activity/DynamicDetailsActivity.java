/*
 * Shows one post, chosen by the dongtaiId intent extra, and lets the user act on it: it fetches
 * the post detail, renders the author header, text, location, counts and images, then loads the
 * post's comments into a list. Each server call posts through EasyHttp with an access token and
 * timestamp, parses the reply as JSON, treats code 0 as success and usually toasts the reply's
 * msg. The shared state is detailXQBean for the post and pinglunDataBeans for its comments. Like,
 * follow and comment handlers change these objects locally and refresh only the views they affect,
 * and do not fetch the detail again. Views that need the loaded detail, including the comment
 * adapter, are built only on the detail success path, so the comment load is chained after it.
 * PinglunType and commentid carry whether the next send is a new comment or a reply to one
 * comment.
 */
package com.telvanor.com.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXKit.chat.TUIC2CChatActivity;
import com.telvanor.com.activity.dongtai.ReportActivity;
import com.telvanor.com.adapter.CommenAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.DynamicDetailXQBean;
import com.telvanor.com.bean.DynamicPingLunBean;
import com.telvanor.com.bean.HotDynamicBean;
import com.telvanor.com.dialog.SavePictureDialog;
import com.telvanor.com.lookimage.GPreviewBuilder;
import com.telvanor.com.lookimage.bean.ImageViewInfo;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.StateLayout;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.utils.Util;
import com.telvanor.com.view.Round10ImageView;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wanglu.photoviewerlibrary.OnLongClickListener;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * userDataBean, showLoading, hideLoading, initTitle, getGiftTopViewNew, onDownloadGifsFile and
 * isWeiboInstalled are not declared here, so they come from BaseActivity or its parents; the class
 * relies on them for the current user, the loading overlay and gift playback.
 */
public class DynamicDetailsActivity extends BaseActivity {


    @BindView(R.id.heard_image)
    Round10ImageView heard_image;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_fabuTime)
    TextView tv_fabuTime;
    @BindView(R.id.im_location)
    ImageView imageViewLocation;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_guanzhuBtn)
    TextView tv_guanzhuBtn;

    @BindView(R.id.person_xbnaer)
    XBanner person_xbnaer;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;

    @BindView(R.id.tv_image_sum)
    TextView tv_image_sum;

    @BindView(R.id.tv_messageFabu)
    TextView tv_messageFabu;

    @BindView(R.id.iv_dianZIcon)
    ImageView iv_dianZIcon;
    @BindView(R.id.tv_dianzhanNum)
    TextView tv_dianzhanNum;
    @BindView(R.id.tv_pinglunNum)
    TextView tv_pinglunNum;

    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rl_moreOnclick;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    /**
     * Starts as an empty bean and is replaced as a whole when the detail request succeeds. Every
     * handler reads the post through getData(), so a click that arrives before that response sees
     * the empty bean's data rather than the post.
     */
    private DynamicDetailXQBean detailXQBean = new DynamicDetailXQBean();
    private HotDynamicBean.DataBean dataBean;
    /**
     * Read from the intent in initData and sent as text with + "", so a missing extra is sent as
     * the text null; the detail, comment list, new-comment and report requests all use it.
     */
    private String dongtaiId;
    /**
     * Only the first page is requested in the code shown: pageNo keeps its initial value, so each
     * comment reload takes the clear-and-replace branch in getDyPingLunData.
     */
    private int pageNo = 1;
    private View inflatetManagement;
    private PopupWindow popupManagement;
    private View inflatetManagementMove;
    private PopupWindow popupManagementRemove;
    /**
     * Backing list for the comment adapter; the position that a CommenAdapter callback passes in
     * is used as an index into this list, so the adapter and the list must hold the same items in
     * the same order.
     */
    private List<DynamicPingLunBean.DataBean> pinglunDataBeans = new ArrayList<>();
    /**
     * Stays null until initSetDynamic runs after a successful detail load; getDyPingLunData,
     * OnclickPingLun and check call it without a null check, so they must run after that point.
     */
    private CommenAdapter commenAdapter;
    @BindView(R.id.ll_image_layout)
    LinearLayout ll_image_layout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;

    @BindView(R.id.recy_comm_image)
    RecyclerView recy_comm_image;
    @BindView(R.id.recy_gectcomm_view)
    RecyclerView recy_gectcomm_view;
    private GridLayoutManager gridLayoutManager;
    /**
     * Held in a field so the anonymous click listeners built in showPopByPay can dismiss the
     * dialog they belong to.
     */
    private CheckUpDialog dialogSryletwo;

    /**
     * The entry point splits on ownership: the post's author id is compared with the signed-in
     * user's id, so the author gets the delete sheet and anyone else gets the report sheet.
     */
    @OnClick(R.id.rl_moreOnclick)
    public void rl_moreOnclick() {
        if(detailXQBean.getData().getUserid() == userDataBean.getUserId()) {
            //删除动态
            dialogAnchorManagement();
        } else {
            dialogjubao();
        }
    }
    /**
     * Builds a small action dialog from more_layout each time it is tapped; every option closes
     * this dialog except block, which hands the dialog to the confirmation step so it closes only
     * after the user confirms.
     */
    @OnClick(R.id.iv_more)
    public void iv_more() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.more_layout, null);
        final Dialog dialog = DialogUtils.showDialog(this, inflate);

        LinearLayout ll_atten = inflate.findViewById(R.id.ll_atten);
        LinearLayout ll_send = inflate.findViewById(R.id.ll_send);
        LinearLayout ll_report = inflate.findViewById(R.id.ll_report);
        LinearLayout ll_black = inflate.findViewById(R.id.ll_black);
        ll_atten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "1" as the follow action type; after a successful call, OnclickGuanZ flips
                // the local follow state from whatever state is stored, not from this argument.
                OnclickGuanZ("1");
                dialog.dismiss();
            }
        });

        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks a one-to-one chat; the peer's id comes from the post's tengxuncode,
                // which is turned into text with + "" before being passed to the chat screen.
                ChatInfo chatInfo = new ChatInfo();
                // 单聊
                chatInfo.setType(1);
                chatInfo.setId(detailXQBean.getData().getTengxuncode() + "");
                chatInfo.setChatName(detailXQBean.getData().getNick() + "");
                Intent intent = new Intent(DynamicDetailsActivity.this, TUIC2CChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // The chat screen is started with FLAG_ACTIVITY_NEW_TASK, so it may open in a
                // separate task from this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This report path sends the id taken from the loaded detail, while the report
                // sheet in dialogjubao sends dongtaiId from the intent; both pass the same leixing
                // value to ReportActivity.
                startActivity(new Intent(DynamicDetailsActivity.this, ReportActivity.class).putExtra("leixing", "dongtai")
                        .putExtra("JubaoID", detailXQBean.getData().getId() + ""));
            }
        });
        ll_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the post author's id and the open action dialog, so the dialog can be
                // closed once blocking is confirmed.
                showPopByPay(detailXQBean.getData().getUserid(), dialog);
            }
        });
    }

    /**
     * 拉黑确认弹窗
     */
    private void showPopByPay(int userId, Dialog moreDialog) {
        // A new confirmation dialog is created on every call and replaces the one in the field.
        // With setCancelable(false), back presses and outside taps do nothing; only the close icon
        // or the confirm button dismisses it.
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_clearmessage_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses only the confirmation; the action dialog from iv_more
                // stays open underneath.
                dialogSryletwo.dismiss();
            }
        });
        TextView tvTitle = (TextView) dialogSryletwo.findViewById(R.id.tvTitle);
        TextView tv_content = (TextView) dialogSryletwo.findViewById(R.id.tv_content);
        tvTitle.setText("确定要拉黑TA吗？");
        tv_content.setText("拉黑后你将不在收到对方的消息和呼叫,且在好友列表互相看不到对方");
        dialogSryletwo.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
                // Click callbacks already run on the main thread, so the Runnable runs there too;
                // it starts the block request and then closes the action dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getaddHeiMing(userId);
                        moreDialog.dismiss();
                    }
                });
            }
        });
        dialogSryletwo.show();
    }

    /**
     * 加入黑名单
     */
    private void getaddHeiMing(int userId) {
        // The target user id goes out as text in the lhuserid parameter; the reply's msg is
        // toasted whatever the code, and nothing on this screen changes after a successful block.
        EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei).params("lhuserid", userId + "").accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====加入黑名单=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String s) {
                Log.i("=====加入黑名单=onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                    }
                    // Runs for success and failure codes alike; a reply that is not valid JSON or
                    // has no msg is caught by the broad catch and only printed.
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound @BindView fields stay null until this call, so code that touches them must run
        // after it; the layout itself comes from getLayoutId.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initData() {
        // Shows the title and turns on the top-right more button that opens the delete or report
        // sheet.
        initTitle("动态详情", "", true);
        rl_moreOnclick.setVisibility(View.VISIBLE);

        // getDynamincData reads this id, so the id must be stored before the detail request is
        // built.
        dongtaiId = getIntent().getStringExtra("dongtaiId");
        setDetailData(getIntent().getStringExtra("toushi"), getIntent().getStringExtra("guizu"), getIntent().getIntExtra("isBreaking", 0));
    }

    /**
     * Called after initSetDynamic on the detail success path, so it sees the freshly parsed image
     * list. With no images, the whole banner container is hidden.
     */
    private void initBanner() {
        if (detailXQBean.getData().getImageList().size() > 0) {
            List<String> bannerImageList = new ArrayList<>();
            // Copies the URLs into a local list, which the image loader, the click handler and the
            // page counter all read, so later changes to the bean do not shift the banner's
            // indexes.
            bannerImageList.addAll(detailXQBean.getData().getImageList());
            person_xbnaer.setData(bannerImageList, null);
            //设置xBanner的适配器
            person_xbnaer.loadImage((banner, model, view, position) -> {
                // Loads each page's URL at the same position into the page view with center
                // cropping, so every page fills its frame.
                Glide.with(DynamicDetailsActivity.this)
                        .load(bannerImageList.get(position))
                        .apply(new RequestOptions().centerCrop())
                        .into(((ImageView) view));
            });
            //xbanner 的点击事件
            person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Rebuilds the full URL list on each tap and opens the preview at the tapped
                    // page, with a numeric indicator and one-swipe dismissal.
                    List<ImageViewInfo> imageList = new ArrayList<>();
                    imageList.clear();
                    for (int i = 0; i < bannerImageList.size(); i++) {
                        ImageViewInfo ItemImageInfor = new ImageViewInfo();
                        ItemImageInfor.setUrl(bannerImageList.get(i) + "");
                        imageList.add(ItemImageInfor);
                    }
                    GPreviewBuilder.from(DynamicDetailsActivity.this)
                            .setData(imageList)
                            .setSingleFling(true)
                            .setSingleShowType(false)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();//启动
                }
            });
            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Pages are counted from zero, so selecting index 2 of a 5-image banner shows
                    // "3/5"; the text changes only when a page is selected.
                    tv_image_sum.setText((i + 1) + "/" + bannerImageList.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            person_xbnaer.setClipToOutline(true);
        } else {
            // Only the outer container is hidden; the banner keeps no data, listeners or image
            // loader.
            rl_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Creates and registers the WeChat API object used later by wechatShare, then starts the
     * detail request; sharing to WeChat depends on this having run first.
     */
    @Override
    protected void initView() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        //将应用的appID注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        getDynamincData();
    }

    /**
     * Renders the post from detailXQBean and then builds the comment list, its adapter and its
     * callbacks before starting the first comment load; it runs once for each successful detail
     * response.
     */
    private void initSetDynamic() {
        HelperGlide.loadNoErrorImage(DynamicDetailsActivity.this, detailXQBean.getData().getToushi(), iv_headFram);
        Glide.with(DynamicDetailsActivity.this).load(detailXQBean.getData().getPic()).into(heard_image);
        ActivityUiUtil.setVipName(detailXQBean.getData().getIsVip() + "", tv_name);
        tv_name.setText(detailXQBean.getData().getNick() + "");

        // A null or empty position hides the location pin; the text is still set, so the label
        // shows whatever value came back.
        if (!"".equals(detailXQBean.getData().getPosition()) && detailXQBean.getData().getPosition() != null) {
            tv_location.setText(detailXQBean.getData().getPosition());
        } else {
            imageViewLocation.setVisibility(View.GONE);
            tv_location.setText(detailXQBean.getData().getPosition());
        }
        tv_fabuTime.setText(detailXQBean.getData().getCreatetime() + "");
        tv_messageFabu.setText(detailXQBean.getData().getMessage() + "");

        // Like state 1 gets the red icon and any other value the grey one; OnclickDZ uses the same
        // two icons when it toggles.
        if (detailXQBean.getData().getDzstate() == 1) {
            iv_dianZIcon.setImageResource(R.mipmap.guanzhu_icon_red);
        } else {
            iv_dianZIcon.setImageResource(R.mipmap.guanzhu_icon_huise);
        }

        tv_dianzhanNum.setText(detailXQBean.getData().getGivenum() + "");
        tv_pinglunNum.setText(detailXQBean.getData().getCommentnum() + "");

        int imageSize = detailXQBean.getData().getImageList().size();
        if (imageSize == 0) {
            recy_comm_image.setVisibility(View.GONE);
        } else {
            recy_comm_image.setVisibility(View.VISIBLE);
            // Layout is chosen by image count: three or more use a 3-column grid whose container
            // wraps its content; one or two use a 2-column grid in a container fixed at dp_150
            // high. For example, four images give two rows in three columns.
            if (imageSize >= 3) {
                // The width and height are written onto the existing layout params object; nothing
                // else in this method applies them separately.
                ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                //设置布局管理器
                recy_comm_image.setLayoutManager(new GridLayoutManager(this, 3));
            } else {
                ViewGroup.LayoutParams layoutParams = ll_image_layout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) getResources().getDimension(R.dimen.dp_150);
                recy_comm_image.setLayoutManager(new GridLayoutManager(this, 2));
            }

            // The adapter binds the bean's image list directly, so each cell's position matches an
            // index in getImageList().
            recy_comm_image.setAdapter(new BaseRVAdapter(this, detailXQBean.getData().getImageList()) {
                @Override
                public void onBind(BaseViewHolder holder, int position) {
                    Round10ImageView circle_image = (Round10ImageView) holder.getView(R.id.circle_image);//获取控件ID
                    HelperGlide.loadImg(DynamicDetailsActivity.this, detailXQBean.getData().getImageList().get(position), circle_image);

                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With more than one image, a tap opens the multi-image preview at the
                            // tapped index; with exactly one, it opens the single-photo viewer,
                            // which also offers saving on long press.
                            if (detailXQBean.getData().getImageList().size() > 1) {
                                List<ImageViewInfo> imageList = new ArrayList<>();
                                imageList.clear();
                                for (int i = 0; i < detailXQBean.getData().getImageList().size(); i++) {
                                    ImageViewInfo ItemImageInfor = new ImageViewInfo();
                                    ItemImageInfor.setUrl(detailXQBean.getData().getImageList().get(i) + "");
                                    imageList.add(ItemImageInfor);
                                }
                                GPreviewBuilder.from(DynamicDetailsActivity.this)
                                        .setData(imageList)
                                        .setSingleFling(true)
                                        .setSingleShowType(false)
                                        .setCurrentIndex(position)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();//启动
                            } else {
                                // The list element is cast to String, so the list must hold URL
                                // strings; the same value is reused when saving.
                                String picUrl = (String) detailXQBean.getData().getImageList().get(position);
                                PhotoViewer.INSTANCE
                                        .setClickSingleImg(picUrl, circle_image)
                                        .setShowImageViewInterface(((imageView, s) -> Glide.with(DynamicDetailsActivity.this)
                                                .load(s)
                                                .placeholder(R.mipmap.image_error)
                                                .into(imageView)))
                                        .setOnLongClickListener(new OnLongClickListener() {
                                            @Override
                                            public void onLongClick(View view) {
                                                // A long press shows the save dialog; choosing save
                                                // downloads the URL into the device gallery through
                                                // FileUtils.
                                                SavePictureDialog.createDialog(DynamicDetailsActivity.this, new SavePictureDialog.OnItemListener() {
                                                    @Override
                                                    public void save() {
                                                        Log.i("picUrl", "-----xxxx----------" + picUrl);
                                                        FileUtils.downImageToGallery(DynamicDetailsActivity.this, picUrl);

                                                    }
                                                });
                                            }
                                        })
                                        .start(DynamicDetailsActivity.this);
                            }
                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }

            });
        }

        // The comment list is vertical and not reversed, so comments appear in the order the
        // server returned them.
        recy_gectcomm_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commenAdapter = new CommenAdapter(this);
        recy_gectcomm_view.setAdapter(commenAdapter);
        // On touch down, the parent is asked not to intercept, so the comment list keeps the
        // gesture while scrolling inside an outer scroller; on touch up, interception is allowed
        // again.
        recy_gectcomm_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // the scrolling and clicks itself.
                return false;
            }
        });

        // Each callback receives a position in pinglunDataBeans; like state 1 sends "2" and any
        // other state sends "1", the same rule the post like uses.
        commenAdapter.setOnclickCallBack(new CommenAdapter.CommenCallBack() {
            @Override
            public void onClickPinLunDZ(int position) {
                //评论点赞 isdzState  : 1 点赞  2 取消点赞
                if (pinglunDataBeans.get(position).getDzstate() == 1) {
                    OnclickPingLun(position, "2");
                } else {
                    OnclickPingLun(position, "1");
                }
            }

            @Override
            public void onClickIntent(int position) {
                //跳转资料详情
                if (pinglunDataBeans.get(position).getUserId() == userDataBean.getUserId()) {
                    // Tapping the signed-in user's own comment opens the profile with
                    // isSelfOrOther set to self; other users' comments pass their id as text and
                    // "other".
                    startActivity(new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class).putExtra("userid", pinglunDataBeans.get(position).getUserId() + "")
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void onClickGoPingLunHF(int position) {
                //评论的回复
                PinglunType = 2;
                // Stores the comment id for sendGoPingLunHF and sets PinglunType to 2, so the next
                // send becomes a reply to this comment.
                commentid = pinglunDataBeans.get(position).getId() + "";
                edit_commit.setVisibility(View.VISIBLE);
                edit_commit.setFocusable(true);
                edit_commit.setFocusableInTouchMode(true);
                edit_commit.requestFocus();
                //弹出软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // showSoftInput needs the EditText focusable and focused, which is why the focus
                // calls come first; the same steps open the keyboard for a new comment in
                // ll_pinglun.
                inputMethodManager.showSoftInput(edit_commit, 0);

            }


        });

        // The overlay shown here is hidden by getDyPingLunData on both success and error.
        showLoading();
        getDyPingLunData();
    }


    /**
     * Plays a gift animation from the local cache, or downloads it when the file is missing; the
     * path is Save_gift_path plus the file name taken from the URL, so the same URL always maps to
     * the same file.
     */
    private void playSvga(String eUrl) {
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(eUrl));
        Log.i("===下载地址==", "===" + fileIsExists + "==" + eUrl);
        if (!fileIsExists) {
            // Download-only on a cache miss: nothing plays in this call.
            onDownloadGifsFile("" + eUrl);
        } else {
            if (BaseAppLication.isSvgaShow) {//判断播放是否空闲
                // BaseAppLication.isSvgaShow is a shared static flag: it must be true to play, and
                // is cleared before playback starts. If it is already false, the call does nothing
                // and the animation is skipped rather than queued.
                BaseAppLication.isSvgaShow = false;
                // The view is removed before it is added again, so a second play does not add the
                // same view twice to rlSvgaLayout.
                rlSvgaLayout.removeView(getGiftTopViewNew());
                rlSvgaLayout.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(eUrl, BaseConstants.Save_gift_path + FileUtils.getFileName(eUrl));
            }
        }
    }

    @OnClick(R.id.ll_dianZan)
    public void ll_dianZan() {
        //点赞动态  type: 1 点赞  2 取消点赞
        if (detailXQBean.getData().getDzstate() == 1) {
            // Liked state 1 sends "2", and any other state sends "1".
            OnclickDZ("2");
        } else {
            OnclickDZ("1");
        }
    }

    @OnClick(R.id.ll_pinglun)
    public void ll_pinglun() {
        // Resets the send mode to a new comment; commentid keeps its last value but is used only
        // in mode 2.
        PinglunType = 1;
        edit_commit.setVisibility(View.VISIBLE);
        edit_commit.setFocusable(true);
        edit_commit.setFocusableInTouchMode(true);
        edit_commit.requestFocus();
        //弹出软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edit_commit, 0);
    }

    /**
     * 1 sends edit_commit as a new comment on the post; 2 sends it as a reply to commentid. Other
     * values make tv_send_commit do nothing.
     */
    private int PinglunType = 1;
    /**
     * Set only by the reply callback; sendGoPingLunHF sends it as is, so mode 2 needs that
     * callback to have run.
     */
    private String commentid;

    @OnClick(R.id.tv_send_commit)
    public void tv_send_commit() {
        //评论
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastshowUtils.showToastSafe("入评论内容");
            return;
        }
        // TextUtils.isEmpty rejects only zero-length text, so a message made only of spaces passes
        // this check and is sent.
        if (PinglunType == 1) {// 1.评论  2.评论回复
            sendPingLun();
        } else if (PinglunType == 2) {
            sendGoPingLunHF();
        }
    }

    /**
     * 评论的回复
     */
    private void sendGoPingLunHF() {
        // Sends the reply text with the stored commentid; on code 0 it clears the input and
        // reloads the comments, but leaves the post's comment count unchanged.
        HttpParams httpParams = new HttpParams();//添加请求参数
        httpParams.put("commentid", commentid);
        httpParams.put("message", edit_commit.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments).params(httpParams).accessToken(true).timeStamp(true).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                edit_commit.setText("");
                                // The reload uses pageNo, so with page 1 it replaces the list and
                                // the new reply appears in what the server returns.
                                getDyPingLunData();//评论
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 评论
     */
    private void sendPingLun() {
        // Comments on the post by dongtaiId; on success it clears the input, raises the shown
        // comment count by one and reloads the comment list.
        HttpParams httpParams = new HttpParams();//添加请求参数
        httpParams.put("dongtaiId", dongtaiId + "");
        httpParams.put("message", edit_commit.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_dynamicallyComment).params(httpParams).accessToken(true).timeStamp(true).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                edit_commit.setText("");
                                // The count goes through text and back to int: a count of 12
                                // becomes "12", then 13 is stored in the bean and shown. Text that
                                // is not an integer would make parseInt throw, and the catch below
                                // handles only JSONException.
                                int commentNum = Integer.parseInt(detailXQBean.getData().getCommentnum() + "");
                                commentNum++;
                                detailXQBean.getData().setCommentnum(commentNum);
                                tv_pinglunNum.setText(commentNum + "");
                                getDyPingLunData();//评论
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 点赞动态
     */
    private void OnclickDZ(String type) {
        // The type argument comes from ll_dianZan: "1" to like and "2" to unlike. The request also
        // needs detailXQBean to hold the loaded post, because its id is read here.
        HttpParams httpParams = new HttpParams();//添加请求参数
        httpParams.put("dongtaiId", detailXQBean.getData().getId() + "");
        httpParams.put("type", type + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(httpParams).accessToken(true).timeStamp(true).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // The local toggle reads the stored state when the reply arrives,
                                // not the type that was sent. For example, a liked post with
                                // givenum 5 becomes state 2, count 4 and a grey icon; an unliked
                                // post with 5 becomes state 1, count 6 and a red icon.
                                if (detailXQBean.getData().getDzstate() == 1) {
                                    //已点赞
                                    detailXQBean.getData().setDzstate(2);
                                    int givenum = detailXQBean.getData().getGivenum() - 1;
                                    detailXQBean.getData().setGivenum(givenum);
                                    iv_dianZIcon.setImageResource(R.mipmap.guanzhu_icon_huise);
                                } else {
                                    detailXQBean.getData().setDzstate(1);
                                    int givenum = detailXQBean.getData().getGivenum() + 1;
                                    detailXQBean.getData().setGivenum(givenum);
                                    iv_dianZIcon.setImageResource(R.mipmap.guanzhu_icon_red);
                                }
                                tv_dianzhanNum.setText(detailXQBean.getData().getGivenum() + "");
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 关注
     */
    private void OnclickGuanZ(String type) {
        // Sends the post author's id and the action type; a successful reply flips the stored
        // follow state and restyles the follow button.
        HttpParams httpParams = new HttpParams();//添加请求参数
        httpParams.put("userid", detailXQBean.getData().getUserid() + "");
        httpParams.put("leixing", type + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(httpParams).accessToken(true).timeStamp(true).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====关注与取消关注onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // Only states 1 and 2 are handled: state 1 becomes 2 with a white
                                // "+关注" label on bg_atten_20, and 2 becomes 1 with "已关注" on
                                // yiguanzhu_bg_bt. Any other value leaves the bean and button
                                // unchanged, but the msg toast still appears.
                                if (detailXQBean.getData().getGuanzhuState() == 1) {
                                    //1已关注 2关注他
                                    detailXQBean.getData().setGuanzhuState(2);
                                    tv_guanzhuBtn.setText("+关注");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.bg_atten_20));
                                } else if (detailXQBean.getData().getGuanzhuState() == 2) {
                                    detailXQBean.getData().setGuanzhuState(1);
                                    tv_guanzhuBtn.setText("已关注");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                                }
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 评论点赞 isdzState　：　1 点赞　2 取消点赞
     */
    private void OnclickPingLun(int position, String isdzState) {
        // The comment is looked up by position when the request is built and again when the reply
        // arrives, so the list must not be reordered or replaced while the request is in flight.
        HttpParams httpParams = new HttpParams();//添加请求参数
        httpParams.put("commentid", pinglunDataBeans.get(position).getId() + "");
        httpParams.put("type", isdzState + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike).params(httpParams).accessToken(true).timeStamp(true).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====评论点赞onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====评论点赞onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // Same toggle rule as the post like, applied to one comment: state
                                // 1 with num 3 becomes state 2 with num 2, and any other state
                                // adds one.
                                if (pinglunDataBeans.get(position).getDzstate() == 1) {
                                    //已点赞
                                    pinglunDataBeans.get(position).setDzstate(2);
                                    int dzNum = pinglunDataBeans.get(position).getNum() - 1;
                                    pinglunDataBeans.get(position).setNum(dzNum);
                                } else {
                                    pinglunDataBeans.get(position).setDzstate(1);
                                    int dzNum = pinglunDataBeans.get(position).getNum() + 1;
                                    pinglunDataBeans.get(position).setNum(dzNum);
                                }
                                // The whole list is redrawn, because the change is made on the
                                // shared item objects that the adapter holds.
                                commenAdapter.notifyDataSetChanged();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 动态详情
     */
    private void getDynamincData() {
        // Fetches the post by dongtaiId; the overlay it hides was shown by the base screen, since
        // this method does not call showLoading itself.
        HttpParams httpParams = new HttpParams();//添加请求参数
        httpParams.put("dongtaiId", dongtaiId + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_getDongtaiDetail).params(httpParams).accessToken(true).timeStamp(true).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态详情=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====动态详情=onSuccess==", "======" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // Gson maps the whole reply body into DynamicDetailXQBean; only
                                // the code and msg fields are read here through JSONObject.
                                DynamicDetailXQBean dynamicDetailXQBean = gson.fromJson(s, DynamicDetailXQBean.class);
                                detailXQBean = dynamicDetailXQBean;

                                // Order matters: initSetDynamic fills the header, creates the
                                // comment adapter and starts the comment load, then initBanner
                                // reads the same image list from the new bean.
                                initSetDynamic();
                                initBanner();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 评论列表
     */
    private void getDyPingLunData() {
        // Requests one page of comments for dongtaiId; it needs commenAdapter, so it may run only
        // after initSetDynamic has created it.
        HttpParams httpParams = new HttpParams();//添加请求参数
        httpParams.put("dongtaiId", dongtaiId + "");
        httpParams.put("pageNo", pageNo + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_getDpinglunList).params(httpParams).accessToken(true).timeStamp(true).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====评论列表=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====评论列表=onSuccess==", "======" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                DynamicPingLunBean pingLunBeans = gson.fromJson(s, DynamicPingLunBean.class);
                                List<DynamicPingLunBean.DataBean> data = pingLunBeans.getData();
                                // Page 1 replaces the list and later pages append to it, so a
                                // reload after posting does not duplicate comments already shown.
                                if (pageNo == 1) {
                                    pinglunDataBeans.clear();
                                    pinglunDataBeans.addAll(data);
                                } else {
                                    pinglunDataBeans.addAll(data);
                                }
                                // The adapter gets the shared list again and is redrawn, so that
                                // both views agree before check reads the item count.
                                commenAdapter.refreshData(pinglunDataBeans);
                                commenAdapter.notifyDataSetChanged();
                                // Run after each successful load, so the empty view matches the
                                // list that was just loaded.
                                check();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 举报
     */
    private void dialogjubao() {
        //设置contentView
        inflatetManagement = View.inflate(DynamicDetailsActivity.this, R.layout.room_dongtai_remove_layout, null);
        // Creates a full-width, wrap-height sheet; being focusable lets the back key close it, and
        // outside taps close it too.
        popupManagement = new PopupWindow(inflatetManagement, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupManagement.setFocusable(true);//设置window获取焦点，可响应手机返回按键事件
        popupManagement.setOutsideTouchable(true);//点击外部，popupWindow消失
        popupManagement.setAnimationStyle(R.style.anim_menu_bottombar);//动画

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The window alpha drops to 0.8 while the sheet is shown; the dismiss listener restores it
        // to 1, so every path that closes the sheet must go through dismiss.
        params.alpha = 0.8f;
        this.getWindow().setAttributes(params);
        //PopupWindow消失屏幕变为不透明

        popupManagement.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                DynamicDetailsActivity.this.getWindow().setAttributes(params);
            }
        });
        TextView tv_itemOnclick = inflatetManagement.findViewById(R.id.tv_itemOnclick);
        // The same layout as the delete sheet is reused, with its label changed to the report
        // text; the delete sheet keeps the layout's default label.
        tv_itemOnclick.setText("举报");
        inflatetManagement.findViewById(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupManagement.dismiss();
                // Reports the post by the intent's dongtaiId, not by the id in the loaded detail.
                startActivity(new Intent(DynamicDetailsActivity.this, ReportActivity.class).putExtra("leixing", "dongtai")
                        .putExtra("JubaoID", dongtaiId + ""));
            }
        });
        inflatetManagement.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupManagement.dismiss();
            }
        });
        // The sheet is anchored to the bottom of the window containing user_linyout, so that view
        // must exist in this layout.
        popupManagement.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 删除动态
     */
    private void dialogAnchorManagement() {

        //设置contentView
        inflatetManagementMove = View.inflate(DynamicDetailsActivity.this, R.layout.room_dongtai_remove_layout, null);
        // Delete sheet for the author's own post; it dims the window the same way and restores the
        // window on dismiss.
        popupManagementRemove = new PopupWindow(inflatetManagementMove, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupManagementRemove.setFocusable(true);
        popupManagementRemove.setOutsideTouchable(true);
        popupManagementRemove.setAnimationStyle(R.style.anim_menu_bottombar);//动画

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.8f;
        this.getWindow().setAttributes(params);
        //PopupWindow消失屏幕变为不透明
        popupManagementRemove.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                DynamicDetailsActivity.this.getWindow().setAttributes(params);
            }
        });
        inflatetManagementMove.findViewById(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupManagementRemove.dismiss();
                // The sheet closes before the request starts; the request brings up its own
                // loading overlay.
                upRemoveDT();
            }
        });
        inflatetManagementMove.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupManagementRemove.dismiss();
            }
        });
        popupManagementRemove.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 删除动态
     */
    private void upRemoveDT() {

        // Deletes by the id in the loaded detail; on code 0 the screen closes, and in every case
        // the reply's msg is toasted.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_delDongtai).params("id", detailXQBean.getData().getId() + "").accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        // finish is called before the toast; the toast uses a safe helper, so it
                        // is still shown after the screen closes.
                        finish();
                    }
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void setDetailData(String toushi, String guizu, int isBreaking) {

    }

    /**
     * Toggles the empty-state view from the adapter's item count; the null check guards against
     * stateLayout not being bound.
     */
    private void check() {
        if (commenAdapter.getItemCount() == 0) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }

    ///--邀请好友

    private View inflate;
    /**
     * Fields for the invite-sharing flow: the sheet and the three share clients, each created in
     * the method that needs it.
     */
    private android.widget.PopupWindow popupWindow;
    private Tencent mTencent;
    /**
     * Created in initView and used by wechatShare without a null check.
     */
    private IWXAPI wxApi;
    private IWBAPI mWBAPI;


    /**
     * The tap on iv_closeIcon in this screen's layout opens the invite sheet. The view with the
     * same id inside the block dialog belongs to that dialog's own view tree and has its own
     * listener.
     */
    @OnClick(R.id.iv_closeIcon)
    public void onClick() {
        showInviteDialog();
    }

    //初始化popupWindow并显示
    private void showInviteDialog() {
        // Rebuilds the invite sheet on every tap; each of the four targets closes the sheet before
        // it starts its share.
        inflate = View.inflate(DynamicDetailsActivity.this, R.layout.wx_dialog_layout, null);
        popupWindow = new android.widget.PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);//设置window获取焦点，可响应手机返回按键事件
        popupWindow.setOutsideTouchable(true);//点击外部，popupWindow消失
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//动画

        WindowManager.LayoutParams params = DynamicDetailsActivity.this.getWindow().getAttributes();
        params.alpha = 0.8f;
        DynamicDetailsActivity.this.getWindow().setAttributes(params);
        //PopupWindow消失屏幕变为不透明
        popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                DynamicDetailsActivity.this.getWindow().setAttributes(params);
            }
        });
        // The sheet is shown before its click listeners are set; this works because the listeners
        // are attached in the same main-thread pass, before any tap can reach them.
        popupWindow.showAtLocation((View) findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(0);
            }
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });
        inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                qqShare();
            }
        });
        inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                weiboShare();
            }
        });
    }

    private void weiboShare() {
        // Stops with a toast when the Weibo client is missing, so no Weibo API object is created
        // in that case.
        if (!isWeiboInstalled(this)) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }
        // Builds the authorization info from the app key, redirect address and permission scopes,
        // then creates and registers a new Weibo API object for this share.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mWBAPI = WBAPIFactory.createWBAPI(this);
        mWBAPI.registerApp(this, authInfo);

        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject webpageObject = new WebpageObject();
        // Each share gets a fresh random UUID as its identifier; the title, description and
        // default text all use the post's message.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = detailXQBean.getData().getMessage();
        webpageObject.description = detailXQBean.getData().getMessage();
        //缩略图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        ByteArrayOutputStream stream = null;

        try {
            stream = new ByteArrayOutputStream();
            // The app logo is compressed to JPEG at quality 85 to serve as the thumbnail bytes; if
            // compression fails, the thumbnail is left unset and the share still goes ahead.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            webpageObject.thumbData = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is closed whether or not compression
            // succeeded.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The shared link is the invite registration address followed by the signed-in user's
        // code, the same link used by the QQ and WeChat shares.
        webpageObject.actionUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
        webpageObject.defaultText = detailXQBean.getData().getMessage();
        message.mediaObject = webpageObject;
        // The share is handed to the Weibo client; this screen does not read its result.
        mWBAPI.shareMessage(message, true);

    }

    /**
     * Listener for QQ share results, which turns each result into a toast. Warnings show a toast
     * only for code -19 and are otherwise ignored.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            Util.toastMessage(DynamicDetailsActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            Util.toastMessage(DynamicDetailsActivity.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            Util.toastMessage(DynamicDetailsActivity.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int code) {
            if (code == -19) {
                Util.toastMessage(DynamicDetailsActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * QQ 分享
     */
    private void qqShare() {
        // A new Tencent instance is created for every QQ share, using the app id and the file
        // provider authority that must match this package's provider.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", DynamicDetailsActivity.this, "com.telvanor.com.provider");
        // Marks permission as granted in the SDK before the share call is made.
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();

        // The target link uses the same invite address and user code as the other share targets;
        // imageUrl is left empty.
        params.putString("targetUrl", BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode());
        // 分享摘要
        params.putString("summary", "想要真实恋爱，真诚交友就来咪呐~~");
        params.putString("imageUrl", "");
        //手q分享标题
        params.putString("title", "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        // 应用名称
        params.putString("appName", "咪呐");
        params.putInt("req_type", 1);
        // Results come back through qqShareListener.
        mTencent.shareToQQ(DynamicDetailsActivity.this, params, qqShareListener);

    }

    /**
     * 微信分享
     *
     * @param flag 0-聊天  1-朋友圈
     */
    private void wechatShare(int flag) {
        // Builds a web-page message whose link is the invite address plus the user's code, with
        // fixed title and description and the app logo as thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = BaseNetWorkAllApi.APP_YaoQingRegister + userDataBean.getCode();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "想要真实恋爱，真诚交友就来咪呐~~";

        msg.description = "在这里你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        //设置缩略图
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction tag, so each request is sent
        // with its own tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 0 sends to a chat session; any other value, not only 1, posts to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        wxApi.sendReq(req);
    }


}
