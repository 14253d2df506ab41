/*
 * Like the AssetFileDescriptor variant, but hands the zzr base class the ParcelFileDescriptor
 * inside the descriptor the content resolver opens read-only, and closes that type.
 */
package com.google.android.libraries.maps.g;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public final class zzl extends zzr {
    public zzl(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class<ParcelFileDescriptor> zza() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void zza(Object parcelFileDescriptor) {
        try {
            ((ParcelFileDescriptor) parcelFileDescriptor).close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object zza(Uri uri, ContentResolver contentResolver) {
        try {
            AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            if (openAssetFileDescriptor != null) {
                // Only the inner ParcelFileDescriptor is returned, so releasing it through
                // zza(Object) closes that descriptor.
                return openAssetFileDescriptor.getParcelFileDescriptor();
            }
            // The resolver may return null instead of throwing; that becomes a
            // FileNotFoundException naming the URI.
            String valueOf = String.valueOf(uri);
            throw new FileNotFoundException(valueOf.length() != 0 ? "FileDescriptor is null for: ".concat(valueOf) : new String("FileDescriptor is null for: "));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions such as IOException propagate unwrapped.
        throw (T) thrown;
    }
}
