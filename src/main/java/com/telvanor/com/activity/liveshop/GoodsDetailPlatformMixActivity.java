/*
 * Shows one goods for mixed-group buying and drives its purchase. initView reads the goods and
 * source ids from the intent and starts separate requests for basic info, banner and description,
 * collect state, the phone check and the norm groups. The norm reply leads to the mix-group list,
 * and that leads to the best-matching team, whose members, price ladder and ids fill the page.
 * Join and new-purchase taps open a dialog to pick norm items, a count and a mix group; each
 * change asks again for price and stock, and buying creates an order and opens GoodsOrderActivity.
 */
package com.telvanor.com.activity.liveshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import com.telvanor.com.entity.CurrentBean;
import com.telvanor.com.entity.GoodAllNormsBean;
import com.telvanor.com.entity.GoodsInfoBean;
import com.telvanor.com.entity.GoodsLongInfoBean;
import com.telvanor.com.entity.MixFirstGroupBean;
import com.telvanor.com.entity.MixGoodsTypeBean;
import com.telvanor.com.entity.PersonInfoBean;
import com.telvanor.com.entity.SelectMixBean;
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

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailPlatformMixActivity extends BaseActivity {

    /**
     * Banner image URLs. getBanner appends to this list and never clears it, so a second banner
     * reply would add its images after the first ones.
     */
    private List<String> bannerUrls1 = new ArrayList<>();
    /**
     * Raw HTML description from the long-info reply; it is parsed into tv_detail with imageGetter
     * resolving its img tags.
     */
    private String Desc;
    /**
     * Resolves the img tags of the description for tv_detail. It is built in initView, where
     * tv_detail is already bound, and passed to Html.fromHtml in getBannerData.
     */
    URLImageParser imageGetter;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.pb_level)
    MyProgressBar pb_level;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_join)
    TextView tv_join;
    /**
     * Members of the best-matching team, refilled by getFirstGroup. The page member list and the
     * join dialog both bind this same list, and its size is the head count the join dialog shows.
     */
    ArrayList<MixFirstGroupBean.DataBean.MemberListBean> data = new ArrayList<>();
    @BindView(R.id.layout)
    LinearLayout layout;
    CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean> commonAdapter;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.mContainer)
    LinearLayout mContainer;
    @BindView(R.id.layout_join)
    LinearLayout layout_join;
    @BindView(R.id.tv_no_tuan)
    TextView tv_no_tuan;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Names of norm groups one to three, set by the norm reply and shown as headings in the
     * purchase dialog; a name stays null when the goods has fewer groups.
     */
    private String name1, name2, name3;
    /**
     * Name of the best-matching team, shown in the join dialog title after the word for taking
     * part.
     */
    private String dumplingDesc;
    /**
     * Mix group sent with the ladder, price and order requests. It is first set to the first entry
     * of the mix list, then replaced by the best-match team's group, and again by a pick in the
     * purchase dialog's mix list.
     */
    private String mixGroupId;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;
    @BindView(R.id.tv_transport)
    TextView tv_transport;
    /**
     * Source ids from the intent; the three collect requests send them, while the order request
     * sends fixed values instead.
     */
    private String sourceObjectId, sourceObjectType;
    private String goodsId, anchorId;
    private String objectType;
    /**
     * Id of the best-matching team from getFirstGroup. Taps on tv_join or layout_join pass it to
     * the join dialog, which hands it on to the purchase dialog and its requests.
     */
    private String dumplingId;
    /**
     * Class-name tags of the goods, refilled by getData and shown in the horizontal tag row.
     */
    ArrayList<String> dataType = new ArrayList<>();
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    CommonAdapter<String> commonAdapterType;
    /**
     * Items of norm groups one, two and three (data2, data3 and data4 in that order), refilled by
     * the norm reply. The purchase dialog binds them to its three spec lists, and each item's
     * selector flag holds its selected state.
     */
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data2 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data3 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data4 = new ArrayList<>();
    /**
     * Mix groups offered for this goods, refilled by getShowAllMixGroupByGoodsId and bound by the
     * mix list in the purchase dialog.
     */
    ArrayList<SelectMixBean.DataBean> data5 = new ArrayList<>();
    /**
     * Level-list drawable the handler fills with a received bitmap at level 1.
     */
    private LevelListDrawable mDrawable = new LevelListDrawable();

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main looper and may touch views directly.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            // Only this what value is handled, and its obj must be a Bitmap or the cast throws.
            if (msg.what == 1123) {
                Bitmap bitmap = (Bitmap) msg.obj;
                BitmapDrawable bd = new BitmapDrawable(null, bitmap);

                // Adding the bitmap drawable for level 1 and then setting level 1 makes the level
                // list show it; the bounds match the bitmap's pixel width and height.
                mDrawable.addLevel(1, 1, bd);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                // re-set the text so the TextView redraws with the loaded image
                CharSequence t = tv_detail.getText();
                tv_detail.setText(t);
                tv_detail.invalidate();
            }
        }
    };
    @BindView(R.id.banner1)
    Banner banner1;
    /**
     * Adapters of the purchase dialog. Each opening of the dialog builds new ones, so these fields
     * always point at the lists of the latest dialog.
     */
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterSize;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterForm;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterColor;
    CommonAdapter<SelectMixBean.DataBean> commonAdapter5;
    /**
     * Chosen item id per norm group, sent as normIds in group order. getFirstGroup and each dialog
     * opening set them to the first item of each group, and a tap in a spec list replaces the id
     * of that group.
     */
    private String normIds1, normIds2, normIds3;
    /**
     * Each becomes 1 on a tap in its spec list and nothing in this class sets it back.
     * getCreateSimpleInfo lets an order through once any of them is non-zero, or when the goods
     * has no norm items.
     */
    private int flagSize, flagForm, flagColor;
    /**
     * Set only by the norm reply; until it arrives the purchase dialog does not open.
     */
    List<GoodAllNormsBean.DataBean.NormsGroupBean> NormsList;
    /**
     * Main image URL of the goods from getData, shown at the top of the purchase dialog.
     */
    private String goodImg;
    /**
     * Stays 0 until the user picks a mix group; while it is 0, the mix list marks the row of
     * mixGroupId as chosen on every bind.
     */
    private int flagMix = 0;
    /**
     * Order code from the last create-order reply, handed to GoodsOrderActivity as the data extra.
     */
    private String code;

    @Override
    protected void initView() {
        // A missing extra comes back as null. goodsId goes into every goods request, and
        // getHistory calls equals on it when history exists.
        goodsId = getIntent().getStringExtra("goodsId");
        anchorId = getIntent().getStringExtra("anchorId");
        objectType = getIntent().getStringExtra("objectType");
        sourceObjectId = getIntent().getStringExtra("sourceObjectId");
        sourceObjectType = getIntent().getStringExtra("sourceObjectType");
        // Universal Image Loader has to be initialised before its loader is used; createDefault
        // builds the library's default configuration for this context.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        imageGetter = new URLImageParser(tv_detail);
        // The requests below are asynchronous and Retrofit posts their replies to the main thread,
        // so none is handled before initView returns. That is why init() can build the adapters
        // after the requests start and still be done before any reply notifies them.
        getBannerData();
        // Starts the chain norms, then mix groups, then the best-match team. The purchase dialog
        // stays closed until this reply sets NormsList.
        getGoodAllNorms(goodsId);
        getData();
        getCheckGeneralUserGoodsCollect();
        // Local only: records this goods in the saved history of the current user.
        getHistory();
        init();
        // May show a prompt to bind a phone when the account has none.
        getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail_platform_mix;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_view, R.id.tv_join, R.id.layout_join,
            R.id.layout_new, R.id.layout_phone, R.id.layout_zan, R.id.tv_all, R.id.tv_mix_other})
    public void onClick(View view) {
        // Both dialog paths set joinTeam before opening, because initDialogJoinNow reads it to
        // show or hide the mix-group chooser.
        switch (view.getId()) {

            case R.id.back_view:
                finish();
                break;
            // Join the best-matching team: a confirmation dialog comes first, then the purchase
            // dialog with that team's id.
            case R.id.layout_join:
            case R.id.tv_join:
                joinTeam = true;
                initDialog(dumplingId);
                break;
            // New purchase outside any team: dumplingId is null and the mix-group chooser is
            // shown.
            case R.id.layout_new:
                joinTeam = false;
                initDialogJoinNow(null);
                break;
            case R.id.layout_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                callPhone("13800000000");
                break;

            case R.id.layout_zan:
                // The selected state mirrors whether the goods is collected, as set by the check,
                // add and delete replies, and it decides which of the two requests goes out.
                if (layout_zan.isSelected()) {
                    getDeleteGeneralUserGoodsCollect();
                } else {
                    getAddGeneralUserGoodsCollect();
                }
                break;

            case R.id.tv_mix_other:
                // Lists goods of the current mixGroupId, which a pick in the purchase dialog may
                // have changed.
                Intent intent1 = new Intent(this, SearchListActivity.class);
                intent1.putExtra("mixGroupId", mixGroupId);
                startActivity(intent1);
                break;

            case R.id.tv_all:
                Intent intent = new Intent(this, SelectGroupQueryActivity.class);
                intent.putExtra("goodsId", goodsId);
                // The picker's answer comes back through onActivityResult under this same request
                // code.
                startActivityForResult(intent, 7710);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the group picker started by tv_all is handled; the
        // returned team id then goes through the join dialog just like a tap on tv_join.
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            // This local shadows the dumplingId field, so the field keeps the best-match team
            // while the dialog works with the picked one.
            String dumplingId = data.getStringExtra("dumplingId");
            joinTeam = true;
            initDialog(dumplingId);
        }
    }

    private void init() {
        // Vertical member list of the best-matching team, backed by data and notified by
        // getFirstGroup.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapter = new CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean>(this, R.layout.item_mix_people_detail, data) {
            @Override
            protected void convert(ViewHolder holder, MixFirstGroupBean.DataBean.MemberListBean item, int position) {
                holder.setText(R.id.tv_name, item.getUserNickName())
                        .setText(R.id.tv_good_name, item.getGoodsName())
                        .setText(R.id.tv_num, "x" + item.getGoodsNum())
                        .setText(R.id.tv_price, item.getOrderPaymentAmount());
                TextView tv_isleader = (TextView) holder.getView(R.id.tv_isleader);
                // Badge only for the leader. The else branch matters because recycled rows keep
                // the visibility of their last bind.
                if (item.isIsLeader()) {
                    tv_isleader.setVisibility(View.VISIBLE);
                } else {
                    tv_isleader.setVisibility(View.GONE);
                }

                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                Glide.with(GoodsDetailPlatformMixActivity.this).load(item.getGoodsImg()).into(iv_image);
                Glide.with(GoodsDetailPlatformMixActivity.this).load(item.getUserAvatar()).into(iv_head);
            }
        };
        recyclerview.setAdapter(commonAdapter);

        // Horizontal row of class-name tags, backed by dataType and notified by getData.
        recyclerview_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_type.setItemAnimator(new DefaultItemAnimator());
        commonAdapterType = new CommonAdapter<String>(this, R.layout.item_class_list, dataType) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_tag, item);
            }
        };
        recyclerview_type.setAdapter(commonAdapterType);

    }

    private void callPhone(String telPhoneNumber) {
        Intent myIntentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhoneNumber));
        startActivity(myIntentDial);
    }

    private void getCheckGeneralUserGoodsCollect() {
        // All three collect requests send this same payload: objectId and objectType are fixed
        // here, and only goodsId and the two source ids vary.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", "-10");
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType", sourceObjectType);
            jsonObject.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("JsonReq", "| " + jsonObject.toString());
        // Sent as a raw JSON request body rather than form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCheckGeneralUserGoodsCollect(body)
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean = response.body();
                        // Retrofit gives a null body for replies outside the 2xx range, so those
                        // are dropped without a message.
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            // data true means the goods is already collected, so the toggle starts
                            // selected and the next tap sends a delete.
                            if (bean.isData()) {
                                layout_zan.setSelected(true);
                            } else {
                                layout_zan.setSelected(false);

                            }
                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getAddGeneralUserGoodsCollect() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", "-10");
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType", sourceObjectType);
            jsonObject.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("JsonReq", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAddGeneralUserGoodsCollect(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) return;
                        // Only a 200 reply flips the toggle, so after a failed add it stays
                        // unselected and the next tap tries add again.
                        if (bean.getCode() == 200) {
                            layout_zan.setSelected(true);
                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getDeleteGeneralUserGoodsCollect() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", "-10");
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType", sourceObjectType);
            jsonObject.put("objectType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("JsonReq", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDeleteGeneralUserGoodsCollect(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean == null) return;
                        // Only a 200 reply clears the toggle; after a failed delete it stays
                        // selected and the next tap tries delete again.
                        if (bean.getCode() == 200) {
                            layout_zan.setSelected(false);
                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks for the team that best fits the default choice: the first item of each norm group and a
     * count of 1. It needs every existing group to hold at least one item. With no group or more
     * than three, normIds stays an empty array.
     */
    private void getFirstGroup() {
        String[] normIds = {};
        // These defaults are written to the fields, so a later purchase dialog starts from the
        // same first items.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            // fastjson writes the String array as a JSON array, so two groups send two ids in
            // group order.
            jsonObject.put("normIds", normIds);
            jsonObject.put("num", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("JsonReq", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQueryBestMatchDumping(body)
                .enqueue(new Callback<MixFirstGroupBean>() {
                    @Override
                    public void onResponse(Call<MixFirstGroupBean> call, Response<MixFirstGroupBean> response) {
                        MixFirstGroupBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            // Null data means no team fits. The else branch shows the no-team
                            // text, hides the member and join views and loads the ladder of
                            // mixGroupId instead.
                            if (bean.getData() != null) {
                                // Replaces the price that getData set. Replies arrive in no fixed
                                // order, so whichever of the two lands last is the one shown.
                                tv_good_price.setText(bean.getData().getYourHandlePrice());
                                tv_no_tuan.setVisibility(View.GONE);
                                layout.setVisibility(View.VISIBLE);
                                // Cleared before refill so the list holds this team's members
                                // only; the same list backs the join dialog.
                                data.clear();
                                data.addAll(bean.getData().getMemberList());
                                commonAdapter.notifyDataSetChanged();
                                dumplingDesc = bean.getData().getName();
                                // The team's mix group and id replace the defaults, so later
                                // ladder, price and order requests go to this team.
                                mixGroupId = bean.getData().getMixGroupId();
                                dumplingId = bean.getData().getId();
                                // Header text built from the reply: the saving at the next tier in
                                // yuan and how many are still missing to reach it.
                                tv_num.setText("下一阶梯省" + bean.getData().getNextReginDownPrice() + "元,距离差" + bean.getData().getNextReginDiffer() + "个");
                                tv_count.setText(bean.getData().getActualNum() + "个");
                                tv_join_price.setText(bean.getData().getYourHandlePrice());
                                // Bar maximum and progress both come from the stretched values of
                                // the reply; the progress is cast to int because setProgress takes
                                // an int.
                                pb_level.setMax(bean.getData().getMaxRightValueStretch());
                                int num = (int) bean.getData().getActualNumStretch();
                                pb_level.setProgress(num);
                                // One row per price tier, with width 0 and weight equal to the
                                // tier's range, so rows share mContainer in proportion. Example:
                                // ranges 2 and 3 give the rows 40% and 60% of the width. Rows are
                                // appended, and mContainer is not emptied first.
                                for (int i = 0; i < bean.getData().getAllDumplingRegionDetail().size(); i++) {
                                    LinearLayout root = (LinearLayout) LayoutInflater.from(GoodsDetailPlatformMixActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                                    LinearLayout rl = (LinearLayout) root.findViewById(R.id.root);
                                    TextView tv_num = (TextView) rl.findViewById(R.id.tv_num);
                                    TextView tv_price = (TextView) rl.findViewById(R.id.tv_price);
                                    tv_num.setText(bean.getData().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                                    tv_price.setText(bean.getData().getAllDumplingRegionDetail().get(i).getPrice() + "");
                                    LinearLayout.LayoutParams Param = new LinearLayout.LayoutParams( //定义子控件布局参数
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT, bean.getData().getAllDumplingRegionDetail().get(i).getRegionPeopleRange());
                                    rl.setLayoutParams(Param);
                                    mContainer.addView(rl);
                                }

                            } else {
                                tv_no_tuan.setVisibility(View.VISIBLE);
                                layout.setVisibility(View.GONE);
                                layout_join.setVisibility(View.GONE);
                                // mixGroupId here is the first entry from
                                // getShowAllMixGroupByGoodsId, or the earlier value if that list
                                // came back empty.
                                getGoodsCurrentLadderMap();
                            }

                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MixFirstGroupBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills the ladder header, the bar and the tier rows in the same way as the team branch of
     * getFirstGroup, but from the current ladder of the goods for mixGroupId; it runs only when no
     * team fits.
     */
    private void getGoodsCurrentLadderMap() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mixGroupId", mixGroupId);
            jsonObject.put("goodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("JsonReq", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGoodsCurrentLadderMap(body)
                .enqueue(new Callback<CurrentBean>() {
                    @Override
                    public void onResponse(Call<CurrentBean> call, Response<CurrentBean> response) {
                        CurrentBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            tv_num.setText("下一阶梯省" + bean.getData().getLadderInfo().getNextReginDownPrice() + "元,距离差" + bean.getData().getLadderInfo().getNextReginDiffer() + "个");
                            pb_level.setMax(bean.getData().getLadderInfo().getMaxRightValueStretch());
                            int num = (int) bean.getData().getLadderInfo().getActualNumStretch();
                            pb_level.setProgress(num);
                            // Same proportional layout as in getFirstGroup: width 0 and weight
                            // equal to the tier range; for example ranges 1, 1 and 2 give 25%, 25%
                            // and 50%.
                            for (int i = 0; i < bean.getData().getLadderInfo().getAllDumplingRegionDetail().size(); i++) {
                                LinearLayout root = (LinearLayout) LayoutInflater.from(GoodsDetailPlatformMixActivity.this).inflate(R.layout.item_mix_group_progree_list, null);
                                LinearLayout rl = (LinearLayout) root.findViewById(R.id.root);
                                TextView tv_num = (TextView) rl.findViewById(R.id.tv_num);
                                TextView tv_price = (TextView) rl.findViewById(R.id.tv_price);
                                tv_num.setText(bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleNum() + "个");
                                tv_price.setText(bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getPrice() + "");
                                LinearLayout.LayoutParams Param = new LinearLayout.LayoutParams( //定义子控件布局参数
                                        0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT, bean.getData().getLadderInfo().getAllDumplingRegionDetail().get(i).getRegionPeopleRange());
                                rl.setLayoutParams(Param);
                                mContainer.addView(rl);
                            }

                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrentBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the basic goods info by id and fills name, prices, sales, stock, transport fee, the
     * main image for the dialog and the class tags.
     */
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGoods(goodsId)
                .enqueue(new Callback<GoodsInfoBean>() {
                    @Override
                    public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                        GoodsInfoBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            // Cleared first so a repeated reply does not add the tags twice.
                            dataType.clear();
                            tv_good_name.setText(bean.getData().getGoodsName());
                            tv_price.setText(bean.getData().getPriceOut());
                            tv_good_price.setText(bean.getData().getPriceOut());
                            tv_sale_num.setText("已售" + bean.getData().getSaleCount() + "件");
                            tv_stock.setText("库存" + bean.getData().getStock() + "件");
                            goodImg = bean.getData().getImg();
                            // A transport fee of 0 shows the free-shipping text; any other value
                            // shows the fee in yuan, e.g. 8 gives the fee text with 8.
                            if (bean.getData().getPriceTransport() == 0) {
                                tv_transport.setText("快递包邮");
                            } else {
                                tv_transport.setText("快递费" + bean.getData().getPriceTransport() + "元");
                            }
                            // A null class-name list leaves the tag row empty.
                            if (bean.getData().getClassName() != null) {
                                dataType.addAll(bean.getData().getClassName());
                                commonAdapterType.notifyDataSetChanged();
                            }

                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the long goods info for the rotating banner and the HTML description.
     */
    private void getBannerData() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGoodsLongInfo(goodsId)
                .enqueue(new Callback<GoodsLongInfoBean>() {
                    @Override
                    public void onResponse(Call<GoodsLongInfoBean> call, Response<GoodsLongInfoBean> response) {
                        GoodsLongInfoBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            // The description is set only when rotation images exist; with null
                            // images neither the banner nor the description text changes.
                            if (bean.getData().getRotaImg() != null) {
                                getBanner(bean.getData().getRotaImg());
                                Desc = bean.getData().getDescription();
                                // Html.fromHtml asks imageGetter for each img tag; no tag handler
                                // is given, so tags it does not know are skipped.
                                tv_detail.setText(Html.fromHtml(Desc, imageGetter, null));
                            }
                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodsLongInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the image URLs in the auto-playing banner, loading each page through MyLoader.
     */
    private void getBanner(List<String> urls) {
        bannerUrls1.addAll(urls);
        banner1.setBannerStyle(2);
        banner1.setBannerAnimation(Transformer.Default);
        banner1.setImageLoader(new GoodsDetailPlatformMixActivity.MyLoader());
        banner1.setImages(bannerUrls1);
        // Pages turn every 5000 ms while auto play is on.
        banner1.setDelayTime(5000);
        banner1.isAutoPlay(true);
        banner1.setIndicatorGravity(7)
                .start();
    }

    /**
     * Page loader the banner calls for each image.
     */
    private class MyLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide refuses loads for a destroyed activity, so pages asked for after the screen
            // closes are skipped. The context must be an Activity for the cast.
            if (!isDestroy((Activity) context)) {
                // Radius 0 keeps plain square corners on the page image.
                CornerRadius.setClipViewCornerRadius(imageView, 0);
                Glide.with(GoodsDetailPlatformMixActivity.this).load(path).into(imageView);
            }
        }
    }

    /**
     * Confirmation dialog for joining a team: it shows how many members data holds, the team name
     * and their avatars, and hands dumplingId on to the purchase dialog.
     */
    private void initDialog(String dumplingId) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // 80 pixels narrower than the screen, e.g. 1000 on a 1080-pixel-wide display; applied to
        // the dialog window below.
        int dialogWidth = screenWidth - 80;

        final Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.join_dialog_layout, null);
        TextView tv_people = (TextView) dialogView.findViewById(R.id.tv_people);
        TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
        // Head count comes from data, the members of the best-match team.
        tv_people.setText(data.size() + "人享折扣优惠");
        tv_name.setText("参与" + dumplingDesc);


        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Local adapter over the same data list as the page member list, showing only avatars in a
        // horizontal row.
        CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean> commonAdapter = new CommonAdapter<MixFirstGroupBean.DataBean.MemberListBean>(this, R.layout.item_join_team_list, data) {
            @Override
            protected void convert(ViewHolder holder, MixFirstGroupBean.DataBean.MemberListBean item, final int position) {
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                Glide.with(GoodsDetailPlatformMixActivity.this).asBitmap().load(item.getUserAvatar()).into(iv_image);
            }
        };
        recyclerView.setAdapter(commonAdapter);

        TextView tv_join_now = (TextView) dialogView.findViewById(R.id.tv_join_now);
        tv_join_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase dialog opens before this one is dismissed; joinTeam was already set
                // to true by the caller.
                initDialogJoinNow(dumplingId);
                bgSetDialog.dismiss();
            }
        });
        bgSetDialog.setContentView(dialogView);
        Window dialogWindow = bgSetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = dialogWidth;
        dialogWindow.setAttributes(layoutParams);
        bgSetDialog.show();

    }

    /**
     * True when the purchase dialog is for joining a team. Each caller sets it right before
     * opening a dialog, and initDialogJoinNow reads it to hide the mix chooser.
     */
    private boolean joinTeam = false;

    /**
     * Loads the norm groups and keeps at most three of them. Any other count leaves data2 to data4
     * empty after the clear, and the names stay as they were. A 200 reply goes on to the mix-group
     * list.
     */
    private void getGoodAllNorms(String goodsId) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGoodAllNorms(goodsId)
                .enqueue(new Callback<GoodAllNormsBean>() {
                    @Override
                    public void onResponse(Call<GoodAllNormsBean> call, Response<GoodAllNormsBean> response) {
                        GoodAllNormsBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            data2.clear();
                            data3.clear();
                            data4.clear();
                            // Non-null from here on, which lets the purchase dialog open.
                            NormsList = bean.getData().getNormsGroup();
                            if (NormsList.size() == 1) {
                                name1 = bean.getData().getNormsGroup().get(0).getName();
                                data2.addAll(bean.getData().getNormsGroup().get(0).getItems());
                            } else if (NormsList.size() == 2) {
                                name1 = bean.getData().getNormsGroup().get(0).getName();
                                name2 = bean.getData().getNormsGroup().get(1).getName();
                                data2.addAll(bean.getData().getNormsGroup().get(0).getItems());
                                data3.addAll(bean.getData().getNormsGroup().get(1).getItems());
                            } else if (NormsList.size() == 3) {
                                name1 = bean.getData().getNormsGroup().get(0).getName();
                                name2 = bean.getData().getNormsGroup().get(1).getName();
                                name3 = bean.getData().getNormsGroup().get(2).getName();
                                data2.addAll(bean.getData().getNormsGroup().get(0).getItems());
                                data3.addAll(bean.getData().getNormsGroup().get(1).getItems());
                                data4.addAll(bean.getData().getNormsGroup().get(2).getItems());
                            }

                            // Chained here so that getFirstGroup, which runs after the mix list,
                            // already has the norm items it reads.
                            getShowAllMixGroupByGoodsId();
                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodAllNormsBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Scratch count for the plus and minus buttons, parsed again from the edit field on every tap.
     */
    private int num = 1;

    @BindView(R.id.tv_join_price)
    TextView tv_join_price;

    /**
     * Purchase dialog: three spec lists, a count field and, for a new purchase, the mix list. Each
     * change asks for price and stock of the chosen combination, and buy sends the order request.
     * dumplingId is the team to join, or null.
     */
    private void initDialogJoinNow(String dumplingId) {
        // Without a norm reply there are no groups to show, so the tap does nothing.
        if (NormsList == null) return;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.shop_dialog_layout, null);
        final Dialog dialog = DialogUtils.showDialog(this, dialogView);
        TextView tv_name1 = dialogView.findViewById(R.id.tv_name1);
        TextView tv_name2 = dialogView.findViewById(R.id.tv_name2);
        TextView tv_name3 = dialogView.findViewById(R.id.tv_name3);
        tv_name1.setText(name1);
        tv_name2.setText(name2);
        tv_name3.setText(name3);
        TextView tv_buy = (TextView) dialogView.findViewById(R.id.tv_buy);
        EditText edt_num = (EditText) dialogView.findViewById(R.id.edt_num);
        TextView tv_price = (TextView) dialogView.findViewById(R.id.tv_price);
        TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView tv_month = (TextView) dialogView.findViewById(R.id.tv_month);
        ImageView iv_image = (ImageView) dialogView.findViewById(R.id.iv_image);

        TextView tv_reduce = (TextView) dialogView.findViewById(R.id.tv_reduce);
        TextView tv_add = (TextView) dialogView.findViewById(R.id.tv_add);
        TextView tv_txt = (TextView) dialogView.findViewById(R.id.tv_txt);
        Glide.with(this).load(goodImg).into(iv_image);

        TextView tv_inventory = (TextView) dialogView.findViewById(R.id.tv_inventory);
        RecyclerView recyclerview1 = dialogView.findViewById(R.id.recyclerview1);
        RecyclerView recyclerview2 = dialogView.findViewById(R.id.recyclerview2);
        RecyclerView recyclerview3 = dialogView.findViewById(R.id.recyclerview3);
        RecyclerView recyclerview4 = dialogView.findViewById(R.id.recyclerview4);
        // When joining a team the mix-group header and list are hidden, so the order uses
        // whichever mixGroupId was last set.
        if (joinTeam) {
            tv_txt.setVisibility(View.GONE);
            recyclerview4.setVisibility(View.GONE);
        } else {
            tv_txt.setVisibility(View.VISIBLE);
            recyclerview4.setVisibility(View.VISIBLE);
        }

        // Adapters left from an earlier opening are refreshed here before new ones replace them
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

        // Default picks are the first item of each group, so price and stock show before any tap.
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
        // First price and stock for the count that the layout puts in the edit field.
        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);

        // A DEL key event with one character or none left rewrites the text to "0", cursor at its
        // end, before the key is handled. Key listeners fire for both press and release.
        edt_num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL && edt_num.getText().toString().length() <= 1) {
                    edt_num.setText("0");
                    edt_num.setSelection(edt_num.getText().length());
                }
                return false;
            }
        });
        TextWatcher watcher;
        edt_num.addTextChangedListener(watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text or zero disables buying and skips the price request.
                if (TextUtils.isEmpty(edt_num.getText().toString()) || Integer.parseInt(edt_num.getText().toString()) == 0) {
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    // Every other change asks for a fresh price, including the changes the plus
                    // and minus buttons make with setText.
                    getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                }

            }

        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text counts as 0, so plus gives 1; from 3 it gives 4. setText also fires
                // the text watcher, which sends its own price request besides the one below.
                num = TextUtils.isEmpty(edt_num.getText()) ? 0 : Integer.parseInt(edt_num.getText().toString());
                num++;
                edt_num.setText(String.valueOf(num));
                getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = TextUtils.isEmpty(edt_num.getText()) ? 0 : Integer.parseInt(edt_num.getText().toString());
                // Minus stops at 1: from 1 it only shows a toast and keeps the text, from 5 it
                // gives 4.
                if (num <= 1) {
                    Toast.makeText(GoodsDetailPlatformMixActivity.this, "数量不可以小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                num--;
                edt_num.setText(String.valueOf(num));
                getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
            }
        });
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero count blocks the order and greys the button.
                if (Integer.parseInt(edt_num.getText().toString()) == 0) {
                    ToastUtil.showShortToast(GoodsDetailPlatformMixActivity.this, "数量不可为0");
                    tv_buy.setEnabled(false);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                // The stock check runs only after a price reply has filled tv_inventory; e.g. a
                // count of 5 with stock 3 blocks and greys the button, a count of 3 passes.
                if (!TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(tv_inventory.getText().toString())) {
                    if (Integer.parseInt(edt_num.getText().toString()) > Integer.parseInt(tv_inventory.getText().toString())) {
                        ToastUtil.showShortToast(GoodsDetailPlatformMixActivity.this, "请输入小于库存的数量");
                        tv_buy.setEnabled(false);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                        return;
                    } else {
                        tv_buy.setEnabled(true);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    }
                }
                // The dialog closes right after this call, whether or not getCreateSimpleInfo goes
                // on to send the order.
                getCreateSimpleInfo(dialog, edt_num.getText().toString(), dumplingId);
                dialog.dismiss();
            }
        });

        // Spec list of group one, backed by data2; a pick sets normIds1 and flagSize.
        MyLayoutManager layoutManager4 = new MyLayoutManager();
        layoutManager4.setAutoMeasureEnabled(true);
        recyclerview1.setLayoutManager(layoutManager4);
        recyclerview1.setItemAnimator(new DefaultItemAnimator());

        commonAdapterSize = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data2) {
            @Override
            protected void convert(ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean item, final int position) {

                holder.setText(R.id.tv_name, item.getName());
                View rl = (View) holder.getView(R.id.root);
                // The row's state comes from the item's selector flag, so recycled rows show the
                // right choice.
                rl.setSelected(item.getSelector());

                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every item flag is cleared, then the tapped one is set;
                        // notifyDataSetChanged rebinds all rows from the flags.
                        for (int j = 0; j < data2.size(); j++) {
                            data2.get(j).setSelector(false);
                            view.setSelected(false);
                        }
                        data2.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterSize.notifyDataSetChanged();
                        flagSize = 1;
                        // The tapped item becomes group one's id, and price and stock are asked
                        // for again.
                        normIds1 = data2.get(position).getId();
                        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });

            }
        };
        recyclerview1.setAdapter(commonAdapterSize);


        // Spec list of group two, backed by data3; a pick sets normIds2 and flagColor.
        MyLayoutManager layoutManager5 = new MyLayoutManager();
        layoutManager5.setAutoMeasureEnabled(true);
        recyclerview2.setLayoutManager(layoutManager5);
        recyclerview2.setItemAnimator(new DefaultItemAnimator());

        commonAdapterColor = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data3) {
            @Override
            protected void convert(ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean item, final int position) {

                holder.setText(R.id.tv_name, item.getName());
                View rl = (View) holder.getView(R.id.root);
                rl.setSelected(item.getSelector());

                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same single-choice pattern as group one: clear all flags, mark the
                        // tapped item, rebind from the flags.
                        for (int j = 0; j < data3.size(); j++) {
                            data3.get(j).setSelector(false);
                            view.setSelected(false);
                        }
                        data3.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterColor.notifyDataSetChanged();
                        flagColor = 1;
                        normIds2 = data3.get(position).getId();
                        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });

            }
        };
        recyclerview2.setAdapter(commonAdapterColor);


        // Spec list of group three, backed by data4; a pick sets normIds3 and flagForm.
        MyLayoutManager layoutManager6 = new MyLayoutManager();
        layoutManager6.setAutoMeasureEnabled(true);
        recyclerview3.setLayoutManager(layoutManager6);
        recyclerview3.setItemAnimator(new DefaultItemAnimator());

        commonAdapterForm = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(this, R.layout.item_goods_nomr_list, data4) {
            @Override
            protected void convert(ViewHolder holder, final GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean item, final int position) {

                holder.setText(R.id.tv_name, item.getName());
                View rl = (View) holder.getView(R.id.root);
                rl.setSelected(item.getSelector());

                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same single-choice pattern: clear all flags, mark the tapped item,
                        // rebind from the flags.
                        for (int j = 0; j < data4.size(); j++) {
                            data4.get(j).setSelector(false);
                            view.setSelected(false);
                        }
                        data4.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapterForm.notifyDataSetChanged();
                        flagForm = 1;
                        normIds3 = data4.get(position).getId();
                        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });

            }
        };
        recyclerview3.setAdapter(commonAdapterForm);


        // Vertical mix-group list, backed by data5 and shown only for a new purchase.
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview4.setLayoutManager(layoutManager3);
        recyclerview4.setItemAnimator(new DefaultItemAnimator());
        commonAdapter5 = new CommonAdapter<SelectMixBean.DataBean>(this, R.layout.item_mix_nomr_list, data5) {
            @Override
            protected void convert(ViewHolder holder, final SelectMixBean.DataBean item, final int position) {
                holder.setText(R.id.tv_name, item.getMixGroupName());
                // Opens the goods list of this row's mix group without changing the choice.
                holder.setOnClickListener(R.id.tv_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GoodsDetailPlatformMixActivity.this, SearchListActivity.class);
                        intent.putExtra("mixGroupId", item.getId());
                        startActivity(intent);
                    }
                });
                View rl = (View) holder.getView(R.id.root);
                // Until the user picks, the row of the mix group that the price and order
                // requests send is written back into the data as selected, as the default choice.
                if (flagMix == 0 && item.getId().equals(mixGroupId)) {
                    data5.get(position).setSelector(true);
                    rl.setSelected(true);
                }
                rl.setSelected(item.getSelector());

                // A pick ends the default marking, sets mixGroupId for later price and order
                // requests and asks for the price again.
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same single-choice pattern as the spec lists: clear all flags, mark the
                        // tapped row, rebind from the flags.
                        for (int j = 0; j < data5.size(); j++) {
                            data5.get(j).setSelector(false);
                            view.setSelected(false);
                        }
                        data5.get(position).setSelector(true);
                        view.setSelected(true);
                        commonAdapter5.notifyDataSetChanged();
                        flagMix = 1;
                        mixGroupId = data5.get(position).getId();
                        getGoodsCurrentRealPrice(dumplingId, edt_num.getText().toString(), tv_price, tv_inventory, tv_buy, tv_name);
                    }
                });

            }
        };
        recyclerview4.setAdapter(commonAdapter5);
    }

    /**
     * Asks for price, stock and goods name of the chosen combination and writes them into the
     * dialog's views, then enables or disables buying against that stock. It sends dumplingId,
     * goodsId, mixGroupId, the chosen norm ids and the count.
     */
    private void getGoodsCurrentRealPrice(String dumplingId, String num, TextView tv_price, TextView tv_inventory, TextView tv_buy, TextView
            tv_name) {

        String[] normIds = {};
        // No group sends null; one to three groups send the chosen ids in group order; more than
        // three leaves the empty array.
        if (NormsList.size() == 0) {
            normIds = null;
        } else if (NormsList.size() == 1) {
            normIds = new String[]{normIds1};
        } else if (NormsList.size() == 2) {
            normIds = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            normIds = new String[]{normIds1, normIds2, normIds3};
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dumplingId", dumplingId);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("mixGroupId", mixGroupId);
            jsonObject.put("normIds", normIds);
            // The count goes as the edit-field string, not as a number.
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("JsonReq", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGoodsCurrentExampleInfoInDumpingOrMixGroup(body)
                .enqueue(new Callback<MixGoodsTypeBean>() {
                    @Override
                    public void onResponse(Call<MixGoodsTypeBean> call, Response<MixGoodsTypeBean> response) {
                        MixGoodsTypeBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            tv_price.setText(bean.getData().getPrice());
                            // This stock text is what the buy button later compares the count
                            // with.
                            tv_inventory.setText(bean.getData().getExampleInfo().getGoodsExampleVO().getCount());
                            tv_name.setText(bean.getData().getExampleInfo().getGoodsVO().getGoodsName());
                            // A requested count above stock disables buying: 4 against stock 3
                            // greys the button, 3 enables it.
                            if (Integer.parseInt(num) > Integer.parseInt(tv_inventory.getText().toString())) {
                                tv_buy.setEnabled(false);
                                tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                            } else {
                                tv_buy.setEnabled(true);
                                tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                            }
                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MixGoodsTypeBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Creates the order for the chosen norms, count, mix group and team, then opens
     * GoodsOrderActivity with the returned code.
     */
    private void getCreateSimpleInfo(Dialog dialog, String num, String dumplingId) {
        // && binds tighter than ||, so this reads: no norm items at all, or any spec list tapped.
        // A goods with norm items and no tap in any list gets the choose-spec toast instead of an
        // order.
        if (data2.size() == 0 && data3.size() == 0 && data4.size() == 0 || flagSize != 0 || flagColor != 0 || flagForm != 0) {
            String[] normIds = {};
            // Same normIds shape as the price request: null for no groups, chosen ids in group
            // order for one to three.
            if (NormsList.size() == 0) {
                normIds = null;
            } else if (NormsList.size() == 1) {
                normIds = new String[]{normIds1};
            } else if (NormsList.size() == 2) {
                normIds = new String[]{normIds1, normIds2};
            } else if (NormsList.size() == 3) {
                normIds = new String[]{normIds1, normIds2, normIds3};
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("anchorId", anchorId);
                jsonObject.put("goodsId", goodsId);
                // mixGroupId is sent as goodsMixGroupId; the source fields are fixed values here
                // rather than the ones from the intent.
                jsonObject.put("goodsMixGroupId", mixGroupId);
                jsonObject.put("normIds", normIds);
                jsonObject.put("num", num);
                jsonObject.put("orderType", "0");
                jsonObject.put("sourceObjectId", "-1");
                jsonObject.put("sourceObjectType", "-1");
                jsonObject.put("dumplingId", dumplingId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("JsonReq", "| " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

            RetrofitManager.getInstance().createReq(RequestApi.class)
                    .getCreateSimpleInfo(body)
                    .enqueue(new Callback<CodeBean>() {
                        @Override
                        public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                            CodeBean bean = response.body();
                            if (bean == null) return;

                            if (bean.getCode() == 200) {
                                // The data of a 200 reply is the order code handed to
                                // GoodsOrderActivity as the data extra.
                                code = bean.getData();
                                Intent intent = new Intent(GoodsDetailPlatformMixActivity.this, GoodsOrderActivity.class);
                                Log.d("OrderCode", code);
                                intent.putExtra("data", code);
                                startActivity(intent);
                            } else {
                                Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<CodeBean> call, Throwable t) {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            ToastUtil.showShortToast(this, "请选择规格");
        }


    }


    /**
     * Loads the mix groups for the goods, takes the first as default and then asks for the
     * best-match team.
     */
    private void getShowAllMixGroupByGoodsId() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowAllMixGroupByGoodsId(goodsId)
                .enqueue(new Callback<SelectMixBean>() {
                    @Override
                    public void onResponse(Call<SelectMixBean> call, Response<SelectMixBean> response) {
                        SelectMixBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            data5.clear();
                            data5.addAll(bean.getData());
                            // An empty list leaves mixGroupId as it was.
                            if (data5.size() != 0)
                                mixGroupId = data5.get(0).getId();
                            // Called for any list size, so the best-match request runs with or
                            // without mix groups.
                            getFirstGroup();
                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectMixBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Records a history entry for this goods. New entries go to the end unless they repeat the last
     * stored entry. For example, history [A, B] opened on B stays unchanged, and opened on A becomes
     * [A, B, A].
     */
    private void getHistory() {
        UserInfo userInfo = UserManager.getUser(GoodsDetailPlatformMixActivity.this);
        // History lives in the saved user; without a saved user nothing is recorded.
        if (UserManager.getUser(GoodsDetailPlatformMixActivity.this) != null) {
            ArrayList<UserInfo.DataBean> dataBeans = UserManager.getUser(GoodsDetailPlatformMixActivity.this).getHistoryList();
            if (dataBeans == null || dataBeans.size() == 0) {
                ArrayList<UserInfo.DataBean> list = new ArrayList<>();
                UserInfo.DataBean dataBean = new UserInfo.DataBean();
                dataBean.setGoodsId(goodsId);
                dataBean.setMixGroupId(mixGroupId);
                dataBean.setObjectType("0");
                dataBean.setSourceObjectId("-1");
                dataBean.setSourceObjectType("-1");
                list.add(dataBean);
                // Saving the user persists the new one-entry list.
                userInfo.setHistoryList(list);
                UserManager.saveUser(GoodsDetailPlatformMixActivity.this, userInfo);
            } else {
                if (dataBeans.size() > 0) {
                    // Only the last entry is compared, so a goods seen earlier is added again when
                    // another goods came between.
                    if (!goodsId.equals(dataBeans.get(dataBeans.size() - 1).getGoodsId())) {
                        UserInfo.DataBean dataBean = new UserInfo.DataBean();
                        dataBean.setGoodsId(goodsId);
                        dataBean.setMixGroupId(mixGroupId);
                        dataBean.setObjectType("0");
                        dataBean.setSourceObjectId("-1");
                        dataBean.setSourceObjectType("-1");
                        dataBeans.add(dataBean);
                        // The grown list is set on the userInfo fetched at the top and saved with
                        // it.
                        userInfo.setHistoryList(dataBeans);
                        UserManager.saveUser(GoodsDetailPlatformMixActivity.this, userInfo);
                    }
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * True for null, finishing or destroyed. isDestroyed exists only from API 17, so older devices
     * rely on isFinishing alone.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Loads the account info and hands a 200 reply to showDalog, which prompts for a phone when
     * none is set.
     */
    private void getUserInfo() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGeneralUserInfo()
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            showDalog(response.body());
                        } else {
                            Toast.makeText(GoodsDetailPlatformMixActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailPlatformMixActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Prompt shown only when the account has no phone; a phone that is set shows nothing.
     */
    private void showDalog(PersonInfoBean body) {
        if (TextUtils.isEmpty(body.getData().getPhone())) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            // 160 pixels narrower than the screen, e.g. 920 on a 1080-pixel-wide display.
            int dialogWidth = screenWidth - 160;
            final Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.phone_code_dialog_layout, null);
            // Outside taps do not close it; only the back, no and yes views do.
            bgSetDialog.setCanceledOnTouchOutside(false);
            ImageView back_view = dialogView.findViewById(R.id.back_view);
            TextView tv_no = dialogView.findViewById(R.id.tv_no);
            TextView tv_yes = dialogView.findViewById(R.id.tv_yes);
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
            // Yes closes the prompt and opens ForgetPwdActivity; back and no only close it.
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bgSetDialog.dismiss();
                    Intent intent = new Intent(GoodsDetailPlatformMixActivity.this, ForgetPwdActivity.class);
                    startActivity(intent);
                }
            });

            bgSetDialog.setContentView(dialogView);
            Window dialogWindow = bgSetDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = dialogWidth;
            dialogWindow.setAttributes(layoutParams);
            // The reply can arrive after the screen started finishing, and then the prompt is not
            // shown.
            if (!isFinishing()) {
                bgSetDialog.show();
            }

        }
    }

    /**
     * Image getter that reads each img source straight from its URL.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Log.i("RG", "source---?>>>" + source);

            URL url;
            Drawable d;
            try {
                url = new URL(source);
                Log.i("RG", "url---?>>>" + url);
                // Reads the whole image from the URL stream on the calling thread; any failure,
                // including a malformed URL, returns null and no image is drawn.
                d = Drawable.createFromStream(url.openStream(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Bounds at the intrinsic size, so the image is drawn at its own dimensions.
            d.setBounds(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            Log.i("RG", "url---?>>>" + url);
            return d;
        }
    };
}
