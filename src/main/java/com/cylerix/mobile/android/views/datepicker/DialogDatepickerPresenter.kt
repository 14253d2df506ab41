/*
 * Opens the platform DatePickerDialog on a given date, with no day after an end date, and hands
 * the chosen day to the callback as a LocalDate. The picker counts months from 0, while LocalDate
 * counts from 1, so the month is shifted by one each way.
 */
package com.cylerix.mobile.android.views.datepicker

import android.app.DatePickerDialog
import android.content.Context
import java.time.LocalDate
import java.time.ZoneId

class DialogDatepickerPresenter(
    private val context: Context,
    private val onPositiveButtonClickListener: (LocalDate) -> Unit
) : DatepickerPresenter {

    override fun showPicker(dateToShow: LocalDate, endDate: LocalDate) {
        // For example, a dateToShow in March (monthValue 3) opens the picker on month 2, and a
        // pick of month 2 comes back as March. Theme id 0 leaves the theme to the context.
        val dialog = DatePickerDialog(
            context,
            0,
            { _, year, month, dayOfMonth ->
                onPositiveButtonClickListener(
                    LocalDate.of(
                        /* year = */ year,
                        /* month = */ month + 1,
                        /* dayOfMonth = */ dayOfMonth
                    )
                )
            },
            dateToShow.year,
            dateToShow.monthValue - 1,
            dateToShow.dayOfMonth
        )
        // endDate is taken as midnight in the device time zone and converted to epoch milliseconds.
        dialog.datePicker.maxDate = endDate.atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
        dialog.show()
    }
}
