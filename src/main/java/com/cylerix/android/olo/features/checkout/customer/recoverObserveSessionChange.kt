/*
 * Re-enables the form. It is called from observeSessionChange's finally block.
 */
package com.cylerix.android.olo.features.checkout.customer

internal fun recoverObserveSessionChange(model: GuestCustomerCheckoutViewModel) {
    model._viewState.value = model._viewState.value?.copy(viewInteractive = true)
}
