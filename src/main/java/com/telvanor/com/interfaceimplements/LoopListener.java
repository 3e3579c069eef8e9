/*
 * Callback that receives the index of the selected item.
 */
package com.telvanor.com.interfaceimplements;

public interface LoopListener {

    public void onItemSelect(int item);
}
