/*
 * A MediatorLiveData subtype that NonNullObserver writes into.
 */
package com.cylerix.android.util

import androidx.lifecycle.MediatorLiveData

class NonNullMediatorLiveData<T> : MediatorLiveData<T>()
