package com.cylerix.consumer.domain.deal

import androidx.annotation.Keep

@Keep
enum class DealType {
    UNKNOWN,
    DEFAULT,
    BIRTHDAY,
    SIGNUP
}
