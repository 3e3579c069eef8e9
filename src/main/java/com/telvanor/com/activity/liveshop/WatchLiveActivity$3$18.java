/*
 * Runnable that reads a payload object: it stores rebotNum on the activity, parses the userIds
 * string as a JSON array, adds each element's text to dataIMIdVirtual, then calls
 * getGeneralUserInfo.
 */
package com.telvanor.com.activity.liveshop;

import com.alibaba.fastjson.JSONObject;

import org.json.JSONArray;

class WatchLiveActivity$3$18 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;
    final JSONObject jsonObject1;

    WatchLiveActivity$3$18(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer, com.alibaba.fastjson.JSONObject object) {
        super();
        this.outer = outer;
        jsonObject1 = object;
        return;
    }

    public void run() {
        String userIds = jsonObject1.getString("userIds");
        // This parse sits outside the try block, so a missing or non-numeric rebotNum throws out
        // of run instead of being caught below.
        outer.this$0.rebotNum = Integer.parseInt(jsonObject1.getString("rebotNum"));
        try {
            // A malformed userIds string throws here, so getGeneralUserInfo is skipped and the
            // exception is only printed.
            JSONArray jsonArray = new JSONArray(userIds);
            int i = 0;
            while (i < jsonArray.length()) {
                outer.this$0.dataIMIdVirtual.add(jsonArray.get(i).toString());
                ++i;
            }

            outer.this$0.getGeneralUserInfo();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
