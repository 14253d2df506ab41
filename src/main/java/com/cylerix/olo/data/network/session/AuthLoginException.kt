/*
 * Carries the sign-in Intent an authenticator returns in place of a token.
 */
package com.cylerix.olo.data.network.session

import android.content.Intent

internal class AuthLoginException(val intent: Intent) : Exception("getting auth token requires login")
