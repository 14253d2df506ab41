/*
 * Loads a merchant's offers once and handles navigation when an offer or the header is tapped. The
 * offers LiveData runs GetOffersUseCase for the merchant id passed in through Koin. onOfferClick
 * logs an analytics event, packs the offer id and type into a Bundle and navigates to the offer
 * details. onHeaderClicked opens the FAQ destination with OffersFragment.BASE_PATH.
 */
package com.cylerix.mobile.android.merchant.offers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.navigation.NavController
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.consumer.domain.DealClickedEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.merchant.offers.data.OfferViewState
import com.cylerix.mobile.android.merchant.offers.usecase.GetOffersUseCase
import com.cylerix.mobile.android.offerdetails.data.OfferType
import java.io.Serializable

class OffersViewModel(
    private val merchantId: String,
    private val getOffersUseCase: GetOffersUseCase,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val offers: LiveData<List<OfferViewState>> =  liveData {
        // The builder runs when first observed and emits once. The ViewModel outlives
        // configuration changes, so rotation does not reload.
        emit(getOffersUseCase.run(merchantId))
    }

    fun onOfferClick(navController: NavController, offerType: OfferType, offerId: String) {
        // Every offer tap logs the same fixed label, whatever the offer type or id.
        analyticsTracker.trackEvent(
            DealClickedEvent(
                ANALYTICS_LABEL
            )
        )
        // Offer type goes into the arguments as Parcelable if possible, otherwise as Serializable
        val bundle = Bundle()
        bundle.putString("offerId", offerId)
        // This tests the OfferType class, not the instance, so every call takes the same branch.
        // An enum OfferType is Serializable and takes the else branch.
        if (Parcelable::class.java.isAssignableFrom(OfferType::class.java)) {
            bundle.putParcelable("offerType", offerType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(OfferType::class.java)) {
                // Reached only when OfferType is neither Parcelable nor Serializable, so no
                // navigation happens.
                throw UnsupportedOperationException(
                    OfferType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("offerType", offerType as Serializable)
        }
        // Passing null nav options leaves the action's own options in effect.
        navController.navigate(R.id.showOfferDetails, bundle, null)
    }

    fun onHeaderClicked(navController: NavController) {
        val bundle = Bundle()
        bundle.putString("uri", OffersFragment.BASE_PATH)
        navController.navigate(R.id.showFaq, bundle, null)
    }

    companion object {
        const val ANALYTICS_LABEL = "business_profile"
    }
}
