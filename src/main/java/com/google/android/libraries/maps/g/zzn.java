/*
 * Implements zzq by opening a connection for the URL and casting it to HttpURLConnection.
 */
package com.google.android.libraries.maps.g;

import java.net.HttpURLConnection;
import java.net.URL;

public final class zzn implements zzq {
    @Override
    public final HttpURLConnection zza(URL url) {
        try {
            // openConnection only creates the connection object and does not contact the server; a
            // URL without HTTP fails with ClassCastException.
            return (HttpURLConnection) url.openConnection();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
