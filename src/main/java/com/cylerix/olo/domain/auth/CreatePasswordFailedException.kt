/*
 * Unchecked exception with no message or cause, named for a failed password creation.
 */
package com.cylerix.olo.domain.auth

class CreatePasswordFailedException : RuntimeException()
