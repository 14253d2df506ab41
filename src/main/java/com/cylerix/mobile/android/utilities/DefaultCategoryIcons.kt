/*
 * Maps category aliases to drawable resource IDs for category icons. The lookup table is built
 * once and wrapped read-only. Both getDrawableResourceId overloads end in the two-argument one,
 * which tries the specific alias, then the root alias, then a default drawable, so it always
 * returns some ID.
 */
package com.cylerix.mobile.android.utilities

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.persistence.Merchant
import java.util.Collections
import java.util.HashMap

object DefaultCategoryIcons {
    @JvmField
    val DEFAULT_CATEGORY_ICONS: Map<String, Int> = Collections.unmodifiableMap(HashMap<String, Int>().apply {
        put("active", R.drawable.vector_category_active)
        put("arts", R.drawable.vector_category_arts)
        put("auto", R.drawable.vector_category_auto)
        put("beautysvc", R.drawable.vector_category_beautysvc)
        put("bicycles", R.drawable.vector_category_bicycles)
        put("education", R.drawable.vector_category_education)
        put("eventservices", R.drawable.vector_category_eventservices)
        put("financialservices", R.drawable.vector_category_financialservices)
        put("food", R.drawable.vector_category_food)
        put("health", R.drawable.vector_category_health)
        put("homeservices", R.drawable.vector_category_homeservices)
        put("hotelstravel", R.drawable.vector_category_hotelstravel)
        put("localflavor", R.drawable.vector_category_localflavor)
        put("localservices", R.drawable.vector_category_localservices)
        put("massmedia", R.drawable.vector_category_massmedia)
        put("nightlife", R.drawable.vector_category_nightlife)
        put("pets", R.drawable.vector_category_pets)
        put("professional", R.drawable.vector_category_professional)
        put("publicservicesgovt", R.drawable.vector_category_publicservicesgovt)
        put("religiousorgs", R.drawable.vector_category_religiousorgs)
        put("restaurants", R.drawable.vector_category_restaurants)
        put("shopping", R.drawable.vector_category_shopping)
    })

    @JvmStatic
    fun getDrawableResourceId(merchant: Merchant): Int = getDrawableResourceId(merchant.categoryAlias, merchant.categoryRootAlias)

    // Falls back from the category to its root category, then to the default icon
    @JvmStatic
    fun getDrawableResourceId(categoryAlias: String?, categoryRootAlias: String?): Int =
        categoryAlias?.let { DEFAULT_CATEGORY_ICONS[it] }
            ?: categoryRootAlias?.let { DEFAULT_CATEGORY_ICONS[it] }
            ?: R.drawable.vector_category_default
}
