/*
 * Declares a memberless class that the gateway takes as a default dependency.
 */
package com.cylerix.olo.data.network.doordash

class ValidateOrderRequestFactory
