/*
 * Decides whether to prompt the current customer to set a password, and records deferrals.
 * shouldShow() returns false if postpone() stored a timestamp within the last day, if there is no
 * current customer, or if the customer has a Facebook profile id. Otherwise it returns true only
 * when the registration check for the customer's email reports NO_PASSWORD. The two methods share
 * state only through the stored timestamp.
 */
package com.cylerix.mobile.android.discovery.password

import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.domain.time.TimestampProvider
import com.cylerix.olo.data.persistant.preference.PreferenceStore
import com.cylerix.olo.domain.auth.CheckRegistrationUseCase
import com.cylerix.olo.domain.auth.RegistrationState
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class PasswordPromptVisibilityCheckerImpl(
    private val merchantRepository: CustomerRepository,
    private val checkRegistrationUseCase: CheckRegistrationUseCase,
    private val preferenceStore: PreferenceStore,
    private val timestampProvider: TimestampProvider
) : PasswordPromptVisibilityChecker {

    companion object {
        private const val KEY_LAST_PASSWORD_PROMPT_DISPLAY_TIME =
            "KEY_LAST_PASSWORD_PROMPT_DISPLAY_TIME"
        private val RECENTLY_GAP : Long = TimeUnit.DAYS.toMillis(1)
    }

    override suspend fun shouldShow(): Boolean {
        return try {
            val lastShownTime = preferenceStore.getLong(KEY_LAST_PASSWORD_PROMPT_DISPLAY_TIME, null)
            // A gap of exactly one day still counts as recent. For example, after postponing at
            // t=0, the prompt stays suppressed through t=86,400,000 ms and is allowed from
            // t=86,400,001.
            if (lastShownTime != null && timestampProvider.currentTimestamp() - lastShownTime <= RECENTLY_GAP) {
                return false
            }

            val customer = merchantRepository.getCurrentCustomer()
            if (customer == null) {
                return false
            } else if (customer.facebookProfileId != null) {
                return false
            }
            val registrationState = checkRegistrationUseCase.run(customer.email)
            registrationState == RegistrationState.NO_PASSWORD
        }catch (e: Exception){
            Timber.w(e, "Determining password prompt visibility failed")
            false
        }
    }

    override fun postpone() {
        preferenceStore.setLong(
            KEY_LAST_PASSWORD_PROMPT_DISPLAY_TIME,
            timestampProvider.currentTimestamp()
        )
    }
}
