/*
 * Sets the new password, then pops the back stack; if the use case throws, navigation is skipped
 * and the form stays open.
 */
package com.cylerix.mobile.android.auth.newpassword

import androidx.navigation.NavController

class PasswordUpdateAction(
    private val model: PasswordSetUpViewModel,
    private val newPassword: String,
    private val navController: NavController,
) {
    suspend fun run() {
        model.passwordSetupUseCase.run(newPassword)
        navController.popBackStack()
    }

}
