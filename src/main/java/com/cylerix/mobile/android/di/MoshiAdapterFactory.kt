package com.cylerix.mobile.android.di

import com.cylerix.olo.data.network.model.auth.FacebookProfileRequest
import com.cylerix.olo.data.network.model.customer.UpdateProfileRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * This custom null adapter factory allows us to specify endpoints
 * that can receive null json values in the body of the post request.
 */
object MoshiAdapterFactory : JsonAdapter.Factory {

    @JvmField
    val nullSerializableAdapters = arrayOf(
        UpdateProfileRequest::class.java,
        FacebookProfileRequest::class.java
    )

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matching uses equals on the exact class, so subclasses or parameterized types of these
        // requests keep the default adapter.
        return if (nullSerializableAdapters.indexOf(type) >= 0) {
            // nextAdapter skips this factory to avoid recursion; serializeNulls then writes null
            // properties as JSON null instead of dropping them.
            moshi.nextAdapter<Any>(this, type, annotations).serializeNulls()
        } else {
            null
        }
    }
}
