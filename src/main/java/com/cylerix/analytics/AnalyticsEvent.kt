package com.cylerix.analytics

/**
 * An event to track.
 *
 * @param name The name of the event to track.
 * @param params A map of parameters for this event.
 */
public open class AnalyticsEvent(
    val name: String,
    val params: Map<String, String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass never equals a base event, even when name and
        // params match.
        if (javaClass != other?.javaClass) return false

        other as AnalyticsEvent

        if (name != other.name) return false
        if (params != other.params) return false

        return true
    }

    @SuppressWarnings("MagicNumber")
    override fun hashCode(): Int {
        var result = name.hashCode()
        // Hashes exactly the fields equals compares, so equal events hash alike.
        result = 31 * result + params.hashCode()
        return result
    }
}
