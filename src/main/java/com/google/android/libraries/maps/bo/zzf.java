/*
 * Immutable look-ahead point holding x and y floats. Instances come only from the zero constant,
 * from interpolation and from the zza(zzf) normalizer that the camera position's constructor
 * applies. Equality and hashing use the floats' bit patterns.
 */
package com.google.android.libraries.maps.bo;

import androidx.core.app.ActivityManagerCompat;

import com.google.android.libraries.maps.ij.zzw;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A look-ahead point whose coordinates are kept within -1 to 1.
 */

public final class zzf implements Serializable {
  public static final zzf zza = new zzf(0.0F, 0.0F);
  public final float zzb;
  public final float zzc;

  private zzf(float x, float y) {
    this.zzb = x;
    this.zzc = y;
  }

  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (other instanceof zzf) {
      if ((Float.floatToIntBits(this.zzb) == Float.floatToIntBits(((zzf)other).zzb)) && (Float.floatToIntBits(this.zzc) == Float.floatToIntBits(((zzf)other).zzc)))
        return true;
    }
    return false;
  }

  public final int hashCode() {
    Object[] values = new Object[2];
    values[0] = Float.valueOf(this.zzb);
    values[1] = Float.valueOf(this.zzc);
    return Arrays.hashCode(values);
  }

  public final String toString() {
    return zzw.zza(this)
        .zza("x", this.zzb)
        .zza("y", this.zzc)
        .toString();
  }


  // Maps x from [-1, 1] to [0, 1].
  public final float zza() {
    // An x of -1 gives 0, and the default 0 gives 0.5.
    return (this.zzb + 1.0F) / 2.0F;
  }

  // Maps y from [-1, 1] to [0, 1].
  public final float zzb() {
    return (this.zzc + 1.0F) / 2.0F;
  }

  /**
   * Interpolates each coordinate linearly: going from (0, 0) toward (1, -1) at fraction 0.5 gives
   * (0.5, -0.5). The result is not passed through zza(zzf).
   */
  public final zzf zza(zzf other, float fraction) {
    float otherX = other.zzb;
    float x = this.zzb;
    float interpolatedY = this.zzc + fraction * (other.zzc - this.zzc);
    return new zzf(x + fraction * (otherX - x), interpolatedY);
  }

  public static zzf zza(zzf point) {
    // A NaN coordinate becomes 0.
    float x = !Float.isNaN(point.zzb)?ActivityManagerCompat.clamp(point.zzb, -1.0F, 1.0F):0.0F;
    float y = !Float.isNaN(point.zzc)?ActivityManagerCompat.clamp(point.zzc, -1.0F, 1.0F):0.0F;
    // If neither coordinate changed bit for bit, the input instance is returned and nothing is
    // allocated. A NaN input always yields a new instance, since 0 differs from NaN.
    if ((Float.floatToIntBits(x) == Float.floatToIntBits(point.zzb)) && Float.floatToIntBits(y) == Float.floatToIntBits(point.zzc))
      return point;
    return new zzf(x, y);
  }
}
