/*
 * Backs a profile editing screen by loading the customer, keeping an unchanged initial copy and an
 * edited draft of name, phone prefix, phone and birthday, and publishing country, customer and
 * validation state through LiveData. onLoadDataRequested must finish before the edit handlers do
 * anything, because each handler edits the draft through ?.copy, which is a no-op while the draft
 * is null. Every edit recomputes whether Save is enabled by comparing the draft with the initial
 * state. updateCustomer sends the draft to the repository and turns failures into a dialog plus
 * field errors.
 */
package com.cylerix.mobile.android.common.profile

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.auth.profile.model.Country
import com.cylerix.mobile.android.common.profile.model.ProfileState
import com.cylerix.mobile.android.common.profile.model.ProfileValidationViewState
import com.cylerix.mobile.android.common.profile.model.ProfileViewState
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.more.profile.GetProfileUseCase
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.datepicker.DatepickerPresenter
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.olo.domain.customer.UpdateFailedException
import com.cylerix.olo.domain.validator.PhoneNumberNormalizer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.net.ConnectException
import java.net.UnknownHostException
import java.time.LocalDate
import java.util.Locale

abstract class BaseProfileViewModel(
        protected val phoneNumberNormalizer: PhoneNumberNormalizer,
        private val getProfileUseCase: GetProfileUseCase,
        private val customerRepository: CustomerRepository,
        private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * distinctUntilChanged keeps observers from receiving a second emission when the same country
     * is selected again.
     */
    private val _selectedCountry = MutableLiveData<Country>()
    val selectedCountry: LiveData<Country> = _selectedCountry.distinctUntilChanged()

    private val _customer = MutableLiveData<ProfileViewState>()
    val customer: LiveData<ProfileViewState> = _customer

    /**
     * Starts from a default state so the ?.copy updates throughout the class have a value to copy.
     */
    val _validationViewState = MutableLiveData(ProfileValidationViewState())
    val validationViewState: LiveData<ProfileValidationViewState> = _validationViewState

    /**
     * Baseline taken at load time; Save is enabled only while the draft differs from it.
     */
    protected var initialCustomerState: ProfileState? = null
    private var draftCustomerState: ProfileState? = null

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * One Country per region libphonenumber supports, named in the device locale, with the calling
     * code both as a number and with a leading "+", and a national-format example mobile number
     * that is empty when the library has none. For region "DE" the prefixes are 49 and "+49".
     */
    protected val supportedCountries: List<Country> = phoneNumberUtil.supportedRegions
            .map { code ->
                Country(
                        nameCode = code,
                        displayName = Locale("", code).displayCountry,
                        displayNumberPrefix = "+${phoneNumberUtil.getCountryCodeForRegion(code)}",
                        numberPrefix = phoneNumberUtil.getCountryCodeForRegion(code),
                        exampleNumber = phoneNumberUtil.getExampleNumberForType(code, PhoneNumberUtil.PhoneNumberType.MOBILE)
                                ?.let { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL) }
                                .orEmpty()
                )
            }
            .sortedBy { it.displayName }

    fun onLoadDataRequested(): Job = viewModelScope.launch(dispatcherProvider.main) {
        val customerState = getProfileUseCase.run()
        // Prefers the region of the stored phone, then the device locale's country; if neither
        // matches, the value is null.
        _selectedCountry.value = supportedCountries.find { it.nameCode == customerState.phone.regionCode } ?: supportedCountries.find { it.nameCode == Locale.getDefault().country }

        // The prefix is stored with "+" so it matches displayNumberPrefix set by
        // onCountryNameCodeSelected. A stored prefix of 1 becomes "+1", so reselecting that
        // country leaves the draft equal to the initial state.
        initialCustomerState = ProfileState(
                name = customerState.name,
                phonePrefix = "+${customerState.phone.prefix}",
                phone = customerState.phone.number,
                birthday = customerState.birthday
        )
        draftCustomerState = initialCustomerState

        _customer.value = customerState

        // The birthday field is editable only when no birthday is stored, and the helper text
        // differs for the two cases.
        val birthdayMissing = customerState.birthday == null
        _validationViewState.value = _validationViewState.value?.copy(
                birthdayHelperTextRes = if (birthdayMissing) R.string.profile_birthday_rationale else R.string.profile_birthday_how_to_change,
                birthdayEnabled = birthdayMissing
        )
    }

    fun updateCustomer(
            errorMessagePresenter: DialogMessagePresenter,
            onSuccess: () -> Unit
    ) {
        val draftState = draftCustomerState
        // Empty when there is no draft or the phone is blank. Otherwise the prefix and number are
        // joined before normalizing, e.g. "+44" plus "7700900123".
        val phoneToSave = draftState
                ?.takeIf { state -> !state.phone.isNullOrBlank() }
                ?.let { state ->
                    phoneNumberNormalizer.normalize(state.phonePrefix + state.phone)
                }
                .orEmpty()

        // Runs when the save coroutine throws. It logs the error, marks the matching field for
        // phone or birthday errors, and picks the dialog text.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Can't update customer")

            @StringRes val errorTextId = when (throwable) {
                is UpdateFailedException.InvalidPhoneException -> {
                    Timber.e("Can't update customer invalid phone: $phoneToSave")
                    showInvalidPhoneError()
                    R.string.profile_error_wrong_phone
                }
                is UpdateFailedException.PhoneConflictException -> {
                    showInvalidPhoneError()
                    R.string.phone_number_associated_with_another_email
                }
                is UpdateFailedException.InvalidBirthdayException -> {
                    showTooYoungError()
                    R.string.profile_error_too_young
                }
                is UnknownHostException,
                is ConnectException -> R.string.error_no_internet_profile
                else -> R.string.error_profile_update
            }

            errorMessagePresenter.showMessage(
                    title = R.string.warning,
                    message = errorTextId,
                    primaryAction = R.string.back
            )
            // After any failure Save stays disabled until the next edit calls
            // updateSaveButtonState.
            _validationViewState.value = _validationViewState.value?.copy(saveButtonEnabled = false)
        }

        // draftState and phoneToSave were read before launching, so edits made during the request
        // do not change what is sent.
        viewModelScope.launch(dispatcherProvider.main + errorHandler) {
            val customerName = draftState?.name.orEmpty()
            val birthday = draftState?.birthday

            customerRepository.updateCustomer(customerName, phoneToSave, birthday)
            // Reached only if the repository call returns without throwing.
            onSuccess()
        }
    }

    fun onNameChanged(newName: String) {
        draftCustomerState = draftCustomerState?.copy(name = newName)
        updateSaveButtonState()
    }

    fun onPhoneChanged(newPhone: String) {
        // Clearing the phone error lets an earlier rejection message disappear as soon as the user
        // edits the number.
        draftCustomerState = draftCustomerState?.copy(phone = phoneNumberNormalizer.normalize(newPhone))
        _validationViewState.value = _validationViewState.value?.copy(phoneErrorRes = null)
        updateSaveButtonState()
    }

    fun onCountryNameCodeSelected(selectedCountryCode: String) {
        // For an unknown code, find returns null, so the draft prefix becomes "" and the selected
        // country is null.
        supportedCountries.find { it.nameCode == selectedCountryCode }.run {
            draftCustomerState = draftCustomerState?.copy(phonePrefix = this?.displayNumberPrefix ?: "")
            _selectedCountry.value = this
        }
        updateSaveButtonState()
    }

    /**
     * Opens at the draft birthday, or at today when there is none, and allows no date after today.
     */
    fun onBirthdayClicked(datepickerPresenter: DatepickerPresenter) {
        datepickerPresenter.showPicker(
                dateToShow = draftCustomerState?.birthday ?: LocalDate.now(),
                endDate = LocalDate.now()
        )
    }

    fun onBirthdaySelected(birthday: LocalDate?) {
        draftCustomerState = draftCustomerState?.copy(birthday = birthday)
        // Customers younger than 13 years are rejected
        val isTooYoung = birthday?.let {
            // The comparison is inclusive: someone whose 13th birthday is today gives
            // minusYears(13) equal to birthday, so they count as too young. A null birthday is not
            // too young and clears the error.
            LocalDate.now().minusYears(13) <= birthday
        } ?: false
        if (isTooYoung) {
            // The error is only displayed here; Save can still be enabled, and a server
            // InvalidBirthdayException shows it again.
            showTooYoungError()
        } else {
            _validationViewState.value = _validationViewState.value?.copy(birthdayErrorRes = null)
        }
        updateSaveButtonState()
    }

    /**
     * The comparison is by value, so undoing every edit disables Save again.
     */
    fun updateSaveButtonState() {
        _validationViewState.value = _validationViewState.value?.copy(
                saveButtonEnabled = initialCustomerState != draftCustomerState
        )
    }

    fun showTooYoungError() {
        _validationViewState.value = _validationViewState.value?.copy(
                birthdayErrorRes = R.string.profile_error_too_young
        )
    }

    private fun showInvalidPhoneError() {
        _validationViewState.value = _validationViewState.value?.copy(phoneErrorRes = R.string.error_invalid_phone)
    }
}
