/*
 * Shows one product inside a mixed group-buy and lets the user join it by picking specs and a
 * quantity, which creates an order. initView fires separate asynchronous requests for goods info,
 * description and banner, spec groups and favorite status, and records the visit in the user's
 * history. The spec-group response fills data2, data3 and data4 and then calls getDumpingInfo,
 * which loads the member list and price tiers and stores dumplingId, mixGroupId and dumplingDesc.
 * The join dialog and spec sheet read those fields, plus the chosen item ids normIds1 to normIds3,
 * for each price query and for the final order request. A successful order request opens
 * GoodsOrderActivity with the returned code.
 */
package com.telvanor.com.activity.liveshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.GoodAllNormsBean;
import com.telvanor.com.entity.GoodsInfoBean;
import com.telvanor.com.entity.GoodsLongInfoBean;
import com.telvanor.com.entity.MixFirstGroupBean;
import com.telvanor.com.entity.MixGoodsTypeBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.entity.UserInfo;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.CornerRadius;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.MyProgressBar;
import com.telvanor.com.utils.ToastUtil;
import com.telvanor.com.view.MyLayoutManager;
import com.telvanor.com.view.URLImageParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailLiveMixActivity extends BaseActivity {
    /**
     * Its maximum is the group's largest tier bound and its progress is the actual member count,
     * both set in getDumpingInfo.
     */
    @BindView(R.id.pb_level)
    MyProgressBar pb_level;
    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_transport)
    TextView tv_transport;
    /**
     * Vertical list of group members, backed by data through commonAdapter, which init creates.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Horizontal strip of the product's category names, filled by getData through
     * commonAdapterType.
     */
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    /**
     * Receives the long HTML description, whose images load through imageGetter.
     */
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    /**
     * Holds the group's actual member count with a "个" suffix, written by getDumpingInfo.
     */
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Shows how much the next tier saves and how many more members it needs, from getDumpingInfo.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_join_price)
    TextView tv_join_price;
    /**
     * getDumpingInfo adds one weighted row per price tier to this layout.
     */
    @BindView(R.id.mContainer)
    LinearLayout mContainer;
    @BindView(R.id.banner1)
    Banner banner1;
    /**
     * Its selected state mirrors whether the goods is a favorite, and onClick reads it to choose
     * between the add and delete requests.
     */
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;


    /**
     * getBanner appends to this list and hands the whole list to the banner.
     */
    private List<String> bannerUrls1 = new ArrayList<>();

    /**
     * Read from the intent in initView. Every goods request uses it as the key.
     */
    private String goodsId;
    private String anchorId;

    /**
     * The adapter and list are shared with initDialog's adapter. getDumpingInfo clears the list
     * and refills it on each successful response, so both views show the same members.
     */
    CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean> commonAdapter;
    ArrayList<MixFirstGroupBean.DataBean.MemberListBean> data = new ArrayList<>();

    private String objectType;
    /**
     * sourceObjectId goes with the favorite and order requests. sourceObjectType is sent only with
     * the favorite requests, because the order request sends a fixed "1".
     */
    private String sourceObjectId;
    private String sourceObjectType;

    /**
     * Backs recyclerview_type with the strings in dataType.
     */
    CommonAdapter<String> commonAdapterType;
    ArrayList<String> dataType = new ArrayList<>();
    /**
     * These three adapters are rebuilt on every opening of the spec sheet, over data2, data3 and
     * data4 in that order.
     */
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterSize;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterColor;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterForm;
    /**
     * Stays null until getGoodAllNorms succeeds. Its size, which the code handles for 0 to 3,
     * decides how many ids go into normIds in every later request.
     */
    List<GoodAllNormsBean.DataBean.NormsGroupBean> NormsList;

    /**
     * Items of the first, second and third spec groups. The selected item in each list is marked
     * by its selector flag.
     */
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data2 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data3 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data4 = new ArrayList<>();
    /**
     * Group titles shown above each spec list in the sheet.
     */
    private String name1, name2, name3;
    /**
     * The chosen item id per spec group. They default to each group's first item and are
     * overwritten when the user taps an item.
     */
    private String normIds1, normIds2, normIds3;

    /**
     * Product image URL from getData, shown in the spec sheet.
     */
    private String goodImg;
    /**
     * Starts as the intent extra and is replaced by the id returned from getDumpingInfo.
     */
    private String dumplingId;
    /**
     * Set only from the getDumpingInfo response. It is sent to the search screen and to the price
     * and order requests.
     */
    private String mixGroupId;
    private String dumplingDesc;

    /**
     * Each flag turns 1 once the user taps an item in that group. getCreateSimpleInfo refuses to
     * order while groups have items and all three flags are still 0.
     */
    private int flagSize, flagColor;
    private int flagForm = 0;

    /**
     * Quantity used by the plus and minus buttons, re-read from the text field on each tap.
     */
    private int num = 1;
    /**
     * Order data returned by getCreateSimpleInfo and passed on to GoodsOrderActivity.
     */
    private String code;

    /**
     * Built in initView around tv_detail and used when rendering the HTML description.
     */
    URLImageParser imageGetter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail_live_mix;
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the phone prompt if needed, reads the intent extras, starts the data requests and then
     * sets up the lists.
     */
    @Override
    protected void initView() {
        // An empty phone number on the stored user makes the screen show a prompt dialog. The rest
        // of the setup continues below whether or not the dialog is shown.
        if (TextUtils.isEmpty(UserManager.getUser(this).getPhone())) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Dialog width is the screen width less 160 px, so on a 1080 px wide screen the dialog
            // is 920 px wide.
            int width = dm.widthPixels - 160;
            Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
            View introducedView = LayoutInflater.from(this).inflate(R.layout.phone_code_dialog_layout, null);
            // Outside taps don't close the prompt. back_view and tv_no both just dismiss it.
            bgSetDialog.setCanceledOnTouchOutside(false);
            ImageView back_view = introducedView.findViewById(R.id.back_view);
            TextView tv_no = introducedView.findViewById(R.id.tv_no);
            TextView tv_yes = introducedView.findViewById(R.id.tv_yes);
            back_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bgSetDialog.dismiss();
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bgSetDialog.dismiss();
                }
            });
            bgSetDialog.setContentView(introducedView);
            Window window = bgSetDialog.getWindow();
            //设置窗口对齐方式
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            //设置窗口大小
            window.setAttributes(lp);
            // Showing a dialog while the activity is finishing can fail because its window is
            // going away, so the show is skipped in that case.
            if (!isFinishing()) {
                bgSetDialog.show();
            }
        }
        // These extras are null if the caller didn't supply them, and the requests below then send
        // null values.
        goodsId = getIntent().getStringExtra("goodsId");
        anchorId = getIntent().getStringExtra("anchorId");

        objectType = getIntent().getStringExtra("objectType");
        sourceObjectId = getIntent().getStringExtra("sourceObjectId");
        sourceObjectType = getIntent().getStringExtra("sourceObjectType");

        dumplingId = getIntent().getStringExtra("dumplingId");
        // Sets up Universal Image Loader's global instance with default settings before
        // imageGetter is built.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        imageGetter = new URLImageParser(tv_detail);
        // Each call below only enqueues a request, so responses can arrive in any order. Retrofit
        // posts callbacks to the main thread after initView returns, so the adapters created by
        // init exist when the callbacks touch them.
        getBannerData();
        // The spec request also triggers getDumpingInfo once it succeeds, so the default spec ids
        // are already filled when the group info is requested.
        getGoodAllNorms(goodsId);
        getData();
        getCheckGeneralUserGoodsCollect();
        // Runs synchronously, so it records whatever dumplingId and mixGroupId hold at this point,
        // before any response has arrived.
        getHistory();
        init();
    }

    /**
     * Both tv_join and layout_new open the join dialog. The favorite toggle picks its request from
     * layout_zan's current state.
     */
    @OnClick({R.id.back_view, R.id.tv_join, R.id.tv_mix_other, R.id.layout_phone, R.id.layout_new, R.id.layout_zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_join:
                initDialog();
                break;
            case R.id.layout_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                callPhone("10000000000");
                break;
            case R.id.tv_mix_other:
                // mixGroupId is still null here if getDumpingInfo hasn't answered yet.
                Intent intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("mixGroupId", mixGroupId);
                intent.putExtra("dumplingId", dumplingId);
                intent.putExtra("anchorId", anchorId);
                startActivity(intent);
                break;
            case R.id.layout_new:
                initDialog();
                break;
            case R.id.layout_zan:
                // Selected means already a favorite, so a tap removes it, and otherwise a tap adds
                // it.
                if (layout_zan.isSelected()) {
                    getDeleteGeneralUserGoodsCollect();
                } else {
                    getAddGeneralUserGoodsCollect();
                }
                break;
        }
    }

    /**
     * Builds a tel: URI from num and hands it to the dialer.
     */
    private void callPhone(String num) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + num));
        startActivity(phoneIntent);
    }

    /**
     * Attaches the member list and the category strip to their adapters. The adapters read data
     * and dataType, which the network callbacks fill later.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapter = new CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean>(this, R.layout.item_mix_people_detail, data) {
            @Override
            protected void convert(ViewHolder holder, MixFirstGroupBean.DataBean.MemberListBean item, int position) {
                // Quantity is shown with an "x" prefix, so a member buying 2 shows "x2".
                holder.setText(R.id.tv_name, item.getUserNickName()).setText(R.id.tv_good_name, item.getGoodsName())
                        .setText(R.id.tv_num, "x" + item.getGoodsNum()).setText(R.id.tv_price, item.getOrderPaymentAmount());
                TextView tv_isleader = ((TextView) holder.getView(R.id.tv_isleader));
                // The leader badge is hidden with GONE rather than INVISIBLE, so it takes no space
                // for ordinary members.
                if (item.isIsLeader()) {
                    tv_isleader.setVisibility(View.VISIBLE);
                } else {
                    tv_isleader.setVisibility(View.GONE);
                }
                ImageView head = ((ImageView) holder.getView(R.id.iv_head));
                ImageView image = ((ImageView) holder.getView(R.id.iv_image));
                Glide.with(GoodsDetailLiveMixActivity.this).load(item.getGoodsImg()).into(image);
                Glide.with(GoodsDetailLiveMixActivity.this).load(item.getUserAvatar()).into(head);
            }
        };
        recyclerview.setAdapter(commonAdapter);

        recyclerview_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_type.setItemAnimator(new DefaultItemAnimator());
        commonAdapterType = new CommonAdapter<String>(this, R.layout.item_class_list, dataType) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_txt, item);
            }
        };
        recyclerview_type.setAdapter(commonAdapterType);
    }

    /**
     * Asks whether the goods is already a favorite and sets layout_zan's selected state to match.
     * A null body, which Retrofit returns for non-2xx replies, is ignored. Any other code shows
     * the server message.
     */
    private void getCheckGeneralUserGoodsCollect() {
        JSONObject j = new JSONObject();
        try {
            j.put("goodsId", goodsId);
            // objectId "-10" and objectType "0" are fixed values, and the add and delete requests
            // send the same fields.
            j.put("objectId", "-10");
            j.put("sourceObjectId", sourceObjectId);
            j.put("sourceObjectType", sourceObjectType);
            j.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + j.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                j.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getCheckGeneralUserGoodsCollect(requestBody).enqueue(new Callback<BoolenBean>() {
            @Override
            public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                BoolenBean boolenBean = response.body();
                if (boolenBean == null) return;
                if (boolenBean.getCode() == 200) {
                    if (boolenBean.isData()) {
                        layout_zan.setSelected(true);
                    } else {
                        layout_zan.setSelected(false);
                    }
                } else {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, boolenBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BoolenBean> call, Throwable t) {
                Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds the goods to favorites with the same body as the check request, and marks layout_zan
     * selected only after the server answers 200.
     */
    private void getAddGeneralUserGoodsCollect() {
        JSONObject j = new JSONObject();
        try {
            j.put("goodsId", goodsId);
            j.put("objectId", "-10");
            j.put("sourceObjectId", sourceObjectId);
            j.put("sourceObjectType", sourceObjectType);
            j.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + j.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                j.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGeneralUserGoodsCollect(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean codeBean = response.body();
                if (codeBean == null) return;
                if (codeBean.getCode() == 200) {
                    layout_zan.setSelected(true);
                } else {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes the favorite with the same body, and clears layout_zan's selected state only on a
     * 200 reply.
     */
    private void getDeleteGeneralUserGoodsCollect() {
        JSONObject j = new JSONObject();
        try {
            j.put("goodsId", goodsId);
            j.put("objectId", "-10");
            j.put("sourceObjectId", sourceObjectId);
            j.put("sourceObjectType", sourceObjectType);
            j.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + j.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                j.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteGeneralUserGoodsCollect(requestBody).enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                UpdateBean updateBean = response.body();
                if (updateBean == null) return;
                if (updateBean.getCode() == 200) {
                    layout_zan.setSelected(false);
                } else {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, updateBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the group's members and price tiers for the default specs. It is called only from
     * getGoodAllNorms after NormsList has been set, and a size outside 1 to 3 leaves normIds
     * empty.
     */
    private void getDumpingInfo() {
        String[] normIds = {};
        // Picks the first item of each present group. For example, groups [a, b] and [c] give
        // normIds1 = a, normIds2 = c and the array [a, c].
        if (NormsList.size() == 1) {
            normIds1 = data2.get(0).getId();
            normIds = new String[]{normIds1};
        } else if (NormsList.size() == 2) {
            normIds1 = data2.get(0).getId();
            normIds2 = data3.get(0).getId();
            normIds = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            normIds1 = data2.get(0).getId();
            normIds2 = data3.get(0).getId();
            normIds3 = data4.get(0).getId();
            normIds = new String[]{normIds1, normIds2, normIds3};
        }
        JSONObject j = new JSONObject();
        try {
            j.put("goodsId", goodsId);
            // Quantity is fixed at 1 for this lookup, and the String array is written into the
            // body as a JSON array.
            j.put("num", 1);
            j.put("normIds", normIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + j.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                j.toString());
        // dumplingId goes to the request both as its own argument and through the body's other
        // fields.
        RetrofitManager.getInstance().createReq(RequestApi.class).getDumpingInfo(dumplingId, requestBody).enqueue(new Callback<MixFirstGroupBean>() {
            @Override
            public void onResponse(Call<MixFirstGroupBean> call, Response<MixFirstGroupBean> response) {
                MixFirstGroupBean mixBeanInfo = response.body();
                if (mixBeanInfo == null) return;
                if (mixBeanInfo.getCode() == 200) {
                    if (mixBeanInfo.getData() != null) {
                        // The shared list is replaced instead of appended to, and notifying
                        // commonAdapter redraws the member list.
                        data.clear();
                        data.addAll(mixBeanInfo.getData().getMemberList());
                        commonAdapter.notifyDataSetChanged();
                        // These replace the values from the intent, and the join dialog, the
                        // search screen, the price queries and the order request all read them.
                        dumplingId = mixBeanInfo.getData().getId();
                        mixGroupId = mixBeanInfo.getData().getMixGroupId();
                        dumplingDesc = mixBeanInfo.getData().getName();
                        // Reads as "next tier saves N yuan, M more needed", with both numbers
                        // taken straight from the response.
                        tv_num.setText("下一阶梯省" + mixBeanInfo.getData().getNextReginDownPrice() + "元,距离差" + mixBeanInfo.getData().getNextReginDiffer() + "个");
                        tv_count.setText(mixBeanInfo.getData().getActualNum() + "个");
                        tv_join_price.setText(mixBeanInfo.getData().getYourHandlePrice());
                        // For example, a largest bound of 50 with 12 members fills the bar to 12
                        // of 50.
                        pb_level.setMax(mixBeanInfo.getData().getMaxRightValue());
                        pb_level.setProgress(mixBeanInfo.getData().getActualNum());
                        // mContainer is not cleared first. Each call adds one row per tier, and
                        // the screen makes one call per successful spec load.
                        for (int i = 0; i < mixBeanInfo.getData().getAllDumplingRegionDetail().size(); i++) {
                            LayoutInflater layoutInflater = LayoutInflater.from(GoodsDetailLiveMixActivity.this);
                            // The item layout is inflated without a parent, and its view with id
                            // root becomes the row that receives new layout params below.
                            LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_mix_group_progree_list, null).findViewById(R.id.root);
                            TextView tv_num = linearLayout.findViewById(R.id.tv_num);
                            TextView tv_price = linearLayout.findViewById(R.id.tv_price);
                            tv_num.setText(mixBeanInfo.getData().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                            tv_price.setText(String.valueOf(mixBeanInfo.getData().getAllDumplingRegionDetail().get(i).getPrice()));
                            // Width 0 with weight regionPeopleRange shares the container's width
                            // by each tier's range when mContainer is horizontal. For example,
                            // ranges 10, 20 and 20 give 20%, 40% and 40%.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, mixBeanInfo.getData().getAllDumplingRegionDetail().get(i).getRegionPeopleRange());
                            linearLayout.setLayoutParams(params);
                            mContainer.addView(linearLayout);
                        }
                    }
                } else {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, mixBeanInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixFirstGroupBean> call, Throwable t) {
                Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the basic goods record and fills name, prices, sales, stock, shipping text, the
     * image URL and the category strip.
     */
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoods(goodsId).enqueue(new Callback<GoodsInfoBean>() {
            @Override
            public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                GoodsInfoBean goodsInfoBean = response.body();
                if (goodsInfoBean == null) return;
                if (goodsInfoBean.getCode() == 200) {
                    // Clearing first keeps a repeated response from adding the category names
                    // twice.
                    dataType.clear();
                    tv_good_name.setText(goodsInfoBean.getData().getGoodsName());
                    // Both price views show the same priceOut value.
                    tv_price.setText(goodsInfoBean.getData().getPriceOut());
                    tv_good_price.setText(goodsInfoBean.getData().getPriceOut());
                    tv_sale_num.setText("已售" + goodsInfoBean.getData().getSaleCount() + "件");
                    tv_stock.setText("库存" + goodsInfoBean.getData().getStock() + "件");
                    goodImg = goodsInfoBean.getData().getImg();
                    // A transport price of 0 shows "free shipping". Any other value shows
                    // "shipping fee N yuan", for example 8 gives 快递费8元.
                    if (goodsInfoBean.getData().getPriceTransport() == 0) {
                        tv_transport.setText("快递包邮");
                    } else {
                        tv_transport.setText("快递费" + goodsInfoBean.getData().getPriceTransport() + "元");
                    }
                    // The category strip is refreshed only when the server sends class names, so
                    // it otherwise stays empty from the clear above.
                    if (goodsInfoBean.getData().getClassName() != null) {
                        dataType.addAll(goodsInfoBean.getData().getClassName());
                        commonAdapterType.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, goodsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the long goods info. A non-null rotation image list gates both the banner and the
     * HTML description.
     */
    private void getBannerData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsLongInfo(goodsId).enqueue(new Callback<GoodsLongInfoBean>() {
            @Override
            public void onResponse(Call<GoodsLongInfoBean> call, Response<GoodsLongInfoBean> response) {
                GoodsLongInfoBean goodsLongInfoBean = response.body();
                if (goodsLongInfoBean == null) return;
                if (goodsLongInfoBean.getCode() == 200) {
                    if (goodsLongInfoBean.getData().getRotaImg() != null) {
                        getBanner(goodsLongInfoBean.getData().getRotaImg());
                        // The URLImageParser acts as the ImageGetter for any img tags in the
                        // description HTML.
                        tv_detail.setText(Html.fromHtml(goodsLongInfoBean.getData().getDescription(), imageGetter, null));
                    }
                } else {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, goodsLongInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodsLongInfoBean> call, Throwable t) {
                Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds the URLs to bannerUrls1 and configures and starts the carousel. The numeric style and
     * gravity values are passed straight to the banner library.
     */
    private void getBanner(List<String> bannerUrl) {
        bannerUrls1.addAll(bannerUrl);
        //设置banner样式
        banner1.setBannerStyle(2);
        banner1.setBannerAnimation(Transformer.Default);
        banner1.setImageLoader(new MyLoader());
        //设置图片集合
        banner1.setImages(bannerUrls1);
        //设置轮播图时间
        banner1.setDelayTime(5000);
        banner1.isAutoPlay(true);
        banner1.setIndicatorGravity(7).start();
    }

    /**
     * Banner image loader that draws each slide with Glide.
     */
    private class MyLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide refuses to start loads for a destroyed activity, so slides requested after
            // teardown are skipped.
            if (isDestroy((Activity) context))//加载图片前加上
                return;
            // A radius of 0 leaves the slide with square corners.
            CornerRadius.setClipViewCornerRadius(imageView, 0);
            Glide.with(GoodsDetailLiveMixActivity.this).load(path).into(imageView);
        }
    }

    /**
     * Join summary dialog showing the current member count, the group name from getDumpingInfo and
     * member product images. Its button opens the spec sheet.
     */
    private void initDialog() {
        //创建dialog
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width less 80 px, so a 1080 px screen gives 1000 px.
        int width = dm.widthPixels - 80;
        Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        View introducedView = LayoutInflater.from(this).inflate(R.layout.join_dialog_layout, null);
        TextView tv_people = introducedView.findViewById(R.id.tv_people);
        TextView tv_name = introducedView.findViewById(R.id.tv_name);
        // Reads as "N people get the discount", where N is the member count currently in data.
        tv_people.setText(data.size() + "人享折扣优惠");
        tv_name.setText("参与" + dumplingDesc);
        RecyclerView recyclerView = introducedView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A second adapter over the same shared data list, showing only each member's product
        // image in a horizontal row.
        CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean> commonAdapter = new CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean>(this, R.layout.item_join_team_list, data) {
            @Override
            protected void convert(ViewHolder holder, MixFirstGroupBean.DataBean.MemberListBean item, int position) {
                ImageView image = ((ImageView) holder.getView(R.id.iv_image));
                Glide.with(GoodsDetailLiveMixActivity.this).load(item.getGoodsImg()).into(image);
            }
        };
        recyclerView.setAdapter(commonAdapter);
        TextView tv_join_now = introducedView.findViewById(R.id.tv_join_now);
        tv_join_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the spec sheet first and then dismisses this summary.
                initDialogJoinNow();
                bgSetDialog.dismiss();
            }
        });
        bgSetDialog.setContentView(introducedView);
        Window window = bgSetDialog.getWindow();
        //设置窗口对齐方式
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        //设置窗口大小
        window.setAttributes(lp);
        bgSetDialog.show();
    }

    /**
     * Loads the spec groups, copies the names and items of the first one to three groups into the
     * shared fields, and then calls getDumpingInfo. A non-200 reply shows the message and skips
     * getDumpingInfo.
     */
    private void getGoodAllNorms(String id) {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodAllNorms(id).enqueue(new Callback<GoodAllNormsBean>() {
            @Override
            public void onResponse(Call<GoodAllNormsBean> call, Response<GoodAllNormsBean> response) {
                GoodAllNormsBean goodAllNorms = response.body();
                if (goodAllNorms == null) return;
                if (goodAllNorms.getCode() == 200) {
                    // All three lists are cleared even if fewer groups arrive, so stale items from
                    // an earlier load don't remain.
                    data2.clear();
                    data3.clear();
                    data4.clear();
                    NormsList = goodAllNorms.getData().getNormsGroup();
                    // The chain handles exactly 1, 2 or 3 groups. Zero groups, or more than three,
                    // copy nothing, but getDumpingInfo still runs.
                    if (NormsList.size() != 0) {
                        if (NormsList.size() == 1) {
                            name1 = goodAllNorms.getData().getNormsGroup().get(0).getName();
                            data2.addAll(goodAllNorms.getData().getNormsGroup().get(0).getItems());
                        } else if (NormsList.size() == 2) {
                            name1 = goodAllNorms.getData().getNormsGroup().get(0).getName();
                            name2 = goodAllNorms.getData().getNormsGroup().get(1).getName();
                            data2.addAll(goodAllNorms.getData().getNormsGroup().get(0).getItems());
                            data3.addAll(goodAllNorms.getData().getNormsGroup().get(1).getItems());
                        } else if (NormsList.size() == 3) {
                            name1 = goodAllNorms.getData().getNormsGroup().get(0).getName();
                            name2 = goodAllNorms.getData().getNormsGroup().get(1).getName();
                            name3 = goodAllNorms.getData().getNormsGroup().get(2).getName();
                            data2.addAll(goodAllNorms.getData().getNormsGroup().get(0).getItems());
                            data3.addAll(goodAllNorms.getData().getNormsGroup().get(1).getItems());
                            data4.addAll(goodAllNorms.getData().getNormsGroup().get(2).getItems());
                        }
                    }
                    getDumpingInfo();
                } else {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, goodAllNorms.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GoodAllNormsBean> call, Throwable t) {
                Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the spec and quantity sheet. Each item tap, quantity change or button press
     * re-queries price and stock for the current spec ids and quantity, and the buy button
     * validates and then creates the order.
     */
    private void initDialogJoinNow() {
        // NormsList is null until the spec request succeeds, and then the sheet isn't built at
        // all.
        if (NormsList == null) return;
        View view = LayoutInflater.from(this).inflate(R.layout.shop_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, view);
        TextView tv_name1 = view.findViewById(R.id.tv_name1);
        TextView tv_name2 = view.findViewById(R.id.tv_name2);
        TextView tv_name3 = view.findViewById(R.id.tv_name3);
        tv_name1.setText(name1);
        tv_name2.setText(name2);
        tv_name3.setText(name3);
        TextView tv_buy = view.findViewById(R.id.tv_buy);
        EditText edt_num = view.findViewById(R.id.edt_num);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_month = view.findViewById(R.id.tv_month);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_reduce = view.findViewById(R.id.tv_reduce);
        TextView tv_add = view.findViewById(R.id.tv_add);
        TextView tv_txt = view.findViewById(R.id.tv_txt);
        Glide.with(this).load(goodImg).into(iv_image);
        TextView tv_inventory = view.findViewById(R.id.tv_inventory);
        RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
        RecyclerView recyclerview2 = view.findViewById(R.id.recyclerview2);
        RecyclerView recyclerview3 = view.findViewById(R.id.recyclerview3);
        RecyclerView recyclerview4 = view.findViewById(R.id.recyclerview4);
        // Only three spec lists are used, so the fourth list and its title are hidden.
        tv_txt.setVisibility(View.GONE);
        recyclerview4.setVisibility(View.GONE);
        edt_num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A DEL key event replaces the whole text with "0" and puts the cursor at the end.
                // Returning false lets the EditText handle the key afterwards.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    edt_num.setText("0");
                    edt_num.setSelection(edt_num.getText().length());
                }
                return false;
            }
        });
        // Refreshes adapters left from an earlier opening of the sheet. New adapters replace them
        // further down.
        if (commonAdapterColor != null) {
            commonAdapterColor.notifyDataSetChanged();
        }
        if (commonAdapterSize != null) {
            commonAdapterSize.notifyDataSetChanged();
        }
        if (commonAdapterForm != null) {
            commonAdapterForm.notifyDataSetChanged();
        }

        // Each opening resets the chosen ids to the first item of each group, for example [a, c]
        // for groups [a, b] and [c], before the first price query.
        if (NormsList.size() != 0) {
            if (NormsList.size() == 1) {
                normIds1 = data2.get(0).getId();
            } else if (NormsList.size() == 2) {
                normIds1 = data2.get(0).getId();
                normIds2 = data3.get(0).getId();
            } else if (NormsList.size() == 3) {
                normIds1 = data2.get(0).getId();
                normIds2 = data3.get(0).getId();
                normIds3 = data4.get(0).getId();
            }
        }
        getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or zero quantity disables and greys the buy button. Any other value
                // enables it and re-queries, so typing "3" asks for the price of 3.
                if (TextUtils.isEmpty(edt_num.getText().toString()) || Integer.parseInt(edt_num.getText().toString()) == 0) {
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                }
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, so a tap makes it 1, and "4" becomes 5. setText also
                // runs the TextWatcher above, which issues its own price query for non-zero
                // values.
                num = TextUtils.isEmpty(edt_num.getText()) ? 0 : Integer.parseInt(edt_num.getText().toString());
                num++;
                edt_num.setText(String.valueOf(num));
                getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = TextUtils.isEmpty(edt_num.getText()) ? 0 : Integer.parseInt(edt_num.getText().toString());
                // The quantity can't go below 1, so at 1 the button only shows "quantity cannot be
                // less than 1".
                if (num <= 1) {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, "数量不可以小于1", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    num--;
                    edt_num.setText(String.valueOf(num));
                    getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                }
            }
        });
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero quantity is refused here, and then the quantity is compared with the
                // stock shown in tv_inventory. For example, 5 against "3" is refused, while 3
                // against "3" passes because the check is strictly greater.
                if (Integer.parseInt(edt_num.getText().toString()) == 0) {
                    ToastUtil.showShortToast(GoodsDetailLiveMixActivity.this, "数量不可为0");
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                if (!TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(tv_inventory.getText().toString())) {
                    if (Integer.parseInt(edt_num.getText().toString()) > Integer.parseInt(tv_inventory.getText().toString())) {
                        ToastUtil.showShortToast(GoodsDetailLiveMixActivity.this, "请输入小于库存的数量");
                        tv_buy.setEnabled(false);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                        return;
                    }
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                // The sheet is dismissed right after this call, whether or not getCreateSimpleInfo
                // went on to send a request.
                getCreateSimpleInfo(bgSetDialog, edt_num.getText().toString());
                bgSetDialog.dismiss();
            }
        });
        // The first spec group is laid out five items per row.
        recyclerview1.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        commonAdapterSize = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data2) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(item.getSelector());
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap clears every item's selector flag, marks the tapped one, and
                        // redraws through notifyDataSetChanged so only that item shows as
                        // selected.
                        for (int i = 0; i < data2.size(); i++) {
                            data2.get(i).setSelector(false);
                            v.setSelected(false);
                        }
                        data2.get(position).setSelector(true);
                        v.setSelected(true);
                        commonAdapterSize.notifyDataSetChanged();
                        // Setting the flag lets getCreateSimpleInfo accept the order. The tapped
                        // id replaces the first-item default and the price is re-queried.
                        flagSize = 1;
                        normIds1 = data2.get(position).getId();
                        getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });
            }
        };
        recyclerview1.setAdapter(commonAdapterSize);

        recyclerview2.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerview2.setItemAnimator(new DefaultItemAnimator());
        commonAdapterColor = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data3) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(item.getSelector());
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < data3.size(); i++) {
                            data3.get(i).setSelector(false);
                            v.setSelected(false);
                        }
                        data3.get(position).setSelector(true);
                        v.setSelected(true);
                        commonAdapterColor.notifyDataSetChanged();
                        // Same single-choice pattern for the second group, which sets flagColor
                        // and normIds2.
                        flagColor = 1;
                        normIds2 = data3.get(position).getId();
                        getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });
            }
        };
        recyclerview2.setAdapter(commonAdapterColor);

        MyLayoutManager gridLayoutManager = new MyLayoutManager();
        // Auto-measure lets the RecyclerView size itself from its items when its size wraps
        // content.
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerview3.setLayoutManager(gridLayoutManager);
        recyclerview3.setItemAnimator(new DefaultItemAnimator());
        commonAdapterForm = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data4) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(item.getSelector());
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < data4.size(); i++) {
                            data4.get(i).setSelector(false);
                            v.setSelected(false);
                        }
                        data4.get(position).setSelector(true);
                        v.setSelected(true);
                        commonAdapterForm.notifyDataSetChanged();
                        // Same single-choice pattern for the third group, which sets flagForm and
                        // normIds3.
                        flagForm = 1;
                        normIds3 = data4.get(position).getId();
                        getGoodsCurrentRealPrice(edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });
            }
        };
        recyclerview3.setAdapter(commonAdapterForm);
    }

    /**
     * Sends the group, goods, spec ids and quantity to get the unit price, the stock of that spec
     * combination and the goods name. It then enables or disables buy by comparing the quantity
     * with that stock. NormsList must be non-null.
     */
    private void getGoodsCurrentRealPrice(String num, TextView tv_price, TextView tv_inventory, TextView tv_buy, TextView tv_name) {
        String[] normId = {};
        // With no spec groups normIds is sent as null, and with 1 to 3 groups it is an array of
        // that many ids, for example [normIds1, normIds2] for two groups.
        if (NormsList.size() == 0) {
            normId = null;
        } else if (NormsList.size() == 1) {
            normId = new String[]{normIds1};
        } else if (NormsList.size() == 2) {
            normId = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            normId = new String[]{normIds1, normIds2, normIds3};
        }
        JSONObject j = new JSONObject();
        try {
            j.put("dumplingId", dumplingId);
            j.put("goodsId", goodsId);
            j.put("mixGroupId", mixGroupId);
            j.put("normIds", normId);
            // The quantity is sent as the text from the field, not as a number.
            j.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("YuanJun", "| " + j.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                j.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsCurrentExampleInfoInDumpingOrMixGroup(requestBody).enqueue(new Callback<MixGoodsTypeBean>() {
            @Override
            public void onResponse(Call<MixGoodsTypeBean> call, Response<MixGoodsTypeBean> response) {
                MixGoodsTypeBean goodsTypeBean = response.body();
                if (goodsTypeBean == null) return;
                if (goodsTypeBean.getCode() == 200) {
                    tv_price.setText(goodsTypeBean.getData().getPrice());
                    // An empty stock count is shown as "0", which later comparisons treat as no
                    // stock.
                    if (TextUtils.isEmpty(goodsTypeBean.getData().getExampleInfo().getGoodsExampleVO().getCount())) {
                        tv_inventory.setText("0");
                    } else {
                        tv_inventory.setText(goodsTypeBean.getData().getExampleInfo().getGoodsExampleVO().getCount());
                    }
                    tv_name.setText(goodsTypeBean.getData().getExampleInfo().getGoodsVO().getGoodsName());
                    // For example, quantity "4" against stock "3" disables buy, and "3" against
                    // "3" enables it.
                    if (Integer.parseInt(num) > Integer.parseInt(tv_inventory.getText().toString())) {
                        tv_buy.setEnabled(false);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                        return;
                    } else {
                        tv_buy.setEnabled(true);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    }
                } else {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, goodsTypeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MixGoodsTypeBean> call, Throwable t) {
                Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates the order and, on success, opens GoodsOrderActivity with the returned data. A tap in
     * any one group is enough to pass the spec check, and untapped groups keep their first-item
     * defaults.
     */
    private void getCreateSimpleInfo(Dialog bgSetDialog, String num) {
        // The check applies only while some group has items. For example, two groups where only
        // the second was tapped give flagColor 1 and pass, and normIds1 stays the first size item.
        if ((data2.size() != 0 || data3.size() != 0 || data4.size() != 0) && (flagSize == 0 && flagColor == 0 && flagForm == 0)) {
            ToastUtil.showShortToast(this, "请选择规格");
        } else {
            String[] normId = {};
            if (NormsList.size() == 0) {
                normId = null;
            } else if (NormsList.size() == 1) {
                normId = new String[]{normIds1};
            } else if (NormsList.size() == 2) {
                normId = new String[]{normIds1, normIds2};
            } else if (NormsList.size() == 3) {
                normId = new String[]{normIds1, normIds2, normIds3};
            }
            JSONObject j = new JSONObject();
            try {
                j.put("anchorId", anchorId);
                j.put("goodsId", goodsId);
                j.put("goodsMixGroupId", mixGroupId);
                j.put("normIds", normId);
                j.put("num", num);
                // orderType "0" and sourceObjectType "1" are fixed here, unlike the favorite
                // requests, which send the intent's sourceObjectType.
                j.put("orderType", "0");
                j.put("sourceObjectId", sourceObjectId);
                j.put("sourceObjectType", "1");
                j.put("dumplingId", dumplingId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("YuanJun", "| " + j.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    j.toString());
            RetrofitManager.getInstance().createReq(RequestApi.class).getCreateSimpleInfo(requestBody).enqueue(new Callback<CodeBean>() {
                @Override
                public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                    CodeBean codeBean = response.body();
                    if (codeBean == null) return;
                    if (codeBean.getCode() == 200) {
                        // The returned data string is kept in code and passed to the order screen
                        // under the extra "data".
                        code = codeBean.getData();
                        Intent intent = new Intent(GoodsDetailLiveMixActivity.this, GoodsOrderActivity.class);
                        intent.putExtra("data", code);
                        startActivity(intent);
                    } else {
                        Toast.makeText(GoodsDetailLiveMixActivity.this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CodeBean> call, Throwable t) {
                    Toast.makeText(GoodsDetailLiveMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Appends this visit to the stored user's history list and saves the user, unless the last
     * entry already has the same goodsId. For example, a last entry "g1" with goodsId "g1" adds
     * nothing, while "g2" is appended. The shown code puts no limit on the list length.
     */
    private void getHistory() {
        UserInfo userInfo = UserManager.getUser(GoodsDetailLiveMixActivity.this);
        if (UserManager.getUser(GoodsDetailLiveMixActivity.this) != null) {
            ArrayList<UserInfo.DataBean> list = UserManager.getUser(GoodsDetailLiveMixActivity.this).getHistoryList();
            // A missing or empty history starts a new one-entry list.
            if (list == null || list.size() == 0) {
                ArrayList<UserInfo.DataBean> historyList = new ArrayList<>();
                UserInfo.DataBean dataBean = new UserInfo.DataBean();
                dataBean.setGoodsId(goodsId);
                // mixGroupId is recorded as it stands at this call, and in initView that is before
                // getDumpingInfo sets it.
                dataBean.setMixGroupId(mixGroupId);
                dataBean.setDumplingId(dumplingId);
                dataBean.setObjectType("0");
                dataBean.setSourceObjectId(sourceObjectId);
                dataBean.setSourceObjectType("1");
                historyList.add(dataBean);
                userInfo.setHistoryList(historyList);
                UserManager.saveUser(GoodsDetailLiveMixActivity.this, userInfo);
            } else if (list.size() > 0 && !goodsId.equals(list.get(list.size() - 1).getGoodsId())) {
                UserInfo.DataBean dataBean = new UserInfo.DataBean();
                dataBean.setGoodsId(goodsId);
                dataBean.setMixGroupId(mixGroupId);
                dataBean.setDumplingId(dumplingId);
                dataBean.setObjectType("0");
                dataBean.setSourceObjectId(sourceObjectId);
                dataBean.setSourceObjectType("1");
                list.add(dataBean);
                userInfo.setHistoryList(list);
                UserManager.saveUser(GoodsDetailLiveMixActivity.this, userInfo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reports whether an activity can no longer host image loads: it is null, finishing, or, from
     * API 17 up where isDestroyed exists, destroyed.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed());
    }
}
