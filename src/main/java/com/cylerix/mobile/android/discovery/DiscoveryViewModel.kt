/*
 * Drives the discovery map screen by holding the camera target, the selected merchant and the
 * states of the merchant and deals bottom sheets as LiveData for the view to observe. Selecting a
 * merchant loads it from the repository and moves the camera to it. It also hides the deals sheet
 * and shows the merchant sheet, remembering the deals state so that clearing the selection
 * restores it. The sheet setters recompute whether the back-press callback is enabled, which is
 * true while either sheet is dismissable.
 */
package com.cylerix.mobile.android.discovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.cylerix.analytics.AnalyticsEvent
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.consumer.domain.BusinessPreviewShownEvent
import com.cylerix.consumer.domain.DiscoveryDealsPreviewShownEvent
import com.cylerix.consumer.domain.DiscoveryDealsShownEvent
import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.geo.LocationProvider
import com.cylerix.mobile.domain.permission.PermissionChecker
import com.cylerix.mobile.domain.permission.RequestPermissionCallback

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

class DiscoveryViewModel(
    val merchantRepository: MerchantRepository,
    val locationPermissionChecker: PermissionChecker,
    val locationServicesChecker: PermissionChecker,
    val locationProvider: LocationProvider,
    val analyticsTracker: AnalyticsTracker,
    val dispatcherProvider: DispatcherProvider
) :
    ViewModel(), RequestPermissionCallback {

    internal val _cameraProjection: MutableLiveData<CameraProjection> = MutableLiveData()
    val cameraProjection: LiveData<CameraProjection> get() = _cameraProjection

    private val _selectedMerchant = MutableLiveData<Merchant?>(null)
    /**
     * Observers are notified only when the merchant differs by equality from the last one emitted.
     */
    val selectedMerchant: LiveData<Merchant?> = _selectedMerchant.distinctUntilChanged()

    private val _merchantSheetState = MutableLiveData(BottomSheetState.HIDDEN)
    val merchantSheetState: LiveData<BottomSheetState> = _merchantSheetState

    private val _backPressedCallbackEnabled = MutableLiveData(false)
    val backPressedCallbackEnabled: LiveData<Boolean> get() = _backPressedCallbackEnabled

    /**
     * Saved when a merchant is selected while none was, and written back to the deals sheet when
     * the selection is cleared.
     */
    var dealsSheetStateBeforeMerchantSelection: BottomSheetState? = BottomSheetState.HIDDEN

    internal val _dealsSheetState: MutableLiveData<BottomSheetState> =
        MutableLiveData(BottomSheetState.HIDDEN)
    val dealsSheetState: LiveData<BottomSheetState> get() = _dealsSheetState

    init {
        // The camera is centred on the user at creation only when permission is already granted.
        if (locationPermissionChecker.isPermissionGranted()) {
            requestUserLocation()
        }
    }

    /**
     * Null clears the selection and leaves the camera alone. Otherwise the merchant is published
     * before the camera moves to it at ZOOM_MEDIUM. Both are set through value, so callers run
     * this on the main dispatcher.
     */
    suspend fun loadMerchant(merchantId: String?) {
        if (merchantId == null) {
            _selectedMerchant.value = null
            return
        }
        // Suspends until the repository flow emits once, then stops collecting.
        val merchant = merchantRepository.getMerchantById(merchantId).first()
        _selectedMerchant.value = merchant
        val point = GeoPoint(merchant.latitude, merchant.longitude)
        _cameraProjection.value = CameraProjection.Position(point, ZOOM_MEDIUM)
    }

    override fun onRequestedPermissionsDenied() {
        Timber.d("Location permission denied")
    }

    override fun onRequestedPermissionsGranted() {
        Timber.d("Location permission granted")
    }

    fun requestUserLocation() {
        viewModelScope.launch(dispatcherProvider.main) {
            val point = locationProvider.getMyLocation()
            _cameraProjection.value = CameraProjection.Position(point, ZOOM_MEDIUM)
        }
    }

    fun selectMerchant(merchantId: String?) {
        // Selecting the current merchant again, or clearing when nothing is selected (null equals
        // null), does nothing.
        if (_selectedMerchant.value?.id == merchantId) {
            return
        }
        // Read before the coroutine runs, so the collapse decision uses the sheet state from the
        // moment of the call.
        val currentState = _merchantSheetState.value
        if (merchantId != null) {
            analyticsTracker.trackEvent(BusinessPreviewShownEvent)
        }
        // Runs before the coroutine changes any sheet, so it sees the states from before this
        // selection.
        updateBackPressListenerState()
        viewModelScope.launch(dispatcherProvider.main) {
            // Read before loadMerchant replaces it. When switching from merchant A to B, the deals
            // state saved for A is kept rather than overwritten with HIDDEN.
            val hadSelection = _selectedMerchant.value != null
            loadMerchant(merchantId)
            if (merchantId == null) {
                _merchantSheetState.value = BottomSheetState.HIDDEN
                _dealsSheetState.value = dealsSheetStateBeforeMerchantSelection
            } else {
                if (!hadSelection) {
                    dealsSheetStateBeforeMerchantSelection = dealsSheetState.value
                }
                _dealsSheetState.value = BottomSheetState.HIDDEN
                // The sheet is only opened from HIDDEN. An already collapsed or expanded sheet
                // keeps its state when the merchant changes.
                if (currentState == BottomSheetState.HIDDEN) {
                    _merchantSheetState.value = BottomSheetState.COLLAPSED
                }
            }
        }
    }

    /**
     * Joins the merchant from the preview sheet; a failure is shown through the presenter.
     */
    fun onJoinMerchantClicked(merchant: Merchant, presenter: MessagePresenter) {
        viewModelScope.launch(dispatcherProvider.main) {
            joinMerchantClicked(this@DiscoveryViewModel, merchant, presenter)
        }
    }

    fun setDealSheetState(newState: BottomSheetState) {
        // OTHER is never stored, but the back-press state is still recomputed.
        if (newState != BottomSheetState.OTHER) {
            _dealsSheetState.value = newState
        }
        val event: AnalyticsEvent? = when (newState) {
            BottomSheetState.COLLAPSED -> DiscoveryDealsPreviewShownEvent
            BottomSheetState.EXPANDED -> DiscoveryDealsShownEvent
            else -> null
        }
        if (event != null)
            analyticsTracker.trackEvent(event)
        updateBackPressListenerState()
    }

    fun setMerchantSheetState(newState: BottomSheetState) {
        when (newState) {
            // Hiding goes through clearing the selection, which hides this sheet and restores the
            // saved deals state.
            BottomSheetState.HIDDEN -> selectMerchant(null)
            BottomSheetState.OTHER -> Unit
            else -> _merchantSheetState.value = newState
        }
        updateBackPressListenerState()
    }

    fun updateBackPressListenerState() {
        // Throws IllegalArgumentException if either sheet state is null.
        val merchantDismissable = requireNotNull(merchantSheetState.value).isDismissable
        val dealsDismissable = requireNotNull(dealsSheetState.value).isDismissable
        // postValue applies the flag later on the main thread, so it can be called from any
        // thread.
        _backPressedCallbackEnabled.postValue(merchantDismissable || dealsDismissable)
    }

    companion object {
        private const val ZOOM_MEDIUM = 15f
    }
}
