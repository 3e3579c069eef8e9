package com.telvanor.com.utils;

import android.app.Activity;

import cn.qqtheme.framework.wheelpicker.AddressPicker;

/** The province/city/county picker of the address screens, shown at the bottom. */
public class CustomUiAddressPicker extends AddressPicker {

    public CustomUiAddressPicker(Activity activity) {
        super(activity);
    }
}
