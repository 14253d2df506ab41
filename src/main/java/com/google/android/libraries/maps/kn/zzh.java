package com.google.android.libraries.maps.kn;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.libraries.maps.jx.zzn;
import com.google.android.libraries.maps.jx.zzo;
import com.google.android.libraries.maps.jx.zzp;

/** A task that hands a finished Street View metadata request to the loader's callback. */
public final class zzh implements Runnable {
  private final zzf zza;
  private final zzi zzb;
  private final com.google.android.libraries.maps.kl.zzb zzc;

  public zzh(
      zzf loader,
      zzi request,
      com.google.android.libraries.maps.kl.zzb panoTarget) {
    this.zza = loader;
    this.zzb = request;
    this.zzc = panoTarget;
  }

  @Override
  public final void run() {
    zzf loader = zza;
    zzi request = zzb;
    com.google.android.libraries.maps.kl.zzb panoTarget = zzc;
    loader.zzb_4.zza();
    zzo.zzb(request, "StreetViewMetadataProtoRequest");
    zzo.zzb(panoTarget, "StreetViewPanoTarget");
    zzf.zza callback = null;
    synchronized (loader) {
      // Ignore the result if the loader was cancelled or a newer request replaced this one.
      if (loader.zzc || !zzp.zza(loader.zze, request)) {
        return;
      }
      // Clearing the pending request while still holding the lock marks it as handled, so only the
      // request that is still current gets to take the callback.
      loader.zze = null;
      callback = loader.zzd;
    }
    if (callback != null) {
      String tag = zzf.zza_5;
      // String.format runs only when this check passes.
      if (zzn.zza(tag, 4)) {
        InstrumentInjector.log_i(tag,
                String.format("Metadata request finished [%s] => [%s]", request, panoTarget));
      }
      // The callback runs after the synchronized block, so it is never invoked while holding the
      // loader's lock.
      callback.zzb(panoTarget);
    }
  }
}
