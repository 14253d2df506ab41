/*
 * A password failure that is also caught wherever CreateAccountFailedException is caught.
 */
package com.cylerix.olo.domain.auth

internal class PasswordTooWeakException : CreateAccountFailedException()
