/*
 * Shows the settings screen for one family group and lets the viewer act on it according to a
 * leader flag and a FamilyBean passed in the launching intent. initView reads both extras first,
 * and every click handler and dialog afterwards branches on that flag and reads ids and text from
 * the bean. Leaders edit the name and notice through an editor screen started for a result, and
 * change the icon through an image picker. onActivityResult routes each reply by request code to a
 * POST request. A new icon is uploaded first, and the file name returned by the server is then
 * saved with a second request.
 */
package com.telvanor.com.activity.family

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.telvanor.com.R
import com.telvanor.com.activity.dongtai.ReportActivity
import com.telvanor.com.activity.mine.EditQianMingActivity
import com.telvanor.com.base.BaseActivity
import com.telvanor.com.bean.FamilyBean
import com.telvanor.com.utils.HelperGlide
import com.telvanor.com.utils.NewGlideEngine
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * Overrides getLayoutId, initData and initView from BaseActivity; all wiring happens in initView,
 * while initData is left empty.
 */
class FamilySettingsActivity : BaseActivity() {


    /**
     * Request code for the image picker, kept apart from 2000 (name) and 3000 (notice) so
     * onActivityResult can tell the three replies apart.
     */
    var REQUEST_CODE_CHOOSE_Head = 17

    /**
     * Holds the confirmation dialog for leaving or dissolving the family, built from the app's own
     * CheckUpDialog; the next field holds the notice dialog built from the UI kit's class of the
     * same name.
     */
    private var dialogSryletwo: com.telvanor.com.dialog.CheckUpDialog? = null
    private var dialogPayDail: CheckUpDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_family_settings
    }

    override fun initData() {

    }

    /**
     * True when the viewer is the family leader, read from the "idZuzhang" extra; false by
     * default.
     */
    var boolean = false
    /**
     * Set once in initView from the "bean" extra; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean:FamilyBean

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener{finish()}
        findViewById<TextView>(R.id.tv_title).text = "家族设置"
        // Comparing with true turns a missing extras bundle (null) into false.
        boolean = intent.extras?.getBoolean("idZuzhang", false)==true
        // A missing "bean" extra throws NullPointerException here through !!, so the caller must
        // always pass a FamilyBean.
        bean = (intent.extras?.getSerializable("bean")as FamilyBean?)!!
        // The leader sees the same two TextViews labelled as member management and dissolve, plus
        // the apply list row; others get report and quit.
        if(boolean){
            findViewById<TextView>(R.id.tv_type).text = "成员管理"
            findViewById<TextView>(R.id.tv_quit_family).text = "解散群组"
            findViewById<LinearLayout>(R.id.ll_apply_list).visibility =View.VISIBLE

            findViewById<RoundedImageView>(R.id.ivFamilyIcon).isClickable = true

        }else{
            findViewById<TextView>(R.id.tv_type).text = "举报"
            findViewById<TextView>(R.id.tv_quit_family).text = "退出群组"
            findViewById<RoundedImageView>(R.id.ivFamilyIcon).isClickable = false
        }

        HelperGlide.loadImg(this,bean.pic,findViewById<RoundedImageView>(R.id.ivFamilyIcon))
        findViewById<RoundedImageView>(R.id.ivFamilyIcon).setOnClickListener{
            // The picker opens only when requestPermission() returns true and the viewer is the
            // leader; it allows one image in portrait, with camera capture through the given file
            // provider authority.
            if (requestPermission()) {
                if(boolean){
                Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(CaptureStrategy(true, "com.telvanor.com.provider", "test"))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(NewGlideEngine())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(REQUEST_CODE_CHOOSE_Head)
            }}
        }
        findViewById<TextView>(R.id.tv_quit_family).setOnClickListener{
            // Leaders and members get the same dialog; only its text differs by the flag.
            showPopByPay()

        }
        findViewById<TextView>(R.id.tv_type).setOnClickListener{
            if(boolean){
                // Intent.getExtras returns a copy, so adding "id" here does not change this
                // activity's own intent; the bean's id is passed as a String.
                val bundle: Bundle? = intent.extras
                bundle?.putString("id",bean.id.toString())
                startActivity(FamilyMemberListActivity::class.java,bundle)



            }else{
                // Members report the family: the "leixing" extra marks the kind of report and
                // "JubaoID" carries the family id as text.
                val intent = Intent(this, ReportActivity::class.java).putExtra("leixing","jiazu").putExtra("JubaoID",bean.id.toString())
                startActivity(intent)
            }
        }
        findViewById<LinearLayout>(R.id.ll_apply_list).setOnClickListener{
             // Passes on the same extras this screen was started with, including the bean and the
             // flag.
             startActivity(ApplyListActivity::class.java,  intent.extras)

        }
        findViewById<TextView>(R.id.tv_familyname).text = bean.familyname
        findViewById<LinearLayout>(R.id.ll_accountSafety).setOnClickListener {

            // Leaders open the editor for the notice with request code 3000; members only see the
            // current notice in a dialog.
            if (boolean) {
                val intent = Intent(this@FamilySettingsActivity, EditQianMingActivity::class.java)
                intent.putExtra("type", "family_noticy")
                startActivityForResult(intent, 3000)

            }else{
                showJoinRoomPassDialog()

            }
        }
        findViewById<LinearLayout>(R.id.ll_family_name).setOnClickListener {
            // Taps by members do nothing; only leaders open the name editor, which replies under
            // request code 2000.
            if(boolean){
                val intent = Intent(this@FamilySettingsActivity, EditQianMingActivity::class.java)
                intent.putExtra("type", "family_name")
                startActivityForResult(intent, 2000)
            }

        }
    }

    /**
     * Builds a fresh dialog on every call and keeps the latest one in dialogSryletwo;
     * setCancelable(false) leaves the close icon and the confirm button as the ways out, and both
     * dismiss it.
     */
    private fun showPopByPay() {
        dialogSryletwo = com.telvanor.com.dialog.CheckUpDialog(this, R.style.MyDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.activity_kaitongpay_dialog)
            setCancelable(false)
            findViewById<View>(R.id.iv_closeIcon).setOnClickListener {
                dismiss()
            }
            val filterText = findViewById<TextView>(R.id.tv_goumaiGift)
            findViewById<TextView>(R.id.tv_hint).text = "提示"
            if (boolean) {
                filterText.text = "确定解散家族吗？"
            } else {
                filterText.text = "确定退出该家族吗？"
            }
            findViewById<View>(R.id.tv_payBuy).setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    /**
     * Posts the new name with an access token and a timestamp; on code 0 the label is updated and
     * the IM group whose ID is bean.familyid is renamed too.
     */
    private fun UpdaterFamilyname( familyName:String) {
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_saveFamilyName).params("familyName",familyName).
                accessToken(true).timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    try {
                        val json = JSONObject(s)
                        // Only code 0 counts as success; the server's msg is toasted whether or
                        // not the save succeeded.
                        if(json.getInt("code")==0){
                            findViewById<TextView>(R.id.tv_familyname).text=familyName
                            val info = V2TIMGroupInfo()
                            info.groupID = bean.familyid.toString()
                            info.groupName = familyName
                            // The IM rename runs only after the server save; its callbacks are
                            // empty, so its outcome does not affect the screen.
                            V2TIMManager.getGroupManager().setGroupInfo(info, object :
                                V2TIMCallback {
                                override fun onSuccess() {

                                }

                                override fun onError(code: Int, desc: String) {

                                }
                            })
                        }
                        ToastUtil.toastLongMessage(json.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Posts the new notice; the reply's msg is toasted, and the screen text is not changed.
     */
    private fun UpdaterFamilynoticy( familyNotice:String) {
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_saveFamilyNotice).params("familyNotice",familyNotice).
                accessToken(true).timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    try {
                        val json = JSONObject(s)
                        json.getInt("code")

                        ToastUtil.toastLongMessage(json.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker or editor closed without a data intent ends here, and no request is sent.
        if (data == null) {
            return
        }
        // "Result" holds the edited text for codes 2000 and 3000; the !! in those branches throws
        // if the editor returned data without it.
        val result = data.getStringExtra("Result")
        if (requestCode == 2000) {
            // 家族名称返回结果
            UpdaterFamilyname(result!!)
        } else if (requestCode == 3000) {
            // 家族公告返回结果
            UpdaterFamilynoticy(result!!)
        } else if (requestCode == REQUEST_CODE_CHOOSE_Head) {
            //头像 、可能会选中多个、默认取第一个
            upEditData(data)
        }
    }
    /**
     * Takes the first picked path, since the picker allows one, shows it at once in the icon view,
     * then uploads the file as the multipart field "files".
     */
    private fun upEditData(data: Intent) {
        val pathList = Matisse.obtainPathResult(data)
        headPath = pathList[0]
        HelperGlide.loadImg(this, headPath, findViewById<RoundedImageView>(R.id.ivFamilyIcon))


        //去上传
        val params = HttpParams()
        val file = File(headPath)
        val back: UIProgressResponseCallBack =
            object : UIProgressResponseCallBack() {
                override fun onUIResponseProgress(
                    bytesRead: Long,
                    contentLength: Long,
                    done: Boolean
                ) {
                    // Percentage of bytes sent; for example, 512 of 2048 bytes gives 512 * 100 /
                    // 2048 = 25.
                    val progress = bytesRead * 100 / contentLength
                }
            }
        params.put("files", file, file.name, back)
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD).params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    try {
                        val json = JSONObject(s)

                        if (json.getInt("code") == 0) {
                            Log.i("upload", "----$s")
                            // The stored file name is read from the first object of the reply's
                            // data array and handed to savePic.
                            val picpath = json.optJSONArray("data").optJSONObject(0).optString("name")
                            savePic(picpath)

                        } else {
                            ToastUtil.toastLongMessage(json.getString("msg"))
                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })


    }
    /**
     * Set by upEditData before each upload.
     */
    lateinit var headPath:String
    /**
     * Second step of the icon change: saves the name returned by the upload as the family's "pic";
     * the msg is toasted whatever the code.
     */
    private fun savePic(headUrl: String) {
        val params = HttpParams()
        params.put("pic", headUrl)
        EasyHttp.post(BaseNetWorkAllApi.APP_SAVE_FAMILYPIC).params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    try {
                        val json = JSONObject(s)
                        json.getInt("code")
                        ToastUtil.toastLongMessage(json.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })

    }

    /**
     * 家族公告弹窗
     */
    private fun showJoinRoomPassDialog() {
        // Shows bean.familynotice, the notice passed in with the launching intent, in a dialog
        // whose close icon dismisses it.
        dialogPayDail = CheckUpDialog(this, R.style.MyDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialof_family_noticy)
            val tv_notivitview =  findViewById<TextView>(R.id.tv_notivty)
            findViewById<ImageView>(R.id.img_close).setOnClickListener {
                dismiss()
            }

            tv_notivitview.text=bean.familynotice
            show()
        }

    }

}
