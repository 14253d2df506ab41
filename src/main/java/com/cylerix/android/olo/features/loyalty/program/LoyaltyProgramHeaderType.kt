/*
 * Lists the three header variants passed to the loyalty program screen.
 */
package com.cylerix.android.olo.features.loyalty.program

enum class LoyaltyProgramHeaderType {
    WELCOME,
    EARNED_SPOTS,
    NEW_SPOTS_BALANCE
}
