/*
 * Searches locations by text, optionally limited to bounds, and turns an id into details, or null.
 */
package com.cylerix.mobile.domain.geo

interface LocationSuggestionsRepository {

    suspend fun getAllSuggestions(query: String, bounds: GeoBounds?): List<Location>

    suspend fun getAddressSuggestions(query: String, bounds: GeoBounds?): List<Location>

    suspend fun getLocationById(id: String): LocationDetails?
}
