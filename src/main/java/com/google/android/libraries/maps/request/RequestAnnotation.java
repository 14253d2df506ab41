/*
 * Immutable value that pairs a request class with an RPC attempt builder, and requires both to be
 * non-null. equals accepts any zzu and compares its zza and zzb results with these two fields, so
 * subclasses holding equal values compare equal. hashCode combines the two hashes using the same
 * XOR-and-multiply step by 1000003, and toString prints both fields.
 */
package com.google.android.libraries.maps.request;

import com.google.android.libraries.maps.ey.zzm;
import com.google.android.libraries.maps.request.zzu;
import com.google.android.libraries.maps.lv.zzcd;

public final class RequestAnnotation extends zzu {
    private final Class<? extends zzcd> requestClass;
    private final zzm rpcAttemptBuilder;

    public RequestAnnotation(Class<? extends zzcd> cls, zzm builder) {
        // Each argument is checked before its field is set, so a null class fails before the
        // builder is examined.
        if (cls == null) {
            throw new NullPointerException("Null requestClass");
        }
        this.requestClass = cls;
        if (builder == null) {
            throw new NullPointerException("Null rpcAttemptBuilder");
        }
        this.rpcAttemptBuilder = builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzu) {
            zzu requestInfo = (zzu) obj;
            if (this.requestClass.equals(requestInfo.zza()) && this.rpcAttemptBuilder.equals(requestInfo.zzb())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return ((this.requestClass.hashCode() ^ 1000003) * 1000003) ^ this.rpcAttemptBuilder.hashCode();
    }

    public final String toString() {
        String valueOf = String.valueOf(this.requestClass);
        String valueOf2 = String.valueOf(this.rpcAttemptBuilder);
        // The 52 is the length of the fixed text: "RequestAnnotation{requestClass=" (31), ",
        // rpcAttemptBuilder=" (20) and "}" (1).
        return new StringBuilder((valueOf.length() + 52) + valueOf2.length()).append("RequestAnnotation{requestClass=").append(valueOf).append(", rpcAttemptBuilder=").append(valueOf2).append("}").toString();
    }

    @Override
    public final Class<? extends zzcd> zza() {
        return this.requestClass;
    }

    @Override
    public final zzm zzb() {
        return this.rpcAttemptBuilder;
    }
}
