// Stand-in for the Places SDK's AutocompleteSessionToken, because no version of that SDK is served by
// a registry reachable here (see Places in the parent package). Groups the requests of one search.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String value;

    private AutocompleteSessionToken(String value) {
        this.value = value;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AutocompleteSessionToken && ((AutocompleteSessionToken) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
