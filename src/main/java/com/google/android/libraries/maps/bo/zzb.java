/*
 * Immutable, serializable camera position made of a target, zoom, tilt, bearing and look-ahead
 * point. The constructor clamps or normalizes each value, and the builder zza returned by the
 * static zza() methods derives new positions. Properties can also be read generically through zzd.
 * View and right vectors are derived from bearing and tilt on first request and then cached.
 */
package com.google.android.libraries.maps.bo;

import com.facebook.common.R$id;
import com.google.android.apps.gmm.map.api.model.zzm;
import com.google.android.apps.gmm.map.api.model.zzn;
import com.google.android.apps.gmm.map.api.model.zzv;
import com.google.android.libraries.maps.ij.zzae;
import com.google.android.libraries.maps.ij.zzw;

import java.io.Serializable;
import java.util.Arrays;

public final class zzb implements Serializable {
  /**
   * Default position: the target made from point (0, 0), zoom 20, no tilt, bearing 0 and the zero
   * look-ahead.
   */
  public static final zzb zza = new zzb(R$id.zza(new zzv(0, 0)),  (float) 20,  0.0F, 0.0F, zzf.zza);
  public static final int zzb = zzd.values().length;
  // One bit per camera property.
  public static final int zzc = 1 << zzd.TARGET_POINT.zzf;
  public static final int zzd_3 = 1 << zzd.ZOOM.zzf;
  public static final int zze = 1 << zzd.TILT.zzf;
  public static final int zzf_2 = 1 << zzd.BEARING.zzf;
  public static final int zzg = 1 << zzd.LOOK_AHEAD.zzf;
  public final zzm zzh;
  public final float zzj;

  /**
   * Point form of the target, rebuilt from its zza and zzb coordinates; zza(zzd) returns it for
   * property 0.
   */
  public final zzv zzi;
  public final float zzk;
  public final float zzl;
  public final zzf zzm;

  public zzb(zzm target, float zoom, float tilt, float bearing, zzf
      lookAhead) {

    zzae.zza(target, "Null camera target");
    zzae.zza(lookAhead, "Null camera lookAhead");
    // Tilt is limited to [0, 90], so -5 becomes 0 and 120 becomes 90; NaN fails both tests and
    // passes through unchanged.
    float clampedTilt = tilt <= 0.0f ? 0.0f : tilt > 90.0f ? 90.0f : tilt;
    this.zzh = target;
    this.zzi = zzv.zza(target.zza, target.zzb);
    // Zoom is clamped to [2, 21].
    this.zzj = Math.max(2.0f, Math.min(zoom, 21.0f));
    this.zzk = clampedTilt + 0.0f;


    // Normalize the bearing into [0, 360).
    float normalizedBearing = bearing;
    // Negative bearings are raised by a full turn before the final modulo. For example, -30 gives
    // 330, and 0 gives 360, which the modulo turns back into 0; a positive 450 skips this step and
    // becomes 90.
    if (bearing <= 0.0f) {
      normalizedBearing = bearing % 360.0f + 360.0f;
    }
    this.zzl = normalizedBearing % 360.0f;
    this.zzm = zzf.zza(lookAhead);
  }

    public static zza zza() {
    return new zza();
    }

  public static zza zza(zzb cameraPosition) {
    return new zza(cameraPosition);
  }
  // Lazily computed view vector, see zzc().
  private zzn zzn;
  // Lazily computed right vector, see zzb().
  private zzn zzo;

  /**
   * Turns a compass angle into a unit vector scaled by 65536, with x from the sine and y from the
   * cosine: 0 gives (0, 65536) and 90 gives (65536, 0).
   */
  public static zzv zza(float angle) {
    // Degrees to radians.
    double radians = angle * 0.017453292519943295;

    int x = Math.round((float)Math.sin(radians) * 65536.0F);
    int y = Math.round((float)Math.cos(radians) * 65536.0F);
    return new zzv(x, y);
  }

  /**
   * Floats are compared by bit pattern, so NaN equals NaN. zzi and the cached vectors are left out
   * because they follow from the compared fields.
   */
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof zzb))
      return false;
    if ((!this.zzh.equals(((zzb)other).zzh)) || (Float.floatToIntBits(this.zzj) != Float.floatToIntBits(((zzb)other).zzj)) || (Float.floatToIntBits(this.zzk) != Float.floatToIntBits(((zzb)other).zzk)) || (Float.floatToIntBits(this.zzl) != Float.floatToIntBits(((zzb)other).zzl)) || (!this.zzm.equals(((zzb)other).zzm)))
      return false;
    return true;
  }

  /**
   * Hashes the same five fields that equals compares, and Float's hash uses the same bit pattern,
   * so the two stay consistent.
   */
  public final int hashCode() {
    Object[] values = new Object[5];
    values[0] = this.zzh;
    values[1] = Float.valueOf(this.zzj);
    values[2] = Float.valueOf(this.zzk);
    values[3] = Float.valueOf(this.zzl);
    values[4] = this.zzm;
    return Arrays.hashCode(values);
  }

  public final String toString() {
    return zzw.zza(this)
        .zza("target", this.zzh)
        .zza("zoom", this.zzj)
        .zza("tilt", this.zzk)
        .zza("bearing", this.zzl)
        .zza("lookAhead", this.zzm)
        .toString();
  }

  public final Object zza(zzd property) {
    Object obj;

    switch (property.ordinal()) {
      default:

        String valueOf = String.valueOf(property);
        int length = 33;

        throw new IllegalArgumentException((new StringBuilder(length + String.valueOf(valueOf).length())).append( "Invalid camera position property ").append(valueOf).toString());
      case 0:
        obj = this.zzi;
        break;
      case 1:
        obj = Float.valueOf(this.zzj);
        break;
      case 2:
        obj = Float.valueOf(this.zzk);
        break;
      case 3:
        obj = Float.valueOf(this.zzl);
        break;
      case 4:
        obj = this.zzm;
        break;
    }
    return obj;
  }


  /**
   * Right vector, pointing 90 degrees clockwise of the bearing; bearing 0 gives (65536, 0). It is
   * computed once and reused, which works because every input is final.
   */
  public final zzn zzb() {
    if (this.zzo == null) {
      zzv rightPoint = zza((float)(this.zzl + 90.0F));
      this.zzo = new zzn(rightPoint);
    }

    return this.zzo;
  }

  public final zzn zzc() {
    if (this.zzn == null) {
      // Using 90 minus the bearing makes cos equal sin(bearing) and sin equal cos(bearing), which
      // matches zza(float)'s compass convention.
      double angle = (90.0 - this.zzl) * 0.017453292519943295;
      float cos = (float)Math.cos(angle);
      float sin = (float)Math.sin(angle);
      if (this.zzk == 0.0F) {
        int x = Math.round(cos * 65536.0F);
        int y = Math.round(sin * 65536.0F);
        this.zzn = new zzn(x, y);
      } else {
        // With tilt, the horizontal part shrinks by cos(tilt) and z takes sin(tilt). For example,
        // bearing 0 with tilt 45 gives (0, 46341, 46341).
        angle = this.zzk * 0.017453292519943295;
        float tiltCos = (float)Math.cos(angle);
        float tiltSin = (float)Math.sin(angle);
        int x = Math.round(cos * tiltCos * 65536.0F);
        int y = Math.round(sin * tiltCos * 65536.0F);
        int z = Math.round(tiltSin * 65536.0F);
        this.zzn = new zzn(x, y, z);
      }
    }

    return this.zzn;
  }
}
