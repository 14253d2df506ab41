/*
 * Packs a chosen menu item and sub-item group into a navigation action so that the sub-item-group
 * destination receives them as Bundle arguments. The outer class has a private constructor and
 * only holds GoToSubItemGroup. Callers build that object and give it to a NavController, which
 * reads the action id and then the arguments. Equality and hashing use both carried values, so two
 * actions with equal item and group are treated as the same.
 */
package com.cylerix.android.olo.features.order.item.subitems.single

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.SubItemGroup
import java.io.Serializable

class SubItemSingleChoiceFragmentDirections private constructor() {
    class GoToSubItemGroup(
        val menuItem: MenuItem,
        val subItemGroup: SubItemGroup
    ) : NavDirections {
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The type is checked at run time, and Parcelable takes priority when a type is
                // both. The keys "menuItem" and "subItemGroup" must match the argument names the
                // destination reads.
                if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java)) {
                    result.putParcelable("menuItem", this.menuItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MenuItem::class.java)) {
                    result.putSerializable("menuItem", this.menuItem as Serializable)
                } else {
                    // The exception is raised only when the arguments are read, not when the
                    // action is constructed.
                    throw UnsupportedOperationException(MenuItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    result.putParcelable("subItemGroup", this.subItemGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    result.putSerializable("subItemGroup", this.subItemGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(SubItemGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * This id must exist as an action in the navigation graph the NavController uses, or
         * navigation fails.
         */
        override fun getActionId(): Int
            = R.id.goToSubItemGroup

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact class is compared, so an instance of a subclass never counts as equal.
            if (javaClass != other?.javaClass) return false

            other as GoToSubItemGroup

            if (menuItem != other.menuItem) return false
            if (subItemGroup != other.subItemGroup) return false

            return true
        }

        override fun hashCode(): Int {
            // The hashes are combined with 31, so hashes 2 and 5 give 31*2+5 = 67; objects that
            // are equal therefore get equal hashes.
            var result = menuItem.hashCode()
            result = 31 * result + subItemGroup.hashCode()
            return result
        }


        override fun toString(): String {
            return "GoToSubItemGroup(menuItem=$menuItem, subItemGroup=$subItemGroup)"
        }
    }
}
