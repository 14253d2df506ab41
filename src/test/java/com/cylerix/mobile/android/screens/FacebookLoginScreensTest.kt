package com.cylerix.mobile.android.screens

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.cylerix.device.Device
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.main.MainActivity
import com.cylerix.mobile.domain.session.SessionRepository
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Facebook login from the welcome screen, up to the SDK and back with a token, to a session. */
@RunWith(RobolectricTestRunner::class)
class FacebookLoginScreensTest {
    private val device = Device.start()

    @After
    fun stop() {
        AccessToken.setCurrentAccessToken(null)
        device.stop()
    }

    /** What the SDK's login screen hands back when the person signs in (its LoginClient result). */
    private fun tokenResult(loginIntent: Intent, token: AccessToken): Intent {
        val request = loginIntent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<Parcelable>("request")!!
        val create = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }
        return Intent().putExtra("com.facebook.LoginFragment:Result", create.invoke(null, request, token) as Parcelable)
    }

    /** Taps "continue with Facebook", checks that the SDK's login screen is asked for, and hands back its token. */
    private fun signInWithFacebook(token: String, userId: String, granted: List<String>, declined: List<String>) {
        val main = device.launch(MainActivity::class.java)
        assertTrue(device.visibleTexts().any { it.startsWith("By creating an account, you agree") })
        device.tap("@continueWithFacebookButton")
        // The SDK's login screen, asked for the profile and the e-mail address. (It closes at once
        // here, as Robolectric gives it no calling activity; its result is handed back below.)
        val login = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, login.component?.className)

        val accessToken = AccessToken(
            token, FacebookSdk.getApplicationId(), userId, granted, declined, null,
            AccessTokenSource.WEB_VIEW, null, null, null,
        )
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, tokenResult(login, accessToken))
        device.settle(10000, 2000)
    }

    @Test
    fun aTokenWithoutEmailAccessAsksForIt() {
        // The person signs in but declines the e-mail permission.
        signInWithFacebook("fb-token-1", "fb-900100", listOf("public_profile"), listOf("email"))

        val message = device.app.getString(R.string.error_email_permissions)
        assertTrue(device.visibleTexts().toString(), device.visibleTexts().contains(message))
    }

    @Test
    fun aTokenWithEmailAccessRegistersAndSignsIn() {
        // The sign-in service (Graph stand-in) knows this token's person; the backend doesn't yet.
        signInWithFacebook("fb-token-jordan", "900200", listOf("public_profile", "email"), emptyList())

        // The backend logs in only a Facebook id that it has registered.
        assertTrue(GlobalContext.get().get<SessionRepository>().hasSession())
    }
}
