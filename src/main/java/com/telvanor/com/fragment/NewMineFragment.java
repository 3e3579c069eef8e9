/*
 * Shows the signed-in user's own profile page: a header filled from userDataBean, a three-column
 * grid of media URLs, and rows that open other screens or a settings dialog. initView fills the
 * header from the cached userDataBean and attaches the grid adapter to the fragment's list field.
 * Each onResume then fires three independent POST requests, and their callbacks refresh the screen
 * in whatever order they return. getPersonalMessage copies the server profile into userDataBean,
 * stores it, pushes avatar and nick to the IM SDK and redraws the header, while getPersonalDTData
 * rebuilds the grid list and getOtherZLData fills the detail text rows.
 */
package com.telvanor.com.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.telvanor.com.TXKit.UserInfo;
import com.telvanor.com.activity.FollowersAndFansActivity;
import com.telvanor.com.activity.MeCodeActivity;
import com.telvanor.com.activity.MoreSetActivity;
import com.telvanor.com.activity.PersonalDetailsActivity;
import com.telvanor.com.activity.PlayActivity;
import com.telvanor.com.activity.TaskCenterActivity;
import com.telvanor.com.activity.VideoSetActivity;
import com.telvanor.com.activity.login.QuickLoginActivity;
import com.telvanor.com.activity.mine.EditDataActivity;
import com.telvanor.com.activity.mine.FriendsActivity;
import com.telvanor.com.activity.mine.MyWalletActivity;
import com.telvanor.com.activity.mine.RechargeActivity;
import com.telvanor.com.activity.mine.VisitorActivity;
import com.telvanor.com.activity.mine.auth.MyAuthenticationActivity;
import com.telvanor.com.base.ActivityCollor;
import com.telvanor.com.base.BaseAppLication;
import com.telvanor.com.base.BaseFragment;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.DyNamicListDataBean;
import com.telvanor.com.bean.MinePersonalBean;
import com.telvanor.com.bean.PersonalDataGiftBean;
import com.telvanor.com.lookimage.GPreviewBuilder;
import com.telvanor.com.lookimage.bean.ImageViewInfo;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.FileUtils;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.view.Round5ImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloudnew.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * userDataBean, hideLoading and getGiftTopViewNew are not declared in this class, so they come
 * from BaseFragment or its ancestors; every method here reads userDataBean directly.
 */
