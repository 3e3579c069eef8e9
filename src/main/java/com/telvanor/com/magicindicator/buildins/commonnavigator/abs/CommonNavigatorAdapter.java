package com.telvanor.com.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the tabs of a CommonNavigator: how many, each title view, and the indicator. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
