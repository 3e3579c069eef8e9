// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary, JitPack only, not served): told when the
// shown photo is long-pressed.
package com.wanglu.photoviewerlibrary;

import android.view.View;

public interface OnLongClickListener {
    void onLongClick(View view);
}
