/*
 * Holds the email and password used both to register and to log in.
 */
package com.cylerix.olo.domain.auth

data class Credentials(val email: String, val password: String)
