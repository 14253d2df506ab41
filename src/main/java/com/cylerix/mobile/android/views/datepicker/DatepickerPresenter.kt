package com.cylerix.mobile.android.views.datepicker

import java.time.LocalDate

/**
 * Shows a date picker opened on dateToShow that allows no date after endDate.
 */
interface DatepickerPresenter {
    fun showPicker(dateToShow: LocalDate, endDate: LocalDate)
}
