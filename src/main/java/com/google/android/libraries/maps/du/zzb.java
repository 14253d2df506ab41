package com.google.android.libraries.maps.du;

import com.google.android.libraries.maps.jh.zzm;

import java.io.Serializable;

/**
 * An immutable bitmask for tracking a set of numbers in the range [0, 63].
 *
 * <p>The {@link #toString()} method writes out the numbers contained in the bitmask,
 * not the bitmask itself.
 */
public final class zzb implements Serializable, Comparable {
  // Every bit set.
  public static final zzb zza = new zzb(-1L);
  /**
   * Calling the varargs factory with no arguments sets no bits, so this is the empty set.
   */
  public static final zzb zzb = zza();

  private final long zzc;

  private zzb(long bits) {
    this.zzc = bits;
  }

  public static zzb zza(long... ones) {
    long bits = 0;
    for (long one : ones) {
      // Java uses only the low six bits of a long shift count, so 64 sets bit 0 again. Duplicate
      // numbers have no extra effect.
      bits |= (1L << (int) one);
    }
    return new zzb(bits);
  }

  @Override
  public int compareTo(Object object) {
    zzb other = (zzb) object;
    return zzm.zza(this.zzc, other.zzc);
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof zzb && ((zzb) object).zzc == zzc;
  }

  @Override
  public int hashCode() {
    return (int) (zzc ^ (zzc >>> 32));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("{");
    boolean firstNumber = true;
    // Numbers are listed in ascending order; bits 0b101 print as "{0, 2}", and no bits print as
    // "{}".
    for (long number = 0; number <= 63; number++) {
      if (zza(number)) {
        if (!firstNumber) {
          sb.append(", ");
        } else {
          firstNumber = false;
        }
        sb.append(number);
      }
    }
    return sb.append("}").toString();
  }

  public boolean zza(long number) {
    return (zzc & (1L << (int) number)) != 0L;
  }
}
