/*
 * Connects one marker model to a manager that holds a collection of shown items, a selected model
 * in zzf and a view in zzd to redraw. Adding and removing register or drop this object and redraw
 * the view. Most property updates only redraw, and the boolean callback makes the model the
 * selection. Equality and hashing go through the model alone, so two instances for the same model
 * match in the manager's collection.
 */
package com.google.android.libraries.maps.kd;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.libraries.maps.ka.zzcz;
import com.google.android.libraries.maps.ka.zzda;

public final class zzm implements zzcz {
  private final zzn zze;
  /**
   * zzc and zzd are the top-left and bottom-right corners that zzh reads; until they are set, they
   * give the 1-by-1 rectangle from (-2,-2) to (-1,-1).
   */
  public Point zzd = new Point(-1, -1);
  public Point zzc = new Point(-2, -2);
  public final zzda zza;
  public final Paint zzb = new Paint();

  public zzm(zzda markerModel, zzn markerManager) {
    super();
    this.zza = markerModel;
    this.zze = markerManager;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof zzm)) {
      return false;
    }
    return this.zza.equals(((zzm) obj).zza);
  }

  @Override
  public final Rect zzh() {
    return new Rect(this.zzc.x, this.zzc.y, this.zzd.x, this.zzd.y);
  }

  @Override
  public final int hashCode() {
    return this.zza.hashCode();
  }

  @Override
  public final boolean zzc() {
    return this.zze.zzf == this.zza;
  }

  @Override
  public final void zze() {
  }

  @Override
  public final void zzf() {
  }

  @Override
  public final void zzg() {
  }

  @Override
  public final void zza() {
    zzn markerManager = this.zze;
    markerManager.zzb.add(this);
    markerManager.zzd.invalidate();
  }

  @Override
  public final void zzb() {
    zzn markerManager = this.zze;
    markerManager.zzb.remove(this);
    // Clearing the selection when it held this model keeps zzc() from reporting a removed marker
    // as selected.
    if (markerManager.zzf == this.zza) {
      markerManager.zzf = null;
    }
    markerManager.zzd.invalidate();
  }

  @Override
  public final void zzd() {
    this.zze.zza(this);
  }

  @Override
  public final void zza(int property) {
    switch (property) {
      // Properties that only need a redraw.
      case 0:
      case 1:
      case 2:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
        this.zze.zzd.invalidate();
        return;
      case 3:
        com.google.android.libraries.maps.jx.zzn.zzc("Marker.setFlat()");
        return;
      case 4:
        com.google.android.libraries.maps.jx.zzn.zzc("Marker.setRotation()");
        return;
      case 5:
        com.google.android.libraries.maps.jx.zzn.zzc("Marker.setDraggable()");
        return;
      case 6:
        // Case 6 passes this object to the manager only when the model's zzy() is false, and it
        // redraws either way.
        if (!this.zza.zzy()) {
          this.zze.zza(this);
        }
        this.zze.zzd.invalidate();
        return;
      default:
        // 42 covers the 30-character prefix, up to 11 characters for an int and the closing
        // bracket.
        StringBuilder sb = new StringBuilder(42);
        sb.append("Invalid notifyPropertyUpdated(");
        sb.append(property);
        sb.append(")");
        throw new IllegalArgumentException(sb.toString());
    }
  }

  @Override
  public final void zza(boolean value) {
    zzn markerManager = this.zze;
    zzda markerModel = this.zza;
    // When the model's zzj() holds, a different model that is already selected is first handled by
    // the manager's zzb(), and then this model becomes the selection.
    if (markerModel.zzj()) {
      zzda selected = markerManager.zzf;
      if (!(selected == null || markerModel == selected)) {
        markerManager.zzb();
      }
      markerManager.zzf = this.zza;
      markerManager.zzd.invalidate();
    }
  }
}
