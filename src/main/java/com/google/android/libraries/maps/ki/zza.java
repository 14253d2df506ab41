/*
 * Turns touch gestures into panorama camera animations and tap callbacks on the zzb handler passed
 * to the constructor. onDown resets the per-touch state and asks the handler, through zze, whether
 * the touch point locks the gesture. While locked, taps, long presses, flings and scale events are
 * ignored, and scrolls are sent to the handler's zzf as drag coordinates instead of moving the
 * camera. Unlocked scrolls queue a zzc pan animation scaled by the field of view and also record a
 * speed that the following fling reuses. The touch-end callback fires the handler's zzj at most
 * once per locked touch.
 */
package com.google.android.libraries.maps.ki;

import android.view.MotionEvent;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.libraries.maps.jx.zzn;
import com.google.android.libraries.maps.jx.zzo;
import com.google.android.libraries.maps.kb.zzk;
import com.google.android.libraries.maps.kb.zzm;
import com.google.android.libraries.maps.kb.zzs;

public class zza implements zzk {
  private static final String zzc = zza.class.getSimpleName();
  /**
   * Public switch, on by default: when false, onScroll and onFling leave the camera alone.
   */
  public boolean zza;
  /**
   * Public switch, on by default: when false, scale events are consumed without animating.
   */
  public boolean zzb;
  private final zzb zzd;
  /**
   * Divisor in the scale formula: a larger value gives a smaller zoom step for the same pinch.
   */
  private final double zze;
  /**
   * Last scroll distances scaled into a fling speed (X times 0.02, Y times -0.01); onFling reads
   * them and no other method changes them.
   */
  private float zzf_2;
  private float zzg;
  /**
   * Lock flag for the current touch, set from the handler's answer in onDown.
   */
  private boolean zzh;
  // Set once onFingerUp() has fired for the current touch.
  private boolean zzi;

  public zza(zzb target, double sensitivity) {
    super();
    // The handler must be non-null; it receives every animation and callback this class produces.
    this.zzd = zzo.zzb(target, "animationHandler");
    this.zze = sensitivity;
    this.zza = true;
    this.zzb = true;
    this.zzf_2 = 0.0f;
    this.zzg = 0.0f;
    this.zzh = false;
    this.zzi = false;
  }

  @Override
  public void onShowPress(MotionEvent motionEvent) {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent motionEvent) {
    if (zzn.zza(zzc, 3)) {
      String.format("onSingleTapUp(%s)", motionEvent);
    }
    return true;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
    String tag = zzc;
    if (zzn.zza(tag, 3)) {
      String.format("onSingleTapConfirmed(%s)", motionEvent);
    }
    // A null event is only logged, and true is still returned so the gesture counts as consumed.
    if (motionEvent == null) {
      if (!zzn.zza(tag, 6)) {
        return true;
      }
      InstrumentInjector.log_e(tag, "onSingleTapConfirmed()::NULL");
      return true;
    }
    // A touch that locked in onDown never produces a tap callback.
    if (this.zzh) {
      return true;
    }
    zzn.zza(tag, 3);
    this.zzd.zzb((int)motionEvent.getX(), (int)motionEvent.getY());
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent motionEvent) {
    String tag = zzc;
    if (zzn.zza(tag, 3)) {
      String.format("onDoubleTapEvent(%s)", motionEvent);
    }
    if (motionEvent == null) {
      if (!zzn.zza(tag, 6)) {
        return true;
      }
      InstrumentInjector.log_e(tag, "onDoubleTapEvent()::NULL");
      return true;
    }
    // Action 1 is MotionEvent.ACTION_UP, so the handler's zzd runs once, on the final lift of a
    // double tap, not on its down or move events.
    if (!this.zzh && motionEvent.getAction() == 1) {
      zzn.zza(tag, 3);
      this.zzd.zzd((int)motionEvent.getX(), (int)motionEvent.getY());
    }
    return true;
  }

