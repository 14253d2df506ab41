/*
 * Exposes whether the password prompt should be shown as LiveData, which stays empty until init()
 * is called. Each init() call launches a coroutine in viewModelScope that asks the visibility
 * checker and publishes its answer; the coroutine is cancelled if the ViewModel is cleared.
 */
package com.cylerix.mobile.android.discovery.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import kotlinx.coroutines.launch

class DiscoveryPasswordPromptViewModel(
    internal val passwordPromptVisibilityChecker: PasswordPromptVisibilityChecker,
    internal val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    internal val _passwordPromptVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val passwordPromptVisibility: LiveData<Boolean> = _passwordPromptVisibility

    fun init() {
        viewModelScope.launch {
            // Setting value directly is valid here because viewModelScope launches on the main
            // dispatcher by default.
            _passwordPromptVisibility.value = passwordPromptVisibilityChecker.shouldShow()
        }
    }
}
