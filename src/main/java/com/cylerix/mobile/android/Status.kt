/*
 * The three phases a network request can be in, as carried by NetworkState.
 */
package com.cylerix.mobile.android

enum class Status { RUNNING, SUCCESS, FAILED }
