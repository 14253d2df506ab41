/*
 * Drives a panorama scene on the main thread. It holds the current pano (zzj), a pending pano
 * transition (zzk), a camera animation (zzr) and the current camera (zzq). run() advances the
 * transition and the animation, and posts itself again every 16 ms while either reports that it is
 * still ticking. goToPano and setTransition install a transition, animateCamera and
 * setCameraAnimation install an animation, and each installer calls run() at once. Each camera
 * step is clamped to zoom and tilt limits kept in the zze clamper, which is reloaded from the new
 * pano when a transition completes. Within this class, zzl, zzm, zzn_2, zzo_2, zzp_2 and zzs are
 * only written under the object's lock.
 */
package com.google.android.libraries.maps.ki;

import android.os.Handler;
import android.os.Looper;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.libraries.maps.hs.zzam;
import com.google.android.libraries.maps.hs.zzan;
import com.google.android.libraries.maps.jx.zzag;
import com.google.android.libraries.maps.jx.zzn;
import com.google.android.libraries.maps.jx.zzo;
import com.google.android.libraries.maps.jx.zzp;
import com.google.android.libraries.maps.jx.zzu;
import com.google.android.libraries.maps.ka.zzeg;
import com.google.android.libraries.maps.ka.zzej;
import com.google.android.libraries.maps.model.StreetViewPanoramaCamera;

