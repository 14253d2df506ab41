/*
 * Animates four float components after a fling. zza(float[]) treats the start values as velocities
 * and runs each through a Scroller fling to find how far it travels. It stores those end values
 * and keeps the longest fling's end as the duration zzh. zzb(float[]) then advances the Scroller
 * and writes each component scaled by progress, so zza(float[]) must run before zzb is polled.
 */
package com.google.android.libraries.maps.db;

import android.content.Context;
import android.widget.Scroller;

import com.android.tools.r8.GeneratedOutlineSupport;

import java.util.Arrays;

/**
 * A {@link com.google.android.libraries.maps.bn.zze} whose four components are driven by a
 * {@link Scroller} fling.
 */
public final class zzb implements com.google.android.libraries.maps.bn.zze {

  /**
   * Pixel scale for the third component, one eighth of the screen height; its fling is also
   * bounded by four times this.
   */
  private final float zza;
  /**
   * Pixel scale for the fourth component, two density-independent pixels.
   */
  private final float zzb;
  private final Scroller zzc;

  /**
   * End values the four components reach; the third and fourth are divided back by their pixel
   * scales.
   */
  private float zzd;
  private float zze;
  private float zzf;
  private float zzg;

  /**
   * zzi is the Scroller's current position and zzh its final one; equal values mean the animation
   * is finished.
   */
  private int zzi;
  private int zzh;

  public zzb(Context context) {
    zzc = new Scroller(context);
    float density = context.getResources().getDisplayMetrics().density;
    zza = context.getResources().getDisplayMetrics().heightPixels * 0.125f;
    zzb = density * 2.0f;
  }

  @Override
  public void zza(float[] startValues) {
    float offsetX = startValues[0];
    float offsetY = startValues[1];
    float overshootX = startValues[2];
    float overshootY = startValues[3];

    // Scale all components down so that the third one stays within 15 in magnitude.
    float scale;
    if (overshootX == 0.0f) {
      scale = 1.0f;
    } else {
      // For example, a third component of 30 gives scale 0.5 and halves all four; magnitudes of 15
      // or less give a scale of at least 1 and leave them unscaled.
      scale = Math.abs(15.0f / overshootX);
    }
    if (scale < 1.0f) {
      offsetX *= scale;
      offsetY *= scale;
      overshootX *= scale;
      overshootY *= scale;
    }

    // The first two components form one vector so the fling follows its direction; its length is
    // the velocity.
    int offsetDistance = (int) Math.round(Math.hypot(offsetX, offsetY));
    int intOvershootX = Math.round(overshootX * this.zza);
    int intOvershootY = Math.round(overshootY * zzb);

    int flungOffset = zza(offsetDistance, Integer.MAX_VALUE);
    // The fling distance is split back along the original direction; a zero-length vector yields
    // zero and avoids dividing by zero.
    zzd = offsetDistance == 0 ? 0.0f : flungOffset * offsetX / offsetDistance;
    zze = offsetDistance != 0 ? flungOffset * offsetY / offsetDistance : 0.0f;
    zzf = zza(intOvershootX, (int) (this.zza * 4.0f)) / this.zza;
    zzg = zza(intOvershootY, Integer.MAX_VALUE) / zzb;

    // Determine duration of longest component.
    int durationX = Math.abs(intOvershootX);
    int durationY = Math.abs(intOvershootY);
    int longestComponent = Math.max(offsetDistance, Math.max(durationX, durationY));
    // Ties favour the offset, then the third component; the last fling started here stays on the
    // Scroller, so zzb tracks the longest component.
    if (longestComponent == offsetDistance) {
      zzh = zza(offsetDistance, Integer.MAX_VALUE);
    } else if (longestComponent == durationX) {
      zzh = zza(durationX, (int) (this.zza * 4.0f));
    } else {
      zzh = zza(durationY, Integer.MAX_VALUE);
    }

    zzi = 0;
  }

  @Override
  public void zzb(float[] valuesOut) {
    // A zero duration means no motion and also keeps the division below from dividing by zero.
    if (zzh == 0) {
      Arrays.fill(valuesOut, 0.0f);
      return;
    }
    zzc.computeScrollOffset();
    // Convert [0, duration] to [0, 1]
    zzi = zzc.getCurrX();
    float fraction = (float) zzi / zzh;
    valuesOut[0] = GeneratedOutlineSupport.outline0(zzd, 0.0f, fraction, 0.0f);
    valuesOut[1] = GeneratedOutlineSupport.outline0(zze, 0.0f, fraction, 0.0f);
    valuesOut[2] = GeneratedOutlineSupport.outline0(zzf, 0.0f, fraction, 0.0f);
    valuesOut[3] = GeneratedOutlineSupport.outline0(zzg, 0.0f, fraction, 0.0f);
  }

  @Override
  public boolean zzc() {
    return zzf != 0.0f;
  }

  @Override
  public boolean zzd() {
    return zzg != 0.0f;
  }

  @Override
  public boolean zze() {
    return zzi == zzh;
  }

  @Override
  public void zzf() {
    zzc.abortAnimation();
    // Jumps progress to the end so zze reports completion.
    zzi = zzh;
  }

  @Override
  public float zza() {
    return zzf;
  }

  @Override
  public boolean zzb() {
    return zzd != 0.0f || zze != 0.0f;
  }

  /**
   * Flings from 0 along x only, bounded by plus or minus maxValue, and returns where it would
   * stop; aborting first discards any fling still running.
   */
  private int zza(int velocity, int maxValue) {
    zzc.abortAnimation();
    zzc.fling(0, 0, velocity, 0, -maxValue, maxValue, Integer.MIN_VALUE, Integer.MAX_VALUE);
    return zzc.getFinalX();
  }
}
