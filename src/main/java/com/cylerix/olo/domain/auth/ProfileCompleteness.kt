/*
 * A two-state flag, COMPLETE or INCOMPLETE, for a profile's completeness.
 */
package com.cylerix.olo.domain.auth

enum class ProfileCompleteness {
    COMPLETE,
    INCOMPLETE
}
