/*
 * Sets up a live broadcast: the anchor's nickname and avatar are loaded as title and cover, and
 * the user may replace the cover or add an announcement image by a camera or gallery pick that is
 * compressed and uploaded. The user also picks a broadcast type, an optional start date and time,
 * a mix group and a list of goods. On confirm, createLiveRoom posts everything as JSON; on success
 * getData queries the anchor's room and, when one exists, creates an IM chat-room group before
 * handing the new live id back to the caller. Picker results arrive in onActivityResult, which
 * also forwards them to TakePhoto, while TakePhoto's permission prompts pass through invoke and
 * onRequestPermissionsResult, which share the invokeParam field.
 */
package com.telvanor.com.activity.liveshop;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.entity.AllGoodsBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.EditImageBean;
import com.telvanor.com.entity.PersonInfoBean;
import com.telvanor.com.entity.RoomInfoBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.constants.Constants;
import com.telvanor.com.utils.ClickUtils;
import com.telvanor.com.utils.DialogUtils;
import com.telvanor.com.utils.DirUtils;
import com.telvanor.com.utils.ProgressDialogUtils;
import com.telvanor.com.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TakeResultListener to receive picked photos in takeSuccess, and InvokeListener so
 * that TakePhotoInvocationHandler routes TakePhoto's permission checks through invoke.
 */
