// Stand-in for ChinaUMS UnifyPay (com.chinaums.pppay.unify). No payment app is reachable from here, so a pay
// request is never paid: nothing comes back and the order stays unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public class UnifyPayPlugin {
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.i("UnifyPayPlugin", "not paid: no payment app for channel " + request.payChannel);
    }
}
