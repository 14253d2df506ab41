/*
 * Abstracts where a string channel value comes from for its consumers.
 */
package com.cylerix.olo.data.util

interface ChannelProvider {
    val channel: String
}
