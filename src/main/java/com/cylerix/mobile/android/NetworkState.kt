/*
 * An immutable loading state that pairs a Status with an optional code and message. Callers
 * outside the class get only the preset instances.
 */
package com.cylerix.mobile.android

/**
 * Suppresses the warning that a data class's public copy() still exposes its private constructor.
 */
@Suppress("DataClassPrivateConstructor")
data class NetworkState private constructor(
    val status: Status?,
    val code: Int? = null,
    val msg: String? = null,
) {
    /**
     * Both presets leave code and msg null.
     */
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
    }
}
