/*
 * Applies one shared pull-to-refresh setup to a SmartRefreshLayout and its optional classic header
 * and footer.
 */
package com.telvanor.com.utils;

import android.graphics.Color;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/** The shop lists' pull-to-refresh set up alike: grey 12 sp header/footer text, refresh and auto load-more on. */
public class RefreshInitUtils {

    public static void initFresh(SmartRefreshLayout refreshLayout, ClassicsHeader header, ClassicsFooter footer) {
        refreshLayout.setEnableRefresh(true);
        // Auto load-more depends on the footer: a null footer turns it off, and a null header or
        // footer is left unstyled.
        refreshLayout.setEnableAutoLoadMore(footer != null);
        if (header != null) {
            header.setTextSize(12);
            header.setTextColor(Color.parseColor("#999999"));
        }
        if (footer != null) {
            footer.setTextSize(12);
            footer.setTextColor(Color.parseColor("#999999"));
        }
    }
}
