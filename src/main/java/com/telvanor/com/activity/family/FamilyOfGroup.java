/*
 * Looks up a family by the given group id through APP_FAMILY_INFO and, on code 0, opens
 * FamilySettingsActivity with the family bean and the "idZuzhang" flag. The request is
 * asynchronous, and the callback holds the passed activity until the response arrives. Request
 * errors are ignored, and a non-zero code only shows the server's msg.
 */
package com.telvanor.com.activity.family;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.telvanor.com.bean.FamilyBean;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/** Opens FamilySettingsActivity from a family's group chat: the family of the IM group, and whether the user leads it. */
public final class FamilyOfGroup {

    /**
     * Private constructor: only the static open method is meant to be used.
     */
    private FamilyOfGroup() {
    }

    public static void open(Activity activity, String groupId) {
        // The IM group id is sent as "familyid".
        EasyHttp.post(BaseNetWorkAllApi.APP_FAMILY_INFO).params("familyid", groupId).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.getInt("code") != 0) {
                                ToastshowUtils.showToastSafe(json.getString("msg"));
                                return;
                            }
                            JSONObject data = json.getJSONObject("data");
                            // The bean is parsed from the "data" object alone, not from the whole
                            // response.
                            FamilyBean bean = new Gson().fromJson(data.toString(), FamilyBean.class);
                            // optBoolean yields false when "idZuzhang" is missing or not a
                            // boolean, so the extra is then false.
                            activity.startActivity(new Intent(activity, FamilySettingsActivity.class)
                                    .putExtra("bean", bean).putExtra("idZuzhang", data.optBoolean("idZuzhang")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
