/*
 * Builds zzp objects from thirteen injected providers plus one argument given per call. The
 * constructor checks each provider and stores it. Each call to zza(params) pulls a value from
 * every provider, checks each value and params, and passes them to the zzp constructor in the same
 * order as the constructor's parameters. A null anywhere raises the same NullPointerException,
 * tagged with that argument's 1-based position.
 */
package com.google.android.libraries.maps.fi;

import com.google.android.libraries.maps.ij.zzaa;

import java.util.concurrent.Executor;

// Factory that null-checks every provider and every provided value before building a zzp.
public final class zzw {
  private final com.google.android.libraries.maps.nf.zza<zzj> zza;
  private final com.google.android.libraries.maps.nf.zza<zzl> zzb;
  private final com.google.android.libraries.maps.nf.zza<zza> zzc;
  private final com.google.android.libraries.maps.nf.zza<zze> zzd;
  private final com.google.android.libraries.maps.nf.zza<zzh> zze;
  private final com.google.android.libraries.maps.nf.zza<zzx> zzf;
  private final com.google.android.libraries.maps.nf.zza<zzv> zzg;
  private final com.google.android.libraries.maps.nf.zza<zzn> zzh;
  private final com.google.android.libraries.maps.nf.zza<zzg> zzi;
  private final com.google.android.libraries.maps.nf.zza<zzf> zzj;
  private final com.google.android.libraries.maps.nf.zza<com.google.android.libraries.maps.hj.zza> zzk;
  private final com.google.android.libraries.maps.nf.zza<zzaa<com.google.android.libraries.maps.gn.zzd>> zzl;
  private final com.google.android.libraries.maps.nf.zza<Executor> zzm;

  /**
   * The numbers 1 to 13 follow the parameter order and match the numbers used in zza(params), so
   * an error index names the same slot whether the provider or its value was null.
   */
  public zzw(com.google.android.libraries.maps.nf.zza<zzj> clock, com.google.android.libraries.maps.nf.zza<zzl> listener, com.google.android.libraries.maps.nf.zza<zza> renderer, com.google.android.libraries.maps.nf.zza<zze> decoder, com.google.android.libraries.maps.nf.zza<zzh> loader, com.google.android.libraries.maps.nf.zza<zzx> storage, com.google.android.libraries.maps.nf.zza<zzv> logger, com.google.android.libraries.maps.nf.zza<zzn> network, com.google.android.libraries.maps.nf.zza<zzg> scheduler, com.google.android.libraries.maps.nf.zza<zzf> painter, com.google.android.libraries.maps.nf.zza<com.google.android.libraries.maps.hj.zza> clientConfig, com.google.android.libraries.maps.nf.zza<zzaa<com.google.android.libraries.maps.gn.zzd>> tasks, com.google.android.libraries.maps.nf.zza<Executor> executor) {
    this.zza = zza(clock, 1);
    this.zzb = zza(listener, 2);
    this.zzc = zza(renderer, 3);
    this.zzd = zza(decoder, 4);
    this.zze = zza(loader, 5);
    this.zzf = zza(storage, 6);
    this.zzg = zza(logger, 7);
    this.zzh = zza(network, 8);
    this.zzi = zza(scheduler, 9);
    this.zzj = zza(painter, 10);
    this.zzk = zza(clientConfig, 11);
    this.zzl = zza(tasks, 12);
    this.zzm = zza(executor, 13);
  }

  /**
   * Values are pulled from the providers on each call, not at construction, so a provider that
   * returns null fails only when a zzp is built; params is checked as argument 14.
   */
  public final zzp zza(com.google.android.libraries.maps.fa.zzd params) {
    return new zzp(zza(zza.zza(), 1), zza(zzb.zza(), 2), zza(zzc.zza(), 3), zza(zzd.zza(), 4), zza(zze.zza(), 5), zza(zzf.zza(), 6), zza(zzg.zza(), 7), zza(zzh.zza(), 8), zza(zzi.zza(), 9), zza(zzj.zza(), 10), zza(zzk.zza(), 11), zza(zzl.zza(), 12), zza(zzm.zza(), 13), zza(params, 14));
  }

  /**
   * Returns instance unchanged when it is non-null, otherwise throws; for example, a null executor
   * provider fails with index 13. The 93 passed to StringBuilder only sizes its first buffer and
   * does not limit the message.
   */
  private static <T> T zza(T instance, int argumentIndex) {
    if (instance == null) {
      throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(argumentIndex).toString());
    }
    return instance;
  }
}
