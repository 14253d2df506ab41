/*
 * Mutable builder for the immutable camera position zzb. It is filled from an existing position or
 * one property at a time, through typed setters or a property enum with a boxed value, and zza()
 * then builds a new zzb. Every setter returns this so calls can be chained.
 */
package com.google.android.libraries.maps.bo;

import com.facebook.common.R$id;
import com.google.android.apps.gmm.map.api.model.zzm;
import com.google.android.apps.gmm.map.api.model.zzv;

public final class zza {
  public zzm zza;
  public zzv zzb;
  public float zzc;
  public float zzd;
  public float zze;
  public zzf zzf_2 = zzf.zza;

  public zza() {
  }

  public zza(zzb cameraPosition) {
    this.zza = cameraPosition.zzh;
    this.zzb = cameraPosition.zzi;
    this.zzc = cameraPosition.zzj;
    this.zzd = cameraPosition.zzk;
    this.zze = cameraPosition.zzl;
    this.zzf_2 = cameraPosition.zzm;
  }

  public final zza zza(zzb cameraPosition) {
    this.zza = cameraPosition.zzh;
    this.zzb = cameraPosition.zzi;
    this.zzc = cameraPosition.zzj;
    this.zzd = cameraPosition.zzk;
    this.zze = cameraPosition.zzl;
    this.zzf_2 = cameraPosition.zzm;
    return this;
  }

  public final zza zza(final zzd property,
                       final Object value) {

    /**
     * If the specified value is non-null, then updates the property in the camera position with
     * that value; otherwise, leaves the property unchanged.
     */

      if (value != null) {
        // Cases follow zzd's declaration order and take the types zzb.zza(zzd) returns: a zzv for
        // 0, a Float for 1 to 3 and a zzf for 4. Float.class.cast throws ClassCastException on any
        // other type.
        switch (property.ordinal()) {
          case 0:
            this.zza((zzv)value);
            break;
          case 1:
            zzc = (float) Float.class.cast(
                value);
            break;
          case 2:
            zzd = (float) Float.class.cast(
                value);
            break;
          case 3:
            zze = (float) Float.class.cast(
                value);
            break;
          case 4:
            this.zzf_2 = (zzf) value;
            break;
          default:

            String valueOf = String.valueOf(property);
            // 33 is the length of the message prefix below, so the buffer fits the message
            // exactly.
            int length = 33;

            throw new IllegalArgumentException(
                new StringBuilder(length + String.valueOf(valueOf).length()).append(
                    "Invalid camera position property ").append(valueOf).toString());
        }
      }
      return this;
    }


  public final zza zza(zzm target) {
      this.zza = target;
      // Keeps the point in step with the new target by rebuilding it from the target's zza and zzb
      // coordinates.
      this.zzb = zzv.zza(target.zza, target.zzb);

    return this;
  }

  public final zza zza(zzv targetPoint) {

    this.zzb = targetPoint;
    this.zza = R$id.zza(targetPoint);
    return this;
  }

  public final zzb zza() {
    // The zzv point is not passed, because zzb's constructor derives its own from the target. That
    // constructor also clamps zoom and tilt and normalizes bearing and lookAhead.
    return new zzb(this.zza, this.zzc, this.zzd, this.zze, this.zzf_2);
  }
}
