/*
 * Bottom sheet for choosing when an order is wanted. Arguments written by newInstance are read
 * lazily and parameterise the view model. Its two LiveData streams drive the screen: one holds the
 * offered dates and times, the other the current choice. The buttons open nested selection lists
 * built from the latest values, and a picked time or ASAP ends in onTimeSelectedListener before
 * the dialog closes.
 */
package com.cylerix.android.olo.features.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentOrderScheduleDialogBinding
import com.cylerix.android.olo.features.common.dialog.selectionlist.SelectionListBottomDialogFragment
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.setText
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.order.OrderType
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.OrderTimeDialogClickListener

/**
 * Lets the customer pick a date and a time from the merchant's schedule, or ASAP. The chosen time
 * goes to onTimeSelectedListener; ASAP is delivered as null.
 */
class OrderTimeFragmentDialog : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentOrderScheduleDialogBinding::bind)

    /**
     * Only valid once arguments are set, as newInstance does. A missing merchant id throws
     * IllegalArgumentException, and a missing order type or time fails the non-null cast with a
     * NullPointerException.
     */
    private val args: OrderTimeFragmentArgs by lazy {
        val arguments = requireArguments()
        OrderTimeFragmentArgs(
            merchantId = requireNotNull(arguments.getString(ARG_MERCHANT_ID)),
            orderType = arguments.getSerializable(ARG_ORDER_TYPE) as OrderType,
            initialOrderTime = arguments.getSerializable(ARG_ORDER_TIME) as ZonedDateTime
        )
    }

    /**
     * First access reads args, so the view model can't be created before the arguments are
     * attached.
     */
    private val viewModel: OrderTimeViewModel by viewModel { parametersOf(args) }

    private val dateTimeFormatters: DateTimeFormatters by inject()

    /**
     * Set by the caller before show. It is not kept across recreation of the dialog.
     */
    var onTimeSelectedListener: ((selectedTime: ZonedDateTime?) -> Unit)? = null

    /**
     * A new picker over the dates the merchant currently offers; picking one loads its times.
     */
    val datePicker: SelectionListBottomDialogFragment<LocalDate>
        get() = SelectionListBottomDialogFragment<LocalDate>().apply {
            // Each read of datePicker builds a fresh dialog from the current state; with no state
            // yet the title is null and the list empty.
            title = viewModel.timePickersViewState.value?.title
            items = viewModel.timePickersViewState.value?.selectableDates.orEmpty()
            selectedItem = viewModel.orderTimeViewState.value?.selectedDate
            getItemText = { TextContainer.Value(it.format(dateTimeFormatters.dateWithDayOfWeek)) }
            onItemClicked = { viewModel.onDateSelected(it) }
        }

    fun showTimePicker() {
        // Returns without showing anything until a selected date exists. That date is captured
        // now, so the picked time is joined with the date current when the picker opened.
        val selectedDate = viewModel.orderTimeViewState.value?.selectedDate ?: return
        // The picker is a child of this dialog, so it goes away when this dialog is dismissed.
        SelectionListBottomDialogFragment<LocalTime>().apply {
            title = viewModel.timePickersViewState.value?.title
            items = viewModel.timePickersViewState.value?.selectableTimes.orEmpty()
            selectedItem = viewModel.orderTimeViewState.value?.selectedTime
            getItemText = { TextContainer.Value(it.format(dateTimeFormatters.timeShort)) }
            // ZonedDateTime.of moves a wall time that falls in a daylight-saving gap forward by
            // the gap, so 02:30 on a spring-forward night becomes 03:30.
            onItemClicked = { time ->
                // The picked time is in the same zone as the time the dialog was opened with.
                onTimeSelectedListener?.invoke(
                    ZonedDateTime.of(selectedDate, time, args.initialOrderTime.zone)
                )
                this@OrderTimeFragmentDialog.dismiss()
            }
        }.show(childFragmentManager, "timepicker")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_order_schedule_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.timePickersViewState.observe(viewLifecycleOwner) { state ->
            titleTextView.setText(state.title)
            // An empty list disables its button, so nothing can be picked when the merchant offers
            // no dates.
            orderDateButton.isEnabled = state.selectableDates.isNotEmpty()
            orderTimeButton.isEnabled = state.selectableTimes.isNotEmpty()
        }
        viewModel.orderTimeViewState.observe(viewLifecycleOwner) { state ->
            orderDateButton.text = state.selectedDate.format(dateTimeFormatters.dateWithDayOfWeek)
            orderTimeButton.text = state.selectedTime.format(dateTimeFormatters.timeShort)
            asapButton.isSelected = state.asapEnabled
        }

        orderDateButton.setOnClickListener(OrderTimeDialogClickListener(0, this@OrderTimeFragmentDialog))
        orderTimeButton.setOnClickListener(OrderTimeDialogClickListener(1, this@OrderTimeFragmentDialog))
        asapButton.setText(R.string.order_time_asap)
        asapButton.setOnClickListener {
            // The view model decides what to deliver and when to close. The listener is read at
            // click time, so one set after show still counts.
            viewModel.onAsapTimeConfirmed(
                doneActionListener = { onTimeSelectedListener?.invoke(it) },
                dismissAction = ::dismiss
            )
        }

        // The selectable dates and times are loaded for the date the dialog opens with.
        if (savedInstanceState == null) {
            // Skipped on recreation, where the view model has kept its state; nothing is loaded if
            // no selected date exists yet.
            viewModel.orderTimeViewState.value?.selectedDate?.let(viewModel::onDateSelected)
        }
    }

    companion object {
        private const val ARG_MERCHANT_ID = "merchantId"
        private const val ARG_ORDER_TYPE = "orderType"
        private const val ARG_ORDER_TIME = "initialOrderTime"

        @JvmStatic
        fun newInstance(merchantId: String, orderTime: ZonedDateTime, orderType: OrderType) =
            OrderTimeFragmentDialog().apply {
                // The order type and time go in as Serializable values and are read back with
                // getSerializable under the same keys.
                arguments = bundleOf(
                    ARG_MERCHANT_ID to merchantId,
                    ARG_ORDER_TYPE to orderType,
                    ARG_ORDER_TIME to orderTime
                )
            }
    }
}
