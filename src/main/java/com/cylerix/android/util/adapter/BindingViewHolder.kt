/*
 * Holder that inflates a view binding through the given factory and routes each bind call to an
 * extension on that binding.
 */
package com.cylerix.android.util.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T, V : ViewBinding>(
	parent: ViewGroup,
	bindingFactory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> V,
	val viewBinding: V = bindingFactory(LayoutInflater.from(parent.context), parent, false)
) : BaseViewHolder<T>(viewBinding.root) {

	val context: Context get() = viewBinding.root.context

	final override fun bind(item: T) {
		// Subclasses override the V.bind extension below, because this bind is final.
		viewBinding.bind(item)
	}

	open fun V.bind(item: T) {
	}
}
