// Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, not served): turns an item into its text.
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
