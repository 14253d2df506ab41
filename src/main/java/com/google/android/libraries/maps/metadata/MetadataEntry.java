/*
 * Immutable key/value pair whose key and value must both be non-null, read back through zza and
 * zzb. equals accepts any zza and compares through those accessors, so an instance of another zza
 * subclass with the same key and value counts as equal. hashCode mixes both fields.
 */
package com.google.android.libraries.maps.metadata;

import com.google.android.libraries.maps.metadata.zza;

public final class MetadataEntry<T> extends zza<T> {
    private final String key;
    private final T value;

    public MetadataEntry(String key, T value) {
        // Each argument is checked before its field is set, so a null key fails before the value
        // is looked at.
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zza) {
            zza<?> metadata = (zza<?>) obj;
            if (this.key.equals(metadata.zza()) && this.value.equals(metadata.zzb())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The key hash is XORed with 1000003 and multiplied by it before the value hash is XORed
        // in, so swapping the key and value hashes usually changes the result.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    public final String toString() {
        String str = this.key;
        String valueOf = String.valueOf(this.value);
        // The added 22 is the length of the fixed text "Metadata{key=", ", value=" and "}".
        return new StringBuilder(((String.valueOf(str).length() + 22) + valueOf.length()) + 9).append("Metadata{key=").append(str).append(", value=").append(valueOf).append("}").toString();
    }

    @Override
    public final String zza() {
        return this.key;
    }

    @Override
    public final T zzb() {
        return this.value;
    }
}
