/*
 * Binds the list, refresh container and state layout fields of MyDynamicListActivity to views
 * looked up under a root view, and clears them again on unbind. The one-argument constructor uses
 * the activity's window decor view as that root, so the content view must already be set. Each
 * lookup fails with an exception naming the field if the id is missing or the view has another
 * type.
 */
package com.telvanor.com.activity.dongtai;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvanor.com.R;
import com.telvanor.com.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDynamicListActivity_ViewBinding implements Unbinder {
    private MyDynamicListActivity target;

    public MyDynamicListActivity_ViewBinding(MyDynamicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDynamicListActivity_ViewBinding(MyDynamicListActivity target, View source) {
        this.target = target;

        target.recyview_dynamicList = Utils.findRequiredViewAsType(source, R.id.recyview_dynamicList, "field 'recyview_dynamicList'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        MyDynamicListActivity target = this.target;
        // Unbinding works only once; the target reference is nulled next, so a second call lands
        // here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyview_dynamicList = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
    }
}
