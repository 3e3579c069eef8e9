// Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, not served): told when an item is picked.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
