package com.cylerix.android.olo

import com.cylerix.mobile.domain.loyalty.Deal
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierChoiceOptionId
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.ModifierGroupId
import com.cylerix.mobile.domain.menu.ModifierGroupItemId
import com.cylerix.mobile.domain.menu.ModifierId
import com.cylerix.mobile.domain.menu.ModifierOption
import com.cylerix.mobile.domain.menu.ModifierOptionId
import com.cylerix.mobile.domain.menu.ModifierSpecialGroupId
import com.cylerix.mobile.domain.menu.SubItemGroup
import com.cylerix.mobile.domain.menu.SubItemsGroupId
import com.cylerix.mobile.domain.menu.SubItemsSpecialGroupId
import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo
import com.cylerix.olo.data.network.loyalty.model.RemoteDeal
import com.cylerix.olo.data.network.model.menu.RemoteDefaultModifier
import com.cylerix.olo.data.network.model.menu.RemoteDefaultModifierInfo
import com.cylerix.olo.data.network.model.menu.RemoteMenuItem
import com.cylerix.olo.data.network.model.menu.RemoteModifier
import com.cylerix.olo.data.network.model.menu.RemoteModifierGroup
import com.cylerix.olo.data.network.model.menu.RemoteSubItemGroup
import com.cylerix.olo.data.network.model.order.RemoteThirdPartyDeliveryInfo
import java.math.BigDecimal
import java.time.ZoneId

/**
 * A missing description becomes an empty string. A quantityOnHand that does not parse as an Int,
 * for example "12a", becomes 0.
 */
public fun RemoteMenuItem.toDomain(): MenuItem {
  // Options [A, B] with default optionId B and autoApply true give A unselected and B selected. A
  // lone option A with default optionId X and autoApply true gives A selected. Options [A, B] with
  // autoApply false give the selected default-text option followed by A and B, both unselected. A
  // null options list maps to nothing, so with autoApply false the result is the synthetic option
  // alone.
  fun selectDefaultOption(
    remoteDefaultModInfo: RemoteDefaultModifierInfo?,
    defaultModText: String?,
    remoteModifier: RemoteModifier
  ): List<ModifierOption> {
    // An option starts selected only when auto-apply is on and either its id matches the default
    // option id or it is the only option; a single option is selected even if the ids differ.
    return remoteModifier.remoteOptions.orEmpty().map { remoteModOption ->
      if (remoteDefaultModInfo?.autoApply == true &&
        (
          remoteModOption.id == remoteDefaultModInfo.optionId ||
            remoteModifier.remoteOptions?.size == 1
          )
      ) {
        remoteModOption.run {
          ModifierOption(
            ModifierOptionId(id),
            name,
            price ?: BigDecimal.ZERO,
            true
          )
        }
      } else {
        remoteModOption.run {
          ModifierOption(
            ModifierOptionId(id),
            name,
            price ?: BigDecimal.ZERO,
            false
          )
        }
      }
    }.toMutableList().apply {
      if (remoteDefaultModInfo?.autoApply == false) {
        // Without auto-apply, a synthetic selected option with zero price is put first, labelled
        // with the group's default text; throws IllegalArgumentException if that text is null.
        // When there is no default info, autoApply is null and nothing is added.
        add(0, ModifierOption(ModifierOptionId(""), requireNotNull(defaultModText), BigDecimal.ZERO, true))
      }
    }
  }

  // The first default info whose groupItemId equals the modifier's wins. isWithDefaultModifier is
  // true whenever an info is found, even if its autoApply is false.
  fun List<RemoteModifier>.mapRemoteModifiers(
    defaultModifier: RemoteDefaultModifier?,
    defaultModText: String?
  ): List<Modifier> {
    return map { remoteModifier ->
      val remoteDefaultModInfo = defaultModifier?.defaultModifierInfos?.find {
        remoteModifier.groupItemId == it.groupItemId
      }
      val disabledOptionIds =
        defaultModifier?.disabledOptionIDs.orEmpty().map { ModifierOptionId(it) }
      // Missing inStock and isAvailable flags default to true, and a missing choice-list price
      // becomes zero.
      Modifier(
        id = ModifierId(remoteModifier.id),
        groupItemId = ModifierGroupItemId(remoteModifier.groupItemId),
        title = remoteModifier.name,
        isWithDefaultModifier = remoteDefaultModInfo != null,
        options = selectDefaultOption(
          remoteDefaultModInfo,
          defaultModText,
          remoteModifier
        ),
        choiceListPrice = remoteModifier.choiceListPrice ?: BigDecimal.ZERO,
        choiceOptionId = ModifierChoiceOptionId(remoteModifier.choiceOptionId),
        inStock = remoteModifier.inStock ?: true,
        isAvailable = remoteModifier.isAvailable ?: true
      )
    }
  }

  // Each group is paired with the first default-modifier record whose modInfoId equals the group
  // id, and a null group list gives an empty list. A group counts as having defaults only if that
  // record holds at least one default info.
  fun List<RemoteModifierGroup>?.mapModifiersGroup(defaultModifiers: List<RemoteDefaultModifier>?): List<ModifierGroup> {
    return this?.map { remoteModGroup ->
      val remoteDefaultMod = defaultModifiers?.find { remoteModGroup.id == it.modInfoId }
      // The group's default option text is passed down. It must be non-null whenever a matched
      // info has autoApply false, or selectDefaultOption throws.
      ModifierGroup(
        id = ModifierGroupId(remoteModGroup.id),
        groupId = ModifierSpecialGroupId(remoteModGroup.groupId),
        title = remoteModGroup.name,
        isChoiceList = remoteModGroup.isChoiceList,
        isWithDefaultModifier = remoteDefaultMod?.defaultModifierInfos.isNullOrEmpty().not(),
        min = remoteModGroup.min,
        max = remoteModGroup.max,
        position = remoteModGroup.position,
        modifiers = remoteModGroup.modifiers.mapRemoteModifiers(
          defaultModifier = remoteDefaultMod,
          defaultModText = remoteModGroup.defaultModifierOptionText
        )
      )
    }.orEmpty()
  }

  // A null group list or a null items list gives an empty list, and a missing rollup flag defaults
  // to true.
  fun List<RemoteSubItemGroup>?.mapSubItemGroups(): List<SubItemGroup> {
    return this?.map { remoteSubItemGroup ->
      SubItemGroup(
        id = SubItemsGroupId(remoteSubItemGroup.id),
        groupId = SubItemsSpecialGroupId(remoteSubItemGroup.groupId),
        title = remoteSubItemGroup.name,
        min = remoteSubItemGroup.min,
        max = remoteSubItemGroup.max,
        position = remoteSubItemGroup.position,
        isRollupPricing = remoteSubItemGroup.isRollup ?: true,
        subItems = remoteSubItemGroup.items.orEmpty().map { remoteMenuItem ->
          remoteMenuItem.toDomain()
        }
      )
    }.orEmpty()
  }

  // Missing stock and notes flags default to true, and a missing price to zero.
  return MenuItem(
    id = MenuItemId(id),
    locationId = MenuItemLocationId(menuItemLocationId),
    position = position,
    title = name,
    subtitle = description ?: "",
    inStock = inStock ?: true,
    price = price ?: BigDecimal.ZERO,
    imageUrl = imageUrl,
    useQuantityOnHand = useQuantityOnHand ?: false,
    quantityOnHand = quantityOnHand.toIntOrNull() ?: 0,
    isNotesEnabled = notesEnabled ?: true,
    modifiersGroup = modifiersGroup.mapModifiersGroup(defaultModifiers = defaultModifiers),
    subItemGroups = subItemsGroup.mapSubItemGroups()
  )
}

