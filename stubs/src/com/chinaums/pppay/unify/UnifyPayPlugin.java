// Stand-in for ChinaUMS UnifyPay (com.chinaums.pppay.unify). No payment app is reachable from here, so a pay
// request is never paid: the result comes back at once as the SDK returns it, an Intent to the calling screen
// (single top, so it reaches onNewIntent) whose data Uri carries errCode 1003 (no payment app) and errStr.
package com.chinaums.pppay.unify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class UnifyPayPlugin {
    private final Context context;

    private UnifyPayPlugin(Context context) {
        this.context = context;
    }

    public static UnifyPayPlugin getInstance(Context context) {
        return new UnifyPayPlugin(context);
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.i("UnifyPayPlugin", "not paid: no payment app for channel " + request.payChannel);
        Intent result = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setData(Uri.parse("unifypay://result?errCode=1003&errStr=" + Uri.encode("支付客户端未安装")));
        if (!(context instanceof Activity)) {
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(result);
    }
}
