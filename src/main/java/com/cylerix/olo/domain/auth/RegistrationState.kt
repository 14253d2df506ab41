/*
 * Three registration states: no password, new user, or existing user.
 */
package com.cylerix.olo.domain.auth

enum class RegistrationState {
    NO_PASSWORD,
    NEW_USER,
    EXISTING_USER
}
