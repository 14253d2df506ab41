/*
 * A screen with no UI that hands the "uri" extra to whatever app handles ACTION_VIEW, then closes
 * itself at once.
 */
package com.cylerix.mobile.android

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import timber.log.Timber

class WebActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rawUri = intent.getStringExtra("uri")
        val inputUri = Uri.parse(rawUri)
        val schemedUri = if (inputUri.scheme == null) Uri.parse("http://$rawUri") else inputUri
        try {
            startActivity(Intent(Intent.ACTION_VIEW, schemedUri))
        } catch (e: ActivityNotFoundException) {
            Timber.w("No default Activity found to handle url=$schemedUri")
            Toast.makeText(this, "Can't open link", Toast.LENGTH_SHORT).show()
        }
        // The activity finishes on both paths, so it never stays on the back stack.
        finish()
    }
}
