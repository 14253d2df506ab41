/*
 * Makes a connection object from a URL using a transport. Each call to zza asks its two injected
 * providers for a transport and a validator and requires both, and the URL, to be non-null. It
 * then builds a zzb from the transport and the URL. Because the providers are asked on each call,
 * every connection gets whatever they return at that moment.
 */
package com.google.android.libraries.maps.connection;

import com.google.android.libraries.maps.connection.zzb;
import com.google.android.libraries.maps.connection.zze;
import com.google.android.libraries.maps.connection.zzh;
import com.google.android.libraries.maps.nf.zza;
import com.google.android.libraries.maps.nh.zzd;

import java.net.URL;

public final class UrlConnectionFactory implements zzh {

    private final zza<zzd> transportProvider;
    private final zza<ServerUrlValidator> validatorProvider;

    public UrlConnectionFactory(
        zza<zzd> transportProvider,
        zza<ServerUrlValidator> validatorProvider) {
        this.transportProvider = requireNonNull(transportProvider, 1);
        this.validatorProvider = requireNonNull(validatorProvider, 2);
    }

    /**
     * The index in the message is the 1-based position in the current check sequence. The
     * constructor uses 1 to 2 for the providers, and zza uses 1 to 3 for the transport, the
     * validator and the URL.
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
        zzd transport = requireNonNull(transportProvider.zza(), 1);
        ServerUrlValidator validator = requireNonNull(validatorProvider.zza(), 2);
        // The URL is checked last, so a null provider result is reported ahead of a null URL.
        URL url1 = requireNonNull(url, 3);
        return new zzb(transport, url1);
    }
}
