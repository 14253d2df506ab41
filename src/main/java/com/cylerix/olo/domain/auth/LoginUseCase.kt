/*
 * Common contract for login flows that suspend and return the signed-in Customer.
 */
package com.cylerix.olo.domain.auth

import com.cylerix.mobile.domain.customer.Customer

interface LoginUseCase {
    suspend fun run(): Customer
}
