/*
 * Edit-profile view model that adds handling for the back button to the shared profile logic.
 * Loading, validation and updateCustomer come from BaseProfileViewModel. Leaving the screen is
 * delegated to small callable objects, each holding the NavController, and one of them also holds
 * this model and an error presenter.
 */
package com.cylerix.mobile.android.more.profile

import androidx.navigation.NavController
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.common.profile.BaseProfileViewModel
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.android.views.prompt.FragmentDialogConfirmationPromptPresenter
import com.cylerix.olo.domain.validator.PhoneNumberNormalizer

/**
 * dispatcherProvider defaults to the standard provider, so callers only pass one to swap in their
 * own dispatchers.
 */
class EditProfileViewModel(
    private val analyticsTracker: AnalyticsTracker,
    phoneNumberNormalizer: PhoneNumberNormalizer,
    getProfileUseCase: GetProfileUseCase,
    customerRepository: CustomerRepository,
    dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : BaseProfileViewModel(
    phoneNumberNormalizer,
    getProfileUseCase,
    customerRepository,
    dispatcherProvider
) {

    /**
     * With unsaved changes (the save button is enabled only while the form differs from the loaded
     * profile) the user is asked first: save updates the customer and then leaves, discard leaves
     * at once. Without changes it leaves straight away.
     */
    fun onBackButtonPressed(
        navController: NavController,
        promptPresenter: FragmentDialogConfirmationPromptPresenter,
        errorPresenter: DialogMessagePresenter
    ) {
        // A null view state counts the same as a disabled save button, so the screen is left
        // without asking.
        if (validationViewState.value?.saveButtonEnabled == true) {
            // On the discard button PopBackOnDismiss pops at once. On the save button
            // UpdateCustomerOnDismiss calls updateCustomer, and navigation then depends on its
            // PopBackAfterUpdate callback.
            promptPresenter.showMessage(
                titleResId = R.string.edit_profile_unsaved_changes_title,
                messageResId = R.string.edit_profile_unsaved_changes_message,
                positiveButtonResId = R.string.edit_profile_save_changes,
                negativeButtonResId = R.string.edit_profile_discard_changes,
                onNegativeButtonClickListener = PopBackOnDismiss(navController),
                onPositiveButtonClickListener = UpdateCustomerOnDismiss(this, errorPresenter, navController)
            )
        } else {
            // Invoked directly, so it pops synchronously during the back press.
            PopBackStackAction(navController).invoke()
        }
    }
}
