/*
 * Defines the two exits from the order-maximum dialog: close it, or dial a number.
 */
package com.cylerix.android.olo.features.error

interface OrderMaximumReachedNavigator {
    fun closeDialog()
    fun openPhoneApp(phoneNumber: String)
}
