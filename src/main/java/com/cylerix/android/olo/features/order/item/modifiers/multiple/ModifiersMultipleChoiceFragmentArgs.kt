/*
 * Rebuilds this screen's arguments from a Bundle and requires a non-null modifiersGroup entry. A
 * missing key or a null value throws IllegalArgumentException instead of falling back to a
 * default.
 */
package com.cylerix.android.olo.features.order.item.modifiers.multiple

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.menu.ModifierGroup
import java.io.Serializable

data class ModifiersMultipleChoiceFragmentArgs(
  val modifiersGroup: ModifierGroup
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModifiersMultipleChoiceFragmentArgs {
      // Sets this class's loader so that a ModifierGroup stored as a Parcelable can be
      // unmarshalled when the bundle is read.
      bundle.setClassLoader(ModifiersMultipleChoiceFragmentArgs::class.java.classLoader)
      val __modifiersGroup: ModifierGroup?
      if (bundle.containsKey("modifiersGroup")) {
        // Checked at runtime because Bundle.get returns an untyped value. A ModifierGroup that is
        // neither Parcelable nor Serializable throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ModifierGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
          __modifiersGroup = bundle.get("modifiersGroup") as ModifierGroup?
        } else {
          throw UnsupportedOperationException(ModifierGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__modifiersGroup == null) {
          throw IllegalArgumentException("Argument \"modifiersGroup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"modifiersGroup\" is missing and does not have an android:defaultValue")
      }
      return ModifiersMultipleChoiceFragmentArgs(__modifiersGroup)
    }
  }
}
