package com.cylerix.android.olo.features.locations.list

import com.cylerix.android.olo.features.locations.list.navigator.LocationSelectionNavigator

/**
 * Invocado quando um merchant da lista é selecionado. Abre os detalhes da localização com o
 * filtro de tipo de pedido, o endereço e a posição do utilizador atuais do view model.
 */
class MerchantSelectedHandler(
    private val fragment: LocationSelectionFragment
) : Function1<String, Unit> {
    /**
     * Everything is read from the fragment at tap time, so the navigator gets the state current
     * when the merchant was tapped.
     */
    override fun invoke(merchantId: String) {
        val fr = fragment
        val viewModel = fr.viewModel
        val navigator: LocationSelectionNavigator = fr.navigator
        val filter = viewModel.orderTypeFilter
        // Either state may be unset. In that case the address or the geo point is passed to
        // goToLocationDetails as null, not skipped.
        val addressState = viewModel._addressState.value
        val address = addressState?.address
        val viewState = viewModel._viewState.value
        val geo = viewState?.userGeoPoint
        navigator.goToLocationDetails(filter, address, merchantId, geo)
    }
}
