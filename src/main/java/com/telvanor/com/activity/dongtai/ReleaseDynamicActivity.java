/*
 * Runs the screen for composing and publishing a post: text of up to 200 characters, up to nine
 * photos or videos in a three-column grid, an optional location from a search screen and a topic
 * picked from a list loaded from the server. The grid's list always ends with an empty LocalMedia
 * that acts as the add tile, so every loop over real media stops one short of the end, and picker
 * results are inserted ahead of it. Topic data loaded in getTopicList feeds both the default topic
 * and the bottom picker popup, whose selection writes topicId and topicName. Publishing sends the
 * text, media files, topic, location name and any stored coordinates as one POST request.
 */
package com.telvanor.com.activity.dongtai;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.LocationSearchActivity;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.dialog.ReleaseDynamicTipDialog;
import com.telvanor.com.lookimage.GPreviewBuilder;
import com.telvanor.com.lookimage.bean.ImageViewInfo;
import com.telvanor.com.utils.ActivityUiUtil;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.ToastshowUtils;
import com.telvanor.com.utils.selectPhoto.GlideEngine;
import com.telvanor.com.view.CommonPopWindow;
import com.telvanor.com.view.PickerScrollView;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.selector.picture.lib.PictureSelector;
import com.selector.picture.lib.config.PictureMimeType;
import com.selector.picture.lib.entity.LocalMedia;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.bean.TopicListBean;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseDynamicActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {
    @BindView(com.yang.flowlayoutlibrary.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy_imageView)
    RecyclerView recy_imageView;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.layout_location)
    LinearLayout layout_location;
    @BindView(R.id.layout_topic)
    LinearLayout layout_topic;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_location)
    TextView tv_location;
    private AuthUIConfig uiConfig;
    /**
     * Backing list for the grid adapter; its last element is the add-tile placeholder, so real
     * media count is size() - 1.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    /**
     * Request code for the location search screen; onActivityResult matches it as case 1.
     */
    private int REQUEST_CODE = 1;
    ImageView iv_image;
    /**
     * Topics from the server, reused by the picker popup and for the default selection.
     */
    private List<TopicListBean.DataBean> data = new ArrayList<>();
    private List<String> topic = new ArrayList<>();
    private String topicId;
    private List<String> mCurrentSelectedPath = new ArrayList<>();
    private String topicName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void initData() {
        getTopicList();
        tv_title.setText("发布动态");
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so surrounding spaces are not counted:
                // typing "  hi " displays "2/200". The limit toast only fires when the trimmed
                // length is exactly 200.
                String text = s.toString().trim();
                if (text.length() > 0) {
                    if (text.length() == 200) {
                        ToastshowUtils.showToastSafe("最多输入200字");
                    }
                }
                tv_textNum.setText(text.length() + "/200");
            }
        });
    }

    @Override
    protected void initView() {
        // Starts the grid with a single placeholder item, so an empty post shows only the add
        // tile.
        selectList.clear();
        LocalMedia localMedia = new LocalMedia();
        selectList.add(localMedia);
        recy_imageView.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter(ReleaseDynamicActivity.this, selectList) {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.recy_pic_layoutimage;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView iv_ImageView = holder.getImageView(R.id.iv_image);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                ImageView iv_video = (ImageView) holder.getView(R.id.iv_video);
                RelativeLayout rl_all = (RelativeLayout) holder.getView(R.id.rl_all);

                // The last position is always the placeholder, so it gets the add image instead of
                // a loaded picture and no remove icon.
                if (position == selectList.size() - 1) {//最后的添加按钮不需要删除图标
                    iv_remove.setVisibility(View.GONE);
                    iv_ImageView.setImageResource(R.drawable.haoyou_dongtai_addimage);
                } else {
                    iv_remove.setVisibility(View.VISIBLE);
                    HelperGlide.loadRound(ReleaseDynamicActivity.this, selectList.get(position).getPath(), iv_ImageView, 10);
                }
                // With nine media at positions 0 to 8 the placeholder sits at position 9 and its
                // image is hidden, so no add tile remains once nine items are chosen.
                if (position == 9) {
                    iv_ImageView.setVisibility(View.GONE);
                } else {
                    iv_ImageView.setVisibility(View.VISIBLE);
                }

                if (PictureMimeType.isHasVideo(selectList.get(position).getMimeType())) {
                    iv_video.setVisibility(View.VISIBLE);
                } else {
                    iv_video.setVisibility(View.GONE);
                }

                iv_remove.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item at the position captured when this row was bound; the
                        // full refresh rebinds every row so later rows get listeners with their
                        // new positions.
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });

                iv_ImageView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picker only when permission is granted; tapping the
                        // placeholder opens the gallery, tapping a real item previews all real
                        // items.
                        if (requestPermission() && selectList.size() > 0) {
                            //只有点击最后空的显示相册 不是空则预览
                            if (position == selectList.size() - 1) {
                                commonAction(1);
                            } else {
                                List<ImageViewInfo> imageViewList = new ArrayList<>();
                                imageViewList.clear();
                                // Stops before the placeholder, so preview index i matches grid
                                // position i and setCurrentIndex(position) opens the tapped item.
                                for (int i = 0; i < selectList.size() - 1; i++) {
                                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                                    imageViewInfo.setUrl(String.valueOf(selectList.get(i).getPath()));
                                    imageViewList.add(imageViewInfo);
                                }
                                GPreviewBuilder.from(ReleaseDynamicActivity.this)
                                        .setData(imageViewList)
                                        .setSingleFling(true)
                                        .setSingleShowType(false)
                                        .setCurrentIndex(position)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();//启动
                            }
                        }
                    }
                });
            }
        };
        recy_imageView.setAdapter(baseRVAdapter);

        // Shows the tip dialog while the "isShowDynamicTip" preference is still empty.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString(ReleaseDynamicActivity.this, "isShowDynamicTip", ""))) {
            ReleaseDynamicTipDialog.createDialog(ReleaseDynamicActivity.this);
        }
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.layout_location)
    public void layout_location() {
        Intent intent = new Intent(this, LocationSearchActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.layout_topic)
    public void layout_topic() {
        setAddressSelectorPopup(layout_topic);
    }


    private void commonAction(int selectionMode) {
        // Opens the gallery for images and videos with result code 188. The limit counts the
        // placeholder as taken: with only the placeholder (size 1) up to 9 may be picked, with
        // four media plus placeholder (size 5) up to 5 more, and Math.max keeps the limit from
        // going below zero.
        PictureSelector.create(this).openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(Math.max(0, (10 - selectList.size())))
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isWithVideoImage(false)
                .isGif(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(0, 0)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .maxVideoSelectNum(1)
                .recordVideoSecond(15)
                .forResult(188);
    }


    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen returns no intent, so there is nothing to read and the current
        // selection stays as it is.
        if (data == null)
            return;
        switch (requestCode) {
            case 1:
                // Location result: the search screen's "detailAddress" extra replaces the location
                // label text, which sendDongtai later sends as poiName.
                String detailAddress = data.getStringExtra("detailAddress");
                tv_location.setText(detailAddress);
                break;
            case 188:
                // This local list shadows the field; the field is reached through this.selectList
                // below.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<LocalMedia> mImageList = new ArrayList<>();
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        // Each picked item's path is replaced with its real path so later loading
                        // and the upload use that path.
                        localMedia.setPath(selectList.get(i).getRealPath());
                        mImageList.add(localMedia);
                        Log.e("=====path1==", selectList.get(i).getPath() + "==");
                    }

                    // Existing items, including the trailing placeholder, are appended after the
                    // newly picked ones, so the placeholder stays last and new media appear first
                    // in the grid.
                    for (int j = 0; j < this.selectList.size(); j++) {
                        LocalMedia localMedia = this.selectList.get(j);
                        mImageList.add(localMedia);
                        Log.e("=====path2==", localMedia.getPath() + "==");
                    }
                    this.selectList.clear();
                    this.selectList.addAll(mImageList);
                    baseRVAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick(R.id.rl_right)
    public void rl_right() {
        // Publishing runs only when isFastClick() returns true for this tap, which keeps repeated
        // taps from sending the post twice.
        if (ActivityUiUtil.isFastClick()) {
            String content = edit_commit.getText().toString();
            // Only an empty field is rejected; the text is not trimmed here, so spaces alone still
            // get sent.
            if (TextUtils.isEmpty(content)) {
                ToastshowUtils.showToastSafe("请填写发布内容");
                return;
            }
            sendDongtai();

        }
    }

    private void sendDongtai() {
        HttpParams params = new HttpParams();
        UIProgressResponseCallBack uiProgressRequestCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                // Upload progress as a whole percentage: 512 bytes written of 2048 gives 25; it is
                // only logged.
                int progress = (int) (bytesWrite * 100 / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };
        // Coordinates come from the inherited userDataBean and are left out when null or stored as
        // the text "null".
        if (userDataBean.getLon() != null && userDataBean.getLon().equals("null") == false) {
            params.put("lon", userDataBean.getLon() + "");
        }
        if (userDataBean.getLat() != null && userDataBean.getLat().equals("null") == false) {
            params.put("lat", userDataBean.getLat() + "");
        }
        params.put("city", "中山市");
        params.put("message", edit_commit.getText().toString());
        // Adds one "image" file part per real media item, skipping the trailing placeholder.
        for (int i = 0; i < selectList.size() - 1; i++) {
            params.put("image", new File(selectList.get(i).getPath()), new File(selectList.get(i).getPath()).getName(), uiProgressRequestCallBack);
        }
        params.put("topicId", String.valueOf(topicId));
        String location = tv_location.getText().toString();
        // The default label text means no location was chosen, so an empty poiName is sent.
        if ("所在位置".equals(location)) {
            location = "";
        }
        params.put("poiName", location);
        showLoading("正在发布...");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_addDongtai).params(params)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====发布动态onError==", "==" + e.getMessage());
                ToastshowUtils.showToastSafe("发布失败");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====发布动态onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A code of 0 closes the screen; the server's msg is shown as a toast on
                    // success and failure alike, and a body that is not valid JSON is only logged.
                    if (jsonObject.getInt("code") == 0) {
                        finish();
                    }
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Loads the topic list: on code "0" it refills data, adds the names to topic, and preselects
     * the first topic as topicId, topicName and the label; other codes show the server message,
     * and request errors are ignored.
     */
    private void getTopicList() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_TOPIC_LIST).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                Log.i("unread", "------动态-------" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("0".equals(jsonObject.getString("code"))) {
                        TopicListBean topicListBean = new Gson().fromJson(s, TopicListBean.class);
                        data.clear();
                        data.addAll(topicListBean.getData());
                        for (int i = 0; i < data.size(); i++) {
                            topic.add(data.get(i).getName());
                        }
                        // the first topic is the default selection
                        if (!data.isEmpty()) {
                            topicId = data.get(0).getId();
                            topicName = data.get(0).getName();
                            tv_topic.setText(data.get(0).getName());
                        }
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void setAddressSelectorPopup(View showView) {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The popup takes 30% of the screen height, rounded: a 2000-pixel-tall screen gives 600
        // pixels.
        int popupHeight =  Math.round(screenHeight * 0.3f);
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(showView);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View mView, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_picker_selector_bottom:
                TextView img_guanbi = mView.findViewById(R.id.img_guanbi);
                final PickerScrollView address = mView.findViewById(R.id.address);
                address.setData(data);
                address.setSelected(0);
                address.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(TopicListBean.DataBean pickers) {
                        // The chosen topic is stored as soon as the wheel selection changes, while
                        // the visible label is updated only when the close view is tapped.
                        topicName = pickers.getName();
                        topicId = pickers.getId();
                    }
                });
                img_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        tv_topic.setText(topicName);
                    }
                });
                break;
        }
    }
}
