/*
 * After a password sign-in, checks search on the map screen. One test covers the results list,
 * suggestions while typing, and picking a place for "results near". The other checks that the
 * filter sheet keeps applied choices and that reset restores the defaults. pick opens an
 * AutoCompleteTextView's dropdown and clicks a row on its ListView with the row's position and id,
 * as the popup's own click would.
 */
package com.cylerix.mobile.android.screens

import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import com.cylerix.device.Device
import com.cylerix.mobile.android.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search suggestions, "results near" places, the results list and the filter sheet. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val device = Device.start()

    @After
    fun stop() {
        device.stop()
    }

    private fun signIn() {
        device.launch(MainActivity::class.java)
        device.tap("@continueWithEmailButton")
        device.type("@emailEditText", "alex.rivera@example.com")
        device.tap("@loginButton")
        device.settle(10000, 3000)
        device.type("@passwordEditText", "Harbor2024!")
        device.tap("@loginButton")
        device.settle(10000, 3000)
    }

    @Test
    fun suggestionsPlacesAndResults() {
        signIn()
        // The list button opens the results list for the current map area.
        device.tap("@showListButton")
        device.settle(3000, 1000)
        assertTrue(device.visibleTexts().containsAll(listOf("Results", "Harbor Street Kitchen - Downtown", "Open -  Closes 11:59 PM")))
        device.back()

        device.tap("@searchView")
        device.type("@searchView", "Caf")
        device.settle(3000, 1000)
        // "Caf" returns grouped suggestions, with a Categories section and a Businesses section.
        assertTrue(device.visibleTexts().containsAll(listOf("Categories", "Cafes", "Businesses", "Copper Kettle Cafe")))

        device.type("@showResultsNearEditText", "Lake")
        device.settle(3000, 1000)
        device.tap("2150 Lake View Road")
        device.settle(3000, 1000)
        // Choosing a place suggestion writes its text into the "results near" field.
        assertEquals("2150 Lake View Road", (device.find("@showResultsNearEditText") as TextView).text.toString())
    }

    @Test
    fun filterSheetPicksResetsAndApplies() {
        signIn()
        device.tap("@filterButton")
        val reset = device.find("@resetButton")
        // Reset starts disabled and turns on once a choice differs from the defaults.
        assertFalse(reset.isEnabled)
        device.tap("Beauty and spa")
        assertTrue(reset.isEnabled)

        pick("@sortByDropdownView", "Distance")
        pick("@distanceDropdownView", "25 miles")
        device.tap("@applyButton")
        device.tap("@filterButton")
        // Reopening the sheet shows the applied distance was kept.
        assertEquals("25 miles", (device.find("@distanceDropdownView") as AutoCompleteTextView).text.toString())

        device.tap("@resetButton")
        // Reset puts distance and sort back to their defaults, 10 miles and Relevance.
        assertEquals("10 miles", (device.find("@distanceDropdownView") as AutoCompleteTextView).text.toString())
        assertEquals("Relevance", (device.find("@sortByDropdownView") as AutoCompleteTextView).text.toString())
    }

    /** Opens a dropdown and clicks one of its rows, as the popup list does. */
    private fun pick(dropdown: String, item: String) {
        (device.find(dropdown) as AutoCompleteTextView).showDropDown()
        device.settle()
        // The row is found by its visible text; the cast below fails if its parent is not the
        // popup's ListView.
        val row = device.find(item)
        val list = row.parent as ListView
        // Clicks at the row's adapter position with the adapter's item id, so the dropdown's item
        // click listener runs.
        list.performItemClick(row, list.getPositionForView(row), list.adapter.getItemId(list.getPositionForView(row)))
        device.settle()
    }
}
