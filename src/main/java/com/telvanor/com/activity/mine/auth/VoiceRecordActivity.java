/*
 * Records a spoken text with MediaRecorder into a fixed cache file, then lets the user replay it,
 * start over or submit. A non-null recorder marks a recording in progress, and showState switches
 * between the three screens. Submit first uploads the file to APP_UPLOAD, then calls APP_voiceAuth
 * with the returned name and the whole seconds measured in stopRecord. The loading indicator stays
 * up across both requests. The player and recorder are released on destroy.
 */
package com.telvanor.com.activity.mine.auth;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvanor.com.R;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Voice check: the user reads the shown text aloud while recording, may listen or record again, and
 * submit uploads the recording and sends its name and length. RESULT_OK refreshes the auth list.
 */
public class VoiceRecordActivity extends BaseActivity {
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ivStart)
    ImageView ivStart;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.llGoing)
    LinearLayout llGoing;
    @BindView(R.id.tvRestart)
    TextView tvRestart;
    @BindView(R.id.tvListen)
    TextView tvListen;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /** Texts to read aloud; tvSwitch shows the next one. */
    private static final String[] TEXTS = {
            "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。",
            "床前明月光，疑是地上霜。举头望明月，低头思故乡。",
            "白日依山尽，黄河入海流。欲穷千里目，更上一层楼。"
    };
    /**
     * Index into TEXTS of the text being shown; it wraps around.
     */
    private int textIndex;
    /**
     * Non-null only while recording; the start button uses this to choose between start and stop.
     */
    private MediaRecorder recorder;
    private MediaPlayer player;
    /**
     * One file reused by every take, so a new recording overwrites it.
     */
    private File voiceFile;
    /**
     * elapsedRealtime at the start of recording. It is the base for both the chronometer and
     * seconds.
     */
    private long startedAt;
    /**
     * Whole seconds of the last take, sent with the voice submission.
     */
    private int seconds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_record;
    }

    @Override
    protected void initData() {
        // getCacheDir is app-private and needs no storage permission.
        voiceFile = new File(getCacheDir(), "voice_auth.m4a");
    }

    @Override
    protected void initView() {
        tvTitle.setText("语音认证");
        tvContent.setText(TEXTS[textIndex]);
        // Opens on the start screen, with no timer and no restart, listen or submit row.
        showState(false, false);
    }

    /** Start screen, recording, or recorded (restart, listen, submit). */
    private void showState(boolean recording, boolean recorded) {
        tvStart.setText(recording ? "点击结束录音" : "点击开始录音");
        llGoing.setVisibility(recording ? View.VISIBLE : View.GONE);
        llEnd.setVisibility(recorded ? View.VISIBLE : View.GONE);
        // The start button stays visible while recording so it can be tapped again to stop. It
        // hides only once a take exists.
        ivStart.setVisibility(recorded ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.rlBack, R.id.tvSwitch, R.id.ivStart, R.id.tvRestart, R.id.tvListen, R.id.tvSubmit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlBack) {
            finish();
        } else if (id == R.id.tvSwitch) {
            // Wraps to the first text after the last: index 2 of 3 goes to 0.
            textIndex = (textIndex + 1) % TEXTS.length;
            tvContent.setText(TEXTS[textIndex]);
        } else if (id == R.id.ivStart) {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        } else if (id == R.id.tvRestart) {
            // Stops any replay before the file is deleted.
            stopPlay();
            voiceFile.delete();
            showState(false, false);
        } else if (id == R.id.tvListen) {
            listen();
        } else if (id == R.id.tvSubmit) {
            // Playback stops before the file it reads is uploaded.
            stopPlay();
            upload();
        }
    }

    private void startRecord() {
        // Without the microphone permission, this tap only asks for it and returns; recording
        // needs a later tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 10);
            return;
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // A failed prepare or start leaves recorder null, so the button still means start.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            ToastshowUtils.showToastSafe("录音失败");
            return;
        }
        // Timing starts only after start has succeeded.
        startedAt = SystemClock.elapsedRealtime();
        chronometer.setBase(startedAt);
        chronometer.start();
        showState(true, false);
    }

    private void stopRecord() {
        try {
            // stop throws when called too soon after start; the release below runs anyway.
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped right after start: nothing was recorded
        }
        recorder.release();
        recorder = null;
        chronometer.stop();
        // Integer division truncates: 2.9 s gives 2, and 0.8 s gives 0, which counts as too short.
        seconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
        // Takes under one second go back to the start screen and cannot be submitted.
        if (seconds < 1) {
            ToastshowUtils.showToastSafe("录音时间太短");
            showState(false, false);
        } else {
            showState(false, true);
        }
    }

    private void listen() {
        // Releases any earlier player, so repeated taps on listen restart the clip instead of
        // overlapping it.
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(voiceFile.getAbsolutePath());
            // A synchronous prepare is used for the local file, so start can follow directly.
            player.prepare();
            player.start();
        } catch (Exception e) {
            ToastshowUtils.showToastSafe("播放失败");
        }
    }

    private void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void upload() {
        HttpParams params = new HttpParams();
        params.put("files", voiceFile, voiceFile.getName(), null);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD).params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Reuses the base class parser, so a bad body reads as code -1.
                        JSONObject json = CertificateAuthActivity.parse(s);
                        JSONArray data = json.optJSONArray("data");
                        // The loading shown in upload is hidden here only on failure. On success,
                        // submit takes over and hides it in its own callbacks.
                        if (json.optInt("code", -1) == 0 && data != null && data.length() > 0) {
                            submit(data.optJSONObject(0).optString("name"));
                        } else {
                            hideLoading();
                            ToastshowUtils.showToastSafe(json.optString("msg"));
                        }
                    }
                });
    }

    private void submit(String voiceUrl) {
        // seconds is the value stored by the last stopRecord.
        EasyHttp.post(BaseNetWorkAllApi.APP_voiceAuth)
                .params("voiceUrl", voiceUrl)
                .params("seconds", String.valueOf(seconds))
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        JSONObject json = CertificateAuthActivity.parse(s);
                        if (json.optInt("code", -1) == 0) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastshowUtils.showToastSafe(json.optString("msg"));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releasing a recorder that is still running when the screen closes frees the microphone.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        stopPlay();
        super.onDestroy();
    }
}
