/*
 * Builds the navigation action that opens a sub-item group from the multiple-choice screen,
 * carrying a menu item and a sub-item group. The factory function wraps both values in
 * GoToSubItemGroup, which supplies the action id and argument bundle to the navigation library.
 * Its equality, hash and string forms depend only on those two values, so two actions built from
 * equal arguments compare equal.
 */
package com.cylerix.android.olo.features.order.item.subitems.multiple

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.SubItemGroup
import java.io.Serializable

object SubItemMultipleChoiceFragmentDirections {
  public class GoToSubItemGroup(
    public val menuItem: MenuItem,
    public val subItemGroup: SubItemGroup,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.goToSubItemGroup

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The check runs on the declared class, not the runtime object, so every call takes the
        // same branch; Parcelable is chosen first when a type is both.
        if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java)) {
          // The destination must read the values back under these same keys, "menuItem" and
          // "subItemGroup".
          result.putParcelable("menuItem", this.menuItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuItem::class.java)) {
          result.putSerializable("menuItem", this.menuItem as Serializable)
        } else {
          // A type with neither interface cannot be put in a Bundle, so building the arguments
          // throws instead of leaving the argument out.
          throw UnsupportedOperationException("${MenuItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
          result.putParcelable("subItemGroup", this.subItemGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
          result.putSerializable("subItemGroup", this.subItemGroup as Serializable)
        } else {
          throw UnsupportedOperationException("${SubItemGroup::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this.javaClass != other.javaClass) return false

      other as GoToSubItemGroup

      if (this.menuItem != other.menuItem) return false
      if (this.subItemGroup != other.subItemGroup) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = menuItem.hashCode()
      // Uses the usual multiply-by-31 mix, so the order in which the two fields are combined
      // changes the result.
      result = 31 * result + subItemGroup.hashCode()
      return result
    }

    public override fun toString(): String =
        "GoToSubItemGroup(menuItem=$menuItem, subItemGroup=$subItemGroup)"
  }

  public fun goToSubItemGroup(menuItem: MenuItem, subItemGroup: SubItemGroup): NavDirections =
      GoToSubItemGroup(menuItem, subItemGroup)
}
