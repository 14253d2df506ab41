/*
 * Inflates a binding into the given view group once, at construction, passing true so the factory
 * attaches the inflated views to it; every property read returns that binding.
 */
package com.cylerix.android.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ViewGroupViewBinding<T : ViewBinding>(
    viewGroup: ViewGroup,
    viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> T
) {

    private val binding: T

    init {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = viewBindingFactory(layoutInflater, viewGroup, true)
    }

    operator fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        return binding
    }
}
