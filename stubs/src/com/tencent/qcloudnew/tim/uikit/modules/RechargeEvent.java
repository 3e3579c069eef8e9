// Stands in for the TUIKit library copy: EventBus event after a paid send failed for want of balance.
package com.tencent.qcloudnew.tim.uikit.modules;

public class RechargeEvent {
    /** "No": the user chose to recharge; anything else: show the insufficient-balance notice. */
    private final String msg;

    public RechargeEvent(String msg) {
        this.msg = msg;
    }

    /** The chat screens test the event against its text: {@code event.equals("No")}. */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RechargeEvent) {
            o = ((RechargeEvent) o).msg;
        }
        return msg != null && msg.equals(o);
    }

    @Override
    public int hashCode() {
        return msg == null ? 0 : msg.hashCode();
    }
}
