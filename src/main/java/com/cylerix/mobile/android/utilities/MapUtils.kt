/*
 * Keeps ln 2 (about 0.693) precomputed; dividing ln x by it gives log base 2 of x.
 */
package com.cylerix.mobile.android.utilities

import kotlin.math.ln

object MapUtils {
    val LOG_OF_2: Double = ln(2.0)
}
