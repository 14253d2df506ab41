/*
 * Holds the search screen's navigation argument; fromBundle reads the required showResults flag
 * and throws IllegalArgumentException when the key is absent, because no default exists.
 */
package com.cylerix.mobile.android.discovery.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val showResults: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            val __showResults : Boolean
            // The key is checked first because getBoolean would return false for a missing key
            // instead of failing.
            if (bundle.containsKey("showResults")) {
                __showResults = bundle.getBoolean("showResults")
            } else {
                throw IllegalArgumentException("Required argument \"showResults\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentArgs(__showResults)
        }
    }
}
