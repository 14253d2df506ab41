/*
 * Keeps an owner's zze field pointing at a wrapper around the latest FragmentActivity that was
 * created, started or resumed. When any activity pauses, stops or is destroyed, it calls the
 * owner's zza. Activities that are not a FragmentActivity leave zze unchanged.
 */
package com.google.android.libraries.maps.dj;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Tracks the current {@link FragmentActivity} for a {@link zzd} through activity lifecycle
 * callbacks.
 */
public final class zzf implements Application.ActivityLifecycleCallbacks {
  private final zzd zza;

  public zzf(zzd owner) {
    this.zza = owner;
  }

  /**
   * A new wrapper is built on each such callback, replacing the previous one.
   */
  private void zza(Activity activity) {
    if (activity instanceof FragmentActivity) {
      FragmentActivity fragmentActivity = (FragmentActivity) activity;
      this.zza.zze = new com.google.android.libraries.maps.an.zzc(fragmentActivity);
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    zza(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    zza(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    zza(activity);
  }

  /**
   * Runs for any activity, whether or not it is a FragmentActivity.
   */
  @Override
  public void onActivityPaused(Activity activity) {
    this.zza.zza();
  }

  @Override
  public void onActivityStopped(Activity activity) {
    this.zza.zza();
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    this.zza.zza();
  }
}
