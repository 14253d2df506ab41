/*
 * Handles a request error by rethrowing an OutOfMemoryError cause as a new OutOfMemoryError.
 * Otherwise it logs the message at level 6, Android's error priority, when the jx.zzs.zza check on
 * the message fails and the jx.zzn.zza check on the tag passes.
 */
package com.google.android.libraries.maps.kd;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.libraries.maps.a.zzab;
import com.google.android.libraries.maps.a.zzah;

public final class zze implements zzab {
  @Override
  public final void zza(zzah error) {
    if (error.getCause() instanceof OutOfMemoryError) {
      String cause = String.valueOf(error.getCause());
      // 29 is the exact length of the prefix.
      StringBuilder sb = new StringBuilder(cause.length() + 29);
      sb.append("Rethrowing Volley OOM error: ");
      sb.append(cause);
      throw new OutOfMemoryError(sb.toString());
    } else if (!com.google.android.libraries.maps.jx.zzs.zza(error.getMessage())) {
      String tag = zza.zza_5;
      if (com.google.android.libraries.maps.jx.zzn.zza(tag, 6)) {
        InstrumentInjector.log_e(tag, error.getMessage());
      }
    }
  }
}
