package com.telvanor.com.activity.liveshop;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoom;
import com.telvanor.com.TXLive.videoliveroom.model.TRTCLiveRoomCallback;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.BoolenBean;
import com.telvanor.com.entity.CodeBean;
import com.telvanor.com.entity.HeadInfoBean;
import com.telvanor.com.entity.MessageBean;
import com.telvanor.com.entity.PersonInfoBean;
import com.telvanor.com.entity.TCChatEntity;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.telvanor.com.utils.DialogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener,
		TCChatMsgListAdapter.OnItemClickListener {

	@BindView(R.id.lv_chat_msg)
	ListView mListViewMsg;

	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	private int rebotNum;

	@BindView(R.id.tv_count)
	TextView tv_count;

	@BindView(R.id.tv_num)
	TextView tv_num;
	CommonAdapter<HeadInfoBean.DataBean> commonAdapter;
	ArrayList<HeadInfoBean.DataBean> data = new ArrayList<>();
	ArrayList<String> dataCountId = new ArrayList<>();
	private String liveId;
	private int N;
	ArrayList<String> dataIMIdReal = new ArrayList<>();
	ArrayList<String> dataIMIdVirtual = new ArrayList<>();
	private String imRoomId;
	private TCChatMsgListAdapter mChatMsgListAdapter;
	private TCInputTextMsgDialog mInputTextMsgDialog;
	private TRTCLiveRoom mTRTCLiveRoom;
	private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
	private int closeFlag = 0;

	/**
	 * Closing happens only after the server confirms it for liveId. The group is then notified,
	 * the room destroyed, the IM group dismissed and publishing stopped. All four calls are
	 * asynchronous and their results are ignored. The screen moves to LiveOverActivity and
	 * finishes without waiting for them.
	 */
	private void closeLiveRoom(){
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<CodeBean> call1 = requestApi1.getClosureliveroom(liveId);
		call1.enqueue(new retrofit2.Callback<CodeBean>() {
			@Override
			public void onResponse(retrofit2.Call<CodeBean> call, Response<CodeBean> response) {
				CodeBean bean = response.body();
				if (bean.getCode() == 200) {
					// Stays 0 on any non-200 reply or network failure, so it marks a confirmed
					// close only.
					closeFlag = 1;
					MessageBean messageBean = new MessageBean();
					// The group message body is a JSON MessageBean whose cmd is
					// EVENT_LIVE_ROOM_CLOSE, sent before the group is dismissed so members can
					// still receive it.
					messageBean.setCmd("EVENT_LIVE_ROOM_CLOSE");
					Gson gson = new Gson();
					String json = gson.toJson(messageBean);
					V2TIMManager.getInstance().sendGroupTextMessage(json, imRoomId, 1, new V2TIMValueCallback<V2TIMMessage>() {
						@Override
						public void onSuccess(V2TIMMessage v2TIMMessage) {
							Log.e("发送消息",v2TIMMessage.getTextElem().getText());
						}

						@Override
						public void onError(int code, String desc) {

						}
					});
					mTRTCLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
						@Override
						public void onCallback(int code, String msg) {
						}
					});
					V2TIMManager.getInstance().dismissGroup(imRoomId, new V2TIMCallback() {
						@Override
						public void onError(int i, String s) {

						}

						@Override
						public void onSuccess() {

						}
					});
					mTRTCLiveRoom.stopPublish(new TRTCLiveRoomCallback.ActionCallback() {
						@Override
						public void onCallback(int i, String s) {
						}
					});
					Intent pop = new Intent(StartLiveActivity.this,LiveOverActivity.class);
					// LiveOverActivity needs the same liveId that was just closed.
					pop.putExtra("liveId",liveId);
					startActivity(pop);
					finish();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<CodeBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 获取观众头像
	 */
	private void getGeneralUserInfo() {
		// Rebuilt from scratch on every call: real IM ids first, then virtual ones, so duplicates
		// across the two lists are sent twice.
		dataCountId.clear();
		dataCountId.addAll(dataIMIdReal);
		dataCountId.addAll(dataIMIdVirtual);
		String[] ids = new String[dataCountId.size()];
		for (int i=0;i<dataCountId.size();i++) {
			ids[i] = dataCountId.get(i);
		}
		Log.e("livedebug", String.valueOf(ids.length));
		Log.e("livedebug", JSONObject.toJSONString(ids));
		// The body is a bare JSON array of id strings, e.g. ["a","b"]; an empty room sends [].
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(ids));
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<HeadInfoBean> call1 = requestApi1.getQueryGeneralUserAvatarByUserIds(requestBody);
		call1.enqueue(new retrofit2.Callback<HeadInfoBean>() {
			@Override
			public void onResponse(retrofit2.Call<HeadInfoBean> call, Response<HeadInfoBean> response) {
				HeadInfoBean bean = response.body();
				if (bean.getCode() == 200) {
					data.clear();
					// The viewer count is the real ids plus rebotNum; virtual ids get avatars but
					// are not counted here.
					N = dataIMIdReal.size()+rebotNum;
					// Counts above 10000 are shown in units of 万, truncated toward zero: 25400
					// gives 2.54, shown as "2万+". Exactly 10000 still shows "10000".
					if (N>10000){
						double v = N / 10000.0;
						tv_num.setText((int)v + "万+");
						tv_count.setText((int)v + "万+人正在观看");
					}else {
						tv_num.setText(String.valueOf(N));
						tv_count.setText(String.valueOf(N) + "人正在观看");
					}
					// At most 200 avatars are kept, in server order; the list is cleared first so
					// each reply fully replaces the previous one.
					int len = bean.getData().size();
					for (int i = 0; i < len; i++) {
						if (i < 200) {
							if (data.size()==200){
								break;
							}
							data.add(bean.getData().get(i));
						}
					}
					commonAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<HeadInfoBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}


	private void loadView() {
		//初始化观众头像列表
		recyclerview.setItemAnimator(new DefaultItemAnimator());
		// Horizontal scrolling is disabled, so only the avatars that fit on screen are visible.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		};
		recyclerview.setLayoutManager(layoutManager);
		commonAdapter = new CommonAdapter<HeadInfoBean.DataBean>(this, R.layout.item_head_one_list, data) {
			@Override
			protected void convert(ViewHolder holder, HeadInfoBean.DataBean user, int position) {
				ImageView iv_image = holder.getView(R.id.iv_image);
				// Glide refuses to start a load for a destroyed activity, so a late bind after the
				// screen is gone skips the image.
				if (!isDestroy(StartLiveActivity.this)) {
					Glide.with(StartLiveActivity.this).load(user.getAvatar()).into(iv_image);
				}
				holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getWhetherfocus(user);
					}
				});
			}
		};
		recyclerview.setAdapter(commonAdapter);
		//评论区
		ViewGroup.LayoutParams layoutParams = mListViewMsg.getLayoutParams();
		// The chat list takes 60% of screen width and 33% of height, e.g. 1080x2340 gives 648x772.
		layoutParams.width = (int) (ScreenUtil.getScreenWidth(this) * 0.6);
		layoutParams.height = (int) (ScreenUtil.getScreenHeight(this) * 0.33);
		mListViewMsg.setLayoutParams(layoutParams);
		// The adapter shares mArrayListChatEntity, so messages added to that list show up after a
		// refresh.
		mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
		mChatMsgListAdapter.setOnItemClickListener(this);
		mListViewMsg.setAdapter(mChatMsgListAdapter);
		mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
		mInputTextMsgDialog.setOnTextSendListener(this);
	}

	/**
	 * 查询是否已关注，然后显示用户信息弹窗
	 */
	private void getWhetherfocus(HeadInfoBean.DataBean user) {
		// The user dialog is opened only after the follow state is known, because the follow
		// button label and its toggle depend on it.
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<BoolenBean> call1 = requestApi1.getWhetherfocus(user.getId());
		call1.enqueue(new retrofit2.Callback<BoolenBean>() {
			@Override
			public void onResponse(retrofit2.Call<BoolenBean> call, Response<BoolenBean> response) {
				BoolenBean bean = response.body();
				if (bean.getCode() == 200) {
					userInfoDialog(user,bean);
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<BoolenBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * The dialog is shown before its fields are filled. Name, avatar and level are set at once;
	 * follow and fan counts arrive later from getOtherLook.
	 */
	private void userInfoDialog(HeadInfoBean.DataBean user,BoolenBean boolenBean) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View root = inflater.inflate(R.layout.live_user_dialog_layout, null);
		DialogUtils.showDialog(this, root);
		TextView tv_black = (TextView) root.findViewById(R.id.tv_black);
		TextView tv_manage = (TextView) root.findViewById(R.id.tv_manage);
		TextView tv_stop_chat = (TextView) root.findViewById(R.id.tv_stop_chat);
		TextView tv_attention = (TextView) root.findViewById(R.id.tv_attention);
		TextView tv_has = (TextView) root.findViewById(R.id.tv_has);
		ImageView iv_image = (ImageView) root.findViewById(R.id.iv_image);
		TextView tv_name = (TextView) root.findViewById(R.id.tv_name);
		TextView tv_level = (TextView) root.findViewById(R.id.tv_level);
		TextView tv_num_atten = (TextView) root.findViewById(R.id.tv_num_atten);
		TextView tv_num_fans = (TextView) root.findViewById(R.id.tv_num_fans);
		LinearLayout layout_attention = root.findViewById(R.id.layout_attention);
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<PersonInfoBean> call1 = requestApi1.getOtherLook(user.getId());
		call1.enqueue(new retrofit2.Callback<PersonInfoBean>() {
			@Override
			public void onResponse(retrofit2.Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
				PersonInfoBean bean = response.body();
				if (bean.getCode() == 200) {
					// An empty or missing count is shown as "0" rather than left blank.
					if (TextUtils.isEmpty(bean.getData().getFocus())) {
						tv_num_atten.setText("0");
					} else {
						tv_num_atten.setText(bean.getData().getFocus());
					}
					if (TextUtils.isEmpty(bean.getData().getBeFocus())) {
						tv_num_fans.setText("0");
					} else {
						tv_num_fans.setText(bean.getData().getBeFocus());
					}
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<PersonInfoBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
		if (!isDestroy(this)) {
			Glide.with(this).load(user.getAvatar()).into(iv_image);
		}
		tv_name.setText(user.getNickName());
		// Without experience data the level label keeps its layout default.
		if (user.getTerraceExperince() != null) {
			tv_level.setText("钻粉" + user.getTerraceExperince().getLevel());
		}
		/**
		 * 已关注时显示"取消关注"，未关注时显示"关注"
		 */
		if (boolenBean.isData()){
			tv_attention.setText("取消关注");
			tv_has.setVisibility(View.GONE);
		}else {
			tv_attention.setText("关注");
			tv_has.setVisibility(View.VISIBLE);
		}
		layout_attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JSONObject object = new JSONObject();
				// Follow and unfollow send the same JSON body, targetUserId and userId, to
				// different endpoints.
				if (!boolenBean.isData()) {
					try {
						object.put("targetUserId", user.getId());
						object.put("userId", UserManager.getUser(StartLiveActivity.this).getUserId());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.e("LiveDebug", "| " + object.toString());
					RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
					RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
					retrofit2.Call<CodeBean> call1 = requestApi1.getFocusUser(requestBody);
					call1.enqueue(new retrofit2.Callback<CodeBean>() {
						@Override
						public void onResponse(retrofit2.Call<CodeBean> call, Response<CodeBean> response) {
							CodeBean bean = response.body();
							if (bean.getCode() == 200) {
								tv_attention.setText("取消关注");
								// Updating the flag here makes the next tap unfollow; on failure
								// it stays unchanged, so a retry repeats the follow.
								boolenBean.setData(true);
								Toast.makeText(StartLiveActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(retrofit2.Call<CodeBean> call, Throwable t) {
							Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					try {
						object.put("targetUserId", user.getId());
						object.put("userId", UserManager.getUser(StartLiveActivity.this).getUserId());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.e("LiveDebug", "| " + object.toString());
					RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
					RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
					retrofit2.Call<UpdateBean> call1 = requestApi1.getDeletefocus(requestBody);
					call1.enqueue(new retrofit2.Callback<UpdateBean>() {
						@Override
						public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
							UpdateBean bean = response.body();
							if (bean.getCode() == 200) {
								tv_attention.setText("关注");
								boolenBean.setData(false);
								Toast.makeText(StartLiveActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
							Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
		tv_black.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getAddBlack(user);
			}
		});
		tv_manage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getAddAdmin(user);
			}
		});
		tv_stop_chat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button's own text is the mute state: "禁言" means not muted yet, anything else
				// means muted.
				if (tv_stop_chat.getText().toString().equals("禁言")){
					getStopChat(user,tv_stop_chat);
				}else {
					getCancleStopChat(user,tv_stop_chat);
				}

			}
		});
	}

	/**
	 * Mutes by IM user id within this live room; on success the label switches to "解除禁言" so the
	 * next tap takes the other branch.
	 */
	private void getStopChat(HeadInfoBean.DataBean user, TextView tv_stop_chat) {
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<UpdateBean> call1 = requestApi1.getStopChat(liveId, user.getImUserId());
		call1.enqueue(new retrofit2.Callback<UpdateBean>() {
			@Override
			public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {
					tv_stop_chat.setText("解除禁言");
					Toast.makeText(StartLiveActivity.this, "禁言成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * On success the label returns to "禁言", which routes the next tap back to getStopChat.
	 */
	private void getCancleStopChat(HeadInfoBean.DataBean user, TextView tv_stop_chat) {
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<UpdateBean> call1 = requestApi1.getStopChat(liveId, user.getImUserId());
		call1.enqueue(new retrofit2.Callback<UpdateBean>() {
			@Override
			public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {
					tv_stop_chat.setText("禁言");
					Toast.makeText(StartLiveActivity.this, "解除禁言成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Blocks by IM user id. The avatar list is only redrawn, not reloaded, so the user's avatar
	 * stays until the next getGeneralUserInfo.
	 */
	private void getAddBlack(HeadInfoBean.DataBean user) {
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<UpdateBean> call1 = requestApi1.getAddBlack(user.getImUserId());
		call1.enqueue(new retrofit2.Callback<UpdateBean>() {
			@Override
			public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {
					Toast.makeText(StartLiveActivity.this, "拉黑成功", Toast.LENGTH_SHORT).show();
					commonAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Grants admin by IM user id; the list redraw changes no data.
	 */
	private void getAddAdmin(HeadInfoBean.DataBean user) {
		RequestApi requestApi1 = RetrofitManager.getInstance().createReq(RequestApi.class);
		retrofit2.Call<UpdateBean> call1 = requestApi1.getAddAdmin(user.getImUserId());
		call1.enqueue(new retrofit2.Callback<UpdateBean>() {
			@Override
			public void onResponse(retrofit2.Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {
					Toast.makeText(StartLiveActivity.this, "设为管理员成功", Toast.LENGTH_SHORT).show();
					commonAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(retrofit2.Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

}
