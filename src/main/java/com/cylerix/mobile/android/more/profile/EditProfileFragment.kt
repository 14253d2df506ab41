/*
 * Shows and edits the signed-in user's profile: name, country-formatted phone number and birthday.
 * The view model supplies the data through three observed streams: validation state, the customer
 * profile and the selected country. The fragment's text watchers, the country dropdown, the date
 * picker and the click listeners report edits back to it. Back presses are routed to the view
 * model along with the navigation controller and both dialog presenters. `onViewCreated` wires the
 * observers before the listeners, then requests the data load.
 */
package com.cylerix.mobile.android.more.profile

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.safeSetError
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.auth.profile.model.Country
import com.cylerix.mobile.android.common.profile.model.ProfileValidationViewState
import com.cylerix.mobile.android.common.profile.model.ProfileViewState
import com.cylerix.mobile.android.databinding.FragmentEditProfileBinding
import com.cylerix.mobile.android.views.datepicker.DialogDatepickerPresenter
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.prompt.FragmentDialogConfirmationPromptPresenter
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EditProfileClickListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class EditProfileFragment : Fragment(R.layout.fragment_edit_profile) {

    /**
     * Holds the phone-formatting watcher for the current country, so the country observer can
     * detach it before attaching a new one. It is null until a country has been observed.
     */
    private var textChangedListener: TextWatcher? = null

    private val binding by viewBinding(FragmentEditProfileBinding::bind)
    internal val viewModel by viewModel<EditProfileViewModel>()

    /**
     * Built disabled and switched on at once, so every back press while the view exists is
     * intercepted rather than popping the fragment directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            handleBackButtonPress()
        }
    }.apply { isEnabled = true }
    /**
     * Uses the child fragment manager, so the prompt dialogs belong to this fragment. Lazy without
     * locking because it is only touched from UI callbacks.
     */
    private val promptPresenter by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDialogConfirmationPromptPresenter(childFragmentManager)
    }
    /**
     * Reads `requireContext()` on first access, so it must not be touched before the fragment is
     * attached.
     */
    internal val datepickerPresenter by lazy(LazyThreadSafetyMode.NONE) {
        val context = requireContext()
        // Writes the date in the locale's short style (2024-03-05 shows as "3/5/24" in a US
        // locale), then passes the `LocalDate` itself to the view model.
        val onDateSelected: (LocalDate) -> Unit = { date ->
            binding.birthdayEditText.setText(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)))
            viewModel.onBirthdaySelected(date)
        }
        DialogDatepickerPresenter(context, onDateSelected)
    }
    /**
     * Unlike the other presenters, it uses the default synchronized lazy.
     */
    internal val errorPresenter: DialogMessagePresenter by lazy {
        FragmentDialogMessagePresenter(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Tying the callback to `viewLifecycleOwner` removes it when the view is destroyed, so a
        // recreated view does not stack callbacks.
        backPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Observers are registered before the load request, so the loaded state reaches the views.
        // Setting the name and phone text also fires the watchers added in `setListeners`, which
        // feeds the loaded values back to the view model.
        setObservers(viewLifecycleOwner)
        setListeners()
        viewModel.onLoadDataRequested()
    }

    private fun setObservers(owner: LifecycleOwner) {
        with(binding) {
            viewModel.validationViewState.observe(owner, object : Observer<ProfileValidationViewState> {
                override fun onChanged(state: ProfileValidationViewState) {
                    phoneInputLayout.safeSetError(state.phoneErrorRes)
                    birthdayInputLayout.safeSetError(state.birthdayErrorRes)
                    // The save button follows validation alone; the field errors come from the
                    // same state.
                    saveButton.isEnabled = state.saveButtonEnabled
                }
            })
            viewModel.customer.observe(owner, object : Observer<ProfileViewState> {
                override fun onChanged(state: ProfileViewState) {
                    // Fill the name without animating the hint
                    nameInputLayout.setHintAnimationEnabled(false)
                    nameEditText.setText(state.name)
                    nameInputLayout.setHintAnimationEnabled(true)

                    // The header's display name is filled from the email, not from the name field.
                    userProfileHeaderView.setDisplayName(state.email)
                    userProfileHeaderView.setMemberId(state.memberId)
                    userProfileHeaderView.setImageUrl(state.imageUrl)

                    // Fill the phone without animating the hint
                    phoneInputLayout.setHintAnimationEnabled(false)
                    phoneEditText.setText(state.phone.number)
                    phoneInputLayout.setHintAnimationEnabled(true)

                    // A birthday can only be picked while none is set; fill it without animating the hint
                    birthdayInputLayout.isEnabled = state.birthday == null
                    birthdayInputLayout.setHintAnimationEnabled(false)
                    birthdayEditText.setText(state.displayBirthday)
                    birthdayInputLayout.setHintAnimationEnabled(true)
                    // Hides the end icon whether or not a birthday is set.
                    birthdayInputLayout.isEndIconVisible = false
                }
            })
            viewModel.selectedCountry.observe(owner, object : Observer<Country> {
                override fun onChanged(country: Country) {
                    countryDropdownView.setCountryForNameCode(country.nameCode)

                    // Detaches the previous formatter before attaching the new one, so only one
                    // country's formatting applies at a time. The plain change watcher from
                    // `setListeners` stays attached.
                    phoneEditText.requestFocus()
                    phoneEditText.removeTextChangedListener(textChangedListener)
                    textChangedListener = PhoneNumberFormattingTextWatcher(country.nameCode)
                    phoneEditText.addTextChangedListener(textChangedListener)
                    // The country's example number becomes the hint.
                    phoneEditText.hint = country.exampleNumber
                }
            }
            )
        }
    }

    private fun setListeners() {
        with(binding) {
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onNameChanged(editable.toString())
                }
            })
            countryDropdownView.setOnCountryChangeListener {
                // Reads the code from the dropdown view itself rather than from the callback.
                viewModel.onCountryNameCodeSelected(countryDropdownView.selectedCountryNameCode)
            }
            phoneEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onPhoneChanged(editable.toString())
                }
            })
            // The birthday field and the save button share one listener type, told apart only by
            // the integer passed with the fragment.
            birthdayEditText.setOnClickListener(EditProfileClickListener(0, this@EditProfileFragment))
            saveButton.setOnClickListener(EditProfileClickListener(1, this@EditProfileFragment))
        }
    }

    // Asks for confirmation before leaving when the profile has unsaved changes
    private fun handleBackButtonPress() {
        // The view model decides what happens next, using the navigation controller and both
        // presenters.
        viewModel.onBackButtonPressed(findNavController(), promptPresenter, errorPresenter)
    }
}
