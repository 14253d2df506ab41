/*
 * Converts CategoryResponse to and from a JSON object. fromJson reads keys by their index in
 * options into local nullable holders, then calls the constructor directly, since no parameter has
 * a default. Required strings go through stringAdapter and root_title through
 * nullableStringAdapter; toJson writes all five keys in a fixed order.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("root_alias", "alias",
            "root_title", "title", "image_url")
    /**
     * Used for the four required strings; the callers below reject its null results.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rootAlias")
    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "rootTitle")

    override fun fromJson(reader: JsonReader): CategoryResponse {
        var rootAlias: String? = null
        var alias: String? = null
        var rootTitle: String? = null
        var title: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        // Unknown keys are skipped with their values; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key throws here, naming both the property and the
                // JSON key.
                0 -> rootAlias = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rootAlias", "root_alias", reader)
                1 -> alias = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("alias", "alias", reader)
                // No null check here, so an explicit null and an absent key both leave rootTitle
                // null.
                2 -> rootTitle = nullableStringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
            }
        }
        reader.endObject()
        // A required holder that is still null means its key never appeared, which throws a
        // missing-property error; for example, an object without "title" fails here even if the
        // other keys are valid.
        return CategoryResponse(
                rootAlias = rootAlias ?: throw Util.missingProperty("rootAlias", "root_alias", reader),
                alias = alias ?: throw Util.missingProperty("alias", "alias", reader),
                rootTitle = rootTitle,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("root_alias")
        stringAdapter.toJson(writer, value.rootAlias)
        writer.name("alias")
        stringAdapter.toJson(writer, value.alias)
        writer.name("root_title")
        nullableStringAdapter.toJson(writer, value.rootTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryResponse)"
}
