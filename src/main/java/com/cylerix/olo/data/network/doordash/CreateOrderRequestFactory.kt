/*
 * Declares an empty class with no properties, constructor arguments or methods.
 */
package com.cylerix.olo.data.network.doordash

class CreateOrderRequestFactory
