/*
 * Lets the user pick a front photo and a hand-held photo of a property certificate, uploads each
 * one as soon as it is picked, then submits the two names the server returned. Tapping an image
 * opens the Matisse picker with request code 0 or 1. onActivityResult takes the chosen path,
 * clears the matching urlPath slot, shows a preview and calls upEditData. The success callback of
 * upEditData fills urlPath1 or urlPath2, using the same request code to choose the slot. The
 * submit button requires both slots to be filled before submitCertificate posts them, and only a
 * response code of 0 ends the screen with RESULT_OK.
 */
package com.telvanor.com.activity.mine.auth

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.telvanor.com.R
import com.telvanor.com.base.BaseActivity
import com.telvanor.com.utils.HelperGlide
import com.telvanor.com.utils.NewGlideEngine
import com.telvanor.com.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.body.ProgressResponseCallBack
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * The state between picker results and the submit tap lives in the urlPath fields, which stay null
 * until the server confirms an upload.
 */
class HouseAuthActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_house_auth
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "房产认证"

        // The front photo is checked first, so its toast is the one shown when both photos are
        // missing.
        findViewById<RelativeLayout>(R.id.ll_sqjr).setOnClickListener {
            // urlPath1 and urlPath2 are cleared when a photo is picked and hold the returned server
            // name once its upload succeeds. So these checks prove that both uploads finished.
            if(TextUtils.isEmpty(urlPath1)){
                ToastshowUtils.showToastSafe("请上传房产证正面照片")
            }else if(TextUtils.isEmpty(urlPath2)) {
                ToastshowUtils.showToastSafe("请上传手持房产证照片")
            }else{
                submitCertificate()
            }
        }
        findViewById<RoundedImageView>(R.id.ivCertificate1).setOnClickListener {
            // Allows one image, from the gallery or the camera. Captured files go through the
            // "com.telvanor.com.provider" authority. The two pickers differ only in their request
            // code.
            Matisse.from(this@HouseAuthActivity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "com.telvanor.com.provider",
                        "test"
                    )
                )
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE_HEAD1)
        }
        // The second request code sends this picker's result to urlPath2 and ivCertificate2 in
        // onActivityResult.
        findViewById<RoundedImageView>(R.id.ivCertificate2).setOnClickListener {
            Matisse.from(this@HouseAuthActivity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "com.telvanor.com.provider",
                        "test"
                    )
                )
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE_HEAD2)
        }
    }

    /**
     * A response code of 0 ends the screen with RESULT_OK. Any other code shows the server's
     * "msg". A transport error is logged and shown, and the screen stays open.
     */
    private fun submitCertificate() {
        val params = HttpParams()
        // These are the names that upEditData saved from the upload responses, not local file
        // paths.
        params.put("image", urlPath1)
        params.put("image2", urlPath2)
        val url: String = BaseNetWorkAllApi.APP_houseAuth
        EasyHttp.post(url)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    Log.i("upload_avatar", "----upload_avatar---" + e.message)
                    ToastshowUtils.showToastSafe(e.message)
                }

                override fun onSuccess(s: String) {
                    Log.i("upload_avatar", s)
                    // A body that is not valid JSON is only printed, with no toast, so the user
                    // gets no feedback and the screen stays open.
                    try {
                        val dataJson = JSONObject(s)
                        val code = dataJson.optInt("code")
                        if (code == 0) {
                            // The result is set before finish so that it reaches the screen that
                            // started this one for a result.
                            setResult( Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastshowUtils.showToastSafe(dataJson.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Request codes 0 and 1 tell the two pickers' results apart, both in onActivityResult and in
     * upEditData's choice of slot.
     */
    val REQUEST_CODE_CHOOSE_HEAD1: Int = 0
    var urlPath1 : String? = null
    var urlPath2 : String? = null
    val REQUEST_CODE_CHOOSE_HEAD2: Int = 1
    /**
     * This list is replaced on every picker result, so it only ever holds the paths from the
     * latest pick.
     */
    var mCurrentSelectedPath: MutableList<String> = ArrayList()
    override fun initData() {


    }

    /**
     * Uploads one file under "files". On success, the first returned entry's "name" is stored in
     * the slot named by code. An empty or missing "data" array leaves the slot empty.
     */
    private fun upEditData(path: String?,code: Int) {
        //上传图片

        //文件上传监听进度返回
        val back: ProgressResponseCallBack = object : UIProgressResponseCallBack() {
            override fun onUIResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                //上传进度回调
                val progress = bytesRead * 100 / contentLength
            }
        }
        val fileImg = File(path)
        val params = HttpParams()
        // The file is sent as the "files" part under its own file name, with the progress callback
        // attached.
        params.put("files", fileImg, fileImg.name, back)
        val url: String = BaseNetWorkAllApi.APP_UPLOAD
        EasyHttp.post(url)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    Log.i("upload_avatar", "----upload_avatar---" + e.message)
                    ToastshowUtils.showToastSafe(e.message)
                }

                override fun onSuccess(s: String) {
                    Log.i("upload_avatar", s)
                    try {
                        val dataJson = JSONObject(s)
                        val code1 = dataJson.optInt("code")
                        // Only a code of 0 can fill a slot. Any other code shows the server's
                        // "msg", and the slot stays null from onActivityResult.
                        if (code1 == 0) {
                            val array = dataJson.optJSONArray("data")
                            if (array != null && array.length() > 0) {
                                // If code is neither request code, the returned name is dropped
                                // and no slot changes.
                                if(code == REQUEST_CODE_CHOOSE_HEAD1){
                                    urlPath1 = array.optJSONObject(0).optString("name")
                                }else if(code == REQUEST_CODE_CHOOSE_HEAD2){
                                    urlPath2 = array.optJSONObject(0).optString("name")
                                }
                            }
                        } else {
                            ToastshowUtils.showToastSafe(dataJson.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled picker returns no intent, so both the preview and the stored name keep their
        // earlier values.
        if(intent==null) return
        if (requestCode == REQUEST_CODE_CHOOSE_HEAD1) {
            mCurrentSelectedPath = Matisse.obtainPathResult(intent)
            var picked1: String? = null
            // The loop keeps the last path. With maxSelectable(1) that is the only path. If the
            // list is empty, picked1 stays null.
            for (p in mCurrentSelectedPath) {
                picked1 = p
            }
            // The slot is cleared before the upload so that submit stays blocked until this new
            // photo is confirmed. If the upload fails, the slot stays empty and the photo must be
            // picked again.
            urlPath1 = null

            HelperGlide.loadImg(this, picked1, findViewById<RoundedImageView>(R.id.ivCertificate1))
            upEditData(picked1,REQUEST_CODE_CHOOSE_HEAD1)
        }else if (requestCode == REQUEST_CODE_CHOOSE_HEAD2) {
            mCurrentSelectedPath = Matisse.obtainPathResult(intent)
            var picked2: String? = null
            for (p in mCurrentSelectedPath) {
                picked2 = p
            }
            urlPath2 = null
            HelperGlide.loadImg(this, picked2, findViewById<RoundedImageView>(R.id.ivCertificate2))
            upEditData(picked2,REQUEST_CODE_CHOOSE_HEAD2)
        }
    }

}
