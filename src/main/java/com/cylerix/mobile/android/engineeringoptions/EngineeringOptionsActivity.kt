/*
 * Hosts the engineering options screen: onCreate sets a toolbar with an up arrow and places an
 * EngineeringOptionsFragment in the content container. Both the back button and toolbar up go
 * through allowGetOut, which reads the injected EnvironmentConfig's needsReboot flag. While a
 * reboot is pending, leaving is refused and a dialog offers the view model's clear-and-restart
 * action instead.
 */
package com.cylerix.mobile.android.engineeringoptions

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ActivityEngineeringOptionsBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EngineeringOptionsActivity : AppCompatActivity() {

	private val binding by viewBinding(ActivityEngineeringOptionsBinding::bind)

	private val viewModel by viewModel<EngineeringOptionsViewModel> {
		// The cache directory is handed to the view model as a construction parameter, because
		// clear-and-restart deletes it.
		parametersOf(cacheDir)
	}

	private val environmentConfig: EnvironmentConfig by inject()

	// Leaving is blocked while a reboot is pending; the user is asked to clear data and restart instead.
	fun allowGetOut(): Boolean {
		val out = !environmentConfig.needsReboot

		if (!out) {
			AlertDialog.Builder(this)
					.setTitle("Log out")
					.setMessage("All data will be cleared and you will be logged out of the current user")
					.setPositiveButton("Ok") { _, _ -> viewModel.onClearAndRestartClicked() }
					.create()
					.show()
		}

		return out
	}

	override fun onBackPressed() {
		if (allowGetOut()) {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// binding is built with the generated bind function, which works on an already inflated
		// view, so the layout must be set before binding.toolbar is read below.
		setContentView(R.layout.activity_engineering_options)

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		supportFragmentManager
				.beginTransaction()
				.replace(R.id.content, EngineeringOptionsFragment())
				.commit()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// When leaving is blocked, true marks the event as handled so the screen stays open;
			// e.g. needsReboot true makes allowGetOut false, and the negation returns true.
			android.R.id.home -> !allowGetOut() || super.onOptionsItemSelected(item)
			else -> super.onOptionsItemSelected(item)
		}
	}
}
