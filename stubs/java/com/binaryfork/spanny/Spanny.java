// Stand-in for the Spanny library (com.binaryfork.spanny), because no version of it is served by a
// registry reachable here (tried com.binaryfork:spanny 1.0.4). A SpannableStringBuilder that puts a
// span on every occurrence of a piece of its text.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {
    /** Makes a new span object for each place it is set. */
    public interface GetSpan {
        Object getSpan();
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    /** Sets a span from getSpan on each occurrence of textToSpan; returns this for chaining. */
    public Spanny findAndSpan(CharSequence textToSpan, GetSpan getSpan) {
        String target = textToSpan.toString();
        if (target.isEmpty()) {
            return this;
        }
        String text = toString();
        int index = text.indexOf(target);
        while (index != -1) {
            setSpan(getSpan.getSpan(), index, index + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(target, index + target.length());
        }
        return this;
    }
}
