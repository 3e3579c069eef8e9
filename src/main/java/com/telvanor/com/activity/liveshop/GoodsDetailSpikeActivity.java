/*
 * Shows a flash-sale product page and turns the shopper's spec and quantity choices into an order.
 * initView reads the intent extras, then starts separate Retrofit requests: long description and
 * banner, spec groups, basic goods info, favorite state, spike price with countdown, and user
 * profile. It also records a local browsing-history entry. The callbacks update views on their own
 * in whatever order they arrive. Tapping buy opens a spec dialog that needs NormsList from the
 * spec request. Taps there write normIds1–3, the flags and goodPrice, which getCreateSimpleInfo
 * sends before opening GoodsOrderActivity with the returned code.
 */
package com.telvanor.com.activity.liveshop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import com.telvanor.com.entity.GoodAllNormsBean;
import com.telvanor.com.entity.GoodsInfoBean;
import com.telvanor.com.entity.GoodsLongInfoBean;
import com.telvanor.com.entity.KillPriceBean;
import com.telvanor.com.entity.PersonInfoBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.entity.UserInfo;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.utils.CornerRadius;
import com.telvanor.com.utils.DateUtils;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.ProgressDialogUtils;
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

/**
 * Views are bound by ButterKnife through the layout given by getLayoutId; the callbacks below
 * write into them directly, so they must not be touched after the activity is gone.
 */
