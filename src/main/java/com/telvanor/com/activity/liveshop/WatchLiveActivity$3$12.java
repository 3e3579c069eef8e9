/*
 * Runnable that builds the goods dialog from the room bean and its getDumpingId value while
 * commonAdapterGoods is still null, and otherwise reloads the room's goods bag.
 */
package com.telvanor.com.activity.liveshop;

class WatchLiveActivity$3$12 implements Runnable {
    final com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer;

    WatchLiveActivity$3$12(com.telvanor.com.activity.liveshop.WatchLiveActivity$3 outer) { this.outer = outer; }
    public void run() {
        if(outer.this$0.commonAdapterGoods==null) {
            outer.this$0.goodDialog(outer.this$0.roomBean,outer.this$0.roomBean.getDumpingId());
        }else {
            outer.this$0.getFindAllLiveRoomGoodsBag();
        }

    }
}
