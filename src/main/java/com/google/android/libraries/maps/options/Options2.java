/*
 * Holds a map from option keys to values and falls back to each option's default, its zza field,
 * when no value is set. set overwrites a value and returns this for chaining, and putAll copies
 * another instance's entries over existing ones. equals and hashCode depend only on the map. zza
 * writes every stored option into a MessageDigest, using the option's own zzr to encode its cached
 * key bytes and value.
 */
package com.google.android.libraries.maps.options;

import androidx.collection.ArrayMap;
import com.google.android.libraries.maps.ac.zzc;
import com.google.android.libraries.maps.options.zzp;
import com.google.android.libraries.maps.options.zzq;
import com.google.android.libraries.maps.options.zzr;

import java.security.MessageDigest;

public final class Options2 implements zzq {
    private final ArrayMap<zzp<?>, Object> values = new zzc<>();

    public final boolean equals(Object o) {
        if (!(o instanceof Options2)) {
            return false;
        }
        Options2 other = (Options2) o;
        return this.values.equals(other.values);
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        ArrayMap<zzp<?>, Object> arrayMap = this.values;
        // The 16 covers "Options{values=" (15 characters) plus the closing brace.
        return new StringBuilder(String.valueOf(arrayMap).length() + 16).append("Options{values=").append(String.valueOf(arrayMap)).append('}').toString();
    }

    public final void putAll(Options2 other) {
        this.values.putAll(other.values);
    }

    public final <T> Options2 set(zzp<T> option, T value) {
        this.values.put(option, value);
        return this;
    }

    public final <T> T get(zzp<T> option) {
        // containsKey is used instead of a null check on get, so an option explicitly set to null
        // yields null, not its default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.zza;
    }

    @Override
    public final void zza(MessageDigest messageDigest) {
        // Entries are fed in ArrayMap's index order, so the digest depends on that internal order
        // as well as on the contents.
        for (int i = 0; i < this.values.size(); i++) {
            zzp keyAt = this.values.keyAt(i);
            Object valueAt = this.values.valueAt(i);
            zzr optionUpdater = keyAt.zzb;
            // The key bytes are computed once and cached on the option.
            if (keyAt.zzd == null) {
                keyAt.zzd = keyAt.zzc.getBytes(zzq.zza);
            }
            // The option's zzr decides how its key bytes and value are written into the digest.
            optionUpdater.zza(keyAt.zzd, valueAt, messageDigest);
        }
    }
}
