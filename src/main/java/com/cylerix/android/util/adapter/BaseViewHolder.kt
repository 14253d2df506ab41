/*
 * Generic RecyclerView holder that subclasses bind to an item of type T; bind does nothing unless
 * it is overridden.
 */
package com.cylerix.android.util.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

	/**
	 * Inflates with attachToParent false, so RecyclerView attaches the view and the parent only
	 * supplies layout params.
	 */
	constructor(@LayoutRes layoutRes: Int, parent: ViewGroup) : this(
		LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
	)

	open fun bind(item: T) {
	}
}
