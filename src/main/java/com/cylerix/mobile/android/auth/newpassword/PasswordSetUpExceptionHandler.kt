/*
 * Turns failures from the password update coroutine into form errors. PasswordSetUpViewModel
 * installs it in the context of the coroutine it launches for the update, and exceptions escaping
 * that coroutine arrive here and call back into the model's show-error methods.
 */
package com.cylerix.mobile.android.auth.newpassword

import com.cylerix.olo.domain.auth.CreatePasswordFailedException
import com.cylerix.olo.domain.auth.PasswordTooWeakException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The model passes the CoroutineExceptionHandler companion as the key, so the coroutine finds this
 * element as its handler.
 */
class PasswordSetUpExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: PasswordSetUpViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Maps password setup failures to the matching validation error; other exceptions are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is PasswordTooWeakException -> model.showPasswordTooWeakError()
            is CreatePasswordFailedException -> model.showInvalidPasswordError()
        }
    }

}
