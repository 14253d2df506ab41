/*
 * Defines the two navigation actions: close the dialog, or return to splash.
 */
package com.cylerix.android.olo.features.error.time.new_.navigator

interface SuggestedNewOrderTimeNavigator {
    fun closeDialog()

    fun goBackToSplash()
}
