/*
 * Declares a key-value store for nullable booleans, ints, longs and strings, with presence checks,
 * single-key removal and a full wipe.
 */
package com.cylerix.olo.data.persistant.preference

interface PreferenceStore {

    fun clearAllPreferences()

    /**
     * The defaults are null, so a missing key gives null unless the caller passes its own default.
     */
    fun getBoolean(key: String, default: Boolean? = null): Boolean?

    fun getInt(key: String, default: Int? = null): Int?

    fun getLong(key: String, default: Long? = null): Long?

    fun getString(key: String, default: String? = null): String?

    fun hasStoredValue(key: String): Boolean

    fun removeStoredValue(key: String)

    fun setBoolean(key: String, value: Boolean?)

    fun setInt(key: String, value: Int?)

    fun setLong(key: String, value: Long?)

    fun setString(key: String, value: String?)
}