/**
 * Copies every field by name, with no conversion or defaults.
 */
fun RemoteThirdPartyDeliveryInfo.toDomain(): ThirdPartyDeliveryInfo {
  return ThirdPartyDeliveryInfo(
    deliveryServiceId = deliveryServiceId,
    provider = provider,
    orderNumber = orderNumber,
    trackingUrl = trackingUrl,
    phone = phone,
    estimatedPickupDateTime = estimatedPickupDateTime,
    actualPickupDateTime = actualPickupDateTime,
    quotedDeliveryDateTime = quotedDeliveryDateTime,
    estimatedDeliveryDateTime = estimatedDeliveryDateTime,
    actualDeliveryDateTime = actualDeliveryDateTime,
    driverName = driverName,
    driverPhone = driverPhone,
    canceledDateTime = canceledDateTime,
    canceledByCode = canceledByCode
  )
}

public fun RemoteDeal.toDomain(): Deal {
    // The claim end time is taken as UTC; null stays null.
    return Deal(
        id = promotionId,
        title = promotionName,
        description = description,
        expiresAt = claimValidityEndAt?.atZone(ZoneId.of("UTC"))
    )
}

// A max of 0 means no upper bound; a min of 0 means no lower bound.
fun hasRequiredSelectionCount(selectedCount: Int, min: Int, max: Int): Boolean {
  // With min 2 and max 0, a count of 5 passes.
  return if (max == 0) {
    // With min 2 and max 0, a count of 1 fails.
    selectedCount >= min
  } else if (min == 0) {
    // With min 0 and max 3, a count of 4 fails and a count of 0 passes.
    selectedCount <= max
  } else {
    // Both bounds are inclusive: min 1, max 3 accepts 1, 2 and 3. With both at 0 the first branch
    // accepts any non-negative count.
    min <= selectedCount && max >= selectedCount
  }
}

/**
 * The Int extension compiles to a static method with the same (Int, Int, Int) signature as the
 * top-level function, so it needs its own JVM name.
 */
@JvmName("hasRequiredSelectionCountOf")
fun Int.hasRequiredSelectionCount(min: Int, max: Int): Boolean = hasRequiredSelectionCount(this, min, max)
