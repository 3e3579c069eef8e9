/*
 * Callback for the open action of a red packet dialog.
 */
package com.telvanor.com.interfaceimplements;

public interface OnRedPacketDialogClickListener {
    void onOpenClick();
}