  @Override
  public boolean onDown(MotionEvent motionEvent) {
    String tag = zzc;
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("onDown(%s)", motionEvent));
    }
    // Reset before the null check, so even a null down event clears the lock and the
    // once-per-touch flag, and the fresh zzf is handed to the handler on every down.
    this.zzh = false;
    this.zzi = false;
    this.zzd.zza(new com.google.android.libraries.maps.kj.zzf());
    if (motionEvent == null) {
      if (!zzn.zza(tag, 6)) {
        return true;
      }
      InstrumentInjector.log_e(tag, "onDown()::NULL");
      return true;
    }
    // The handler's answer decides the lock for the whole touch, until the next onDown.
    this.zzh = this.zzd.zze((int)motionEvent.getX(), (int)motionEvent.getY());
    if (this.zzh && zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, "onDown() => LOCKED");
    }
    return true;
  }

  @Override
  public boolean onDoubleTap(MotionEvent motionEvent) {
    if (zzn.zza(zzc, 3)) {
      String.format("onDoubleTap(%s)", motionEvent);
    }
    return true;
  }

  @Override
  public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
    String tag = zzc;
    if (zzn.zza(tag, 3)) {
      String.format("onFling(%s,%s,%s,%s)", motionEvent, motionEvent2, Float.valueOf(velocityX),
          Float.valueOf(velocityY));
    }
    if (motionEvent != null && motionEvent2 != null) {
      if (!this.zzh && this.zza) {
        // The fling reuses the speed recorded by the last scroll.
        float clampedX = com.google.android.libraries.maps.ko.zzf.zza(this.zzf_2, -2.5f, 2.5f);
        float clampedY = com.google.android.libraries.maps.ko.zzf.zza(this.zzg, -2.5f, 2.5f);
        this.zzd.zza(new com.google.android.libraries.maps.kj.zzb(clampedX * 0.8f, clampedY * 0.5f));
      }
      return true;
    }
    if (!zzn.zza(tag, 6)) {
      return true;
    }
    InstrumentInjector.log_e(tag, "onFling()::NULL");
    return true;
  }

  @Override
  public void onLongPress(MotionEvent motionEvent) {
    String tag = zzc;
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("onLongPress(%s)", motionEvent));
    }
    if (motionEvent == null) {
      if (!zzn.zza(tag, 6)) {
        return;
      }
      InstrumentInjector.log_e(tag, "onLongPress()::NULL");
      return;
    }
    if (this.zzh) {
      return;
    }
    zzn.zza(tag, 3);
    this.zzd.zzc((int)motionEvent.getX(), (int)motionEvent.getY());
  }

  @Override
  public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
    String tag = zzc;
    if (zzn.zza(tag, 3)) {
      String.format("onScroll(%s,%s,%s,%s)", motionEvent, motionEvent2, Float.valueOf(distanceX),
          Float.valueOf(distanceY));
    }
    if (motionEvent == null || motionEvent2 == null) {
      if (!zzn.zza(tag, 6)) {
        return true;
      }
      InstrumentInjector.log_e(tag, "onScroll()::NULL");
      return true;
    }
    // Locked touches drag to the current pointer position, taken from the second event rather than
    // the first.
    if (this.zzh) {
      this.zzd.zzf((int)motionEvent2.getX(), (int)motionEvent2.getY());
      return true;
    }
    if (!this.zza) {
      return true;
    }
    int width = this.zzd.getWidth();
    int height = this.zzd.getHeight();
    // A zero view dimension would divide by zero in the pan below.
    if (width == 0 || height == 0) {
      return true;
    }
    this.zzf_2 = distanceX * 0.02f;
    this.zzg = -0.01f * distanceY;
    // Converts the pixel distance into degrees of the visible field of view.
    float verticalFov = (float)com.google.android.libraries.maps.ko.zzf.zza(false, width, height, 90.0);
    float horizontalFov = (float)com.google.android.libraries.maps.ko.zzf.zza(true, width, height, 90.0);
    this.zzd.zza(new com.google.android.libraries.maps.kj.zzc(distanceX * horizontalFov / (float)width,
        distanceY * verticalFov / (float)(-height)));
    return true;
  }

  @Override
  public final boolean zza(com.google.android.libraries.maps.kb.zzo scaleEvent) {
    if (zzn.zza(zzc, 3)) {
      String.format("handleScaleEvent(%s)", scaleEvent);
    }
    if (this.zzh) {
      return true;
    }
    if (!this.zzb) {
      return true;
    }
    // A pinch is ignored when either value's magnitude is below 1.
    if (Math.abs(scaleEvent.zzc()) < 1.0f || Math.abs(scaleEvent.zzd()) < 1.0f) {
      return true;
    }
    // Example: zzc 300, zzd 200 and zze 1.0 give 100 / 180, about 0.556.
    double d = (double)(scaleEvent.zzc() - scaleEvent.zzd()) / (this.zze * 180.0);
    this.zzd.zza(new com.google.android.libraries.maps.kj.zze((float)d, scaleEvent.zza(), scaleEvent.zzb()));
    return true;
  }

  @Override
  public final boolean zza(zzs tiltEvent) {
    if (zzn.zza(zzc, 3)) {
      String.format("handleTiltEvent(%s)", tiltEvent);
    }
    return true;
  }

  @Override
  public final boolean zza(zzm rotateEvent) {
    if (zzn.zza(zzc, 3)) {
      String.format("handleRotateEvent(%s)", rotateEvent);
    }
    return true;
  }

  @Override
  public final void zzb() {
  }

  @Override
  public final void zzc() {
  }

  @Override
  public final boolean zza() {
    String tag = zzc;
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, "handleTouchEnd()");
    }
    // zzi makes zzj fire once per locked touch; onDown clears it for the next touch.
    if (this.zzh && !this.zzi) {
      if (zzn.zza(tag, 4)) {
        InstrumentInjector.log_i(tag, "handleTouchEnd() firing onFingerUp()");
      }
      this.zzi = true;
      this.zzd.zzj();
    }
    return true;
  }
}
