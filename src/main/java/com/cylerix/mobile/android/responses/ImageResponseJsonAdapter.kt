/*
 * Reads and writes ImageResponse as a JSON object keyed by caption, url, thumbnail_url and
 * featured_image. fromJson fills one local per known key and skips the rest, then checks the
 * required values once the object closes; toJson always writes all four keys in that order.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
    val options =
        JsonReader.Options.of("caption", "url", "thumbnail_url", "featured_image")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "caption")
    /**
     * Shared by url and thumbnail_url; the "url" label only appears in Moshi's lookup error
     * messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFeatureImage")

    override fun fromJson(reader: JsonReader): ImageResponse {
        reader.beginObject()
        var caption: String? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var isFeatureImage: Boolean? = null
        while (reader.hasNext()) {
            // Indices follow the order of names in options, so reordering that list means
            // renumbering these branches.
            when (reader.selectName(options)) {
                // caption may be null or absent, and both leave it null.
                0 -> caption = nullableStringAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> thumbnailUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnail_url", reader)
                3 -> isFeatureImage = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFeatureImage", "featured_image", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"a","thumbnail_url":"b","featured_image":true,"x":1} skips "x" and
        // yields caption null, url "a", thumbnailUrl "b", isFeatureImage true, while leaving out
        // "url" throws missingProperty naming both spellings.
        return ImageResponse(
            caption = caption,
            url = url ?: throw Util.missingProperty("url", "url", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnail_url", reader),
            isFeatureImage = isFeatureImage ?: throw Util.missingProperty("isFeatureImage", "featured_image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("caption")
        // A null caption goes through the writer's null handling, so whether the key appears
        // depends on its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("featured_image")
        booleanAdapter.toJson(writer, value.isFeatureImage)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ImageResponse)"
}
