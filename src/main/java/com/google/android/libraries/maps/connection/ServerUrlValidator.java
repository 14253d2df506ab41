/*
 * Rejects any server URL whose protocol is not exactly "https" by throwing IllegalStateException
 * with the URL in the message.
 */
package com.google.android.libraries.maps.connection;

import java.net.URL;

public final class ServerUrlValidator {
    public static void requireHttps(URL serverUrl) {
        if (!serverUrl.getProtocol().equals("https")) {
            String valueOf = String.valueOf(serverUrl);
            // The capacity of 38 is the length of the fixed message prefix.
            throw new IllegalStateException(new StringBuilder(valueOf.length() + 38).append("Insecure server URLs are not allowed: ").append(valueOf).toString());
        }
    }
}
