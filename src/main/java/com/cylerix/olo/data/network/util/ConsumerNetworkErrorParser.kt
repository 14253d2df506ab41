package com.cylerix.olo.data.network.util

import com.squareup.moshi.Moshi

/**
 * Holds a Moshi instance but declares no members of its own.
 */
class ConsumerNetworkErrorParser(private val moshi: Moshi) {

}
