package com.cylerix.mobile.domain.customer

import java.util.Locale

enum class AddressTag(val value: String) {
    HOME("home"),
    WORK("work"),
    OTHER("other");

    companion object {
        // Case-insensitive lookup; unknown or missing values map to OTHER
        fun from(value: String?): AddressTag =
            value?.let {
                // Input is lowercased first, so "Home" resolves to HOME. Tag values must stay
                // lowercase.
                values().firstOrNull { tag -> tag.value == value.lowercase(Locale.getDefault()) } ?: OTHER
            } ?: OTHER
    }
}
