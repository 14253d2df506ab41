/*
 * Dialog button listener that ignores the dialog and saves the profile through the view model's
 * updateCustomer. It passes along the error presenter and a PopBackAfterUpdate that reads this
 * listener's navController, so leaving the screen is left to that callback.
 */
package com.cylerix.mobile.android.more.profile

import android.content.DialogInterface
import androidx.navigation.NavController
import com.cylerix.mobile.android.views.message.DialogMessagePresenter

class UpdateCustomerOnDismiss(
  val model:EditProfileViewModel,
  val presenter : DialogMessagePresenter,
  val navController: NavController
) : Function1<DialogInterface, Unit> {
  override fun invoke(dialog: DialogInterface) {
    model.updateCustomer(
      presenter, PopBackAfterUpdate(this)
    )
  }
}
