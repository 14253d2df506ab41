/*
 * Reads the dialog's required minutesLeft argument from a navigation Bundle into a value object.
 * fromBundle throws IllegalArgumentException when the key is absent, because the argument has no
 * default.
 */
package com.cylerix.android.olo.features.order.unfinished

import android.os.Bundle
import androidx.navigation.NavArgs

data class BusinessClosingSoonDialogFragmentArgs(
  val minutesLeft: Int,
) : NavArgs {

  companion object {
    @JvmStatic
    @SuppressWarnings("unchecked", "deprecation")
    fun fromBundle(bundle: Bundle): BusinessClosingSoonDialogFragmentArgs {
      bundle.setClassLoader(BusinessClosingSoonDialogFragmentArgs::class.java.classLoader)
      val __minutesLeft : Int
      // containsKey is checked first because getInt would return 0 for a missing key instead of
      // failing.
      if (bundle.containsKey("minutesLeft")) {
        __minutesLeft = bundle.getInt("minutesLeft")
      } else {
        throw IllegalArgumentException("Required argument \"minutesLeft\" is missing and does not have an android:defaultValue")
      }
      return BusinessClosingSoonDialogFragmentArgs(__minutesLeft)
    }
  }
}
