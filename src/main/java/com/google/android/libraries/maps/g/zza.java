/*
 * Opens a content URI read-only as an AssetFileDescriptor for the zzr base class, reports that
 * type, and closes descriptors passed back to it. Checked exceptions from the resolver or close
 * pass through unwrapped.
 */
package com.google.android.libraries.maps.g;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;

public final class zza extends zzr {
    public zza(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class<AssetFileDescriptor> zza() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final void zza(Object assetFileDescriptor) {
        try {
            ((AssetFileDescriptor) assetFileDescriptor).close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object zza(Uri uri, ContentResolver contentResolver) {
        try {
            AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            // The resolver may return null rather than throw; that case becomes a
            // FileNotFoundException naming the URI.
            if (openAssetFileDescriptor != null) {
                return openAssetFileDescriptor;
            } else {
                String valueOf = String.valueOf(uri);
                throw new FileNotFoundException(valueOf.length() != 0 ? "FileDescriptor is null for: ".concat(valueOf) : new String("FileDescriptor is null for: "));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable and is unchecked, so the original exception, such
        // as FileNotFoundException, propagates as is; the RuntimeException return type lets
        // callers write "throw" to end their branch.
        throw (T) thrown;
    }
}
