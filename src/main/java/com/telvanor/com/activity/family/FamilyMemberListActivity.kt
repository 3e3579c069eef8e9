/*
 * Shows the members of one family in a list and lets the viewer appoint a member's identity or
 * remove the member. initView reads the family object and its id from the launching intent, binds
 * the adapter to the shared list, and then sends two independent requests. One fills the member
 * list; the other fills the parallel identity name and id lists that the picker dialog uses. Row
 * buttons open the identity picker or post a kick, and after either call succeeds the member list
 * is fetched again with the same intent id. check() shows or hides the empty view from the
 * adapter's count after each response.
 */
package com.telvanor.com.activity.family

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.telvanor.com.R
import com.telvanor.com.activity.PersonalDetailsActivity
import com.telvanor.com.base.BaseActivity
import com.telvanor.com.base.BaseRVAdapter
import com.telvanor.com.base.BaseViewHolder
import com.telvanor.com.bean.FamilyBean
import com.telvanor.com.bean.FamilyMemberBean
import com.telvanor.com.bean.IdentityBean
import com.telvanor.com.dialog.ActionSheetDialog
import com.telvanor.com.dialog.OnOperItemClickL
import com.telvanor.com.utils.ActivityUiUtil
import com.telvanor.com.utils.HelperGlide
import com.telvanor.com.utils.StateLayout
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.request.PostRequest
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.json.JSONException
import org.json.JSONObject

class FamilyMemberListActivity : BaseActivity() {
    /**
     * Built in initView over the list field, so clearing and refilling that list in place is
     * enough for notifyDataSetChanged to show new rows.
     */
    lateinit var adapter:BaseRVAdapter<FamilyBean.MemberInfoBean>
    /**
     * The family passed in the intent; only its familyid is read, as the IM group id when a member
     * is kicked.
     */
    lateinit var bean:FamilyBean
    /**
     * Identity names shown in the picker, kept index-aligned with idlist: entry i here is the name
     * of idlist[i].
     */
    var stringList=ArrayList<String>()
    /**
     * Identity records whose ids are sent on appointment, looked up by the picker's clicked
     * position.
     */
    var idlist=ArrayList<IdentityBean.DataBean>()
    /**
     * Reused scratch list holding the single login code passed to the IM group kick call.
     */
    private val mInviteMembers =
        ArrayList<String>()

   override fun getLayoutId(): Int {
        return R.layout.activity_family_member_list
    }

    override fun initData() {

    }