public class GoodsDetailSpikeActivity extends BaseActivity {

    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;   //未参与秒杀价格
    @BindView(R.id.tv_price)
    TextView tv_price; //参与秒杀价格
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_sale_num) //销量
            TextView tv_sale_num;
    @BindView(R.id.tv_stock)  //库存
            TextView tv_stock;
    @BindView(R.id.tv_transport) //快递
            TextView tv_transport;
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;
    /**
     * Filled once per second by the countdown started in getTime, using DateUtils.FormatMiss on
     * the remaining milliseconds.
     */
    @BindView(R.id.tv_time)
    TextView tv_time ;//秒杀倒计时时间

    /**
     * Only created when the spike-price response reports a non-zero remaining time; onDestroy
     * cancels it if present.
     */
    private CountDownTimer timer;
    private String goodsId;
    CommonAdapter<String> commonAdapterType;
    URLImageParser imageGetter;
    /**
     * Banner image URLs; getBanner appends to this list rather than replacing it, so a second
     * successful description response would add its images after the first set.
     */
    private List<String> bannerUrls1 = new ArrayList<>();
    /**
     * Category names shown in the horizontal list; commonAdapterType wraps this same list object,
     * so getData only clears, refills and notifies it.
     */
    ArrayList<String> dataType = new ArrayList<>();
    /**
     * Spec groups from getGoodAllNorms; stays null until that request succeeds, and initDialog
     * does nothing while it is null. Its size (1 to 3) decides how many of data2/data3/data4,
     * name1–3 and normIds1–3 are used.
     */
    List<GoodAllNormsBean.DataBean.NormsGroupBean> NormsList;
    /**
     * data2, data3 and data4 hold the items of spec groups 0, 1 and 2. The dialog adapters bind to
     * these exact lists, and each item's selector flag lives on these shared objects, so a
     * highlighted choice survives closing and reopening the dialog until getGoodAllNorms refills
     * the lists.
     */
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data2 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data3 = new ArrayList<>();
    ArrayList<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> data4 = new ArrayList<>();
    /**
     * Reassigned every time initDialog builds a new dialog; until then they still point at the
     * adapters of the previously opened dialog.
     */
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterSize;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterColor;
    CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean> commonAdapterForm;
    /**
     * Each flag becomes 1 once the user taps an item in the matching group. getCreateSimpleInfo
     * refuses to order while all three are 0 and any group has items; the flags are not reset when
     * the dialog is reopened.
     */
    private int flagSize;
    private int flagColor;
    private int flagForm = 0;
    /**
     * Last quantity computed by the plus and minus buttons; the text watcher parses its own local
     * copy instead of this field.
     */
    private int num = 1;
    /**
     * Selected item ids for groups 0, 1 and 2. initDialog presets them to the first item of each
     * present group, and item taps overwrite them; getCreateSimpleInfo sends them as normIds.
     */
    private String normIds1, normIds2, normIds3;
    /**
     * Order code returned by the create-order request and handed to GoodsOrderActivity as the
     * "data" extra.
     */
    private String code;
    /**
     * Main image URL from getData, loaded into the dialog's picture; null if the dialog opens
     * before that response.
     */
    private String goodImg;
    /**
     * Unit price parsed from the spike-price string in getGoodsCurrentRealPrice. Until that
     * response arrives it keeps its previous value (0.0 at first), so quantity changes made
     * earlier show a product of that value.
     */
    private double goodPrice;
    /**
     * Group titles shown above the three spec lists in the dialog; names of groups the goods do
     * not have stay null.
     */
    private String name1, name2, name3;
    /**
     * Filled from intent extras in initView; goodsId keys the goods, description, spec and history
     * calls, and objectId keys both spike-price queries.
     */
    private String id;
    private String price;
    private String anchorId;
    private String objectId;
    private String objectType;
    private String sourceObjectId;
    private String sourceObjectType;


    /**
     * Favorite toggling reads layout_zan's selected state, which only the favorite callbacks set,
     * so the first tap before the check request returns treats the goods as not yet favorited.
     */
    @OnClick({R.id.back, R.id.layout_phone, R.id.layout_zan, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                callPhone("13000000000");
                break;
            case R.id.layout_zan:
                //收藏
                if (layout_zan.isSelected()) {
                    getDeleteGeneralUserGoodsCollect();
                } else {
                    getAddGeneralUserGoodsCollect();
                }

                break;
            case R.id.tv_buy:
                // Opens the spec and quantity dialog; it is a no-op until the spec groups have
                // loaded.
                initDialog();

                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail_spike;
    }

    /**
     * Extras are read before any request because every request uses goodsId or objectId.
     * Retrofit's enqueue callbacks are posted to the main thread, so none can run before this
     * method returns. That is why init() can create commonAdapterType after getData() has already
     * been called.
     */
    @Override
    protected void initView() {
        // setFlags replaces the whole flag set, so the price text gets strike-through and
        // anti-aliasing and any other paint flags are dropped.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        id = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        goodsId = getIntent().getStringExtra("goodsId");
        anchorId = getIntent().getStringExtra("anchorId");
        objectId = getIntent().getStringExtra("objectId");
        objectType = getIntent().getStringExtra("objectType");
        sourceObjectId = getIntent().getStringExtra("sourceObjectId");
        sourceObjectType = getIntent().getStringExtra("sourceObjectType");
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The parser loads <img> sources found in the HTML description and draws them into
        // tv_detail; it must exist before getBannerData's callback renders that HTML.
        imageGetter = new URLImageParser(tv_detail);
        getBannerData();
        getGoodAllNorms(goodsId);
        getData();
        getCheckGeneralUserGoodsCollect();
        getHistory();
        getTime();
        init();
        getUserInfo();
    }

    /**
     * The number is passed as a tel: URI so the dialer app parses it.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Sets up the horizontal category strip; rows only show the text of each entry in dataType.
     */
    private void init() {
        recyclerview_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_type.setItemAnimator(new DefaultItemAnimator());
        commonAdapterType = new CommonAdapter<String>(this, R.layout.item_class_list, dataType) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_class, s);
            }
        };
        recyclerview_type.setAdapter(commonAdapterType);
    }

    /**
     * @Description: 商品是否收藏
     */
    private void getCheckGeneralUserGoodsCollect() {
        // Body fields match the add and delete calls so all three address the same favorite
        // record; objectType is always sent as "1", not the objectType extra.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", objectId);
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType", sourceObjectType);
            jsonObject.put("objectType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        // A data value of true marks layout_zan selected, false clears it; a null body is ignored
        // silently, any other code shows the server message.
        RetrofitManager.getInstance().createReq(RequestApi.class).getCheckGeneralUserGoodsCollect(body)
                .enqueue(new Callback<BoolenBean>() {
                    @Override
                    public void onResponse(Call<BoolenBean> call, Response<BoolenBean> response) {
                        BoolenBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            if (bean.isData()) {
                                layout_zan.setSelected(true); //收藏
                            } else {
                                layout_zan.setSelected(false); //未收藏
                            }
                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BoolenBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * @Description: 添加用户商品收藏
     */
    private void getAddGeneralUserGoodsCollect() {
        // Marks the goods favorited only after the server answers 200; on failure the selected
        // state is left unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", objectId);
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType", sourceObjectType);
            jsonObject.put("objectType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getAddGeneralUserGoodsCollect(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            layout_zan.setSelected(true); //收藏
                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * @Description: 删除用户商品收藏
     */
    private void getDeleteGeneralUserGoodsCollect() {
        // Clears the favorite mark only after a 200 answer, so a failed delete keeps the heart
        // shown as selected.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("objectId", objectId);
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType", sourceObjectType);
            jsonObject.put("objectType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getDeleteGeneralUserGoodsCollect(body)
                .enqueue(new Callback<UpdateBean>() {
                    @Override
                    public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                        UpdateBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            layout_zan.setSelected(false); //未收藏
                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Fills name, struck-through original price, sales, stock, shipping and categories from one
     * goods request. For example, a sale count of 35 shows "已售35件", and a transport price of 12
     * shows "快递费12元" while 0 shows the free-shipping text.
     */
    private void getData() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoods(goodsId)
                .enqueue(new Callback<GoodsInfoBean>() {
                    @Override
                    public void onResponse(Call<GoodsInfoBean> call, Response<GoodsInfoBean> response) {
                        GoodsInfoBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            dataType.clear();
                            tv_good_name.setText(bean.getData().getGoodsName());
                            tv_old_price.setText(bean.getData().getPriceOut());
                            tv_sale_num.setText("已售" + bean.getData().getSaleCount() + "件");
                            tv_stock.setText("库存" + bean.getData().getStock() + "件");
                            goodImg = bean.getData().getImg();
                            if (bean.getData().getPriceTransport() == 0) {
                                tv_transport.setText("快递包邮");
                            } else {
                                tv_transport.setText("快递费" + bean.getData().getPriceTransport() + "元");
                            }
                            // When the server sends no category list, dataType stays empty after
                            // the clear above and the strip shows nothing.
                            if (bean.getData().getClassName() != null) {
                                dataType.addAll(bean.getData().getClassName());
                                commonAdapterType.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodsInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * @Description: 获取商品详情信息
     */
    private void getBannerData() {
        // One response feeds two things: the rotating images, only when the list is non-null, and
        // the HTML description rendered through imageGetter.
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodsLongInfo(goodsId)
                .enqueue(new Callback<GoodsLongInfoBean>() {
                    @Override
                    public void onResponse(Call<GoodsLongInfoBean> call, Response<GoodsLongInfoBean> response) {
                        GoodsLongInfoBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            if (bean.getData().getRotaImg() != null) {
                                getBanner(bean.getData().getRotaImg());
                            }
                            tv_detail.setText(Html.fromHtml(bean.getData().getDescription(), imageGetter, null));
                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodsLongInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Copies the URLs into bannerUrls1 and configures the banner; all setters must run before
     * start(), which builds the pages from them.
     */
    private void getBanner(List<String> Urls) {
        bannerUrls1.addAll(Urls);
        banner1.setBannerStyle(2);//设置样式
        banner1.setBannerAnimation(Transformer.Default);//设置动画
        banner1.setImageLoader(new MyLoader());//设置图片加载器
        banner1.setImages(bannerUrls1);//设置图片网址
        banner1.setDelayTime(5000);//设置轮播时间
        banner1.isAutoPlay(true);//设置是否自动轮播
        banner1.setIndicatorGravity(7)//设置指示器位置（当banner模式中有指示器时）
                .start();//banner设置方法全部调用完毕时最后调用
    }

    /**
     * Banner page loader: the banner calls displayImage for each URL, and Glide is bound to this
     * activity so loads follow its lifecycle; a null context leaves the page empty.
     */
    private class MyLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (context == null) {
                return;
            }
            CornerRadius.setClipViewCornerRadius(imageView, 0);
            Glide.with(GoodsDetailSpikeActivity.this).load(path).into(imageView);
        }
    }

    /**
     * @Description: 获取商品规格组数和详情
     */
    private void getGoodAllNorms(String id) {
        // Clears all three item lists first, so a refresh never mixes old and new items. Then it
        // copies names and items for as many groups as are present, up to three.
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoodAllNorms(id)
                .enqueue(new Callback<GoodAllNormsBean>() {
                    @Override
                    public void onResponse(Call<GoodAllNormsBean> call, Response<GoodAllNormsBean> response) {
                        GoodAllNormsBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            data2.clear();
                            data3.clear();
                            data4.clear();
                            NormsList = bean.getData().getNormsGroup();
                            // A group count of 0 or more than 3 matches no branch, leaving all
                            // lists empty and names unchanged while NormsList is still set.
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

                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodAllNormsBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Each call inflates a new dialog with new adapters over the shared item lists, so selections
     * shown come from the items' selector flags, not from the previous dialog.
     */
    private void initDialog() {
        if (NormsList == null) {
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.shop_dialog_layout, null);
        Dialog bgSetDialog = DialogUtils.showDialog(this, inflate);
        TextView tv_name1 = inflate.findViewById(R.id.tv_name1);
        TextView tv_name2 = inflate.findViewById(R.id.tv_name2);
        TextView tv_name3 = inflate.findViewById(R.id.tv_name3);
        tv_name1.setText(name1);
        tv_name2.setText(name2);
        tv_name3.setText(name3);
        TextView tv_buy = inflate.findViewById(R.id.tv_buy);
        EditText edt_num = inflate.findViewById(R.id.edt_num);
        TextView tv_price = inflate.findViewById(R.id.tv_price);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_month = inflate.findViewById(R.id.tv_month);
        ImageView iv_image = inflate.findViewById(R.id.iv_image);
        TextView tv_reduce = inflate.findViewById(R.id.tv_reduce);
        TextView tv_add = inflate.findViewById(R.id.tv_add);
        TextView tv_txt = inflate.findViewById(R.id.tv_txt);
        Glide.with(this).load(goodImg).into(iv_image);
        TextView tv_inventory = inflate.findViewById(R.id.tv_inventory); //库存

        RecyclerView recyclerview1 = inflate.findViewById(R.id.recyclerview1);
        RecyclerView recyclerview2 = inflate.findViewById(R.id.recyclerview2);
        RecyclerView recyclerview3 = inflate.findViewById(R.id.recyclerview3);
        RecyclerView recyclerview4 = inflate.findViewById(R.id.recyclerview4);

        // The fourth spec list and its caption are never shown, since at most three groups are
        // handled.
        tv_txt.setVisibility(View.GONE);  //隐藏
        recyclerview4.setVisibility(View.GONE); //隐藏

        // The delete key replaces the whole quantity with "0" and puts the cursor at the end;
        // returning false lets the key event continue to normal handling.
        edt_num.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    edt_num.setText("0");
                    edt_num.setSelection(edt_num.getText().length());
                }
                return false;
            }
        });

        if (commonAdapterColor != null) {
            commonAdapterColor.notifyDataSetChanged();
        }
        if (commonAdapterSize != null) {
            commonAdapterSize.notifyDataSetChanged();
        }
        if (commonAdapterForm != null) {
            commonAdapterForm.notifyDataSetChanged();
        }
        // Presets each present group to its first item so the first price query and an order have
        // ids. Each present group therefore needs at least one item, or get(0) throws.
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
        // The price query fills name, price and stock in this dialog asynchronously, and it is
        // what sets goodPrice for the quantity math below.
        getGoodsCurrentRealPrice(tv_name, tv_price, tv_inventory, tv_buy);

        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including those made by setText from the plus, minus
                // and delete handlers. Empty text counts as 0 and greys out buy. Otherwise the
                // total is goodPrice times quantity, for example 2.5 and "4" giving "10.0".
                String text = edt_num.getText().toString();
                int num = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                if (num == 0) {
                    tv_buy.setEnabled(false);   //不可点击
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    tv_price.setText(String.valueOf(goodPrice * num));
                }
            }
        });

        // Reads the current text, empty meaning 0, and adds one. setText also triggers the watcher
        // above, so the price is written twice with the same value.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = TextUtils.isEmpty(edt_num.getText()) ? 0 : Integer.parseInt(edt_num.getText().toString());
                num++;
                edt_num.setText(String.valueOf(num));
                tv_price.setText(String.valueOf(goodPrice * num));
            }
        });

        // The quantity never goes below 1 through this button; at 1 or on empty text it only shows
        // a toast.
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = TextUtils.isEmpty(edt_num.getText()) ? 0 : Integer.parseInt(edt_num.getText().toString());
                if (num > 1) {
                    num--;
                    edt_num.setText(String.valueOf(num));
                    tv_price.setText(String.valueOf(goodPrice * num));
                } else {
                    Toast.makeText(GoodsDetailSpikeActivity.this, "数量不可以小于1", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //点击购买
        tv_buy.setOnClickListener(new View.OnClickListener() {
            // Checks that the quantity is non-zero and no larger than the stock text from the
            // price query, then orders. For example, quantity 5 with stock "3" blocks the order
            // and greys the button. The dialog is dismissed right after the order call starts,
            // even when the spec check inside it returns early.
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(edt_num.getText().toString()) == 0) {
                    ToastUtil.showShortToast(GoodsDetailSpikeActivity.this, "数量不可为0");
                    tv_buy.setEnabled(false);   //不可点击
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                    return;
                } else {
                    tv_buy.setEnabled(true);
                    tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                }
                if (!TextUtils.isEmpty(edt_num.getText().toString()) && !TextUtils.isEmpty(tv_inventory.getText().toString())) {
                    if (Integer.parseInt(edt_num.getText().toString()) > Integer.parseInt(tv_inventory.getText().toString())) {
                        ToastUtil.showShortToast(GoodsDetailSpikeActivity.this, "请输入小于库存的数量");
                        tv_buy.setEnabled(false);   //不可点击
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                        return;
                    } else {
                        tv_buy.setEnabled(true);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_green_corner));
                    }
                }

                getCreateSimpleInfo(bgSetDialog, edt_num.getText().toString());
                bgSetDialog.dismiss();
            }
        });


        // Auto-measure lets the list size itself to its content inside the dialog.
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        recyclerview1.setLayoutManager(manager);
        recyclerview1.setItemAnimator(new DefaultItemAnimator());
        // Group 0 list. A tap clears every item's selector in data2, marks the tapped one, redraws
        // the list, sets flagSize, stores its id in normIds1 and re-queries the price for the
        // dialog.
        commonAdapterSize = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailSpikeActivity.this, R.layout.item_goods_nomr_list, data2) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean itemsBean, int position) {
                holder.setText(R.id.tv_name, itemsBean.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(itemsBean.getSelector());
                // position is the adapter position captured when the row was bound;
                // notifyDataSetChanged rebinds all rows, so each listener is refreshed with the
                // current position.
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < data2.size(); i++) {
                            data2.get(i).setSelector(false);
                            v.setSelected(false);
                        }
                        data2.get(position).setSelector(true);
                        v.setSelected(true);
                        commonAdapterSize.notifyDataSetChanged();
                        flagSize = 1;
                        normIds1 = data2.get(position).getId();
                        getGoodsCurrentRealPrice(tv_name, tv_price, tv_inventory, tv_buy);
                    }
                });
            }
        };
        recyclerview1.setAdapter(commonAdapterSize);

        MyLayoutManager manager1 = new MyLayoutManager();
        manager1.setAutoMeasureEnabled(true);
        recyclerview2.setLayoutManager(manager1);
        recyclerview2.setItemAnimator(new DefaultItemAnimator());
        // Group 1 list; same tap handling as group 0, writing data3, flagColor and normIds2.
        commonAdapterColor = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailSpikeActivity.this, R.layout.item_goods_nomr_list, data3) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean itemsBean, int position) {
                holder.setText(R.id.tv_name, itemsBean.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(itemsBean.getSelector());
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
                        flagColor = 1;
                        normIds2 = data3.get(position).getId();
                        getGoodsCurrentRealPrice(tv_name, tv_price, tv_inventory, tv_buy);
                    }
                });
            }
        };
        recyclerview2.setAdapter(commonAdapterColor);
        MyLayoutManager manager2 = new MyLayoutManager();
        manager2.setAutoMeasureEnabled(true);
        recyclerview3.setLayoutManager(manager2);
        recyclerview3.setItemAnimator(new DefaultItemAnimator());
        // Group 2 list; same tap handling, writing data4, flagForm and normIds3.
        commonAdapterForm = new CommonAdapter<GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean>(GoodsDetailSpikeActivity.this, R.layout.item_goods_nomr_list, data4) {
            @Override
            protected void convert(ViewHolder holder, GoodAllNormsBean.DataBean.NormsGroupBean.ItemsBean itemsBean, int position) {
                holder.setText(R.id.tv_name, itemsBean.getName());
                View root = holder.getView(R.id.root);
                root.setSelected(itemsBean.getSelector());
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
                        flagForm = 1;
                        normIds3 = data4.get(position).getId();
                        getGoodsCurrentRealPrice(tv_name, tv_price, tv_inventory, tv_buy);
                    }
                });
            }
        };
        recyclerview3.setAdapter(commonAdapterForm);
    }
    //开始秒杀倒计时
    private void getTime() {
        // Shows the spike price on the page and starts the countdown from the remaining seconds.
        // For example, 90 gives a 90000 ms timer ticking every 1000 ms. time * 1000 is computed in
        // int, so values above 2147483 wrap before widening to long.
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryGoodsSpikePriceById(objectId)
                .enqueue(new Callback<KillPriceBean>() {
                    @Override
                    public void onResponse(Call<KillPriceBean> call, Response<KillPriceBean> response) {
                        KillPriceBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            tv_price.setText(bean.getData().getPrice());
                            int time = bean.getData().getReamingTime();
                            // A remaining time of 0 starts no timer and leaves tv_time as laid
                            // out.
                            if (time != 0) {
                                timer = new CountDownTimer(time * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        String format = DateUtils.FormatMiss(millisUntilFinished);
                                        tv_time.setText(format);
                                    }

                                    @Override
                                    public void onFinish() {
                                        // On completion the text is set explicitly, since the last
                                        // tick can fire up to a second before the end.
                                        tv_time.setText("00:00:00");
                                    }
                                }.start();
                            }
                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<KillPriceBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * @Description: 获取当前规格商品当前销售价格
     */
    private void getGoodsCurrentRealPrice(TextView tv_name, TextView tv_price, TextView tv_inventory, TextView tv_buy) {
        // Uses the same endpoint as getTime, keyed only by objectId; the selected normIds are not
        // part of the request. Results go into the dialog views passed in, not the page's own
        // fields.
        RetrofitManager.getInstance().createReq(RequestApi.class).getQueryGoodsSpikePriceById(objectId)
                .enqueue(new Callback<KillPriceBean>() {
                    @Override
                    public void onResponse(Call<KillPriceBean> call, Response<KillPriceBean> response) {
                        KillPriceBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            tv_name.setText(bean.getData().getGoodsName());
                            // The price arrives as a string; parseDouble throws on a non-numeric
                            // value, and the parsed value feeds every later quantity total.
                            goodPrice = Double.parseDouble(bean.getData().getPrice());
                            tv_price.setText(bean.getData().getPrice());
                            // The stock text set here is what the buy handler parses to cap the
                            // quantity; a remaining count of 0 also greys out and disables buy.
                            tv_inventory.setText(bean.getData().getRemainingNum());
                            if (Integer.parseInt(bean.getData().getRemainingNum()) == 0) {
                                ToastUtil.showShortToast(GoodsDetailSpikeActivity.this, "没有库存了");
                                tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                                tv_buy.setEnabled(false);   //不可点击
                            }
                        } else {
                            // Any non-200 answer disables buying in this dialog until a later
                            // price query succeeds.
                            tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_grey_more_corner));
                            tv_buy.setEnabled(false);   //不可点击
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<KillPriceBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * @Description: 创建订单
     */
    private void getCreateSimpleInfo(Dialog dialog, String num2) {
        // When any group has items, at least one group must have been tapped at some point; the
        // preset first items alone do not count as a choice.
        if (data2.size() != 0 || data3.size() != 0 || data4.size() != 0) {
            if (flagSize == 0 && flagColor == 0 && flagForm == 0) {
                ToastUtil.showShortToast(this, "请选择规格");
                return;
            }
        }
        String[] strings = new String[0];
        // The ids array has one entry per spec group. With no groups normIds is sent as null, and
        // a count above 3 leaves the empty array from the initializer.
        if (NormsList.size() == 0) {
            strings = null;
        } else if (NormsList.size() == 1) {
            strings = new String[]{normIds1};
        } else if (NormsList.size() == 2) {
            strings = new String[]{normIds1, normIds2};
        } else if (NormsList.size() == 3) {
            strings = new String[]{normIds1, normIds2, normIds3};
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            // The quantity is sent as the string typed in the field; orderType is fixed at "1".
            jsonObject.put("normIds", strings);
            jsonObject.put("num", num2);
            jsonObject.put("orderType", "1");
            jsonObject.put("sourceObjectId", sourceObjectId);
            jsonObject.put("sourceObjectType", sourceObjectType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("YuanJun", "| " + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class).getCreateSimpleInfo(body)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            // On success the returned code is passed to GoodsOrderActivity under
                            // "data"; this screen stays open behind it.
                            code = bean.getData();
                            ProgressDialogUtils.clear();
                            Intent intent = new Intent(GoodsDetailSpikeActivity.this, GoodsOrderActivity.class);
                            intent.putExtra("data", code);
                            startActivity(intent);
                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * @Description: 历史浏览记录
     */
    private void getHistory() {
        // Works on the locally stored user; with no stored user nothing is recorded. Object and
        // source types are always stored as "1", and the list is saved back through UserManager so
        // later screens read it.
        UserInfo user = UserManager.getUser(this);
        if (UserManager.getUser(this) != null) {
            ArrayList<UserInfo.DataBean> historyList = UserManager.getUser(this).getHistoryList();
            if (historyList == null) {
                ArrayList<UserInfo.DataBean> list = new ArrayList<>();
                UserInfo.DataBean dataBean = new UserInfo.DataBean();
                dataBean.setGoodsId(goodsId);
                dataBean.setObjectId(objectId);
                dataBean.setObjectType("1");
                dataBean.setSourceObjectId(sourceObjectId);
                dataBean.setSourceObjectType("1");
                list.add(dataBean);
                user.setHistoryList(list);
                UserManager.saveUser(this, user);
            } else {
                // The new entry is appended at the end unless it repeats the last stored entry.
                if (historyList.size() == 0 || !goodsId.equals(historyList.get(historyList.size() - 1).getGoodsId())) {
                        // For example, history [A, B] opened on B stays unchanged, while opened on
                        // A becomes [A, B, A]; only the last entry is compared.
                        UserInfo.DataBean dataBean = new UserInfo.DataBean();
                        dataBean.setGoodsId(goodsId);
                        dataBean.setObjectType("1");
                        dataBean.setObjectId(objectId);
                        dataBean.setSourceObjectId(sourceObjectId);
                        dataBean.setSourceObjectType("1");
                        historyList.add(dataBean);
                        user.setHistoryList(historyList);
                        UserManager.saveUser(this, user);
                    }
            }
        }
    }


    /***
     * 获取个人信息
     */
    private void getUserInfo() {
        // The profile is fetched only to decide whether to prompt for a phone number; showDalog
        // does nothing when the phone is present.
        RetrofitManager.getInstance().createReq(RequestApi.class).getGeneralUserInfo()
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            showDalog(response.body());
                        } else {
                            Toast.makeText(GoodsDetailSpikeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        Toast.makeText(GoodsDetailSpikeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /***
     * 未绑定手机号时的提示弹窗
     */
    private void showDalog(PersonInfoBean bean) {
        // Builds a centered, non-cancelable-on-outside-tap prompt 160 pixels narrower than the
        // screen, for example 920 px on a 1080 px wide display. Confirm leads to
        // ForgetPwdActivity.
        if (TextUtils.isEmpty(bean.getData().getPhone())) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = this.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(metrics);
            int width = metrics.widthPixels - 160;
            //声明dialog
            Dialog bgSetDialog = new Dialog(this, R.style.CenterDialogStyle);
            //获得dialog的view
            View inflate = LayoutInflater.from(this).inflate(R.layout.phone_code_dialog_layout, null);
            //点击空白不消失
            bgSetDialog.setCanceledOnTouchOutside(false);
            ImageView back_view = inflate.findViewById(R.id.back_view);
            TextView tv_no = inflate.findViewById(R.id.tv_no);//取消
            TextView tv_yes = inflate.findViewById(R.id.tv_yes);//确定
            back_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgSetDialog.dismiss();
                }
            });
            //取消
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgSetDialog.dismiss();
                }
            });
            //确定
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgSetDialog.dismiss();
                    Intent intent = new Intent(GoodsDetailSpikeActivity.this, ForgetPwdActivity.class);
                    startActivity(intent);
                }
            });
            bgSetDialog.setContentView(inflate);
            //调整dialog背景大小
            Window dialogWindow = bgSetDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = width;
            dialogWindow.setAttributes(params);
            // The profile response can arrive after the user has left, so the dialog is only shown
            // while the activity is not finishing.
            if (!GoodsDetailSpikeActivity.this.isFinishing())
                bgSetDialog.show();
        }

    }


    /**
     * All loading starts from initView, so this lifecycle hook is left empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the per-second ticks from writing into tv_time after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
