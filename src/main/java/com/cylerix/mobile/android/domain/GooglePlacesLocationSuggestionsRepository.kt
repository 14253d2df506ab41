/*
 * Adapts the Google Places SDK to LocationSuggestionsRepository. It turns autocomplete predictions
 * into Location lists, and turns one place lookup into a LocationDetails holding a parsed Address.
 * Both calls wrap the SDK's success and failure listeners in suspendCancellableCoroutine, so
 * callers suspend until the task finishes and then get the mapped result or the task's exception.
 * The Places client is built lazily from the context. One session token, created with the
 * repository, is attached to every prediction and fetch request it sends.
 */
package com.cylerix.mobile.android.domain

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.Location
import com.cylerix.mobile.domain.geo.LocationDetails
import com.cylerix.mobile.domain.geo.LocationSuggestionsRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import com.cylerix.android.olo.toGeoPoint
import com.cylerix.android.olo.toLatLngBounds

class GooglePlacesLocationSuggestionsRepository(context: Context) :
    LocationSuggestionsRepository {
    /**
     * Deferred with lazy, so the client is only created when the first request is made, not when
     * the repository is constructed.
     */
    private val placesClient by lazy { Places.createClient(context) }
    /**
     * Shared by the autocomplete and fetchPlace requests so the SDK can treat them as one session.
     */
    private var token =
        AutocompleteSessionToken.newInstance()

    companion object {}

    /**
     * Passes TypeFilter.ADDRESS so that only address predictions come back.
     */
    override suspend fun getAddressSuggestions(query: String, bounds: GeoBounds?) =
        getSuggestionsByType(query, bounds, TypeFilter.ADDRESS)

    /**
     * Passes a null filter, so no type filter is set and predictions of every type are returned.
     */
    override suspend fun getAllSuggestions(query: String, bounds: GeoBounds?): List<Location> {
        return getSuggestionsByType(query, bounds, null)
    }

    /**
     * Suspends until the Places task reports back. For example, "ab" resumes at once with an empty
     * list and makes no request, while "abc" queries the SDK. The returned task is not cancelled
     * when the coroutine is cancelled.
     */
    suspend fun getSuggestionsByType(
        query: String,
        bounds: GeoBounds?,
        type: TypeFilter?
    ) = suspendCancellableCoroutine<List<Location>> { cont ->
        // Queries shorter than three characters yield no suggestions
        if (query.length < 3) cont.resume(emptyList()) else {
            // Bounds only bias the ranking toward that rectangle; results outside it are still
            // allowed.
            FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(query)
                .also { request ->
                    bounds?.let { request.setLocationBias(RectangularBounds.newInstance(it.toLatLngBounds())) }
                    // With a null type, no filter is set on the request.
                    type?.let { request.setTypeFilter(it) }
                    Timber.d("Searching locations for query %s", query)
                }
                .build()
                .let { req ->
                    placesClient.findAutocompletePredictions(req).addOnSuccessListener { resp ->
                        Timber.d("Got %s predictions", resp.autocompletePredictions.size)

                        // Each prediction keeps its place id plus its primary, secondary and full
                        // text. In each text, the parts matching the query carry a bold StyleSpan.
                        val locations = resp.autocompletePredictions.map {
                            Location(it.placeId,
                                it.getPrimaryText(StyleSpan(Typeface.BOLD)),
                                it.getSecondaryText(
                                    StyleSpan(Typeface.BOLD)
                                ),
                                it.getFullText(StyleSpan(Typeface.BOLD))
                            )
                        }
                        cont.resume(locations)
                    }.addOnFailureListener {
                        // The SDK's exception is rethrown from the suspended call to the caller.
                        cont.resumeWithException(it)
                    }
                }
        }
    }

    /**
     * Only name, coordinates, viewport and address components are requested.
     */
    override suspend fun getLocationById(googlePlacesId: String) =
        suspendCancellableCoroutine<LocationDetails> { cont ->
            FetchPlaceRequest.builder(
                googlePlacesId,
                listOf(
                    Place.Field.NAME,
                    Place.Field.LAT_LNG,
                    Place.Field.VIEWPORT,
                    Place.Field.ADDRESS_COMPONENTS
                )

            )
                .setSessionToken(token)
                .build()
                .let {
                    placesClient.fetchPlace(it).addOnSuccessListener { resp ->
                        val place = resp.place
                        // Missing components become an empty list, so every address field falls
                        // back to an empty string.
                        val addr = place.addressComponents?.asList() ?: emptyList()
                        val name = place.name
                        // A missing latLng or viewport leaves location or bounds null rather than
                        // failing.
                        val location = place.latLng?.toGeoPoint()
                        val bounds = place.viewport?.let {
                            val ne = it.northeast.toGeoPoint()
                            val sw = it.southwest.toGeoPoint()
                            // GeoBounds takes the southwest corner first, then the northeast
                            // corner.
                            GeoBounds(sw, ne)
                        }
                        // The first component carrying each type wins. address1 joins street
                        // number and route with a space and drops missing parts, e.g. "12" and
                        // "Main St" give "12 Main St", while only a route gives "Main St". City,
                        // country and province use shortName, the postal code uses the full name,
                        // and address2 is always blank.
                        val address = Address(
                            address1 = listOfNotNull(
                                addr.firstOrNull { comp -> comp.types.contains("street_number") }?.name,
                                addr.firstOrNull { comp -> comp.types.contains("route") }?.name
                            ).joinToString(" "),
                            city = addr.firstOrNull { comp -> comp.types.contains("locality") }?.shortName
                                ?: "",
                            countryCode = addr.firstOrNull { comp -> comp.types.contains("country") }?.shortName
                                ?: "",
                            provinceCode = addr.firstOrNull { comp -> comp.types.contains("administrative_area_level_1") }?.shortName
                                ?: "",
                            zipCode = addr.firstOrNull { comp -> comp.types.contains("postal_code") }?.name
                                ?: "",
                            address2 = ""
                        )

                        cont.resume(
                            LocationDetails(
                                name,
                                location,
                                bounds,
                                address
                            )
                        )

                    }.addOnFailureListener {
                        cont.resumeWithException(it)
                    }
                }
        }


}
