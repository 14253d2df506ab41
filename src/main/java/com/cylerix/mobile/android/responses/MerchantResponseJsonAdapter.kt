/*
 * Converts one merchant JSON object to a MerchantResponse and back with Moshi, handing each field
 * value to a per-type adapter built once from the Moshi instance passed in. Reading walks the
 * object's keys through a fixed name table whose positions line up with the constructor's
 * parameter positions. It collects each value in a local, checks the required fields, and then
 * builds the result through a constructor found by reflection. That constructor also takes a bit
 * mask saying which defaultable arguments were actually present. Writing emits the same keys in
 * the same order, and the only mutable state is the cached constructor, filled on the first read.
 */
package com.cylerix.mobile.android.responses

import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Keeps no per-call state, so one instance can serve many reads and writes; the field adapters are
 * resolved from the Moshi instance at construction, so any custom adapter they depend on must
 * already be registered there.
 */
internal class MerchantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantResponse>() {

    /**
     * Filled by the first fromJson call; the volatile write lets later calls on other threads see
     * the cached constructor, and two threads that race simply both look it up and each store it.
     */
    @Volatile
    private var constructorRef: Constructor<MerchantResponse>? = null

    /**
     * Key order matters: selectName returns the position of a matching key here, and fromJson's
     * branch numbers and mask bits assume position n is the nth constructor parameter, so
     * inserting or reordering a key shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "logo_sm", "title", "category_name", "salons_book_now_url", "category_alias", "category_root_alias",
        "category_image_url", "geo", "program", "addr", "street", "city", "region", "country", "postal_code",
        "phone", "web", "facebook", "twitter", "spots_earned", "bday_eligible", "last_swiped", "is_customer",
        "tags", "deals", "rewards", "weekly_hours", "reviews", "images", "story", "olo_available"
    )

    /**
     * The third argument only names the property in Moshi's error messages; this adapter is shared
     * by id and title, and nullableStringAdapter by every optional text field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "logo")

    private val nullableDoubleArrayAdapter: JsonAdapter<DoubleArray?> = moshi.adapter(
        DoubleArray::class.java, emptySet(), "latitudeLongitude")

    private val programAdapter: JsonAdapter<Merchant.Program> = moshi.adapter(
        Merchant.Program::class.java, emptySet(), "program")

    /**
     * Boxed Int type so that a JSON null or an absent spots_earned can reach the constructor as
     * null instead of a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "spotsEarned")

    /**
     * The annotation is read back off this very field by getFieldJsonQualifierAnnotations, so the
     * Moshi instance must provide a Boolean adapter qualified with IntAsBoolean; it serves both
     * bday_eligible and is_customer, while olo_available uses the unqualified booleanAdapter.
     */
    @IntAsBoolean
    private val booleanAtIntAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, Types.getFieldJsonQualifierAnnotations(
            MerchantResponseJsonAdapter::class.java, "booleanAtIntAsBooleanAdapter"), "isBirthdayEligible")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "lastSwiped")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tags")

    /**
     * Deals, rewards and weekly hours use nullable adapters with no null check, so an explicit
     * JSON null is passed on as null; tags and images, by contrast, reject a JSON null.
     */
    private val nullableListOfDealResponseAdapter: JsonAdapter<List<DealResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DealResponse::class.java),
        emptySet(), "deals")

    private val nullableListOfRewardResponseAdapter: JsonAdapter<List<RewardResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RewardResponse::class.java),
        emptySet(), "rewards")

    private val nullableWeeklyHoursResponseAdapter: JsonAdapter<WeeklyHoursResponse?> = moshi.adapter(
        WeeklyHoursResponse::class.java, emptySet(), "weeklyHours")

    private val reviewsResponseAdapter: JsonAdapter<ReviewsResponse> = moshi.adapter(
        ReviewsResponse::class.java, emptySet(), "reviews")

    private val listOfImageResponseAdapter: JsonAdapter<List<ImageResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ImageResponse::class.java),
        emptySet(), "images")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "oloAvailable")

    /**
     * Throws if a required key holds null or is absent; unknown keys are skipped. A repeated key
     * overwrites the earlier value, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): MerchantResponse {
        // Clearing a bit marks that constructor parameter as supplied, so its default is not used.
        var mask0 = -1
        // Every local starts null so that a key never seen can be detected after the loop; for
        // required fields that null becomes a missingProperty error when the arguments are built.
        var id: String? = null
        var title: String? = null
        var logo: String? = null
        var categoryName: String? = null
        var bookNowUrl: String? = null
        var categoryAlias: String? = null
        var categoryRootAlias: String? = null
        var categoryImageUrl: String? = null
        var latitudeLongitude: DoubleArray? = null
        var program: Merchant.Program? = null
        var address: String? = null
        var city: String? = null
        var street: String? = null
        var region: String? = null
        var country: String? = null
        var postalCode: String? = null
        var phone: String? = null
        var web: String? = null
        var facebook: String? = null
        var twitter: String? = null
        var spotsEarned: Int? = null
        var isCustomer: Boolean? = null
        var isBirthdayEligible: Boolean? = null
        var lastSwiped: ZonedDateTime? = null
        var tags: List<String>? = null
        var deals: List<DealResponse>? = null
        var rewards: List<RewardResponse>? = null
        var weeklyHours: WeeklyHoursResponse? = null
        var reviews: ReviewsResponse? = null
        var images: List<ImageResponse>? = null
        var story: String? = null
        var oloAvailable: Boolean? = null
        // beginObject fails unless the next token opens an object, so a top-level array or null is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a name not in options, which falls through to the skip branch at the
            // end.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // The adapter returns null for a JSON null, so this turns "_id": null into an
                    // error naming both the property and the JSON key, separate from the
                    // absent-key error raised at construction.
                    id ?: throw unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    title ?: throw unexpectedNull("title", "title", reader)
                }
                3 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    bookNowUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    categoryAlias = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    categoryRootAlias = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    categoryImageUrl = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    latitudeLongitude = nullableDoubleArrayAdapter.fromJson(reader)
                }
                9 -> {
                    // Program has no nullable adapter variant, so a JSON null here is rejected
                    // just like a null id or title.
                    program = programAdapter.fromJson(reader)
                    program ?: throw unexpectedNull("program", "program", reader)
                }
                10 -> {
                    address = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    street = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    city = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    region = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    country = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    web = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    facebook = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    twitter = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    spotsEarned = nullableIntAdapter.fromJson(reader)
                }
                21 -> {
                    isBirthdayEligible = booleanAtIntAsBooleanAdapter.fromJson(reader)
                    isBirthdayEligible ?: throw unexpectedNull("isBirthdayEligible", "bday_eligible", reader)
                }
                22 -> {
                    lastSwiped = nullableZonedDateTimeAdapter.fromJson(reader)
                }
                23 -> {
                    isCustomer = booleanAtIntAsBooleanAdapter.fromJson(reader)
                    isCustomer ?: throw unexpectedNull("isCustomer", "is_customer", reader)
                }
                24 -> {
                    tags = listOfStringAdapter.fromJson(reader)
                    tags ?: throw unexpectedNull("tags", "tags", reader)
                }
                25 -> {
                    deals = nullableListOfDealResponseAdapter.fromJson(reader)
                    // Clears bit 25, the position of deals: starting from -1 with all 32 bits set,
                    // any "deals" value, even null, leaves mask0 as 0xfdffffff and the given value
                    // is used; with no deals key the bit stays set and the default is used
                    // instead.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    rewards = nullableListOfRewardResponseAdapter.fromJson(reader)
                    // Same scheme as deals with bit 26; the weekly_hours branch below uses bit 27.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    weeklyHours = nullableWeeklyHoursResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    reviews = reviewsResponseAdapter.fromJson(reader)
                    reviews ?: throw unexpectedNull("reviews", "reviews", reader)
                }
                29 -> {
                    images = listOfImageResponseAdapter.fromJson(reader)
                    images ?: throw unexpectedNull("images", "images", reader)
                    // Images both rejects an explicit null and clears bit 29. A present list is
                    // used as given, while an absent key leaves images null with bit 29 set, so
                    // the default applies instead of a missingProperty failure.
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    story = nullableStringAdapter.fromJson(reader)
                }
                31 -> {
                    oloAvailable = booleanAdapter.fromJson(reader)
                    oloAvailable ?: throw unexpectedNull("oloAvailable", "olo_available", reader)
                }
                -1 -> {
                    // Both the name and its value must be consumed, otherwise the next selectName
                    // would be positioned on the unknown key's value rather than on a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor taking the 32 property types, then an Int mask, then Moshi's
        // default-constructor marker type. Primitive Boolean slots and the boxed Integer for
        // spotsEarned must match the declared parameter types exactly, or getDeclaredConstructor
        // throws NoSuchMethodException.
        val localConstructor: Constructor<MerchantResponse> = this.constructorRef
            ?: MerchantResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                DoubleArray::class.java,
                Merchant.Program::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                ZonedDateTime::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                List::class.java,
                WeeklyHoursResponse::class.java,
                ReviewsResponse::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the options order. Required values are checked again here, so an absent
        // key fails with missingProperty. The four defaultable values (deals, rewards,
        // weeklyHours, images) are passed even when null and resolved through mask0, and the final
        // null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "_id", reader),
            logo,
            title ?: throw missingProperty("title", "title", reader),
            categoryName,
            bookNowUrl,
            categoryAlias,
            categoryRootAlias,
            categoryImageUrl,
            latitudeLongitude,
            program ?: throw missingProperty("program", "program", reader),
            address,
            street,
            city,
            region,
            country,
            postalCode,
            phone,
            web,
            facebook,
            twitter,
            spotsEarned,
            isBirthdayEligible ?: throw missingProperty("isBirthdayEligible", "bday_eligible", reader),
            lastSwiped,
            isCustomer ?: throw missingProperty("isCustomer", "is_customer", reader),
            tags ?: throw missingProperty("tags", "tags", reader),
            deals,
            rewards,
            weeklyHours,
            reviews ?: throw missingProperty("reviews", "reviews", reader),
            images,
            story,
            oloAvailable ?: throw missingProperty("oloAvailable", "olo_available", reader),
            mask0,
            null)
    }

    /**
     * Refuses to write JSON null for the whole object; a nullable MerchantResponse must go through
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: MerchantResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, one per property; with JsonWriter's default of
        // serializeNulls off, a null optional value is dropped together with its name.
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("logo_sm")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("category_name")
        nullableStringAdapter.toJson(writer, value.categoryName)
        writer.name("salons_book_now_url")
        nullableStringAdapter.toJson(writer, value.bookNowUrl)
        writer.name("category_alias")
        nullableStringAdapter.toJson(writer, value.categoryAlias)
        writer.name("category_root_alias")
        nullableStringAdapter.toJson(writer, value.categoryRootAlias)
        writer.name("category_image_url")
        nullableStringAdapter.toJson(writer, value.categoryImageUrl)
        writer.name("geo")
        nullableDoubleArrayAdapter.toJson(writer, value.latitudeLongitude)
        writer.name("program")
        programAdapter.toJson(writer, value.program)
        writer.name("addr")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("web")
        nullableStringAdapter.toJson(writer, value.web)
        writer.name("facebook")
        nullableStringAdapter.toJson(writer, value.facebook)
        writer.name("twitter")
        nullableStringAdapter.toJson(writer, value.twitter)
        writer.name("spots_earned")
        nullableIntAdapter.toJson(writer, value.spotsEarned)
        writer.name("bday_eligible")
        // Uses the same IntAsBoolean-qualified adapter as reading, so both flags round-trip
        // through the same conversion, unlike olo_available, which goes through the plain Boolean
        // adapter.
        booleanAtIntAsBooleanAdapter.toJson(writer, value.isBirthdayEligible)
        writer.name("last_swiped")
        nullableZonedDateTimeAdapter.toJson(writer, value.lastSwiped)
        writer.name("is_customer")
        booleanAtIntAsBooleanAdapter.toJson(writer, value.isCustomer)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.name("deals")
        nullableListOfDealResponseAdapter.toJson(writer, value.deals)
        writer.name("rewards")
        nullableListOfRewardResponseAdapter.toJson(writer, value.rewards)
        writer.name("weekly_hours")
        nullableWeeklyHoursResponseAdapter.toJson(writer, value.weeklyHours)
        writer.name("reviews")
        reviewsResponseAdapter.toJson(writer, value.reviews)
        writer.name("images")
        listOfImageResponseAdapter.toJson(writer, value.images)
        writer.name("story")
        nullableStringAdapter.toJson(writer, value.story)
        writer.name("olo_available")
        booleanAdapter.toJson(writer, value.oloAvailable)
        writer.endObject()
    }

    /**
     * The capacity of 40 covers the 38-character label, so the builder never has to grow.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(MerchantResponse)")
    }
}