    /**
     * Replaced with a new instance on every setDialog call, so the click listener always closes
     * the dialog for the row that opened it.
     */
    private lateinit var aSdialog: ActionSheetDialog
    /**
     * The dialog is shown first and configured afterwards on the same instance. A click at
     * position i sends idlist[i].id for userid, so a name's position in title must match its
     * identity's position in idlist. Every caller passes stringList and 0.
     */
    fun setDialog(title: ArrayList<String>,normalSelect:Int,content:String,userid:String) {
        aSdialog = ActionSheetDialog(this, title, null)
        try {
            if (!aSdialog.isShowing) {
                aSdialog.show()
            }
        }catch ( e:Exception) {
            e.printStackTrace()
        }
        aSdialog.isTitleShow(true).title(content).titleTextSize_SP(16f).NormalSelect(normalSelect).isCancelShow(true)
            .itemPressColor(0x301A476D).setOnOperItemClickL(object : OnOperItemClickL {
                override fun onOperItemClick(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // Example: clicking the third name sends idlist[2].id; this relies on
                    // getIdentityList having appended names and records in the same loop.
                    appointMemberIdentity(userid,idlist.get(i).id.toString())
                    aSdialog.dismiss()
                }
            } )
    }
    var list= ArrayList<FamilyBean.MemberInfoBean>()
    override fun initView() {
        // The cast is non-null, so the screen expects the caller to have put a serializable
        // FamilyBean under the "bean" key.
        bean= intent.extras?.getSerializable("bean") as FamilyBean
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text="成员管理"
        adapter=object :BaseRVAdapter<FamilyBean.MemberInfoBean>(this,list){
            override fun onBind(holder: BaseViewHolder?, position: Int) {
                // This local row item shadows the activity's bean field, so the rest of onBind and
                // its click lambdas refer to the member, not the family.
                val bean=list[position]
                HelperGlide.load(this@FamilyMemberListActivity,bean.pic,holder?.getImageView(R.id.avatarImg))
                HelperGlide.loadNoErrorImage(this@FamilyMemberListActivity,bean.medal,holder?.getImageView(R.id.iv_guizu))
                holder?.getTextView(R.id.leavele_name)!!.setText(bean.levelname)
                holder?.setTextView(R.id.nameTv,bean.nick)
                ActivityUiUtil.setVipName(bean.isVip,holder.getView(R.id.nameTv) as TextView)
                ActivityUiUtil.setVipLogo(bean.isVip,holder.getView(R.id.ivVip) as ImageView)
                holder?.setTextView(R.id.tv_age,bean.yearOld)
                holder?.setTextView(R.id.today_weiwang,"今日贡献:"+bean.dayPrestige+"威望")
                val ageTv=holder?.getTextView(R.id.tv_age)
                val sexIv=holder?.getImageView(R.id.img_sex)
                // Sex code 1 selects the male icon and colour; 2 and every other value, including
                // unset, share the female icon and colour.
                if(bean.sex==1){
                    sexIv?.setImageResource(R.drawable.icon_user_man)
                    ageTv?.setTextColor(Color.parseColor("#01C1FF"))
                }else if(bean.sex==2){
                    sexIv?.setImageResource(R.drawable.icon_user_wowen)
                    ageTv?.setTextColor(Color.parseColor("#FF28AC"))
                }else{
                    sexIv?.setImageResource(R.drawable.icon_user_wowen)
                    ageTv?.setTextColor(Color.parseColor("#FF28AC"))
                }
                // Tapping a row opens the profile screen, in self mode when the row is the
                // logged-in user.
                holder?.itemView?.setOnClickListener {
                    start(this@FamilyMemberListActivity,bean.userid)
                }
                // The action area is hidden on the viewer's own row. It is set both ways because
                // recycled holders keep the previous row's visibility.
                if(userDataBean.userId==bean.userid){
                    holder.getView(R.id.ll_caozuo).visibility=View.GONE
                }else{
                    holder.getView(R.id.ll_caozuo).visibility=View.VISIBLE
                }
                holder.getView(R.id.tv_agree).setOnClickListener {
                    // stringList stays empty until the identity request succeeds with code 0, so
                    // this branch shows an error toast instead of an empty picker.
                    if(stringList.size>0){
                        setDialog(stringList,0,"请选择成员身份",bean.userid.toString())
                    }else{
                       ToastUtil.toastShortMessage("身份列表出错")
                    }
                }
                holder.getView(R.id.tv_jujue).setOnClickListener {
                    kickOutMember(bean.userid .toString(),bean.logincode)
                }

            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_family_people
            }
        }
        findViewById<RecyclerView>(R.id.recy_applylist).run {
            adapter=this@FamilyMemberListActivity.adapter
            layoutManager=LinearLayoutManager(this@FamilyMemberListActivity)
        }
        // The default "0" is used when the extra has no "id"; the same lookup is repeated after
        // each appoint or kick to refresh the list.
        familyMemberExamine(intent.extras!!.getString("id","0"))
        getIdentityList()
    }

