/*
 * Host actions for string lookup by resource id and closing.
 */
package com.telvanor.com.interfaceimplements;

public interface IAddMoreActivity {
    String getString(int res);

    void finish();
}
