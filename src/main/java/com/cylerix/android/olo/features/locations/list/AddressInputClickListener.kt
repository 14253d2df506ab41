/*
 * Turns a click on the address input into a my-location request on the view model, passing along
 * the fragment's permission requester and message presenter.
 */
package com.cylerix.android.olo.features.locations.list

import android.view.View

class AddressInputClickListener(
    private val fragment: LocationSelectionFragment
) : View.OnClickListener {

    override fun onClick(view: View) =
        fragment.viewModel.onMyLocationRequested(
            permissionRequester = fragment.locationPermissionRequester,
            messagePresenter = fragment.messagePresenter
        )
}
