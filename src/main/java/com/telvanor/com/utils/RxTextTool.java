package com.telvanor.com.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/** Builds a text of parts, each with its own colour and size: getBuilder(..).append(..).setForegroundColor(..)...into(view). */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int partStart;

        Builder(CharSequence first) {
            text.append(first);
        }

        /** Starts a new part; the setters that follow apply to it. */
        public Builder append(CharSequence part) {
            partStart = text.length();
            text.append(part);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /** The part's size relative to the view's text size. */
        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        private Builder span(Object span) {
            text.setSpan(span, partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView view) {
            view.setText(text);
        }
    }
}