    /**
     * Replaces the list only when the response code is 0 and data is non-null. Otherwise the old
     * rows stay, but check() still runs to update the empty view.
     */
    private fun familyMemberExamine(id:String) {
        (EasyHttp.post(BaseNetWorkAllApi.APP_getFamilyMembers)
            .params("id",id)
            .accessToken(true)
            .timeStamp(true) as PostRequest).execute(object : SimpleCallBack<String>() {
            // A network or API error shows the empty view even if rows from an earlier load are
            // still in the adapter.
            override fun onError(e: ApiException) {
                if (findViewById<StateLayout>(R.id.state_layout) != null) {
                    findViewById<StateLayout>(R.id.state_layout).visibility = View.VISIBLE
                    findViewById<StateLayout>(R.id.state_layout).showEmptyView()
                }
            }

            override fun onSuccess(s: String) {
                Log.i("====成员列表==",s+"==")
                try {
                    val jsonObject=JSONObject(s)
                    if(jsonObject.getInt("code")==0) {
                        val bean=Gson().fromJson(s,FamilyMemberBean::class.java)
                        if(bean.data!=null){
                            list.clear()
                            list.addAll(bean.data)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    check()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }
    /**
     * For the viewer's own id the profile opens in self mode with no user id extra; any other id
     * is sent as a string with other mode.
     */
    fun start(activity: FamilyMemberListActivity, userid: Int) {
        if (userid == activity!!.userDataBean.userId) {
            activity!!.startActivity(
                Intent(
                    this,
                    PersonalDetailsActivity::class.java
                ).putExtra("isSelfOrOther", "self")
            )
        } else {
            activity!!.startActivity(
                Intent(
                    this,
                    PersonalDetailsActivity::class.java
                )
                    .putExtra("userid", userid.toString())
                    .putExtra("isSelfOrOther", "other")
            )
        }
    }
    /**
     * Runs after both the member and identity responses, so whichever response arrives last
     * decides the empty view from the current member count.
     */
    private fun check() {
        if (adapter.itemCount == 0) {
            if (findViewById<StateLayout>(R.id.state_layout) != null) {
                findViewById<StateLayout>(R.id.state_layout).visibility = View.VISIBLE
                findViewById<StateLayout>(R.id.state_layout).showEmptyView()
            }
        } else {
            if (findViewById<StateLayout>(R.id.state_layout) != null) {
                findViewById<StateLayout>(R.id.state_layout).visibility = View.GONE
            }
        }
    }
    /**
     * Appends without clearing, which is why it runs once from initView. A second call would
     * duplicate both lists, though they would stay aligned.
     */
    private fun getIdentityList() {
        (EasyHttp.post(BaseNetWorkAllApi.APP_getIdentityList)
            .accessToken(true)
            .timeStamp(true) as PostRequest).execute(object : SimpleCallBack<String>() {
            override fun onSuccess(s: String) {
                Log.i("====成员身份==",s+"==")
                try {
                    val jsonObject=JSONObject(s)
                    if(jsonObject.getInt("code")==0) {
                        val bean=Gson().fromJson(s,IdentityBean::class.java)
                        for(item in bean.data){
                            stringList.add(item.name)
                            idlist.add(item)
                        }
                    }
                    // The empty-view decision depends only on the member list; calling it here
                    // re-applies that state after this response.
                    check()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun onError(e: ApiException) {

            }
        })
    }

    /**
     * hideLoading runs first on success and on API error alike, so the spinner is cleared before
     * any JSON parsing can fail.
     */
    private fun appointMemberIdentity(MemberId:String,identityId:String) {
        showLoading()
        (EasyHttp.post(BaseNetWorkAllApi.APP_appointMemberIdentity)
            .params("MemberId",MemberId)
            .params("identityId",identityId)
            .accessToken(true)
            .timeStamp(true) as PostRequest).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                hideLoading()
            }

            override fun onSuccess(s: String) {
                try {
                    hideLoading()
                    val jsonObject=JSONObject(s)
                    if(jsonObject.getInt("code")==0) {
                        // On code 0 the whole member list is fetched again rather than editing the
                        // changed row in place.
                        familyMemberExamine(intent.extras!!.getString("id","0"))
                        ToastUtil.toastLongMessage("操作成功")
                    }else{
                        ToastUtil.toastLongMessage(jsonObject.optString("msg"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }
    /**
     * logcode is not sent to the server; it is kept for the IM group removal that runs only after
     * the server reports code 0.
     */
    fun kickOutMember(memberId:String,logcode:String) {
        showLoading()
        (EasyHttp.post(BaseNetWorkAllApi.APP_kickOutMember)
            .params("memberId",memberId)
            .accessToken(true)
            .timeStamp(true) as PostRequest).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                hideLoading()
            }

            override fun onSuccess(s: String) {
                try {
                    hideLoading()
                    val jsonObject=JSONObject(s)
                    if(jsonObject.getInt("code")==0) {
                        // The IM group call is sent without waiting for its result, so the list
                        // refresh below starts regardless of how the group removal ends.
                        kitcTencent(logcode)
                        familyMemberExamine(intent.extras!!.getString("id","0"))
                        ToastUtil.toastLongMessage("操作成功")
                    }else{
                        ToastUtil.toastLongMessage(jsonObject.optString("msg"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
    // Also removes the kicked member from the family's IM group.
    private fun kitcTencent(logcode:String) {
        // Clearing first makes the call target exactly one member, even though the list outlives
        // each call.
        mInviteMembers.clear()
        mInviteMembers.add(logcode)
        V2TIMManager.getGroupManager().kickGroupMember(
            bean.familyid.toString(),
            mInviteMembers,
            "",
            object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
                // Results and errors from the group call are ignored, so a failed IM removal
                // leaves no trace in the UI.
                override fun onSuccess(v2TIMGroupMemberOperationResults: List<V2TIMGroupMemberOperationResult>) {

                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }
}
