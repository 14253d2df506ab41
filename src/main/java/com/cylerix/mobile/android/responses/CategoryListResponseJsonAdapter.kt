/*
 * Converts CategoryListResponse to and from a JSON object with one "categories" key. fromJson
 * decodes that array through the CategoryResponse list adapter, skips other keys, and builds the
 * result through the cached default-arguments constructor, so an absent key yields an empty list.
 * toJson always writes the key.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryListResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("categories")
    val listOfCategoryResponseAdapter: JsonAdapter<List<CategoryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CategoryResponse::class.java), emptySet(), "categories")
    @Volatile
    var constructorRef: Constructor<CategoryListResponse>? = null

    override fun fromJson(reader: JsonReader): CategoryListResponse {
        var categories: List<CategoryResponse>? = null
        // All bits are set, so unless bit 0 is cleared below, the constructor ignores the passed
        // null and uses the default list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categories = listOfCategoryResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The signature is the declared parameter, then the int mask, then the marker Kotlin adds
        // to default-argument constructors.
        val localConstructor = constructorRef ?: CategoryListResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
                categories,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryListResponse?) {
        // A null value throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfCategoryResponseAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryListResponse)"
}
