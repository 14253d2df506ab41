/*
 * Shows a profile form for name, phone with country and birthday, and forwards every edit to
 * CompleteProfileViewModel, which answers through LiveData. onViewCreated registers the
 * validation, customer and country observers first, then the input listeners, and calls
 * onLoadDataRequested last. Birthdays come from a date picker dialog whose callback fills the
 * field and reports the date, while the clear icon reports null. The back press and the skip
 * button both open the navigator's skip confirmation dialog.
 */
package com.cylerix.mobile.android.auth.profile

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.hbb20.CountryCodePicker
import com.cylerix.android.design.R.layout
import com.cylerix.android.olo.R.style
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.auth.profile.navigator.CompleteProfileNavigator
import com.cylerix.mobile.android.auth.profile.navigator.CompleteProfileNavigatorImpl
import com.cylerix.mobile.android.databinding.FragmentCompleteProfileBinding
import com.cylerix.mobile.android.views.datepicker.DialogDatepickerPresenter
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.CompleteProfileClickListener
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import com.cylerix.android.extensions.safeSetError
import com.cylerix.android.extensions.viewBinding

class CompleteProfileFragment : Fragment(R.layout.fragment_complete_profile) {

    /**
     * Views are read from the layout passed to the Fragment constructor, and every access happens
     * inside onViewCreated or in callbacks registered there.
     */
    private val binding: FragmentCompleteProfileBinding by viewBinding(
        FragmentCompleteProfileBinding::bind
    )

    /**
     * These lazies are read only from UI callbacks on the main thread, so they skip
     * synchronization.
     */
    internal val viewModel: CompleteProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(qualifier = null, clazz = CompleteProfileViewModel::class, parameters = null) as CompleteProfileViewModel
    }

    internal val datepickerPresenter: DialogDatepickerPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // The callback steps run in order: the date is formatted in the device locale's short
        // style (for example 3/14/90 in US English), the end icon appears so the user can clear
        // it, and the view model receives the date.
        DialogDatepickerPresenter(requireContext()) { selectedBirthday ->
            binding.birthdayEditText.setText(selectedBirthday.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)))
            binding.birthdayInputLayout.setEndIconVisible(true)
            viewModel.onBirthdaySelected(selectedBirthday)
        }
    }

    internal val navigator: CompleteProfileNavigator by lazy(LazyThreadSafetyMode.NONE) {
        CompleteProfileNavigatorImpl(findNavController())
    }

    /**
     * Unlike the other lazies, this one keeps the default synchronized mode. Its dialogs are
     * hosted in childFragmentManager.
     */
    internal val errorPresenter: FragmentDialogMessagePresenter by lazy {
        FragmentDialogMessagePresenter(childFragmentManager)
    }

    /**
     * Keeps the current country's phone formatter so that it can be detached when another country
     * is selected.
     */
    private var textChangedListener: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner and is enabled from the start, so every back
        // press while the view exists opens the skip dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // Each emission repaints all validation output together. The helper text is always set, so
        // birthdayHelperTextRes must hold a valid string resource.
        viewModel.validationViewState.observe(viewLifecycleOwner) { validationViewState ->
            binding.phoneInputLayout.safeSetError(validationViewState.phoneErrorRes)
            binding.birthdayInputLayout.safeSetError(validationViewState.birthdayErrorRes)
            binding.birthdayInputLayout.helperText =
                getString(validationViewState.birthdayHelperTextRes)
            binding.saveButton.isEnabled = validationViewState.saveButtonEnabled
        }

        // Hint animation is switched off around each setText so that prefilled labels snap into
        // place instead of animating. Setting the text also fires the name and phone watchers,
        // which echo the loaded values back to the view model.
        viewModel.customer.observe(viewLifecycleOwner) { customer ->
            binding.nameInputLayout.isHintAnimationEnabled = false
            binding.nameEditText.setText(customer.name)
            binding.nameInputLayout.isHintAnimationEnabled = true

            binding.phoneInputLayout.isHintAnimationEnabled = false
            binding.phoneEditText.setText(customer.phone.number)
            binding.phoneInputLayout.isHintAnimationEnabled = true

            // The birthday stays editable only while the customer has none stored. The end icon is
            // hidden because the prefilled value was not chosen by the user.
            binding.birthdayInputLayout.isEnabled = customer.birthday == null
            binding.birthdayInputLayout.isHintAnimationEnabled = false
            binding.birthdayEditText.setText(customer.displayBirthday)
            binding.birthdayInputLayout.isHintAnimationEnabled = true
            binding.birthdayInputLayout.setEndIconVisible(false)
            // The picker shows Spanish only when the default locale's country is ES, and English
            // otherwise.
            binding.countryDropdownView.changeDefaultLanguage(
                if (Locale.getDefault().country == "ES") CountryCodePicker.Language.SPANISH else CountryCodePicker.Language.ENGLISH
            )
        }

        viewModel.selectedCountry.observe(viewLifecycleOwner) { country ->
            binding.countryDropdownView.setCountryForNameCode(country.nameCode)
            binding.phoneEditText.requestFocus()
            // Replace the phone formatter with one for the selected country
            binding.phoneEditText.removeTextChangedListener(textChangedListener)
            // The formatter is rebuilt for the selected country's name code, so digits are grouped
            // in that country's style.
            textChangedListener = PhoneNumberFormattingTextWatcher(country.nameCode)
            binding.phoneEditText.addTextChangedListener(textChangedListener)
            binding.phoneEditText.hint = country.exampleNumber
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit, including the programmatic setText from the customer
                // observer.
                viewModel.onNameChanged(editable.toString())
            }
        })

        binding.countryDropdownView.setOnCountryChangeListener {
            viewModel.onCountryNameCodeSelected(binding.countryDropdownView.selectedCountryNameCode)
        }

        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The text passed on may contain separators inserted by the country formatter.
                viewModel.onPhoneChanged(editable.toString())
            }
        })

        // Clearing reverses the picker callback: the text is emptied, the icon is hidden, and null
        // is reported so the view model drops the birthday.
        binding.birthdayInputLayout.setEndIconOnClickListener {
            binding.birthdayEditText.setText("")
            binding.birthdayInputLayout.setEndIconVisible(false)
            viewModel.onBirthdaySelected(null)
        }

        binding.birthdayEditText.setOnClickListener(CompleteProfileClickListener(0, this))

        // Leaving for discovery happens only when the view model invokes its success callback.
        binding.saveButton.setOnClickListener(CompleteProfileClickListener(1, this))

        // Leads to the same dialog as the back press.
        binding.skipButton.setOnClickListener { navigator.showSkipConfirmationDialog() }

        // Called after all observers and listeners are in place, so the loaded data flows through
        // them.
        viewModel.onLoadDataRequested()
    }

    /**
     * This property is initialized when the fragment is constructed, before onViewCreated runs, so
     * it is already set when it is registered with the dispatcher.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigator.showSkipConfirmationDialog()
        }
    }
}
