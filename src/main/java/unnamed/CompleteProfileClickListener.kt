/*
 * Dispatches clicks on the complete-profile screen by id: 0 opens the birthday picker through the
 * view model, 1 submits with the navigator and error presenter, 2 shows the skip confirmation
 * dialog. capture0 must be the CompleteProfileFragment, and other ids throw.
 */
package unnamed

import android.view.View
import com.cylerix.mobile.android.auth.profile.CompleteProfileFragment

class CompleteProfileClickListener(
    val id: Int,
    val capture0: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val fragment = capture0 as CompleteProfileFragment
                fragment.viewModel.onBirthdayClicked(fragment.datepickerPresenter)
            }
            1 -> {
                val fragment = capture0 as CompleteProfileFragment
                fragment.viewModel.onDoneButtonClicked(fragment.navigator, fragment.errorPresenter)
            }
            2 -> {
                val fragment = capture0 as CompleteProfileFragment
                fragment.navigator.showSkipConfirmationDialog()
            }
            else -> throw NullPointerException()
        }
    }
}
