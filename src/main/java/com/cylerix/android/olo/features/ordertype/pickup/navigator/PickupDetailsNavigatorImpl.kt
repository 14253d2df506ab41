/*
 * Moves the pickup-details flow between screens and dialogs. Steps that leave the flow, to the
 * menu or the bag, go through rootNavController. Steps inside the pickup flow use navController.
 * The time picker opens as a dialog fragment on fragmentManager, and confirmation prompts go
 * through dialogMessagePresenter, which receives each onConfirmed lambda as the last argument to
 * showMessage.
 */
package com.cylerix.android.olo.features.ordertype.pickup.navigator

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.cylerix.android.olo.features.time.OrderTimeFragmentDialog
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderType
import java.io.Serializable
import java.time.ZonedDateTime

class PickupDetailsNavigatorImpl(
  private val rootNavController: NavController,
  private val navController: NavController,
  private val fragmentManager: FragmentManager,
  private val dialogMessagePresenter: DialogMessagePresenter
) : PickupDetailsNavigator {

  override fun goToMenu() {
    // The menu sits in the included order flow graph, which the goToMenu action opens.
    rootNavController.navigate(R.id.goToMenu, null, navOptions {
      // Removes orderDetails and every entry above it from the root back stack. As a result, Back
      // from the menu does not return into the details flow.
      popUpTo(R.id.orderDetails) {
        inclusive = true
      }
    })
  }

  override fun goToPickupSchedule(merchantId: String, orderTime: ZonedDateTime, onTimeSelected: (ZonedDateTime?) -> Unit) {
    val fragment = OrderTimeFragmentDialog.newInstance(merchantId, orderTime, OrderType.PICKUP)
    // The listener is assigned before show, so it is in place before the user can pick a time.
    fragment.onTimeSelectedListener = onTimeSelected
    // The tag "time" identifies this dialog within fragmentManager.
    fragment.show(fragmentManager, "time")
  }

  override fun goToPickupSummary() {
    // Each of these in-flow destinations gets an empty Bundle, so they receive no arguments.
    navController.navigate(R.id.goToPickupSummary, Bundle(), null)
  }

  override fun goToDetails() {
    // Pops the local stack back to pickupDetails and keeps it. This has no effect if pickupDetails
    // is not on the stack.
    navController.popBackStack(R.id.pickupDetails, false)
  }

  override fun goToBag() {
    // The bag lives on the root back stack, not in the pickup flow's stack.
    rootNavController.popBackStack(R.id.bag, false)
  }

  override fun goToSeeMoreLocations(merchantId: String) {
    val bundle = Bundle()
    // Only the suggested id is passed here, unlike in goToMerchantLocationSelection.
    bundle.putString("suggestedMerchantId", merchantId)
    navController.navigate(R.id.goToPickupLocationSelection, bundle, null)
  }

  override fun goToMerchantLocationSelection(suggestedMerchantId: String, availableLocations: Set<Merchant>, userGeoPoint: GeoPoint?) {
    // A set of merchants {m1, m2} becomes an array of m1.merchantId and m2.merchantId, in the
    // set's iteration order.
    val allMerchantIds = availableLocations.map { it.merchantId }.toTypedArray()
    val bundle = Bundle()
    bundle.putString("suggestedMerchantId", suggestedMerchantId)
    bundle.putStringArray("allMerchantIds", allMerchantIds)
    // The branch is chosen by GeoPoint's type, not by the value. A null userGeoPoint is therefore
    // still written under the key, and fromBundle accepts that null.
    if (Parcelable::class.java.isAssignableFrom(GeoPoint::class.java)) {
      bundle.putParcelable("userGeoPoint", userGeoPoint as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GeoPoint::class.java)) {
      bundle.putSerializable("userGeoPoint", userGeoPoint as Serializable?)
    } else {
      throw UnsupportedOperationException(GeoPoint::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The keys written above must match the ones UseThisPickupLocationFragmentArgs.fromBundle
    // reads, or it throws IllegalArgumentException.
    navController.navigate(R.id.goToUseThisLocation, bundle, null)
  }

  override fun showOrderTypeChangeConfirmation(onConfirmed: () -> Unit) {
    dialogMessagePresenter.showMessage(
      R.string.dialog_change_to_pickup_title,
      R.string.dialog_change_order_type_description,
      R.string.dialog_change_order_type_submit,
      R.string.dialog_change_order_type_cancel,
      {
        onConfirmed.invoke()
      }
    )
  }

  /**
   * Shows the same texts and buttons as UseThisPickupLocationNavigatorImpl.showNewOrderWarning.
   */
  override fun showNewOrderWarning(onConfirmed: () -> Unit) {
    dialogMessagePresenter.showMessage(
      R.string.are_you_sure, R.string.order_will_be_lost, R.string.start_new_order, R.string.go_back,
      {
        onConfirmed.invoke()
      }
    )
  }

  override fun goToPickupNotes() {
    navController.navigate(R.id.goToPickupNotes, Bundle(), null)
  }

  override fun goToTimeNotAvailable() {
    navController.navigate(R.id.goToPickupTimeNotAvailable, Bundle(), null)
  }
}
