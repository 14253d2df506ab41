/*
 * Drives an order time picker through two LiveData states: one for the chosen date and time, and
 * one for the dates and times the pickers may offer. Picking a date updates the chosen date and
 * clears the ASAP flag. It then reloads both lists from the first emission of the merchant's
 * details for the current order type. Times come either from the date's pacing slots in 15-minute
 * steps or from its open time blocks, shifted by lead time and kept on 5-minute marks. Confirming
 * ASAP reports a null time to the caller and then dismisses.
 */
package com.cylerix.android.olo.features.time

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.time.model.OrderTimeViewState
import com.cylerix.android.olo.features.time.model.TimePickersViewState
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.usecase.order.time.GetSelectableDatesUseCase
import com.cylerix.mobile.domain.usecase.order.time.GetSelectableTimesUseCase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

class OrderTimeViewModel(
    val merchantId: String,
    val initialOrderTime: ZonedDateTime,
    val orderType: OrderType,
    val merchantRepository: MerchantRepository,
    val getSelectableDatesUseCase: GetSelectableDatesUseCase,
    val getSelectableTimesUseCase: GetSelectableTimesUseCase,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Both lists start empty and stay empty until a date is selected, since only
     * updateSelectableDatesAndTimes fills them.
     */
    val _timePickersViewState = MutableLiveData(
        TimePickersViewState(
            selectableDates = emptyList(),
            selectableTimes = emptyList(),
            title = when (orderType.ordinal) {
                // Ordinal 0 titles the picker with the delivery schedule string and 1 with the
                // pickup one; any other ordinal throws while the view model is being built.
                0 -> TextContainer.Res(R.string.delivery_schedule)
                1 -> TextContainer.Res(R.string.pickup_schedule)
                else -> throw NoWhenBranchMatchedException()
            }
        )
    )
    val timePickersViewState: LiveData<TimePickersViewState> = _timePickersViewState


    /**
     * Seeded by splitting initialOrderTime into a local date and a local time in the zone it
     * already carries.
     */
    val _orderTimeViewState = MutableLiveData(
        OrderTimeViewState(
            selectedDate = initialOrderTime.toLocalDate(),
            selectedTime = initialOrderTime.toLocalTime()
        )
    )
    val orderTimeViewState: LiveData<OrderTimeViewState> = _orderTimeViewState


    /**
     * The chosen date is stored before the reload starts, so the state shows it even if the reload
     * later returns early.
     */
    fun onDateSelected(selectedDate: LocalDate) {
        // Update selected date
        _orderTimeViewState.value =
            _orderTimeViewState.value?.copy(asapEnabled = false, selectedDate = selectedDate)

        // Load corresponding list of times
        updateSelectableDatesAndTimes(selectedDate)
    }

    /**
     * Both callbacks run on the main dispatcher in this order: the listener gets null as the
     * selected time, and only then is the dismiss action called.
     */
    fun onAsapTimeConfirmed(
        doneActionListener: (selectedTime: ZonedDateTime?) -> Unit,
        dismissAction: () -> Unit
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            doneActionListener.invoke(null)
            dismissAction.invoke()
        }
    }

    /**
     * Only the first value of the merchant details flow is read, so later updates do not refresh
     * the lists until another date is selected.
     */
    private fun updateSelectableDatesAndTimes(selectedDate: LocalDate) {
        viewModelScope.launch(dispatcherProvider.main) {

            // Make sure we get the current merchant details and OrderTypeInfo
            val merchant = merchantRepository.getMerchantDetails(merchantId).first()
            // If the merchant has no info for this order type, or its schedule has no entry for
            // the chosen date, the coroutine ends and both lists keep their old values.
            val orderTypeInfo = merchant.orderTypeInfoForType(orderType) ?: return@launch
            val selectedDateSchedule =
                orderTypeInfo.schedule.find { it.date == selectedDate } ?: return@launch

            // Update selectable times
            val updatedTimePickersViewState = timePickersViewState.value?.let { currentState ->
                // Dates with open times that are not before the pause end and, with order pacing, have pacing slots
                val selectableDates = orderTypeInfo.schedule.filter { schedule ->
                    val pauseUntil = merchant.pauseUntil
                    // A date is dropped if it has no open times, if it falls before the date of
                    // the pause end, or if pacing is on and it has no slots. A date equal to the
                    // pause end's date is kept.
                    schedule.openTimes.isNotEmpty() &&
                        (pauseUntil == null || !schedule.date.isBefore(pauseUntil.toLocalDate())) &&
                        (!merchant.orderPacingEnabled || !schedule.pacing.isNullOrEmpty())
                }.map { it.date }

                val leadTime = orderTypeInfo.leadTime
                // Example: a pacing slot from 10:00 to 11:00 spans 60 minutes, and 0..59 step 15
                // gives 0, 15, 30 and 45, so the times are 10:00, 10:15, 10:30 and 10:45. A slot
                // of zero or negative length adds nothing.
                val selectableTimes = if (merchant.orderPacingEnabled) {
                    // Pacing slots in 15 minute steps
                    selectedDateSchedule.pacing?.flatMap { pacing ->
                        val minutes = ChronoUnit.MINUTES.between(pacing.startDateTime, pacing.endDateTime)
                        ((0L..(minutes - 1L)) step 15L).map {
                            pacing.startDateTime.toLocalTime().plusMinutes(it)
                        }
                    } ?: emptyList()
                } else {
                    val currentTime = merchant.currentTime
                    // Without pacing, a date before the merchant's current date offers no times.
                    if (selectedDateSchedule.date.isBefore(currentTime.toLocalDate())) {
                        emptyList()
                    } else {
                        // On the current day, a block that has already begun starts from the
                        // merchant's current time. The merged minutes then lose duplicates from
                        // overlapping blocks, keep only minutes divisible by 5, and keep only
                        // times strictly after the pause end, if there is one.
                        selectedDateSchedule.openTimes.map { timeBlock ->
                            val start = if (currentTime.toLocalDate() == selectedDateSchedule.date &&
                                merchant.currentTime.toLocalTime().isAfter(timeBlock.from)
                            ) {
                                currentTime.toLocalDateTime()
                            } else {
                                LocalDateTime.of(selectedDateSchedule.date, timeBlock.from)
                            }
                            // Example: a 09:00 to 10:00 block on a future date with a 20 minute
                            // lead time gives firstTime 09:20 and lastMinute 40. That yields 09:20
                            // through 10:00, reduced to 09:20, 09:25 and so on up to 10:00 by the
                            // 5-minute filter.
                            val firstTime = start.plusMinutes(leadTime)
                            // With carriesOver the block ends at its to time on the next day, with
                            // the final minute excluded; otherwise it ends on the selected date.
                            // An end before firstTime makes lastMinute negative, and the range is
                            // then empty.
                            val lastMinute = if (timeBlock.carriesOver && !firstTime.isBefore(start)) {
                                // The time block ends on the next day
                                ChronoUnit.MINUTES.between(
                                    firstTime,
                                    LocalDateTime.of(selectedDateSchedule.date.plusDays(1L), timeBlock.to)
                                ) - 1L
                            } else {
                                ChronoUnit.MINUTES.between(
                                    firstTime,
                                    LocalDateTime.of(selectedDateSchedule.date, timeBlock.to)
                                )
                            }
                            (0L..lastMinute).map { firstTime.plusMinutes(it) }
                        }
                            .flatten()
                            .distinct()
                            .filter { it.minute % 5 == 0 }
                            .filter { time ->
                                merchant.pauseUntil?.let { time.isAfter(it.toLocalDateTime()) } ?: true
                            }
                            .map { it.toLocalTime() }
                    }
                }

                // Only the two lists are replaced; the title is kept.
                currentState.copy(
                    selectableDates = selectableDates,
                    selectableTimes = selectableTimes
                )
            }

            // Set on the main dispatcher. If the current picker state was null, the let yields
            // null and null is stored.
            _timePickersViewState.value = updatedTimePickersViewState
        }
    }
}
