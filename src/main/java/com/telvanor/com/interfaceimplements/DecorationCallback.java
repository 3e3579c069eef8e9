/*
 * Callback giving each list position's group label and group id.
 */
package com.telvanor.com.interfaceimplements;

public interface DecorationCallback {

    String getGroupFirstLine(int position);

    long getGroupId(int position);
}
