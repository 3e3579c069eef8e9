/*
 * Looks up GoldDetailListActivity's three bound views by id in a source view and assigns them to
 * its fields, and unbind sets them back to null. The one-argument constructor takes the window's
 * decor view as the source. A missing id or a wrong view type throws during lookup.
 */
package com.telvanor.com.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldDetailListActivity_ViewBinding implements Unbinder {
    private GoldDetailListActivity target;

    @UiThread
    public GoldDetailListActivity_ViewBinding(GoldDetailListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldDetailListActivity_ViewBinding(GoldDetailListActivity target, View source) {
        this.target = target;

        target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldDetailListActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, these fields read as null in the activity, and its callbacks check for
        // that before using smartrefreshlayout and stateLayout.
        target.recyview_blackList = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
    }
}
