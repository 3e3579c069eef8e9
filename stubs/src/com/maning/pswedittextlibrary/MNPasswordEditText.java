// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary, JitPack only, not served): a digit
// entry for a code of android:maxLength digits (6 if unset); each change reports the text and whether
// the code is complete.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * In this stub this is a plain number EditText that draws no cell for each digit, unlike the
 * library, which paints its own cell per digit.
 */
public class MNPasswordEditText extends EditText {
    public interface OnTextChangeListener {
        void onTextChange(String content, boolean isComplete);
    }

    private final int codeLength;
    private OnTextChangeListener listener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        codeLength = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onTextChange(s.toString(), s.length() == codeLength);
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }
}
