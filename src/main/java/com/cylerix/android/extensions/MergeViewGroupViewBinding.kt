/*
 * Inflates a binding through a two-argument factory against the given view group once, at
 * construction, and returns that same binding on every property read.
 */
package com.cylerix.android.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class MergeViewGroupViewBinding<T : ViewBinding>(
    viewGroup: ViewGroup,
    viewBindingFactory: (LayoutInflater, ViewGroup) -> T
) {

    private val binding: T

    init {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = viewBindingFactory(layoutInflater, viewGroup)
    }

    operator fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        return binding
    }
}
