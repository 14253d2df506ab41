/*
 * Makes a connection object from a URL. Each call to zza first asks the injected provider for a
 * validator and requires both it and the URL to be non-null, then wraps only the URL in a zzd.
 */
package com.google.android.libraries.maps.connection;

import com.google.android.libraries.maps.connection.zzd;
import com.google.android.libraries.maps.connection.zze;
import com.google.android.libraries.maps.connection.zzh;
import com.google.android.libraries.maps.nf.zza;

import java.net.URL;

public final class ProtoConnectionFactory implements zzh {
    private final zza<ServerUrlValidator> validatorProvider;

    public ProtoConnectionFactory(zza<ServerUrlValidator> validatorProvider) {
        this.validatorProvider = requireNonNull(validatorProvider, 1);
    }

    /**
     * Throws NullPointerException naming the 1-based argument index, so a null provider in the
     * constructor reports index 1.
     */
    private static <T> T requireNonNull(T value, int index) {
        if (value == null) {
            throw new NullPointerException(new StringBuilder(93)
                    .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
                    .append(index).toString());
        }
        return value;
    }

    @Override
    public final zze zza(URL url) {
        // The provider is asked on every call, so a null validator fails here, before the URL is
        // checked.
        ServerUrlValidator validator = requireNonNull(validatorProvider.zza(), 1);
        URL url2 = requireNonNull(url, 2);
        return new zzd(url2);
    }
}
