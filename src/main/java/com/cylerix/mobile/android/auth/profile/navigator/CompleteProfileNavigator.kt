/*
 * Navigation actions for profile completion: going to discovery, and showing or dismissing a skip
 * dialog.
 */
package com.cylerix.mobile.android.auth.profile.navigator

interface CompleteProfileNavigator {

    fun goToDiscovery()

    fun dismissSkipDialog()

    fun showSkipConfirmationDialog()
}