public class LiveInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.swith_live)
    Switch swith_live;
    @BindView(R.id.layout_show)
    LinearLayout layout_show;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.edt_adver)
    EditText edt_adver;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Built in init over NewGoods; rebuilt whenever NewGoods is replaced.
     */
    CommonAdapter<AllGoodsBean.DataBean.ResultBean> commonAdapter;
    ArrayList<AllGoodsBean.DataBean.ResultBean> data = new ArrayList<>();
    /**
     * Spinner labels; each must match one of the string checks in the selection listener, or
     * picking it leaves type unchanged.
     */
    ArrayList<String> parkData = new ArrayList<>();
    /**
     * Mirrors the announcement switch and is sent as flagIsOpenAnnounce.
     */
    private boolean flagAnnounce=false;
    /**
     * Cover URL sent as "cover"; it starts as the profile avatar from getInfo and is replaced by
     * an upload when flag is 1.
     */
    private String image1;
    /**
     * Announcement image URL sent as "announceCover"; it stays null until an upload completes with
     * flag set to 2.
     */
    private String image2;
    /**
     * Chooses which image the next upload fills: 1 for the cover, 2 for the announcement. It is
     * read when the upload response arrives, so tapping the other image before that response comes
     * back sends the result to the other slot.
     */
    private int flag = 1;
    /**
     * Taken when the activity is constructed; it only supplies the date picker's initial year,
     * month and day.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Last date picked; month_x keeps the zero-based month from the picker.
     */
    private int year_x;
    private int month_x;
    private int day_x;
    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    static final int DILOG_ID = 0;
    /**
     * Broadcast type code sent as "type"; "0" is the code of the first label, so it is already
     * correct if the user never changes the spinner.
     */
    private String type = "0";
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_add)
    TextView tv_add;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set only from the mix-group picker result; null until then, but confirm is blocked while
     * tv_check is empty.
     */
    private String mixGroupId;
    /**
     * Goods chosen for the broadcast; it backs the list and becomes goodsIds, and onActivityResult
     * swaps it for a new list.
     */
    ArrayList<AllGoodsBean.DataBean.ResultBean> NewGoods=new ArrayList<>();
    //图片显示
    private TakePhoto takePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取TakePhoto实例
        getTakePhoto().onCreate(savedInstanceState);
        // Binding must happen before any bound view is touched below. The two hidden layouts match
        // the initial state: announcement switch off and the text material panel shown.
        ButterKnife.bind(this);
        layout_show.setVisibility(View.GONE);
        layout_2.setVisibility(View.GONE);
        // init needs the bound recyclerview, so it runs after ButterKnife.bind.
        init();
        // Asynchronous; title and cover fill in once the profile response arrives.
        getInfo();
        parkData.add("统播");
        parkData.add("会员播");
        parkData.add("精品播");
        NiceSpinner nice_spinner = (NiceSpinner) findViewById(R.id.nice_spinner);
        // Shows each label as plain text; it is used both for the dropdown rows and for the
        // selected text.
        SpinnerTextFormatter formatter = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(String s) {
                return new SpannableString(s);
            }
        };
        nice_spinner.setSpinnerTextFormatter(formatter);
        nice_spinner.setSelectedTextFormatter(formatter);
        nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner niceSpinner, View view, int i, long l) {
                // Maps the selected label to the type code: first label gives "0", second "1",
                // third "2".
                String item = (String) nice_spinner.getSelectedItem();
                if (item.equals("统播")) {
                    type = "0";
                } else if (item.equals("会员播")) {
                    type = "1";
                } else if (item.equals("精品播")) {
                    type = "2";
                }
            }
        });
        nice_spinner.attachDataSource(parkData);
    }

    /**
     * Loads the user profile. On code 200 it puts the nickname into the title view, which later
     * becomes the room title and IM group name, and stores the avatar URL as the default cover.
     * Other codes show the server message, and a null body is ignored without feedback.
     */
    private void getInfo() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getGeneralUserInfo()
                .enqueue(new Callback<PersonInfoBean>() {
                    @Override
                    public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                        PersonInfoBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            tv_title.setText(bean.getData().getNickName());
                            image1 = bean.getData().getAvatar();
                            Glide.with(LiveInfoActivity.this).load(bean.getData().getAvatar()).into(iv_image1);
                        } else {
                            Toast.makeText(LiveInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                        Toast.makeText(LiveInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.back_view, R.id.iv_image1, R.id.iv_image2, R.id.swith_live, R.id.rb_1,
            R.id.rb_2, R.id.tv_date, R.id.tv_time, R.id.tv_add, R.id.tv_confirm, R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                // Returns RESULT_OK without an intent, so the caller gets no liveId on this path.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_image1:
                // Marks the upload target before the picker opens; takeSuccess and EditImage read
                // it later.
                flag = 1;
                startPhoto();
                break;
            case R.id.iv_image2:
                flag = 2;
                startPhoto();
                break;
            case R.id.swith_live://公告滑动
                // The switch has already toggled when the click arrives, so the checked state is
                // the new one; panel visibility and the flag follow it.
                if (swith_live.isChecked()) {
                    layout_show.setVisibility(View.VISIBLE);
                    flagAnnounce=true;
                } else {
                    layout_show.setVisibility(View.GONE);
                    flagAnnounce=false;
                }
                break;
            case R.id.rb_1://文字材料
                // Only toggles which panel is visible; nothing else is cleared, so the
                // announcement title and image are still sent whichever panel is shown.
                rb_1.setChecked(true);
                layout_1.setVisibility(View.VISIBLE);
                layout_2.setVisibility(View.GONE);
                break;
            case R.id.rb_2://图片材料
                rb_2.setChecked(true);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_date://日期
                // Handled through the managed-dialog API: onCreateDialog builds the picker the
                // first time and the activity reuses that instance afterwards.
                showDialog(DILOG_ID);
                break;
            case R.id.tv_time://时间
                // Opens at 00:00 in 24-hour mode. The listener zero-pads both parts, so hour 9 and
                // minute 5 give "09:05", which createLiveRoom then extends with ":00".
                TimePickerDialog dialog = new TimePickerDialog(LiveInfoActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String h, min;
                        if (hourOfDay < 10) {
                            h = "0" + hourOfDay;
                        } else {
                            h = String.valueOf(hourOfDay);
                        }
                        if (minute < 10) {
                            min = "0" + minute;
                        } else {
                            min = String.valueOf(minute);
                        }
                        tv_time.setText(h + ":" + min);
                    }
                }, 0, 0, true);
                dialog.show();
                break;
            case R.id.tv_confirm:
                // Proceeds only when ClickUtils.isFastClick returns true. A mix group must be
                // chosen first, since tv_check is filled only by the mix-group result.
                if (ClickUtils.isFastClick()) {
                    if (TextUtils.isEmpty(tv_check.getText().toString())) {
                        ToastUtil.showShortToast(LiveInfoActivity.this, "请选择混拼组");
                        return;
                    }
                    createLiveRoom();
                }
                break;
            case R.id.tv_add:
                // The request codes 7710 and REQUEST_CODE_MIX must match the checks in onActivityResult.
                startActivityForResult(new Intent(this, AddGoodsActivity.class), 7710);
                break;
            case R.id.tv_check:
                // The "select" extra is set to "selectMix"; onActivityResult expects mixGroupId
                // and mixGroupName back under REQUEST_CODE_MIX.
                Intent intent = new Intent(this, GoodsManageActivity.class);
                intent.putExtra("select", "selectMix");
                startActivityForResult(intent, Constants.REQUEST_CODE_MIX);
                break;
            default:
                break;

        }
    }


    /**
     * Sets the layout manager and a new adapter bound to the current NewGoods object. It is called
     * again after onActivityResult reassigns NewGoods, because the old adapter still holds the
     * previous list object.
     */
    private void init() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapter = new CommonAdapter<AllGoodsBean.DataBean.ResultBean>(LiveInfoActivity.this, R.layout.item_all_goods_list, NewGoods) {

            @Override
            protected void convert(ViewHolder holder, AllGoodsBean.DataBean.ResultBean item, int position) {
                // Binds goods name, price text and image for each row.
                holder.setText(R.id.tv_name, item.getGoodsName()).setText(R.id.tv_price, item.getPriceOut());
                ImageView view = holder.getView(R.id.iv_image);
                ImageView view1 = holder.getView(R.id.iv_delete);
                Glide.with(LiveInfoActivity.this).load(item.getImg()).into(view);
                // The delete icon removes the row's goods from NewGoods and notifies the adapter,
                // so that item is left out of goodsIds on confirm.
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewGoods.remove(holder.getAdapterPosition());
                        commonAdapter.notifyItemRemoved(holder.getAdapterPosition());
                    }
                });
            }
        };

        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Collects all form state into one JSON body and posts it to create the live broadcast; on
     * code 200 the returned data string is treated as the live id and passed to getData.
     */
    private void createLiveRoom() {
        String start = tv_date.getText().toString();
        String startTime = tv_time.getText().toString();
        // Builds "date time:00", for example date text plus "09:05" gives "... 09:05:00". It is
        // replaced by null when either part is empty, so a partial choice sends no start time.
        String planStartTime = start + " " + startTime + ":00";
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(startTime))
            planStartTime = null;

        // Goods ids keep the on-screen list order; an empty list sends an empty array.
        String[] goodsIds = new String[NewGoods.size()];
        for (int i = 0; i < NewGoods.size(); i++) {
            goodsIds[i] = NewGoods.get(i).getId();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // image2 is null if no announcement image was uploaded; image1 holds the avatar unless
            // the cover was replaced.
            jsonObject.put("announceCover", image2);
            jsonObject.put("announceTitle", edt_adver.getText().toString());
            jsonObject.put("cover", image1);
            jsonObject.put("flagIsOpenAnnounce", flagAnnounce);
            jsonObject.put("goodsIds", goodsIds);
            jsonObject.put("planStartTime", planStartTime);
            jsonObject.put("title", tv_title.getText().toString());
            jsonObject.put("type", type);
            jsonObject.put("mixGroupId", mixGroupId);
            // The mix group type is always sent as "1".
            jsonObject.put("mixGroupType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("DevLog", "| " + jsonObject.toString());
        // Posted as an application/json body built from the JSON string above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCreateLive(requestBody)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        ProgressDialogUtils.clear();
                        CodeBean bean = response.body();
                        if (bean == null) return;
                        // Only this branch moves on; other codes show the server message and keep
                        // the form open for another try.
                        if (bean.getCode() == 200) {
                            getData(bean.getData());
                        } else {
                            Toast.makeText(LiveInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ProgressDialogUtils.clear();
                        Toast.makeText(LiveInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Second step after creation: queries the anchor's room. When room data comes back, an IM
     * AVChatRoom group is created whose ID is the server's imRoomId and whose name is the title.
     * Both the success branch and the no-room branch return liveId with RESULT_OK and finish; the
     * IM error branch only shows a toast and leaves the activity open.
     */
    private void getData(String liveId) {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getQureyliveroombyanchorid()
                .enqueue(new Callback<RoomInfoBean>() {
                    @Override
                    public void onResponse(Call<RoomInfoBean> call, Response<RoomInfoBean> response) {
                        RoomInfoBean bean = response.body();
                        if (bean == null) return;
                        if (bean.getCode() == 200) {
                            if (bean.getData()!=null){
                                V2TIMGroupInfo info = new V2TIMGroupInfo();
                                info.setGroupName(tv_title.getText().toString());
                                info.setGroupType("AVChatRoom");
                                info.setGroupID(bean.getData().getImRoomId());

                                // The member list is empty; the group is created with no initial
                                // members.
                                ArrayList<V2TIMCreateGroupMemberInfo> memberInfos=new ArrayList<>();
                                V2TIMManager.getGroupManager().createGroup(info, memberInfos, new V2TIMValueCallback<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        //聊天室Id
                                        Log.e("RoomLog2222",s);
                                        // Success message, then the live id goes back to the
                                        // caller and the screen closes.
                                        Toast.makeText(LiveInfoActivity.this,"创建直播成功",Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent();
                                        intent.putExtra("liveId", liveId);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        // The live record already exists on the server at this
                                        // point; only the IM group creation failed.
                                        Toast.makeText(LiveInfoActivity.this,"创建直播失败",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }else{
                                // A null room is treated as a pre-broadcast: the caller still gets
                                // liveId, but no IM group is created.
                                Toast.makeText(LiveInfoActivity.this, "创建预播成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("liveId", liveId);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(LiveInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RoomInfoBean> call, Throwable t) {
                        Toast.makeText(LiveInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //图片上传
    private void startPhoto() {
        // Shows a choice dialog with camera, album and cancel. It cannot be dismissed with back,
        // so every exit goes through one of these buttons, and each one dismisses it.
        View bView = LayoutInflater.from(this).inflate(R.layout.takephoto_dialog_layout, null);
        final Dialog bgSetDialog = DialogUtils.showDialog(this, bView);
        bgSetDialog.setCancelable(false);
        bView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTakePhoto();
                bgSetDialog.dismiss();
            }
        });
        bView.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAlbum();
                bgSetDialog.dismiss();
            }
        });
        bView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Uploads one image as multipart form data: a "path" field for the server folder and a "file"
     * part named after the local file, sent as JPEG. The progress dialog is tied to the call and
     * cleared on either outcome. On code 200 the returned URL goes into image1 or image2 according
     * to flag and is shown in the matching view; other codes are ignored without a message.
     */
    private void EditImage(String path) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("path", "server-activity/live");
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
        builder.addFormDataPart("file", new File(path).getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        Call<EditImageBean> call = RetrofitManager.getInstance().createReq(RequestApi.class)
                .uploadPhoto(parts);
        ProgressDialogUtils.showDialog(this, call);
        call.enqueue(new Callback<EditImageBean>() {
            @Override
            public void onResponse(Call<EditImageBean> call, Response<EditImageBean> response) {
                ProgressDialogUtils.clear();
                EditImageBean bean = response.body();
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    Toast.makeText(LiveInfoActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                    if (flag == 1) {
                        image1 = bean.getData();
                        Glide.with(LiveInfoActivity.this).load(bean.getData()).into(iv_image1);
                    } else {
                        image2 = bean.getData();
                        Glide.with(LiveInfoActivity.this).load(bean.getData()).into(iv_image2);
                    }
                }
            }

            @Override
            public void onFailure(Call<EditImageBean> call, Throwable t) {
                ProgressDialogUtils.clear();
                Toast.makeText(LiveInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //拍照
    private void goTakePhoto() {
        // DirUtils supplies the target Uri for the captured image. Options are set before the
        // capture starts so that they apply to this pick.
        Uri imageUri = DirUtils.getImageCropUri();
        //获取图片
        initTakePhoto();
        //拍照选择
        takePhoto.onPickFromCapture(imageUri);
    }

    //从相册选
    private void goToAlbum() {
        // Same option setup as capture, then the gallery picker opens.
        initTakePhoto();
        takePhoto.onPickFromGallery();
    }


    //TakePhoto抽象方法
    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file, not the original; compression is always enabled by
        // getTakePhoto and initTakePhoto.
        EditImage(result.getImage().getCompressPath());
    }

    /**
     * Failures and cancellations do nothing; the images and flag keep their previous values.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }


    /**
     * 获取TakePhoto实例
     *
     * @return TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Creates the instance lazily and wraps TakePhotoImpl in TakePhotoInvocationHandler so its
        // calls pass through invoke for permission checks. Every call reapplies a 200 KB
        // compression limit (1024 * 200 = 204800 bytes) with true as the second argument.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this).bind(new TakePhotoImpl(this, this));
        }
        //图片压缩，默认200kb
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(1024 * 200).create();
        //开启压缩
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    /**
     * 图片压缩与角度配置项
     */
    private void initTakePhoto() {
        // getTakePhoto applies its 200 KB setting first; the 150 KB setting below is applied after
        // it, just before each capture or gallery pick.
        takePhoto = getTakePhoto();
        //压缩配置
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(150 * 1024) // 单位字节。
                .create();

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // 设置设置正确选择角度
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        // 150 * 1024 = 153600 bytes, passed with false as the second argument, replacing the call
        // made inside getTakePhoto.
        takePhoto.onEnableCompress(config, false);
    }


    /**
     * 保存TakePhoto状态
     *
     * @param savedInstanceState
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // takePhoto is already set because onCreate called getTakePhoto before anything else.
        takePhoto.onSaveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the request-code checks, so camera and gallery results reach TakePhoto
        // whatever their code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The goods screen returns a bundle under "bundle" holding the list under "NewGoods". It
        // replaces the current selection rather than adding to it, and init rebuilds the adapter
        // over the new list.
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("bundle");
            ArrayList<AllGoodsBean.DataBean.ResultBean> goodsList = (ArrayList<AllGoodsBean.DataBean.ResultBean>) bundle.getSerializable("NewGoods");
            NewGoods=goodsList;
            init();
        }
        if (requestCode == Constants.REQUEST_CODE_MIX && resultCode == RESULT_OK) {
            // Stores the id for the request and shows the name, which also unlocks confirm.
            mixGroupId = data.getStringExtra("mixGroupId");
            String mixGroupName = data.getStringExtra("mixGroupName");
            tv_check.setText(mixGroupName);
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager about the method TakePhoto is calling. When the answer is WAIT, a
        // permission request is pending and the call is kept so it can be resumed.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The TakePhoto call that was waiting for permission; it is set only by invoke.
     */
    private InvokeParam invokeParam;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and lets PermissionManager continue or
        // drop the stored call with this activity as listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only DILOG_ID builds a dialog: a date picker opened on the date held in c. Any other id
     * returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DILOG_ID:
                return new DatePickerDialog(this, dpickerLisener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        return null;
    }

    //定义日期对话框的监听器
    private DatePickerDialog.OnDateSetListener dpickerLisener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            year_x = year;
            month_x = monthOfYear;
            day_x = dayOfMonth;
            String date = year_x + "-" + String.format("%02d", month_x + 1) + "-" + String.format("%02d", day_x);
            tv_date.setText(date);
        }
    };
}
