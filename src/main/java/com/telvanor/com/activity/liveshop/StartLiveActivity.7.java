package com.telvanor.com.activity.liveshop;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.base.UserManager;
import com.telvanor.com.entity.MessageBean;
import com.telvanor.com.entity.PrizeRecordBean;
import com.telvanor.com.entity.RebotBean;
import com.telvanor.com.entity.RedRecordBean;
import com.telvanor.com.entity.UpdateBean;
import com.telvanor.com.net.RequestApi;
import com.telvanor.com.net.RetrofitManager;
import com.telvanor.com.shoplive.dialog.TCInputTextMsgDialog;
import com.telvanor.com.shoplive.msg.TCChatMsgListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live-room screen that lists red-packet and prize records, closes those activities on the server
 * and tells the IM group, and adds robots to the room.
 */
public class StartLiveActivity extends BaseActivity implements TCInputTextMsgDialog.OnTextSendListener,
        TCChatMsgListAdapter.OnItemClickListener {

	private String liveId;
	private String imRoomId;


	/**
	 * The adapters hold these same list objects, so rows are changed in place and then announced
	 * with notifyDataSetChanged rather than by swapping in a new list.
	 */
	ArrayList<RedRecordBean.DataBean> data1 = new ArrayList<>();
	ArrayList<PrizeRecordBean.DataBean> data2 = new ArrayList<>();
	CommonAdapter<RedRecordBean.DataBean> commonAdapter1;
	CommonAdapter<PrizeRecordBean.DataBean> commonAdapter2;


	/**
	 * 查询直播间所有红包
	 */
	private void getQueryLiveRoomAllRedPackageDetail(SmartRefreshLayout refreshLayout, TextView textView) {
		RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new Callback<RedRecordBean>() {
			// On Android, Retrofit delivers these callbacks on the main thread, which is why views
			// and Toasts are used directly.
			@Override
			public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
				// The 200 here is the app-level code inside the body, not the HTTP status.
				RedRecordBean bean = response.body();
				if (bean.getCode() == 200) {
					// Appends to data1 without clearing it, so rows loaded earlier stay in the
					// list.
					data1.addAll(bean.getData());
					commonAdapter1.notifyDataSetChanged();
					// The empty-state text is decided after the append, so it appears only when no
					// rows are held at all.
					if (data1.size() == 0) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.GONE);
					}
					refreshLayout.setNoMoreData(false);
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
				// Runs for both success and server-side error codes, so the refresh spinner always
				// stops once a response arrives.
				refreshLayout.finishRefresh();
			}

			@Override
			public void onFailure(Call<RedRecordBean> call, Throwable t) {
				refreshLayout.finishRefresh();
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 查询直播间所有红包
	 */
	private void getQueryLiveRoomAllRedPackageDetail() {
		RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllRedPackageDetail(liveId).enqueue(new Callback<RedRecordBean>() {
			@Override
			public void onResponse(Call<RedRecordBean> call, Response<RedRecordBean> response) {
				RedRecordBean bean = response.body();
				if (bean.getCode() == 200) {
					// Clears first, so a repeated call replaces the rows instead of adding to
					// them.
					data1.clear();
					data1.addAll(bean.getData());
					// This overload can run before the adapter exists; in that case only the data
					// is updated.
					if (commonAdapter1 != null) {
						commonAdapter1.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<RedRecordBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 查询直播间所有中奖人员
	 */
	private void getQueryLiveRoomAllLuckyDrawDetail(SmartRefreshLayout refreshLayout, TextView textView) {
		RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new Callback<PrizeRecordBean>() {
			@Override
			public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
				PrizeRecordBean bean = response.body();

				if (bean.getCode() == 200) {
					data2.addAll(bean.getData());
					commonAdapter2.notifyDataSetChanged();
					if (data2.size() == 0) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.GONE);
					}
					refreshLayout.setNoMoreData(false);
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}

				refreshLayout.finishRefresh();
			}

			@Override
			public void onFailure(Call<PrizeRecordBean> call, Throwable t) {
				refreshLayout.finishRefresh();
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

			}
		});
	}

	/**
	 * 查询直播间所有中奖人员
	 */
	private void getQueryLiveRoomAllLuckyDrawDetail() {
		RetrofitManager.getInstance().createReq(RequestApi.class).getQueryLiveRoomAllLuckyDrawDetail(liveId).enqueue(new Callback<PrizeRecordBean>() {
			@Override
			public void onResponse(Call<PrizeRecordBean> call, Response<PrizeRecordBean> response) {
				PrizeRecordBean bean = response.body();
				if (bean.getCode() == 200) {
					data2.clear();
					data2.addAll(bean.getData());
					if (commonAdapter2 != null) {
						commonAdapter2.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<PrizeRecordBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 关闭红包或者中将结束
	 */
	private void getUpdateActivitylive(String liveId) {

		JSONObject jsonObject = new JSONObject();
		try {
			// All three close methods send this same body, with status as the string "3". They
			// differ only in the command they broadcast and the list they reload.
			jsonObject.put("status", "3");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("StartLive", "| " + jsonObject.toString());
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

		// Uses the liveId parameter, which shadows the field of the same name.
		RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateActivitylive(liveId, body).enqueue(new Callback<UpdateBean>() {
			@Override
			public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {

					MessageBean messageBean = new MessageBean();
					MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
					paramsBean.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
					// Receivers match this command string exactly, so it must stay as written,
					// "EVNET" spelling included.
					messageBean.setCmd("EVNET_RED_PACK_CLOSE");
					messageBean.setParams(paramsBean);
					String toJson = new Gson().toJson(messageBean);

					// The group broadcast goes out only after the server has accepted the status
					// change, so viewers are never told about a close the server refused. A send
					// failure is not reported to the user.
					V2TIMManager.getInstance().sendGroupTextMessage(toJson, imRoomId, V2TIMMessage.V2TIM_PRIORITY_HIGH,
							new V2TIMValueCallback<V2TIMMessage>() {
								@Override
								public void onSuccess(V2TIMMessage v2TIMMessage) {
									Log.e("发送消息", v2TIMMessage.getTextElem().getText());
								}

								@Override
								public void onError(int code, String desc) {

								}
							});

					// Reloads the red-packet list so it shows the new status, then runs
					// getCloseRedPackge.
					getQueryLiveRoomAllRedPackageDetail();
					getCloseRedPackge();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 关闭红包或者中将结束
	 */
	private void getUpdateActivityliveTwo(String liveId) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", "3");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("StartLive", "| " + jsonObject.toString());
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

		RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateActivitylive(liveId, body).enqueue(new Callback<UpdateBean>() {
			@Override
			public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {

					MessageBean messageBean = new MessageBean();
					MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
					paramsBean.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
					// Same rule as the red-packet command: this exact string is what receivers
					// look for.
					messageBean.setCmd("EVNET_PRIZE_CLOSE");
					messageBean.setParams(paramsBean);
					String toJson = new Gson().toJson(messageBean);

					V2TIMManager.getInstance().sendGroupTextMessage(toJson, imRoomId, V2TIMMessage.V2TIM_PRIORITY_HIGH,
							new V2TIMValueCallback<V2TIMMessage>() {
								@Override
								public void onSuccess(V2TIMMessage v2TIMMessage) {
									Log.e("发送消息", v2TIMMessage.getTextElem().getText());
								}

								@Override
								public void onError(int code, String desc) {

								}
							});

					// Same as the red-packet path, but it reloads the prize list instead.
					getQueryLiveRoomAllLuckyDrawDetail();
					getCloseRedPackge();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 关闭红包或者中将结束
	 */
	private void getUpdateActivityliveThree(String liveId) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("status", "3");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("StartLive", "| " + jsonObject.toString());
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

		RetrofitManager.getInstance().createReq(RequestApi.class).getUpdateActivitylive(liveId, body).enqueue(new Callback<UpdateBean>() {
			@Override
			public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
				UpdateBean bean = response.body();
				if (bean.getCode() == 200) {

					MessageBean messageBean = new MessageBean();
					MessageBean.ParamsBean paramsBean = new MessageBean.ParamsBean();
					paramsBean.setGrpSendName(UserManager.getUser(StartLiveActivity.this).getNickName());
					// Same rule: this exact command string is what receivers look for.
					messageBean.setCmd("EVNET_LUCKY_CLOSE");
					messageBean.setParams(paramsBean);
					String toJson = new Gson().toJson(messageBean);

					V2TIMManager.getInstance().sendGroupTextMessage(toJson, imRoomId, V2TIMMessage.V2TIM_PRIORITY_HIGH,
							new V2TIMValueCallback<V2TIMMessage>() {
								@Override
								public void onSuccess(V2TIMMessage v2TIMMessage) {
									Log.e("发送消息", v2TIMMessage.getTextElem().getText());
								}

								@Override
								public void onError(int code, String desc) {

								}
							});


					// This variant reloads neither list; only getCloseRedPackge runs after the
					// broadcast.
					getCloseRedPackge();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<UpdateBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 添加机器人
	 */
	private void getAddLiveRoomRebotPeople(String resultNum) {
		// resultNum is passed to the server unchanged; the only result shown is a Toast.
		RetrofitManager.getInstance().createReq(RequestApi.class).getAddLiveRoomRebotPeople(liveId, resultNum).enqueue(new Callback<RebotBean>() {
			@Override
			public void onResponse(Call<RebotBean> call, Response<RebotBean> response) {
				RebotBean bean = response.body();
				if (bean.getCode() == 200) {
					Toast.makeText(StartLiveActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(StartLiveActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<RebotBean> call, Throwable t) {
				Toast.makeText(StartLiveActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
