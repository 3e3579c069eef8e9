package com.telvanor.com.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the selected tab: given the bounds of every title, then the selected index. */
public interface IPagerIndicator {
    void onPositionsProvided(List<Rect> positions);

    void onPageSelected(int position);
}
