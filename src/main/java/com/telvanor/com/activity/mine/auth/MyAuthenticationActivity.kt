/*
 * Loads the user's authentication types from APP_AUTH_LIST and shows each one as a row with a
 * logo, a name, a reward and a status-dependent button, then routes a tap on a row to the matching
 * authentication screen. getList_2 parses the response with Gson, replaces the contents of list in
 * place and notifies the adapter that reads it. Each screen is started for a result with CODE, and
 * onActivityResult reloads the list only when RESULT_OK comes back. Pulling to refresh also
 * reloads the list.
 */
package com.telvanor.com.activity.mine.auth

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.telvanor.com.R
import com.telvanor.com.activity.mine.RealPersonAuthActivity
import com.telvanor.com.activity.mine.RealPersonManActivity
import com.telvanor.com.base.BaseActivity
import com.telvanor.com.base.BaseRVAdapter
import com.telvanor.com.base.BaseViewHolder
import com.telvanor.com.bean.AuthListBean
import com.telvanor.com.utils.HelperGlide
import com.telvanor.com.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams

class MyAuthenticationActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_authentication
    }

    /**
     * Every screen is started with this single request code of 0, so onActivityResult cannot tell
     * which screen returned, and any OK result reloads the whole list.
     */
    var CODE = 0

    override fun initView() {
        findViewById<ImageView>(R.id.tilt_left_img).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "我的认证"
        findViewById<SwipeRefreshLayout>(R.id.smartrefreshlayout).setOnRefreshListener {
            getList_2()
            // The refresh spinner is cleared straight away, not when the response arrives. The
            // loading dialog from getList_2 covers the wait instead.
            findViewById<SwipeRefreshLayout>(R.id.smartrefreshlayout).isRefreshing = false
        }
        baseRVAdapterNear = object : BaseRVAdapter<AuthListBean.DataBean.ListBean>(this, list) {
            override fun onBind(holder: BaseViewHolder, position: Int) {
                val bean = list[position]
                HelperGlide.loadImg(this@MyAuthenticationActivity,bean.logo,holder.getView(R.id.img_type) as ImageView)
                holder.getView(R.id.img_type)//图标
                holder.setTextView(R.id.tv_title,bean.authName)//名称
                holder.setTextView(R.id.tv_money,"赠送"+bean.give+"咪呐币")//咪呐币

                val goAuth = holder.getView(R.id.go_auth) as TextView
                // Status 0 and any unknown value show the go-authenticate text, 1 keeps the same
                // button visible with the under-review text, and 2 swaps in the
                // already-authenticated view.
                if (bean.status == 0) {
                    holder.getView(R.id.go_auth).visibility = View.VISIBLE
                    goAuth.text = "去认证"
                    holder.getView(R.id.already_auth).visibility = View.GONE
                }else if(bean.status == 1) {
                    holder.getView(R.id.go_auth).visibility = View.VISIBLE
                    holder.getView(R.id.already_auth).visibility = View.GONE
                    goAuth.text = "审核中"
                }else if(bean.status == 2) {//已认证
                    holder.getView(R.id.already_auth).visibility = View.VISIBLE
                    holder.getView(R.id.go_auth).visibility = View.GONE
                }else {
                    holder.getView(R.id.go_auth).visibility = View.VISIBLE
                    holder.getView(R.id.already_auth).visibility = View.GONE
                    goAuth.text = "去认证"
                }
                val ll = holder.getView(R.id.ll)

                ll.setOnClickListener {
                  // Rows with status 1 or 2 ignore taps, so only unstarted or unknown states can
                  // open a screen.
                  if(bean.status !=2&&bean.status !=1) {
                      // An authNameEn that matches none of the keys below does nothing when
                      // tapped.
                      if (bean.authNameEn.equals("EDU_AUTH")){
                          startActivityForResult(EduAuthActivity::class.java,CODE)
                      }
                      else if (bean.authNameEn.equals("REAL_NAME_AUTH")){
                          startActivityForResult(ReallyAuthActivity::class.java,CODE)
                      }
                      else if (bean.authNameEn.equals("CAR_AUTH")){
                          startActivityForResult(CarAuthActivity::class.java,CODE)
                      }
                      else if (bean.authNameEn.equals("HOUSE_AUTH")){
                          startActivityForResult(HouseAuthActivity::class.java,CODE)
                      }
                      else if (bean.authNameEn.equals("VOICE")){
                          startActivityForResult(VoiceRecordActivity::class.java,CODE)
                      }
                      else if (bean.authNameEn.equals("REAL_AUTH")){
                          // index of the first real-name entry, 0 if there is none
                          var index = 0
                          var inde = 0
                          for (listin in list) {
                              if (listin.authNameEn.equals("REAL_NAME_AUTH")){
                                  index = inde
                                  break
                              }
                              inde++
                          }
                          // For example, with rows [EDU_AUTH, REAL_NAME_AUTH status 2, REAL_AUTH],
                          // index is 1 and the check passes. With no REAL_NAME_AUTH row, the first
                          // row's status decides instead.
                          if (list.get(index).status!=2){
                              ToastshowUtils.showToastSafe("请先完成实名认证")
                              startActivityForResult(ReallyAuthActivity::class.java,CODE)
                              return@setOnClickListener
                          }

                          // A sex of "1" opens RealPersonManActivity. Any other value, including
                          // null, opens RealPersonAuthActivity.
                          if ("1"==userDataBean.sex){
                              startActivityForResult(RealPersonManActivity::class.java,CODE)
                          }else{
                              startActivityForResult(RealPersonAuthActivity::class.java,CODE)
                          }
                      }
                  }

                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_myauth
            }
        }
        findViewById<RecyclerView>(R.id.recy_auth).adapter = baseRVAdapterNear
        findViewById<RecyclerView>(R.id.recy_auth).layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        findViewById<RecyclerView>(R.id.recy_auth).setNestedScrollingEnabled(false)
        // The first load happens here, once the adapter and layout manager are attached.
        getList_2()
        findViewById<TextView>(R.id.tvRule).setOnClickListener {
            startActivity(AuthRuleActivity::class.java)
        }
    }

    lateinit var baseRVAdapterNear : BaseRVAdapter<AuthListBean.DataBean.ListBean>
    var list = ArrayList<AuthListBean.DataBean.ListBean>()
    private fun getList_2() {
        val params = HttpParams()
        showLoading("正在加载~~~")
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTH_LIST)
            .accessToken(true)
            .params(params)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                // On failure only the dialog is hidden, so the rows already shown stay as they
                // were.
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    val homeBean = Gson().fromJson(t, AuthListBean::class.java)
                    // A nonzero code leaves the current rows and adapter untouched.
                    if (homeBean.code == 0){
                        // The contents are cleared before adding so that a reload replaces the
                        // rows instead of duplicating them. The list object itself is never
                        // reassigned, so the adapter keeps seeing it.
                        list.clear()
                        list.addAll(homeBean.data.list)
                        baseRVAdapterNear.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.i("tag","----------数据刷新----------")

        // Only a result of RESULT_OK triggers a reload. HouseAuthActivity, for example, sets it
        // only when its submit returns code 0.
        if(requestCode == CODE &&resultCode == RESULT_OK){
            getList_2()
        }
    }
}
