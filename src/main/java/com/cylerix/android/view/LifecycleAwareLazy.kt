package com.cylerix.android.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 *  Lazily initialized value that respects [Lifecycle] state changes. When lifecycle is stopped
 *  then the value will be reset and recreated at the next [value] request.
 */
class LifecycleAwareLazy<T>(
    private val lifecycle: Lifecycle,
    initializer: () -> T
) : Lazy<T>, LifecycleEventObserver {
    /**
     * Marker distinct from null, so an initializer that returns null still counts as initialized.
     */
    object UninitializedValue

    private val initializer = initializer
    private var _value: Any? = UninitializedValue

    private fun initialize() {
        lifecycle.addObserver(this)
    }

    override val value: T
        get() {
            // Runs the initializer on the first read after construction or after each ON_STOP
            // reset.
            if (_value === UninitializedValue) {
                _value = initializer()
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            // The observer stays registered, so every later stop drops the value again.
            _value = UninitializedValue
        }
    }

    protected fun finalize() {
        lifecycle.removeObserver(this)
    }

    init {
        initialize()
    }
}