public class NewMineFragment extends BaseFragment {

    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.head_image_mine)
    Round5ImageView headImageMine;

    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_guanzhuNum)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_fensiNum)
    TextView tvFensiNum;
    @BindView(R.id.tv_dongtai)
    TextView tvDongtai;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_fensiadd)
    TextView tvFensiadd;
    @BindView(R.id.tv_dongtaiadd)
    TextView tvDongtaiadd;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_fensi)
    LinearLayout llFensi;
    @BindView(R.id.ll_dongtai)
    LinearLayout llDongtai;
    @BindView(R.id.tv_RoomSCNum)
    TextView tvRoomSCNum;


    @BindView(R.id.recy_photo)
    RecyclerView recy_photo;

    @BindView(R.id.rl_guanzhu)
    RelativeLayout rlGuanzhu;
    @BindView(R.id.rl_fensi)
    RelativeLayout rlFensi;
    @BindView(R.id.rl_dongtaiMine)
    RelativeLayout rlDongtaiMine;
    @BindView(R.id.rl_RoomShoucang)
    RelativeLayout rlRoomShoucang;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_profession)
    TextView tv_profession;

    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_love)
    TextView tv_love;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(com.tencent.liteav.tuiroom.R.id.tv_address)
    TextView tv_address;

    /**
     * Media URLs for the grid, flattened from page one of the user's dynamics. onBind and the
     * click handler index into this same field, so each change to it must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> list = new ArrayList<>();
    private BaseRVAdapter adapter1;
    /**
     * Holds the last parsed getOtherZLData response; it is only read inside that success handler.
     */
    private PersonalDataGiftBean giftBean;

    @Override
    protected void initView() {
        // Fills the header from whatever userDataBean already holds, so the screen shows cached
        // values until getPersonalMessage answers.
        initSetData();
        // Three cells per row: seven URLs, for example, are laid out as rows of 3, 3 and 1.
        recy_photo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter1 = new BaseRVAdapter(getContext(), list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_user_photo2;
            }

            @Override
            public void onBind(final BaseViewHolder holder, final int position) {

                Round5ImageView imageView = (Round5ImageView) holder.getView(R.id.circle_image);
                ImageView iv_open = (ImageView) holder.getView(R.id.iv_open);

                // Every entry is loaded through HelperGlide, whether it is a photo URL or a video
                // URL.
                HelperGlide.loadImg(getActivity(), list.get(position), imageView);
                if (list.size() > 0) {

                    // A URL counts as video when it contains "mp4" anywhere, for example
                    // ".../a.mp4", and only then is the iv_open overlay shown. Both branches set
                    // visibility because rows are recycled and would otherwise keep the previous
                    // row's state.
                    if (list.get(position).contains("mp4")) {
                        iv_open.setVisibility(View.VISIBLE);
                    } else {
                        iv_open.setVisibility(View.GONE);
                    }

                }

                holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview list is built from every entry, videos included, so index i
                        // in imageInfo matches index i in list and setCurrentIndex(position) opens
                        // on the tapped item.
                        List<ImageViewInfo> imageInfo = new ArrayList<>();
                        imageInfo.clear();
                        for (int i = 0; i < list.size(); i++) {
                            ImageViewInfo info = new ImageViewInfo();
                            info.setUrl(list.get(i));
                            imageInfo.add(info);
                        }

                        // Videos open PlayActivity with the URL under the "videoPath" extra; every
                        // other URL opens the image preview instead.
                        if (list.get(position).contains("mp4")) {
                            Intent intent = new Intent(getContext(), PlayActivity.class);
                            intent.putExtra("videoPath", list.get(position));
                            startActivity(intent);
                        } else {
                            // With list [a, b, c] and a tap on position 1, the preview opens on b
                            // with a number indicator, and the user can fling through all three
                            // entries.
                            GPreviewBuilder.from(getActivity())
                                    .setData(imageInfo)
                                    .setSingleFling(true)
                                    .setSingleShowType(false)//是否是单个显示
                                    .setCurrentIndex(position)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    .start();//启动
                        }

                    }
                });
            }
        };
        recy_photo.setAdapter(adapter1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newmine;
    }

    /**
     * Copies header fields from userDataBean into the views. It runs from initView with cached
     * data and again at the end of a successful getPersonalMessage. Values joined to "" become
     * text, and a null object field shows as the word null.
     */
    private void initSetData() {

        // Glide.with(getActivity()) needs the fragment to be attached when this runs, including
        // when it is called from the network callback.
        Glide.with(getActivity())
                .load(userDataBean.getPic())
                .into(headImageMine);
        tvNicheng.setText("" + userDataBean.getNick());
        tvGuanzhuNum.setText("" + userDataBean.getGuanzhu());


        // Sex is compared as a string: "1" picks the boy icon, "2" the girl icon, and any other
        // value leaves the image the view already has.
        if ("1".equals(userDataBean.getSex())) {
            sex_image.setImageResource(R.drawable.boy_sex_icon);
        } else if ("2".equals(userDataBean.getSex())) {
            sex_image.setImageResource(R.drawable.girl_sex_icon);
        }

        tv_age.setText("" + userDataBean.getAge());
        tvFensiNum.setText("" + userDataBean.getFansnumall());

        // Runs after the nick is set, so ActivityUiUtil styles the view that already holds the new
        // nick, based on getIsVip.
        ActivityUiUtil.setVipName(userDataBean.getIsVip(), tvNicheng);

        // Each call replaces the previous listener, so after repeated initSetData calls only one
        // remains. It opens PersonalDetailsActivity with "isSelfOrOther" set to "self", the same
        // target as tv_dynamic.
        headImageMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            }
        });

    }

    /**
     * Only iv_qrcode, iv_setting, rl_guanzhu, rl_fensi, rl_dongtaiMine, rl_RoomShoucang and
     * tv_dynamic have cases. A click from any other listed id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.rl_guanzhu, R.id.rl_fensi, R.id.rl_dongtaiMine, R.id.rl_RoomShoucang, R.id.iv_qrcode, R.id.iv_setting,
            R.id.ll_taskCenter, R.id.ll_autony_shiming, R.id.ll_shouyi, R.id.ll_reacher, R.id.ll_video,
            R.id.ll_more, R.id.tv_dynamic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qrcode:
                startActivity(new Intent(getActivity(), MeCodeActivity.class));
                break;
            case R.id.iv_setting:
                // Inflates a fresh settings view with a null parent on each tap. Its rows get
                // their own listeners below because they belong to this newly inflated view, which
                // the @OnClick handler does not cover.
                View Inflate = LayoutInflater.from(getActivity()).inflate(R.layout.me_setting_layout, null);
                LinearLayout llTaskCenter = Inflate.findViewById(R.id.ll_taskCenter);
                LinearLayout ll_autony_shiming = Inflate.findViewById(R.id.ll_autony_shiming);
                LinearLayout ll_shouyi = Inflate.findViewById(R.id.ll_shouyi);
                LinearLayout ll_reacher = Inflate.findViewById(R.id.ll_reacher);
                ll_reacher.setVisibility(View.GONE);
                LinearLayout ll_video = Inflate.findViewById(R.id.ll_video);
                LinearLayout ll_more = Inflate.findViewById(R.id.ll_more);
                LinearLayout ll_edit_data = Inflate.findViewById(R.id.ll_edit_data);
                ll_edit_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), EditDataActivity.class));
                    }
                });

                llTaskCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
                    }
                });
                ll_autony_shiming.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
                    }
                });

                ll_shouyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), MyWalletActivity.class));
                    }
                });
                ll_reacher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), RechargeActivity.class));
                    }
                });
                ll_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), VideoSetActivity.class));
                    }
                });
                ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), MoreSetActivity.class));
                    }
                });

                // The dialog is shown only after every row listener is attached, with the inflated
                // view passed as its content.
                DialogUtils.showDialog(getActivity(), Inflate);
                break;
            case R.id.rl_guanzhu://关注
                // The same FollowersAndFansActivity opens for both the follow and fans rows, and
                // the two cases differ only in the "isFollowerOrFans" extra: "Follower" here and
                // "Fans" below.
                startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
                break;
            case R.id.rl_fensi://粉丝
                // Zeroes getFansnum on the in-memory userDataBean before the fans list opens. The
                // value is not written to storage here, and the next successful getPersonalMessage
                // overwrites it with the server value.
                userDataBean.setFansnum(0);

                startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
                break;
            case R.id.rl_dongtaiMine://好友
                startActivity(new Intent(getActivity(), FriendsActivity.class));
                break;
            case R.id.rl_RoomShoucang://我的访客
                startActivity(new Intent(getActivity(), VisitorActivity.class));
                break;
            case R.id.tv_dynamic:
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                break;
        }

    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so all three requests repeat each time. They are
        // not chained, so getOtherZLData and getPersonalDTData send the userid held before any new
        // profile response is copied in.
        super.onResume();
        getPersonalMessage();
        getPersonalDTData();
        getOtherZLData();

    }

    /**
     * Posts userid to APP_getTgiftQiang. On code 0 it fills the five detail rows from the
     * response's data object; any other code shows the server msg as a toast, and a body that is
     * not JSON is only printed.
     */
    private void getOtherZLData() {

        final HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());  //用户id
        PostRequest post1 = EasyHttp.post(BaseNetWorkAllApi.APP_getTgiftQiang);
        ((PostRequest) post1.params(params)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {


                        // Hides the loading indicator on failure too, so it does not stay on
                        // screen; the error is only logged.
                        hideLoading();
                        Log.i("=====礼物墙=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                        Log.i("=====礼物墙=onSuccess==", "===" + o);
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The body is parsed twice: once by JSONObject to read code, and
                                // then in full by Gson into giftBean.
                                giftBean = gson.fromJson(o, PersonalDataGiftBean.class);
                                // Each of the five fields falls back to its own fixed label ending
                                // in "--". TextUtils.isEmpty treats null and "" alike, so an empty
                                // getTizhong, for example, shows the tv_weight placeholder.
                                if (!TextUtils.isEmpty(giftBean.getData().getTizhong())){
                                    tv_weight.setText(giftBean.getData().getTizhong());
                                }else{
                                    tv_weight.setText("体重: --");
                                }
                                if (!TextUtils.isEmpty(giftBean.getData().getAddress())){
                                    tv_address.setText(giftBean.getData().getAddress());
                                }else{
                                    tv_address.setText("现居: --");
                                }
                                if (!TextUtils.isEmpty(giftBean.getData().getZhiye())){
                                    tv_profession.setText(giftBean.getData().getZhiye());
                                }else{
                                    tv_profession.setText("职业: --");
                                }
                                if (!TextUtils.isEmpty(giftBean.getData().getShengao())){
                                    tv_height.setText(giftBean.getData().getShengao());
                                }else{
                                    tv_height.setText("身高: --");
                                }
                                if (!TextUtils.isEmpty(giftBean.getData().getXueli())){
                                    tv_love.setText(giftBean.getData().getXueli());
                                }else{
                                    tv_love.setText("学历: --");
                                }
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取个人动态json数据
    private void getPersonalDTData() {
        // Asks only for page "1" of APP_getTdongtai, so the grid never shows media beyond the
        // first page.
        final HttpParams params = new HttpParams();
        params.put("userid", "" + userDataBean.getUserId());  //用户id
        params.put("pageno", "1");  //页数
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai);
        ((PostRequest) post.params(params)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // On any nonzero code the list and the grid are left as they were.
                            if (code == 0) {
                                DyNamicListDataBean bean = new Gson().fromJson(s, DyNamicListDataBean.class);
                                List<DyNamicListDataBean.DataBean> datas = bean.getData();
                                // The list is cleared before it is refilled, so repeated onResume
                                // calls do not append duplicates. A code 0 response with no items
                                // leaves the grid empty.
                                list.clear();
                                if (datas.size() > 0) {
                                    // Flattens each item's image list in order. Items holding [p1,
                                    // p2] and [v1.mp4, p3, p4] give five grid entries, with p1
                                    // first and v1.mp4 third.
                                    for (int i = 0; i < datas.size(); i++) {
                                        List<String> imageList = datas.get(i).getImageList();
                                        list.addAll(imageList);
                                    }
                                }
                                // Needed because the list was changed in place; without it the
                                // grid keeps drawing the old rows.
                                adapter1.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * Fetches the signed-in user's own profile with only the access token and timestamp, and no
     * userid. Code 0 refreshes userDataBean, storage, the IM profile and the header; code 1001
     * wipes the local login state; any other code only toasts the server msg.
     */
    private void getPersonalMessage() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage);
        ((PostRequest) post
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====个人信息=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                        Log.i("=====个人信息=onSuccess==", o + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                MinePersonalBean minePersonalBean = gson.fromJson(o, MinePersonalBean.class);
                                // Opens the DAO for the "USER_DATA_BEAN" database before the
                                // fields are copied. The row is written once, by insertOrReplace
                                // after every setter, so the stored row carries all the new values
                                // together.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao();

                                userDataBean.setStates(1);

                                // Values joined to "" are stored as strings on userDataBean, so a
                                // numeric server field becomes text and a null object becomes the
                                // text "null".
                                userDataBean.setCharmvalue("" + minePersonalBean.getData().getCharmvalue());
                                userDataBean.setCode(minePersonalBean.getData().getCode());
                                userDataBean.setCreatetime(minePersonalBean.getData().getCreatetime());
                                userDataBean.setDiamonds("" + minePersonalBean.getData().getDiamonds());
                                userDataBean.setDongtai("" + minePersonalBean.getData().getDongtai());
                                userDataBean.setDongtaiall("" + minePersonalBean.getData().getDongtaiall());
                                userDataBean.setEndonlinetime("" + minePersonalBean.getData().getEndonlinetime());
                                userDataBean.setFansnumall("" + minePersonalBean.getData().getFansnumall());
                                userDataBean.setGiftfunction("" + minePersonalBean.getData().getGiftfunction());
                                userDataBean.setGuanzhu("" + minePersonalBean.getData().getGuanzhu());
                                userDataBean.setInvitationcode("" + minePersonalBean.getData().getInvitationcode());
                                userDataBean.setJinbi("" + minePersonalBean.getData().getJinbi());
                                userDataBean.setLoginname("" + minePersonalBean.getData().getLoginname());
                                userDataBean.setMessagealert("" + minePersonalBean.getData().getMessagealert());
                                userDataBean.setMi("" + minePersonalBean.getData().getMi());
                                userDataBean.setNearfunction("" + minePersonalBean.getData().getNearfunction());
                                userDataBean.setOnlinestatus("" + minePersonalBean.getData().getOnlinestatus());
                                userDataBean.setStatus(minePersonalBean.getData().getStatus());
                                userDataBean.setPic("" + minePersonalBean.getData().getPic());
                                userDataBean.setSex("" + minePersonalBean.getData().getSex());
                                userDataBean.setShipinstate("" + minePersonalBean.getData().getShipinstate());
                                userDataBean.setShipinzb("" + minePersonalBean.getData().getShipinzb());
                                userDataBean.setStates(minePersonalBean.getData().getStates());
                                userDataBean.setTeenagers("" + minePersonalBean.getData().getTeenagers());
                                userDataBean.setUsercode("" + minePersonalBean.getData().getUsercode());
                                userDataBean.setYinpinzb("" + minePersonalBean.getData().getYinpinzb());
                                userDataBean.setAddress(minePersonalBean.getData().getAddress());
                                userDataBean.setXingxiang(minePersonalBean.getData().getXingxiang());
                                userDataBean.setBirthday(minePersonalBean.getData().getBirthday());
                                userDataBean.setMysign(minePersonalBean.getData().getMysign());

                                userDataBean.setNick(minePersonalBean.getData().getNick());
                                // Takes the id from the server, so later requests in this fragment
                                // send the id returned here.
                                userDataBean.setUserId(minePersonalBean.getData().getId());
                                userDataBean.setTengxuncode(minePersonalBean.getData().getTengxuncode());
                                userDataBean.setFansnum(minePersonalBean.getData().getFansnum());
                                userDataBean.setLat(minePersonalBean.getData().getLat());
                                userDataBean.setLon(minePersonalBean.getData().getLon());
                                userDataBean.setBiaoqianname(minePersonalBean.getData().getBiaoqianname());
                                userDataBean.setNianshouru(minePersonalBean.getData().getNianshouru());
                                userDataBean.setShengao(minePersonalBean.getData().getShengao());
                                userDataBean.setZhiyename(minePersonalBean.getData().getZhiyename());
                                userDataBean.setTizhong(minePersonalBean.getData().getTizhong());
                                userDataBean.setIsguizu(minePersonalBean.getData().getIsguizu());
                                userDataBean.setMedal(minePersonalBean.getData().getMedal());
                                userDataBean.setGuizutime(minePersonalBean.getData().getGuizutime());
                                userDataBean.setNobleid(minePersonalBean.getData().getNobleid());
                                userDataBean.setHeadWear(minePersonalBean.getData().getHeadWear());
                                userDataBean.setRoomcollectnum(minePersonalBean.getData().getRoomcollectnum());
                                userDataBean.setIswanshan(minePersonalBean.getData().getIswanshan());
                                userDataBean.setIssendimg(minePersonalBean.getData().getIssendimg());
                                userDataBean.setMinimgmoney(minePersonalBean.getData().getMinimgmoney());
                                userDataBean.setIsVip(minePersonalBean.getData().getVipMap().getIsVip());
                                userDataBean.setToushiSvga(minePersonalBean.getData().getToushiSvga());
                                userDataBean.setGoodusercode(minePersonalBean.getData().getGoodusercode());

                                // Saves a few values in SharedPreferences next to the database
                                // row. The "Shimingrenzheng" value is read back from
                                // userDataBean.getStatus(), so it must stay after setStatus above.
                                SharedPreferencesUtils.saveString(getActivity(), "avatar", minePersonalBean.getData().getPic());
                                SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());
                                SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userDataBean.getStatus());
                                SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());
                                SharedPreferencesUtils.saveString(getActivity(), "isVip", minePersonalBean.getData().getVipMap().getIsVip());

                                userDataBeanDao.insertOrReplace(userDataBean);
                                // Only a non-empty pic and nick are placed on the IM info object.
                                // The avatar also updates the UserInfo singleton at once, before
                                // the IM call returns.
                                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                    v2TIMUserFullInfo.setFaceUrl(minePersonalBean.getData().getPic());
                                    UserInfo.getInstance().setAvatar(minePersonalBean.getData().getPic());
                                }
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                    v2TIMUserFullInfo.setNickname(minePersonalBean.getData().getNick());
                                }

                                tvRoomSCNum.setText(minePersonalBean.getData().getVisitorCount());
                                // tvDongtai shows the getFriends value as text, or 0 when that
                                // field is null.
                                if (minePersonalBean.getData().getFriends() == null){
                                    tvDongtai.setText("0");
                                }else{
                                    tvDongtai.setText(""+minePersonalBean.getData().getFriends());
                                }
                                // setSelfInfo reports back asynchronously. TUIKit's general config
                                // takes the new avatar, nick and vip value only in onSuccess, so a
                                // failed update leaves the old values in place and only logs desc.
                                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.i("===IM==setSelfInfo=更新=", "==onError==" + desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        TUIKitConfigs.getConfigs().getGeneralConfig().
                                                setUserFaceUrl(minePersonalBean.getData().getPic());
                                        TUIKitConfigs.getConfigs().getGeneralConfig().
                                                setUserNickname(minePersonalBean.getData().getNick());
                                        TUIKitConfigs.getConfigs().getGeneralConfig().
                                                setIsVip(minePersonalBean.getData().getVipMap().getIsVip());

                                    }
                                });

                                // The header is redrawn last, once userDataBean holds every new
                                // value.
                                initSetData();
                            } else if (code == 1001) {
                                // When the code is 1001, local state is cleared in this order:
                                // stored user rows, then SharedPreferences through
                                // SharedPreRemove, then every activity ActivityCollor tracks.
                                // After that QuickLoginActivity is started, the host activity is
                                // finished, and the server msg is toasted.
                                DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
                                SharedPreferencesUtils.SharedPreRemove(getActivity());
                                ActivityCollor.finshAll();
                                startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                                getActivity().finish();
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void playSvga(String giftjson, final RelativeLayout asll, final String url) {

        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(giftjson));
        Log.i("===下载地址==", "===" + fileIsExists + "==" + giftjson);
        Log.i("===下载地址1==", "===" + BaseConstants.Save_gift_path);
        if (!fileIsExists) {
            onDownloadGifsFile("" + giftjson);
        } else {
            if (BaseAppLication.isSvgaShow == true) {
                BaseAppLication.isSvgaShow = false;
                asll.removeView(getGiftTopViewNew());
                asll.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(giftjson, BaseConstants.Save_gift_path + FileUtils.getFileName(giftjson), url);
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the gift top view when leaving the screen, but only if getToushiSvga is non-null
        // and not ""; otherwise the view is left alone.
        if (userDataBean.getToushiSvga() != null && !userDataBean.getToushiSvga().equals("")) {
            getGiftTopViewNew().stopShowView();
        }
    }


}
