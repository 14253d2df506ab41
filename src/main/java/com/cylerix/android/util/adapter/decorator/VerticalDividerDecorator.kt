/*
 * Divider decoration for vertical lists that uses the app's list divider drawable.
 */
package com.cylerix.android.util.adapter.decorator

import android.content.Context

import androidx.recyclerview.widget.DividerItemDecoration

import com.fullstory.instrumentation.InstrumentInjector
import com.cylerix.mobile.android.R

class VerticalDividerDecorator(
	context: Context
) :
	DividerItemDecoration(context, VERTICAL) {

	init {
		// setDrawable runs only when the lookup is non-null; otherwise the constructor's drawable
		// stays.
		InstrumentInjector.Resources_getDrawable(context, R.drawable.item_list_divider)?.let(::setDrawable)
	}
}
