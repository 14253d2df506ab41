package com.cylerix.android.util.text

import androidx.annotation.AttrRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Text that is resolved against a Context only when shown (see toText). Data classes, so view
 * states that hold them compare by value.
 */
sealed class TextContainer {

    data class Value(val stringValue: CharSequence) : TextContainer()

    data class Res(@StringRes val stringRes: Int, val formatArgs: List<Any?>) : TextContainer() {
        constructor(@StringRes stringRes: Int, vararg formatArgs: Any?) : this(stringRes, formatArgs.toList())
    }

    data class Colored(@AttrRes val colorAttrRes: Int, val container: TextContainer) : TextContainer()

    data class Plural(@PluralsRes val resId: Int, val quantity: Int, val args: List<Any?>) : TextContainer() {
        constructor(@PluralsRes resId: Int, quantity: Int, vararg args: Any?) : this(resId, quantity, args.toList())
    }

    data class Concat(val texts: List<TextContainer>) : TextContainer() {
        constructor(vararg texts: TextContainer) : this(texts.toList())
    }

    object Empty : TextContainer()
}
