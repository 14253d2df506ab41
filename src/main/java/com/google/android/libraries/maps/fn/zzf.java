/*
 * Holds two providers, one for the Android Context and one for a gn.zza, as public fields that are
 * null-checked at construction.
 */
package com.google.android.libraries.maps.fn;

import android.content.Context;

public final class zzf {
  public final com.google.android.libraries.maps.nf.zza<Context> zza;
  public final com.google.android.libraries.maps.nf.zza<com.google.android.libraries.maps.gn.zza> zzb;

  public zzf(com.google.android.libraries.maps.nf.zza<Context> context, com.google.android.libraries.maps.nf.zza<com.google.android.libraries.maps.gn.zza> settings) {
    this.zza = zza(context, 1);
    this.zzb = zza(settings, 2);
  }

  /**
   * Public so other code can reuse the same check; a null argument throws with its index (1 for
   * context, 2 for settings).
   */
  public static <T> T zza(T instance, int argumentIndex) {
    if (instance == null) {
      throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(argumentIndex).toString());
    }
    return instance;
  }
}
