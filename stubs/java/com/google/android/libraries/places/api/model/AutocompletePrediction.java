// Stand-in for the Places SDK's AutocompletePrediction, because no version of that SDK is served by a
// registry reachable here. One suggestion; the parts of its texts that match the query's words (at the
// start of a word) carry the style given to the getters.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Built with a public constructor, unlike the SDK's, whose instances come from the library; the
 * SDK's getPlaceTypes and getDistanceMeters are not here.
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<String> queryWords;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<String> queryWords) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.queryWords = Collections.unmodifiableList(new ArrayList<>(queryWords));
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return highlight(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return highlight(secondaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return highlight(primaryText + ", " + secondaryText, matchStyle);
    }

    private SpannableString highlight(String text, CharacterStyle matchStyle) {
        SpannableString result = new SpannableString(text);
        if (matchStyle == null) {
            return result;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : queryWords) {
            int from = 0;
            int index;
            while ((index = lower.indexOf(word, from)) >= 0) {
                if (index == 0 || !Character.isLetterOrDigit(lower.charAt(index - 1))) {
                    result.setSpan(CharacterStyle.wrap(matchStyle), index, index + word.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                from = index + word.length();
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{" + placeId + ": " + primaryText + ", " + secondaryText + "}";
    }
}
