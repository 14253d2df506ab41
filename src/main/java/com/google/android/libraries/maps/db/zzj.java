/*
 * Adapts zzi callbacks onto a zzl controller, each callback calling one controller method. The
 * zzb(zzv) and zza(zzv) callbacks also pass the held zze's zzb together with the reason converted
 * by R$id.zza.
 */
package com.google.android.libraries.maps.db;

import com.facebook.common.R$id;
import com.google.android.apps.gmm.map.api.model.zzv;

/**
 * Forwards {@link zzi} callbacks to a {@link com.google.android.libraries.maps.bt.zzl}.
 */
public final class zzj implements zzi {

  /**
   * Supplies its zzb field to the zzb(zzv) and zza(zzv) forwards.
   */
  private final zze zzb;
  private final com.google.android.libraries.maps.bt.zzl zza;

  public zzj(
      zze target, com.google.android.libraries.maps.bt.zzl controller) {
    this.zzb = target;
    this.zza = controller;
  }

  @Override
  public void zzc() {
    zza.zza();
  }

  @Override
  public void zza() {
    zza.zze();
  }

  @Override
  public void zzb(zzv reason) {
    zza.zzb(zzb.zzb, R$id.zza(reason));
  }

  @Override
  public void zzd(zzv reason) {
    R$id.zza(reason);
    zza.zzc();
  }

  @Override
  public void zzc(zzv reason) {
    R$id.zza(reason);
    zza.zzb();
  }

  @Override
  public void zzb() {
    zza.zzd();
  }

  @Override
  public void zza(zzv reason) {
    zza.zza(zzb.zzb, R$id.zza(reason));
  }
}