public class zzd
implements Runnable {
  public static final String zza_5 = zzd.class.getSimpleName();
  public final zzu zzc;
  public final Handler zzb_4;
  /**
   * Once true, run() and the entry points that check it return without doing work, and goToPano
   * returns a transition it does not install.
   */
  public boolean zzd;
  private final zze zzv;
  private final zzag zzt;
  private final com.google.android.libraries.maps.ko.zzb zzu_2;
  /**
   * Posted to the handler after each camera change.
   */
  private final Runnable zzx;
  /**
   * Posted to the handler when a transition completes.
   */
  private final Runnable zzw;
  public com.google.android.libraries.maps.kl.zzb zzj;
  public com.google.android.libraries.maps.kl.zzb zzn_2;
  public com.google.android.libraries.maps.kl.zzb zzm;
  public com.google.android.libraries.maps.kl.zzg zzk;
  public com.google.android.libraries.maps.kl.zzg zzp_2;
  public com.google.android.libraries.maps.kl.zza zzo_2;
  public Double zzl;
  public StreetViewPanoramaCamera zzq;
  public StreetViewPanoramaCamera zzs;
  public com.google.android.libraries.maps.kl.zzf zzi;
  /**
   * Passed into every camera animation step.
   */
  private final com.google.android.libraries.maps.nf.zza<com.google.android.libraries.maps.kl.zzf> zzy;
  public zzc zzr;
  public zza zzh;
  public zzej zzf_2;
  public zzan zzg;
  public zzam zze;

  public zzd(zzag viewSize, com.google.android.libraries.maps.ko.zzb frameRequestor) {
    // Builds a main-looper handler, so the reposted run() and the zzw/zzx runnables run on the
    // main thread.
    this(viewSize, frameRequestor, new Handler(Looper.getMainLooper()), zzu.zza,
        com.google.android.libraries.maps.jx.zza.zza, new zze());
  }

  private zzd(zzag viewSize, com.google.android.libraries.maps.ko.zzb frameRequestor, Handler handler,
      zzu uiThreadChecker, com.google.android.libraries.maps.jx.zza clock, zze cameraClamper) {
    super();
    this.zzt = zzo.zzb(viewSize, "viewSize");
    this.zzu_2 = zzo.zzb(frameRequestor, "frameRequestor");
    this.zzb_4 = zzo.zzb(handler, "uiThreadHandler");
    this.zzc = zzo.zzb(uiThreadChecker, "uiThreadChecker");
    zzo.zzb(clock, "clock");
    this.zzv = zzo.zzb(cameraClamper, "cameraClamper");
    this.zzw = new zzg(this);
    this.zzx = new zzf(this);
    this.zzy = new zzh(this);
    this.zzd = false;
    this.zze = null;
    this.zzf_2 = null;
    this.zzg = null;
    this.zzh = null;
    this.zzj = com.google.android.libraries.maps.kl.zzb.zza_5;
    this.zzk = null;
    this.zzq = zzeg.zza_5;
    this.zzr = null;
    this.zzi = null;
    // The lock-guarded fields start out under the same lock their later writes use.
    synchronized (this) {
      this.zzl = null;
      this.zzm = com.google.android.libraries.maps.kl.zzb.zza_5;
      this.zzn_2 = com.google.android.libraries.maps.kl.zzb.zza_5;
      this.zzo_2 = null;
      this.zzp_2 = null;
      this.zzs = null;
    }
  }

  @Override
  public void run() {
    // Every method begins by calling the checker passed as uiThreadChecker.
    this.zzc.zza();
    zzn.zza(zza_5, 2);
    if (this.zzd) {
      return;
    }
    // Drops any pending repost, so a direct call does not leave two tick loops running.
    this.zzb_4.removeCallbacks(this);
    // With nothing to advance, a final frame is requested and the loop stops.
    if (this.zzk == null && this.zzr == null) {
      this.zzu_2.zza("SCENE_MANAGER_EXTRA_LAST_FRAME");
      return;
    }
    // Each tick runs in its own statement, so both advance on every pass even when the first
    // returns true.
    boolean transitionTicking = this.zza(com.google.android.libraries.maps.jx.zza.zza());
    boolean animationTicking = this.zzb(com.google.android.libraries.maps.jx.zza.zza());
    if (transitionTicking || animationTicking) {
      this.zzb_4.postDelayed(this, 16);
    }
  }

  public final com.google.android.libraries.maps.kl.zzb zza() {
    this.zzc.zza();
    return this.zzj;
  }

  /**
   * Rebuilds the raycaster only when needed. A zero-size view discards it and returns null. The
   * first call or a size change builds a new one. A camera that differs from zzq is updated
   * through zza, and a matching camera reuses the existing one.
   */
  public final com.google.android.libraries.maps.kl.zzf zzb() {
    this.zzc.zza();
    int width = this.zzt.getWidth();
    int height = this.zzt.getHeight();
    if (width == 0 || height == 0) {
      zzn.zza(zza_5, 3);
      this.zzi = null;
      return null;
    }
    com.google.android.libraries.maps.kl.zzf current = this.zzi;
    if (current == null) {
      String tag = zza_5;
      if (zzn.zza(tag, 4)) {
        InstrumentInjector.log_i(tag, String.format("refreshRaycaster() creating initial raycaster: [%s x %s] => %s", width, height, this.zzq));
      }
      this.zzi = new com.google.android.libraries.maps.kl.zzf(this.zzq, width, height);
      return this.zzi;
    }
    if (width == current.zzh && height == current.zzi) {
      StreetViewPanoramaCamera currentCamera = new StreetViewPanoramaCamera(current.zzg, current.zze, current.zzf_2);
      if (zzp.zza(currentCamera, this.zzq)) {
        return this.zzi;
      }
      if (zzn.zza(zza_5, 2)) {
        String.format("refreshRaycaster() [%s] => %s", this.zzq, this.zzi);
      }
      this.zzi = this.zzi.zza(this.zzq);
      return this.zzi;
    }
    String tag = zza_5;
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("refreshRaycaster() RESIZING: [%s x %s] => %s", width, height, this.zzi));
    }
    this.zzi = new com.google.android.libraries.maps.kl.zzf(this.zzq, width, height);
    return this.zzi;
  }

  public final void zza(com.google.android.libraries.maps.kl.zzg transition) {
    this.zzc.zza();
    String tag = zza_5;
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("setTransition(%s)", transition));
    }
    zzo.zzb(transition, "transition");
    // When the transition's zza() is false and a listener is set, the listener is handed the
    // default pano zza_5 first.
    if (this.zzh != null && !transition.zza()) {
      this.zzh.zza(com.google.android.libraries.maps.kl.zzb.zza_5);
    }
    this.zzk = transition;
    StreetViewPanoramaCamera targetCamera = transition.zzd;
    if (targetCamera != null) {
      // The transition's target camera becomes a 1-second animation, in the same seconds unit
      // animateCamera uses.
      this.zzr = new com.google.android.libraries.maps.kj.zza(targetCamera, 1.0, transition.zzb_4);
    }
    this.run();
  }

  public final com.google.android.libraries.maps.kl.zzg zza(String destinationPanoId, StreetViewPanoramaCamera camera, boolean flag) {
    this.zzc.zza();
    String tag = zza_5;
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("goToPano(%s,%s,%s)", destinationPanoId, camera, flag));
    }
    zzo.zzb(destinationPanoId, "destinationPanoId");
    if (this.zzd) {
      return new com.google.android.libraries.maps.kl.zzg(com.google.android.libraries.maps.kl.zzb.zza_5);
    }
    this.zzc.zza();
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("makeTransition(%s, %s, %s)", destinationPanoId, camera, flag));
    }
    zzo.zzb(destinationPanoId, "destinationPanoId");
    // When the current pano's zza() holds, no neighbor search is done and the transition starts
    // from zzj with the raw id.
    if (this.zzj.zza()) {
      com.google.android.libraries.maps.kl.zzg transition =
          new com.google.android.libraries.maps.kl.zzg(this.zzj, destinationPanoId, camera, flag);
      this.zza(transition);
      return transition;
    }
    // Prefer a neighbor of the current pano that has the requested id.
    com.google.android.libraries.maps.km.zza neighbors = this.zzj.zzh();
    com.google.android.libraries.maps.km.zzc neighbor = null;
    if (destinationPanoId != null && neighbors.zza()) {
      // The first non-null neighbor whose zze equals the id wins; with no match, the id-based
      // transition is used instead.
      for (com.google.android.libraries.maps.km.zzc candidate : neighbors.zzf) {
        if (candidate != null && zzp.zza(candidate.zze, destinationPanoId)) {
          neighbor = candidate;
          break;
        }
      }
    }
    if (neighbor == null) {
      com.google.android.libraries.maps.kl.zzg transition =
          new com.google.android.libraries.maps.kl.zzg(this.zzj, destinationPanoId, camera, flag);
      this.zza(transition);
      return transition;
    }
    com.google.android.libraries.maps.kl.zzg transition =
        new com.google.android.libraries.maps.kl.zzg(this.zzj, neighbor, camera, flag);
    this.zza(transition);
    return transition;
  }

  /**
   * Returns true while the animation should keep ticking; the time is passed in seconds.
   */
  private final boolean zzb(long nowMillis) {
    this.zzc.zza();
    if (this.zzr == null) return false;
    String tag = zza_5;
    if (zzn.zza(tag, 2)) {
      String.format("tickCameraAnimation(%s) => %s", nowMillis, this.zzr);
    }
    int width = this.zzt.getWidth();
    int height = this.zzt.getHeight();
    // With no view size yet, the tick keeps looping without moving the camera.
    if (width == 0 || height == 0) {
      zzn.zza(tag, 3);
      return true;
    }
    zze clamper = this.zzv;
    if (width == 0 || height == 0) {
      clamper.zzh = false;
      clamper.zzl = Integer.MAX_VALUE;
    } else {
      // The clamper recomputes zzk and calls zza() only when the view size changes.
      if (!(clamper.zzh && clamper.zzi == width && clamper.zzj == height)) {
        clamper.zzh = true;
        clamper.zzi = width;
        clamper.zzj = height;
        clamper.zzk = com.google.android.libraries.maps.ko.zzf.zza(false, clamper.zzi, clamper.zzj, clamper.zza);
        clamper.zza();
      }
    }
    // Without active limits, the animation step gets Integer.MAX_VALUE as its zoom cap.
    int maxZoom = clamper.zzb && clamper.zzh ? clamper.zzl : Integer.MAX_VALUE;
    StreetViewPanoramaCamera updated = this.zzr.zza(this.zzq, this.zzy, maxZoom, 0.001 * (double)nowMillis);
    clamper = this.zzv;
    if (updated != null && clamper.zzb && clamper.zzh) {
      float zoom = com.google.android.libraries.maps.ko.zzf.zza(updated.zoom, 0.0f, clamper.zzl);
      float tilt = updated.tilt;
      boolean limitTop = clamper.zze < 90.0f;
      boolean limitBottom = clamper.zzd > -90.0f;
      if (limitTop || limitBottom) {
        // Half of the visible tilt span at this zoom level.
        float halfSpan = (float)(Math.pow(2.0, -zoom) * 0.5 * clamper.zzk);
        float maxTilt = clamper.zze;
        float minTilt = clamper.zzd;
        if (maxTilt - minTilt <= halfSpan * 2.0f) {
          tilt = (minTilt + maxTilt) / 2.0f;
        } else if (limitTop && tilt + halfSpan > maxTilt) {
          tilt = maxTilt - halfSpan;
        } else if (limitBottom && tilt - halfSpan < minTilt) {
          tilt = minTilt + halfSpan;
        }
      }
      if (tilt != updated.tilt || zoom != updated.zoom) {
        updated = new StreetViewPanoramaCamera(zoom, tilt, updated.bearing);
      }
    }
    if (zzn.zza(tag, 2)) {
      String.format("Camera update: %s => %s", this.zzq, updated);
    }
    // Only a real change is stored, published to zzs under the lock, and followed by a frame
    // request and the zzx post.
    if (updated != null && !zzp.zza(updated, this.zzq)) {
      this.zzq = updated;
      synchronized (this) {
        this.zzs = this.zzq;
      }
      this.zzu_2.zza("CAMERA_ANIMATION_ADVANCE");
      this.zzb_4.postDelayed(this.zzx, 0);
    }
    // A finished animation is cleared and returns false, so run() stops reposting for it.
    if (this.zzr.zza()) {
      if (zzn.zza(tag, 4)) {
        InstrumentInjector.log_i(tag, String.format("Camera animation finished: %s", this.zzr));
      }
      this.zzr = null;
      return false;
    }
    return true;
  }

  public final void zza(StreetViewPanoramaCamera camera, long durationMillis) {
    this.zzc.zza();
    String tag = zza_5;
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("animateCamera(%s,%s,%s)", new Object[]{camera, durationMillis, false}));
    }
    zzo.zzb(camera, "camera");
    if (this.zzd) {
      return;
    }
    // A zero duration uses the kj.zzd animation instead of a timed one; other durations are
    // converted from milliseconds to seconds.
    if (durationMillis == 0) {
      this.zza(new com.google.android.libraries.maps.kj.zzd(camera));
      return;
    }
    this.zza(new com.google.android.libraries.maps.kj.zza(camera, (double)durationMillis / 1000.0, false));
  }

  public final void zza(zzc animation) {
    this.zzc.zza();
    String tag = zza_5;
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("setCameraAnimation(%s)", animation));
    }
    zzo.zzb(animation, "animation");
    if (this.zzd) {
      return;
    }
    this.zzr = animation;
    this.run();
  }

  /**
   * Returns true only while the transition is still running, which keeps run() reposting.
   */
  private final boolean zza(long nowMillis) {
    this.zzc.zza();
    if (this.zzk == null) return false;
    String tag = zza_5;
    if (zzn.zza(tag, 2)) {
      String.format("tickPanoramaTransition(%s) => %s", nowMillis, this.zzk);
    }
    com.google.android.libraries.maps.kl.zzb nextPano = this.zzk.zzb();
    boolean ready;
    synchronized (this) {
      // The snapshot depends on the transition's state. When it is finished, the next pano exists
      // and zzc() reports it ready, the snapshot holds the next pano alone. Otherwise it holds the
      // source pano, the next pano, the transition's zzc and the transition itself.
      this.zzl = this.zzk.zza((double)nowMillis * 0.001);
      ready = false;
      boolean finished = this.zzk.zze();
      if (finished && nextPano != null) {
        ready = this.zzk.zzc();
      }
      if (ready) {
        this.zzm = nextPano;
        this.zzn_2 = null;
        this.zzo_2 = null;
        this.zzp_2 = null;
      } else {
        this.zzm = this.zzk.zza_5;
        this.zzn_2 = nextPano;
        this.zzo_2 = this.zzk.zzc;
        this.zzp_2 = this.zzk;
      }
    }
    if (!this.zzk.zze()) {
      if (zzn.zza(tag, 2)) {
        String.format("Transition still ticking: %s", this.zzk);
      }
      this.zzu_2.zza("PANO_TRANSITION_ADVANCE");
      return true;
    }
    // The transition finished but no next pano is available, so this returns false without
    // requesting a frame.
    if (nextPano == null) {
      if (zzn.zza(tag, 2)) {
        String.format("Transition blocked on the network: %s", this.zzk);
      }
      return false;
    }
    // The renderer is not ready, so a frame is requested and the tick loop stops.
    if (!ready) {
      if (zzn.zza(tag, 2)) {
        String.format("Transition blocked on the renderer: %s", this.zzk);
      }
      this.zzu_2.zza("PANO_TRANSITION_BLOCKED_ON_RENDERER");
      return false;
    }
    if (zzn.zza(tag, 4)) {
      InstrumentInjector.log_i(tag, String.format("Transition finished: %s", this.zzk));
    }
    this.zzk = null;
    this.zzj = nextPano;
    zze clamper = this.zzv;
    zzo.zzb(nextPano, "pano");
    // A pano whose zza() holds turns the limits off. A different pano (compared by zzb_4) loads
    // its zzk and zzl as the tilt bounds and its zzc() and zzf() values, then recomputes. The same
    // pano keeps its limits.
    if (nextPano.zza()) {
      clamper.zzb = false;
      clamper.zzl = Integer.MAX_VALUE;
    } else if (!(clamper.zzb && zzp.zza(clamper.zzc, nextPano.zzb_4))) {
      clamper.zzb = true;
      clamper.zzc = nextPano.zzb_4;
      zzo.zzc(!nextPano.zza(), "NULL_TARGET");
      clamper.zzd = nextPano.zzk;
      zzo.zzc(!nextPano.zza(), "NULL_TARGET");
      clamper.zze = nextPano.zzl;
      clamper.zzf_2 = nextPano.zzc();
      clamper.zzg = nextPano.zzf();
      clamper.zza();
    }
    this.zzb_4.postDelayed(this.zzw, 0);
    this.zzu_2.zza("PANO_TRANSITION_COMPLETED");
    return false;
  }

  /**
   * Listener that is handed a pano; setTransition calls it with the default pano.
   */
  public interface zza {
    void zza(com.google.android.libraries.maps.kl.zzb pano);
  }

}
