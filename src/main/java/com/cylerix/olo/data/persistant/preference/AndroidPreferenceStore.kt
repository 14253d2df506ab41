/*
 * Implements PreferenceStore over Android SharedPreferences, treating null as absent: getters
 * return the caller's default for a missing key, and setters remove the key when given null.
 */
package com.cylerix.olo.data.persistant.preference

import android.annotation.SuppressLint
import android.content.SharedPreferences

class AndroidPreferenceStore(
        private val sharedPreferences: SharedPreferences
) : PreferenceStore {

    /**
     * commit writes to disk synchronously and blocks until done, unlike the apply used by every
     * other writer here; the lint suppression allows this.
     */
    @SuppressLint("ApplySharedPref")
    override fun clearAllPreferences() {
        val preferencesEditor = sharedPreferences.edit()
        preferencesEditor.clear()
        preferencesEditor.commit()
    }

    /**
     * The contains check lets a nullable default come back for a missing key; the false and -1
     * fallbacks are never returned, because the key is known to exist.
     */
    override fun getBoolean(key: String, default: Boolean?) =
            if (sharedPreferences.contains(key)) sharedPreferences.getBoolean(key, false) else default

    override fun getInt(key: String, default: Int?) =
            if (sharedPreferences.contains(key)) sharedPreferences.getInt(key, -1) else default

    override fun getLong(key: String, default: Long?) =
            if (sharedPreferences.contains(key)) sharedPreferences.getLong(key, -1) else default

    /**
     * No contains check is needed because SharedPreferences.getString already accepts a nullable
     * default.
     */
    override fun getString(key: String, default: String?) =
            sharedPreferences.getString(key, default)

    override fun hasStoredValue(key: String) =
            sharedPreferences.contains(key)

    /**
     * apply updates the in-memory values at once and queues the disk write in the background.
     */
    override fun removeStoredValue(key: String) {
        val preferencesEditor = sharedPreferences.edit()
        preferencesEditor.remove(key)
        preferencesEditor.apply()
    }

    override fun setBoolean(key: String, value: Boolean?) {
        if (value == null) {
            sharedPreferences.edit().remove(key).apply()
        } else {
            sharedPreferences.edit().putBoolean(key, value).apply()
        }
    }

    override fun setInt(key: String, value: Int?) {
        if (value == null) {
            sharedPreferences.edit().remove(key).apply()
        } else {
            sharedPreferences.edit().putInt(key, value).apply()
        }
    }

    override fun setLong(key: String, value: Long?) {
        if (value == null) {
            sharedPreferences.edit().remove(key).apply()
        } else {
            sharedPreferences.edit().putLong(key, value).apply()
        }
    }

    /**
     * SharedPreferences treats putString with null as removing the key, matching the null handling
     * of the other setters.
     */
    override fun setString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}
