/*
 * Routes the email screen can take. Legacy login accepts a nullable email and token.
 */
package com.cylerix.olo.ui.auth.account.navigator

interface EmailAccountNavigator {

    fun navigateBack()

    fun navigateToLegacyLogin(email: String?, token: String?)

    fun navigateToSignUp(email: String)

    fun navigateToPasswordSignIn(email: String)
}
