/*
 * Builds the engineering preference screen from an XML resource and binds its entries to the
 * injected EnvironmentConfig. The analytics switch and the endpoint list start from the config's
 * current values and write each change straight back to it. The version entry only shows a label.
 */
package com.cylerix.mobile.android.engineeringoptions

import android.os.Bundle

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.TwoStatePreference

import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.android.EnvironmentType
import com.cylerix.mobile.android.R

import org.koin.android.ext.android.inject

class EngineeringOptionsFragment : PreferenceFragmentCompat() {

	val environmentConfig: EnvironmentConfig by inject()

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		setPreferencesFromResource(R.xml.engineering_options, rootKey)

		(findPreference<Preference>("analytics_switch") as TwoStatePreference).apply {
			isChecked = environmentConfig.analyticsEnabled

			onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
				environmentConfig.analyticsEnabled = newValue as Boolean
				true
			}
		}

		val currentEnvironment = environmentConfig.currentEnvironment
		val possibleEnvironments = EnvironmentType.values().map(EnvironmentType::toString).toTypedArray()

		(findPreference<Preference>("endpoints_list") as ListPreference).apply {
			entries = possibleEnvironments
			entryValues = possibleEnvironments
			value = currentEnvironment.toString()
			summary = currentEnvironment.toString()

			setOnPreferenceChangeListener { _, newValue ->
				val newType = EnvironmentType.valueOf(newValue as String)

				environmentConfig.changeEnvironment(newType)

				// The summary was set by hand above, so it must be refreshed here to show the new
				// environment.
				summary = newType.toString()
				true
			}
		}

		findPreference<Preference>("version")?.apply {
			summary = "${getString(R.string.app_name)} (5.2.2)"
		}
	}
}
