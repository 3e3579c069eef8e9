// Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, not served): a text field showing the
// selected item (the first one after attachDataSource); a tap opens a drop-down list of the items, and
// picking one selects it and tells the listener.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item through selectedTextFormatter, and a tap opens a modal pop-up of the
 * items formatted by spinnerTextFormatter. NiceSpinner leaves the selected item out of its
 * drop-down, but this stub lists every item and reports the tapped position unchanged.
 */
public class NiceSpinner extends TextView {
    private List<?> items = new ArrayList<>();
    private int selectedIndex;
    @SuppressWarnings("rawtypes")
    private SpinnerTextFormatter spinnerTextFormatter = item -> new android.text.SpannableString(String.valueOf(item));
    @SuppressWarnings("rawtypes")
    private SpinnerTextFormatter selectedTextFormatter = spinnerTextFormatter;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropDown());
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter<?> formatter) {
        spinnerTextFormatter = formatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter<?> formatter) {
        selectedTextFormatter = formatter;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    public <T> void attachDataSource(List<T> list) {
        items = list;
        select(0);
    }

    public Object getSelectedItem() {
        return selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    @SuppressWarnings("unchecked")
    private void select(int index) {
        selectedIndex = index;
        Object item = getSelectedItem();
        setText(item == null ? "" : selectedTextFormatter.format(item));
    }

    @SuppressWarnings("unchecked")
    private void showDropDown() {
        List<CharSequence> texts = new ArrayList<>();
        for (Object item : items) texts.add(spinnerTextFormatter.format(item));
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            select(position);
            if (listener != null) listener.onItemSelected(this, view, position, id);
        });
        popup.show();
    }
}
