/*
 * Filters map feature values. zza casts its argument to zzas and requires the zzv.zzM extension to
 * be present and zzl.zzm to return false. It then resolves the extension value and walks its
 * entries. Each entry's zzb becomes an id through zze.zza_6, which zzab.zza compares with the id
 * of every item the store's registry resolves from its zzc list, and any match rejects the value.
 */
package com.google.android.libraries.maps.da;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.libraries.maps.ij.zzab;
import com.google.android.libraries.maps.ij.zzag;
import com.google.android.libraries.maps.lc.zzas;
import com.google.android.libraries.maps.lc.zzv;
import com.google.android.libraries.maps.lv.zzam;
import com.google.android.libraries.maps.lv.zzap;
import com.google.android.libraries.maps.lv.zzau;
import com.google.android.libraries.maps.lv.zzem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link zzag} over {@link zzas} values. It rejects a value that lacks the
 * {@code zzv.zzM} extension or that {@code zzl.zzm} matches. It also rejects a value
 * whose extension entries match an item held by the {@link zzc}.
 */
public final class zzb implements zzag {
  /**
   * Store consulted on every call; only its zza registry is read, and it may be null.
   */
  private final zzc zza;

  public zzb(zzc store) {
    this.zza = store;
  }

  @Override
  public boolean zza(Object obj) {
    zzc store = this.zza;
    zzas feature = (zzas) obj;
    zzau.zzg extension = zzv.zzM;
    zzau.zzg checked = zzau.zza(extension);
    feature.zza(checked);
    zzam extensions = feature.zzs_2;
    zzap descriptor = checked.zzd;
    // Presence can only be tested on a non-repeated extension, so a repeated descriptor throws
    // before the lookup.
    if (descriptor.zzd()) {
      throw new IllegalArgumentException("hasField() can only be called on non-repeated fields.");
    }
    // With the extension absent there is nothing to compare, so the value is rejected.
    if (extensions.zza.get(descriptor) == null) {
      return false;
    }
    if (com.google.android.libraries.maps.bl.zzl.zzm(feature)) {
      return false;
    }

    // Read the extension value, falling back to its default when unset.
    zzau.zzg resolved = zzau.zza(extension);
    feature.zza(resolved);
    Object value = feature.zzs_2.zza(resolved.zzd);
    if (value == null) {
      value = resolved.zzb;
    } else {
      zzau.zzd resolvedDescriptor = resolved.zzd;
      // Repeated enum values are rebuilt element by element into a new list, other repeated values
      // pass through as stored, and a single value is converted by resolved.zza.
      if (resolvedDescriptor.zzd) {
        if (resolvedDescriptor.zzc.zzi == zzem.ENUM) {
          ArrayList list = new ArrayList<>();
          Iterator iterator = ((List) value).iterator();
          while (iterator.hasNext()) {
            GeneratedOutlineSupport.outline66(iterator, resolved, list);
          }
          value = list;
        }
      } else {
        value = resolved.zza(value);
      }
    }

    // The resolved value must be a zze holding entries; any other type throws ClassCastException
    // here.
    Iterator<com.google.android.libraries.maps.kz.zzd> entries =
        ((com.google.android.libraries.maps.kz.zze) value).zza.iterator();
    while (entries.hasNext()) {
      com.google.android.apps.gmm.map.api.model.zze entryId =
          com.google.android.apps.gmm.map.api.model.zze.zza_6(entries.next().zzb);
      com.google.android.libraries.maps.by.zzk registry = store.zza;
      // A null registry or a null entry id skips the comparison for that entry rather than
      // rejecting.
      if (registry != null && entryId != null) {
        Iterator<com.google.android.libraries.maps.ca.zza> items = registry.zzc.iterator();
        while (items.hasNext()) {
          com.google.android.libraries.maps.ca.zzd match = registry.zza(items.next().zza);
          if (match != null && zzab.zza(entryId, match.zze_2.zza)) {
            return false;
          }
        }
      }
    }
    // Reached only when no entry id equalled any registry item's id, including when there are no
    // entries.
    return true;
  }
}
