/*
 * Represents a segment by two zzb points, zza as start and zzb as end, with value equality over
 * both ends in order, so a reversed segment is not equal.
 */
package com.google.android.libraries.maps.kc;

public final class zzd extends zzf {
  public zzb zzb;
  public zzb zza;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof zzd) {
      zzd segment = (zzd) obj;
      if (segment.zzb.equals(this.zzb) && segment.zza.equals(this.zza)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = this.zzb.hashCode();
    // Combines the end's hash with the start's hash using factor 31, consistent with equals
    // comparing both ends.
    return this.zza.hashCode() + ((hashCode + 31) * 31);
  }

  @Override
  public final String toString() {
    String startText = String.valueOf(this.zza);
    String endText = String.valueOf(this.zzb);
    StringBuilder sb = new StringBuilder(startText.length() + 4 + endText.length());
    sb.append("[");
    sb.append(startText);
    sb.append(", ");
    sb.append(endText);
    sb.append("]");
    return sb.toString();
  }

  public zzd(zzb start, zzb end) {
    this.zza = start;
    this.zzb = end;
  }
}
