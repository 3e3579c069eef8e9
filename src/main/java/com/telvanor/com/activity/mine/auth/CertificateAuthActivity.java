/*
 * Runs a certificate check over one or two photo slots. A tap on a slot opens Matisse with the
 * slot index as the request code. onActivityResult stores the path, previews it and uploads it at
 * once, and a successful upload stores the returned name in names. Submit is blocked until every
 * slot with a hint has a name; it then posts the names to api() and finishes with RESULT_OK on
 * code 0. The length of missingHints sets the slot count.
 */
package com.telvanor.com.activity.mine.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.NewGlideEngine;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The certificate check of HouseAuthActivity for the other kinds: each photo is picked, previewed and
 * uploaded at once, and submit sends the uploaded names as image (and image2) to the kind's endpoint.
 * The auth list refreshes when this screen ends with RESULT_OK.
 */
public abstract class CertificateAuthActivity extends BaseActivity {

    /** Request codes of the two photo slots; also their index in paths. */
    private static final int PHOTO1 = 0;
    private static final int PHOTO2 = 1;
    /**
     * Local paths picked for each slot, indexed by PHOTO1 and PHOTO2.
     */
    private final String[] paths = new String[2];
    /**
     * Server names of uploaded photos. A slot stays null until its upload succeeds, and the submit
     * check reads only this array.
     */
    private final String[] names = new String[2];
    /**
     * Preview view of each slot, at the same index.
     */
    private final int[] views = {R.id.ivCertificate1, R.id.ivCertificate2};

    protected abstract String title();

    /** The endpoint that takes image (and image2). */
    protected abstract String api();

    /** The toast for each photo slot left empty; one entry per photo the check needs. */
    protected abstract String[] missingHints();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_auth;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        // One hint means one photo, so the second slot is hidden and never checked.
        if (missingHints().length < 2) {
            findViewById(R.id.ivCertificate2).setVisibility(View.GONE);
        }
        findViewById(R.id.ivCertificate1).setOnClickListener(v -> pick(PHOTO1));
        findViewById(R.id.ivCertificate2).setOnClickListener(v -> pick(PHOTO2));
        findViewById(R.id.ll_sqjr).setOnClickListener(v -> {
            String[] hints = missingHints();
            // Checks slots in order and toasts the first missing one. With slot 1 uploaded and
            // slot 2 not, it shows hints[1] and does not submit.
            for (int i = 0; i < hints.length; i++) {
                if (TextUtils.isEmpty(names[i])) {
                    ToastshowUtils.showToastSafe(hints[i]);
                    return;
                }
            }
            submit();
        });
    }

    private void pick(int slot) {
        // Picks a single image and allows the camera; camera shots are stored through the provider
        // authority given here. The slot number is the request code, which onActivityResult uses
        // as the array index.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new CaptureStrategy(true, "com.telvanor.com.provider", "test"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(slot);
    }

    private void submit() {
        HttpParams params = new HttpParams();
        params.put("image", names[PHOTO1]);
        // image2 is sent only when the subclass asks for two photos.
        if (missingHints().length > 1) {
            params.put("image2", names[PHOTO2]);
        }
        showLoading();
        EasyHttp.post(api()).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        // An unparsable body becomes an empty object, so its code reads as -1 and
                        // the msg toast is empty.
                        JSONObject json = parse(s);
                        if (json.optInt("code", -1) == 0) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastshowUtils.showToastSafe(json.optString("msg"));
                        }
                    }
                });
    }

    /** Uploads the photo of a slot; on success names holds the stored name of the slot. */
    private void upload(int slot) {
        File file = new File(paths[slot]);
        HttpParams params = new HttpParams();
        // The file is sent as the multipart field files, under its own name.
        params.put("files", file, file.getName(), null);
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD).params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject json = parse(s);
                        JSONArray data = json.optJSONArray("data");
                        // On failure the slot's name stays null, so submit will ask for this photo
                        // again.
                        if (json.optInt("code", -1) != 0) {
                            ToastshowUtils.showToastSafe(json.optString("msg"));
                        } else if (data != null && data.length() > 0) {
                            names[slot] = data.optJSONObject(0).optString("name");
                        }
                    }
                });
    }

    /**
     * Shared with VoiceRecordActivity. It never returns null, so callers can call opt methods
     * directly.
     */
    static JSONObject parse(String s) {
        try {
            return new JSONObject(s);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and a cancelled pick, which brings no data.
        if (data == null || (requestCode != PHOTO1 && requestCode != PHOTO2)) {
            return;
        }
        List<String> picked = Matisse.obtainPathResult(data);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        paths[requestCode] = picked.get(0);
        // Clearing the old name blocks submit until the new photo is uploaded, so a replaced photo
        // cannot be submitted under the previous photo's name.
        names[requestCode] = null;
        HelperGlide.loadImg(this, paths[requestCode], (ImageView) findViewById(views[requestCode]));
        upload(requestCode);
    }
}
