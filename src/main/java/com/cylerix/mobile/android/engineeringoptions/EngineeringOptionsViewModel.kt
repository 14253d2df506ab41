/*
 * Clears the cache directory and logs out on the IO dispatcher, then ends the process so the app
 * restarts clean.
 */
package com.cylerix.mobile.android.engineeringoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.LogoutUseCase

import java.io.File

import kotlin.system.exitProcess

import kotlinx.coroutines.launch

internal class EngineeringOptionsViewModel(
	private val cacheDir: File,
	private val logoutUseCase: LogoutUseCase,
	private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

	// Clears the cache, logs out and terminates the process so the app restarts clean.
	fun onClearAndRestartClicked() {
		viewModelScope.launch(dispatcherProvider.io) {
			cacheDir.deleteRecursively()
			logoutUseCase.run()
			// This runs last so the cache deletion and the logout have finished before the process
			// exits.
			exitProcess(0)
		}
	}
}
