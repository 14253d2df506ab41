/*
 * Fetches an InputStream for a content Uri through a zzf reader built from the context's content
 * resolver, then hands the stream to a zzd callback. Instances come only from the static factory
 * zza. Calling zza(priority, callback) opens and stores the stream, and zzb() later closes that
 * stored stream, so zzb() does nothing before a fetch.
 */
package com.google.android.libraries.maps.h;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.libraries.maps.c.zzh;
import com.google.android.libraries.maps.content.zzd;
import com.google.android.libraries.maps.content.zze;
import com.google.android.libraries.maps.content.zzj;
import com.google.android.libraries.maps.j.zzc;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class zzb implements zze<InputStream> {
    private final zzf reader;
    private InputStream stream;
    private final Uri uri;

    private zzb(Uri uri, zzf reader) {
        this.uri = uri;
        this.reader = reader;
    }

    public static zzb zza(Context context, Uri uri, zzg thumbnailOptions) {
        zzc bufferPool = com.google.android.libraries.maps.c.zzb.zza(context).zzd;
        return new zzb(uri, new zzf(com.google.android.libraries.maps.c.zzb.zza(context).zzc.zza(), thumbnailOptions, bufferPool, context.getContentResolver()));
    }

    @Override
    public final void zzc() {
    }

    @Override
    public final void zzb() {
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
                // Close failures are swallowed, so this cleanup never throws.
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final Class<InputStream> zza() {
        return InputStream.class;
    }

    @Override
    public final com.google.android.libraries.maps.f.zza zzd() {
        return com.google.android.libraries.maps.f.zza.LOCAL;
    }

    @Override
    public final void zza(zzh priority, zzd<? super InputStream> callback) {
        try {
            InputStream inputStream = this.reader.zzb(this.uri);
            // When the reader returns a null stream, the second reader call is skipped and i stays
            // -1, so the callback receives null without wrapping.
            int i = inputStream != null ? this.reader.zza(this.uri) : -1;
            if (i != -1) {
                // Any value other than -1 from the reader causes the stream to be wrapped in zzj
                // along with that value.
                inputStream = new zzj(inputStream, i);
            }
            // Kept so that zzb() can close it once the caller is done.
            this.stream = inputStream;
            callback.zza(inputStream);
        } catch (FileNotFoundException e) {
            // The result is not used; no message is logged.
            Log.isLoggable("MediaStoreThumbFetcher", 3);
            // A missing file goes to the callback's failure overload instead of being thrown.
            callback.zza(e);
        }
    }
}
