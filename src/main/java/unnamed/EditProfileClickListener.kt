/*
 * Handles two clicks on the profile edit screen, chosen by id: opening the birthday date picker
 * through the view model, or saving the customer and then leaving the screen.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cylerix.mobile.android.more.profile.EditProfileFragment

class EditProfileClickListener(val id: Int, val fragment: Any) : View.OnClickListener {
  override fun onClick(it: View) {
    when (id) {
      0 -> {
        (fragment as EditProfileFragment).viewModel.onBirthdayClicked(fragment.datepickerPresenter)
      }
      1 -> {
        val viewModel = (fragment as EditProfileFragment).viewModel
        // The nav controller is read into a local first, so the lambda below captures it rather
        // than the fragment.
        val navController = fragment.findNavController()
        val errorPresenter = fragment.errorPresenter
        // Popping the back stack is handed over as a callback, so when the screen closes is left
        // to updateCustomer.
        viewModel.updateCustomer(errorPresenter) { navController.popBackStack() }
      }
      else -> throw NullPointerException()
    }
  }
}
