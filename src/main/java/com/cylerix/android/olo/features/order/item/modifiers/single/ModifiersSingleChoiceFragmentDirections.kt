/*
 * Builds the navigation action that opens the modifier-options screen, carrying a modifier and its
 * group as arguments. The companion factory and the data class constructor produce equal
 * directions. When navigation reads them, getArguments checks each argument type at runtime to
 * decide whether it is stored as Parcelable or as Serializable in a new Bundle.
 */
package com.cylerix.android.olo.features.order.item.modifiers.single

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierGroup
import java.io.Serializable

class ModifiersSingleChoiceFragmentDirections {
    data class GoToModifierOptions(
      val modifier: Modifier,
      val modifiersGroup: ModifierGroup
    ) : NavDirections {
        override fun getActionId(): Int = R.id.goToModifierOptions

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as Parcelable under the key "modifier", and the destination must read that key
                // the same way.
                if (Parcelable::class.java.isAssignableFrom(Modifier::class.java)) {
                    result.putParcelable("modifier", this.modifier as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Modifier::class.java)) {
                    result.putSerializable("modifier", this.modifier as Serializable)
                } else {
                    // A type that implements neither interface makes this throw each time the
                    // arguments are built, so the failure appears when navigating, not when
                    // compiling.
                    throw UnsupportedOperationException(Modifier::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    result.putParcelable("modifiersGroup", this.modifiersGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    result.putSerializable("modifiersGroup", this.modifiersGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(ModifierGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun goToModifierOptions(modifier: Modifier, modifiersGroup: ModifierGroup): NavDirections =
            GoToModifierOptions(modifier, modifiersGroup)
    }
}
