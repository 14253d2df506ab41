/*
 * Builds the view binding for the location selection screen by finding each required view by id
 * and nesting one lookup inside the next, so every found view is still in scope when the
 * constructors run. Views under locationDetailsLayout are found through that view and wrapped in a
 * details binding. Views under savedAddressesLayout are wrapped in a saved-addresses binding, and
 * both nested bindings are built before the outer FragmentLocationSelectionBinding. If a lookup
 * returns null, the elvis at the same depth throws NullPointerException with the resource name of
 * the missing id. Casts of the root, the two inner layouts and the banner throw ClassCastException
 * if the layout has another type there.
 */
package com.cylerix.android.olo.features.locations.list

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.maps.MapView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.cylerix.android.design.MessageView
import com.cylerix.android.design.merchant.MerchantLocationInfoView
import com.cylerix.android.design.merchant.MerchantOpeningTimesView
import com.cylerix.android.olo.databinding.FragmentLocationSelectionBinding
import com.cylerix.android.olo.databinding.FragmentLocationSelectionBottomDetailsBinding
import com.cylerix.android.olo.databinding.FragmentLocationSelectionBottomSavedAddressesBinding
import com.cylerix.android.olo.databinding.InformationBannerBinding
import com.cylerix.mobile.android.R

// Liga as vistas do layout do fragmento; lança NullPointerException se faltar uma vista obrigatória.
object FragmentLocationSelectionBinder : Function1<View, FragmentLocationSelectionBinding> {
    /**
     * root is expected to be the inflated location selection layout whose top view is a
     * CoordinatorLayout. The object keeps no state between calls: each call searches root again
     * and builds new binding objects.
     */
    override fun invoke(root: View): FragmentLocationSelectionBinding {
        // In the outer chain, currentId is set to each id just before the lookup that reads it, so
        // it holds the id currently being searched. The throw messages name their ids directly.
        var currentId = R.id.addressInputEditText
        // Every lookup is chained with ?.let, so a null result skips all deeper lookups and goes
        // to the elvis at the same depth. For example, if both appBarLayout and mapView are
        // missing, only appBarLayout is reported, because it is searched first and the chain stops
        // there.
        return root.findViewById<AutoCompleteTextView>(currentId)?.let { editText ->
            currentId = R.id.addressInputLayout
            // addressInputLayout is searched separately from the edit text. The code only requires
            // both views to exist somewhere under root, not that one contains the other.
            root.findViewById<TextInputLayout>(currentId)?.let { layout ->
                currentId = R.id.appBarLayout
                // Once the app bar is found, the next line casts root itself to CoordinatorLayout.
                // A root of any other type fails there with ClassCastException, not the
                // NullPointerException used for missing ids. The cast value is passed as both the
                // first and the fifth constructor argument.
                root.findViewById<AppBarLayout>(currentId)?.let { appBar ->
                    val coordinator = root as CoordinatorLayout
                    currentId = R.id.findNearbyLocationsLabel
                    // findNearbyLocationsLabel is the last plain lookup before the first bottom
                    // sheet, and like the views above it, it is searched across the whole root
                    // hierarchy.
                    root.findViewById<TextView>(currentId)?.let { label ->
                        currentId = R.id.locationDetailsBottomSheet
                        // locationDetailsBottomSheet is kept as a FrameLayout for the outer
                        // binding, while the content inside it is found on the next step by the
                        // separate id locationDetailsLayout.
                        root.findViewById<FrameLayout>(currentId)?.let { sheet ->
                            currentId = R.id.locationDetailsLayout
                            // Until the details binding is built, lookups run on inner, so ids
                            // such as addressTextView or chipGroup only match views inside
                            // locationDetailsLayout. Their missing-view messages read the resource
                            // name through inner.resources.
                            root.findViewById<View>(currentId)?.let { inner ->
                                currentId = R.id.addressTextView
                                // addressTextView is the first of the views searched inside the
                                // details layout, so a missing one there is reported before any
                                // other details child.
                                inner.findViewById<TextView>(currentId)?.let { addressTV ->
                                    currentId = R.id.chipGroup
                                    // chipGroup is bound as its own field, and the two chips below
                                    // are also searched from inner, not from chipGroup. They only
                                    // need to be somewhere under the details layout.
                                    inner.findViewById<ChipGroup>(currentId)?.let { chipGroup ->
                                        currentId = R.id.deliveryChipView
                                        // deliveryChipView and pickupChipView are both Chip
                                        // fields, told apart only by their ids. Swapping the ids
                                        // in the layout would swap the bound chips without any
                                        // error.
                                        inner.findViewById<Chip>(currentId)?.let { deliveryChip ->
                                            currentId = R.id.detailsContainer
                                            // detailsContainer is bound as a LinearLayout field of
                                            // the details binding, next to the inner layout that
                                            // serves as that binding's root.
                                            inner.findViewById<LinearLayout>(currentId)?.let { detailsCont ->
                                                currentId = R.id.distanceTextView
                                                // distanceTextView is a plain TextView lookup inside
                                                // the details layout; like every other lookup here,
                                                // it fails only when the id is absent.
                                                inner.findViewById<TextView>(currentId)?.let { distanceTV ->
                                                    currentId = R.id.hoursContainerView
                                                    // hoursContainerView has the same type as
                                                    // paymentView and phoneView below, so the three
                                                    // MerchantLocationInfoView fields are told apart
                                                    // only by their ids.
                                                    inner.findViewById<MerchantLocationInfoView>(currentId)?.let { hoursInfo ->
                                                        currentId = R.id.informationBanner
                                                        // informationBanner is found as a plain View and
                                                        // then cast to TextView, so a banner of another type
                                                        // fails with ClassCastException. The same TextView
                                                        // is passed as both arguments of
                                                        // InformationBannerBinding.
                                                        inner.findViewById<View>(currentId)?.let { informationBanner ->
                                                            val informationBannerBinding = informationBanner.let { it as TextView }.let { textView ->
                                                                InformationBannerBinding(textView, textView)
                                                            }
                                                            // The banner binding is built before
                                                            // merchantNameTextView is searched, so a banner of
                                                            // the wrong type is reported before any missing view
                                                            // that comes later in the chain.
                                                            currentId = R.id.merchantNameTextView
                                                            // merchantNameTextView starts the second half of the
                                                            // details lookups, all of which still search inside
                                                            // inner.
                                                            inner.findViewById<TextView>(currentId)?.let { merchantNameTV ->
                                                                currentId = R.id.messageView
                                                                // messageView is a custom MessageView looked up by
                                                                // id like the framework views; no setup is applied
                                                                // to it here.
                                                                inner.findViewById<MessageView>(currentId)?.let { messageView ->
                                                                    currentId = R.id.openingTimesView
                                                                    // openingTimesView is a MerchantOpeningTimesView, a
                                                                    // different type from the MerchantLocationInfoView
                                                                    // fields around it.
                                                                    inner.findViewById<MerchantOpeningTimesView>(currentId)?.let { openingTimesView ->
                                                                        currentId = R.id.orderDeliveryButton
                                                                        // The saved-addresses block below also names its
                                                                        // lambda parameter orderDeliveryBtn, but binds it to
                                                                        // savedAddressOrderDeliveryButton. The two names
                                                                        // live in separate scopes and refer to different
                                                                        // views.
                                                                        inner.findViewById<Button>(currentId)?.let { orderDeliveryBtn ->
                                                                            currentId = R.id.orderPickupButton
                                                                            // orderPickupButton is searched inside the details
                                                                            // layout, after the delivery button; only the
                                                                            // details binding holds a pickup button.
                                                                            inner.findViewById<Button>(currentId)?.let { orderPickupBtn ->
                                                                                currentId = R.id.paymentView
                                                                                // paymentView and phoneView come right after each
                                                                                // other and are both MerchantLocationInfoView; their
                                                                                // order here must match their order in the
                                                                                // constructor call below.
                                                                                inner.findViewById<MerchantLocationInfoView>(currentId)?.let { paymentView ->
                                                                                    currentId = R.id.phoneView
                                                                                    // phoneView is bound but not configured; this object
                                                                                    // only locates views and leaves all content to
                                                                                    // whoever uses the binding.
                                                                                    inner.findViewById<MerchantLocationInfoView>(currentId)?.let { phoneView ->
                                                                                        currentId = R.id.pickupChipView
                                                                                        // pickupChipView is searched from inner, like
                                                                                        // deliveryChipView, and not from inside chipGroup.
                                                                                        inner.findViewById<Chip>(currentId)?.let { pickupChip ->
                                                                                            currentId = R.id.toggleDetailsVisibilityButton
                                                                                            // toggleDetailsVisibilityButton is the last details
                                                                                            // child. Once it is found, inner itself is cast to
                                                                                            // LinearLayout to be the details binding's root, and
                                                                                            // that cast fails with ClassCastException if the
                                                                                            // layout has another type there.
                                                                                            inner.findViewById<TextView>(currentId)?.let { toggleTV ->
                                                                                                val details = inner as LinearLayout
                                                                                                // The arguments are positional, so their order must
                                                                                                // match the
                                                                                                // FragmentLocationSelectionBottomDetailsBinding
                                                                                                // constructor: the root LinearLayout first, then the
                                                                                                // child views, with the banner binding in place of
                                                                                                // the raw banner view.
                                                                                                val valueDetailsInner = FragmentLocationSelectionBottomDetailsBinding(
                                                                                                    details,
                                                                                                    addressTV,
                                                                                                    chipGroup,
                                                                                                    deliveryChip,
                                                                                                    detailsCont,
                                                                                                    distanceTV,
                                                                                                    hoursInfo,
                                                                                                    informationBannerBinding,
                                                                                                    merchantNameTV,
                                                                                                    messageView,
                                                                                                    openingTimesView,
                                                                                                    orderDeliveryBtn,
                                                                                                    orderPickupBtn,
                                                                                                    paymentView,
                                                                                                    phoneView,
                                                                                                    pickupChip,
                                                                                                    toggleTV
                                                                                                )
                                                                                                // Lookups go back to root for mapView, so the map
                                                                                                // and the views after it are searched across the
                                                                                                // whole layout, not inside the details sheet.
                                                                                                currentId = R.id.mapView
                                                                                                // The MapView is only found and stored here. This
                                                                                                // binder makes no map setup or lifecycle calls on
                                                                                                // it.
                                                                                                root.findViewById<MapView>(currentId)?.let { mapView ->
                                                                                                    currentId = R.id.mapViewToggleButton
                                                                                                    // mapViewToggleButton is found from root as an
                                                                                                    // ExtendedFloatingActionButton, separately from the
                                                                                                    // map it sits next to in the binding.
                                                                                                    root.findViewById<ExtendedFloatingActionButton>(currentId)?.let { extendedFab ->
                                                                                                        currentId = R.id.recyclerView
                                                                                                        // This recyclerView is the root-level list. The
                                                                                                        // saved-addresses list uses the separate id
                                                                                                        // savedAddressesRecyclerView and is searched only
                                                                                                        // inside savedAddressesLayout.
                                                                                                        root.findViewById<RecyclerView>(currentId)?.let { recyclerView ->
                                                                                                            currentId = R.id.savedAddressesDetailsBottomSheet
                                                                                                            // savedAddressesDetailsBottomSheet is the second
                                                                                                            // FrameLayout sheet, and the outer binding stores it
                                                                                                            // next to locationDetailsBottomSheet.
                                                                                                            root.findViewById<FrameLayout>(currentId)?.let { savedSheet ->
                                                                                                                currentId = R.id.savedAddressesLayout
                                                                                                                // The saved-addresses binding is built eagerly
                                                                                                                // inside this block. Its three child lookups use
                                                                                                                // their ids directly, not currentId, and throw with
                                                                                                                // savedInner.resources. savedInner is cast to
                                                                                                                // LinearLayout as that binding's root.
                                                                                                                root.findViewById<View>(currentId)?.let { savedInner ->
                                                                                                                    val innerSaved = savedInner.findViewById<Button>(R.id.savedAddressOrderDeliveryButton)?.let { orderDeliveryBtn ->
                                                                                                                        savedInner.findViewById<RecyclerView>(R.id.savedAddressesRecyclerView)?.let { savedRecycler ->
                                                                                                                            savedInner.findViewById<TextView>(R.id.titleTextView)?.let { titleTV ->
                                                                                                                                FragmentLocationSelectionBottomSavedAddressesBinding(
                                                                                                                                    savedInner as LinearLayout,
                                                                                                                                    orderDeliveryBtn,
                                                                                                                                    savedRecycler,
                                                                                                                                    titleTV
                                                                                                                                )
                                                                                                                            } ?: throw NullPointerException("Missing required view with ID: ${savedInner.resources.getResourceName(R.id.titleTextView)}")
                                                                                                                        } ?: throw NullPointerException("Missing required view with ID: ${savedInner.resources.getResourceName(R.id.savedAddressesRecyclerView)}")
                                                                                                                    } ?: throw NullPointerException("Missing required view with ID: ${savedInner.resources.getResourceName(R.id.savedAddressOrderDeliveryButton)}")
                                                                                                                    // tabsLayout and toolbar are searched only after
                                                                                                                    // innerSaved exists, so a missing saved-addresses
                                                                                                                    // child is reported before a missing tab layout or
                                                                                                                    // toolbar. The outer constructor then receives the
                                                                                                                    // coordinator twice, both nested bindings and the
                                                                                                                    // remaining views in positional order.
                                                                                                                    root.findViewById<TabLayout>(R.id.tabsLayout)?.let { tabsLayout ->
                                                                                                                        root.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
                                                                                                                            FragmentLocationSelectionBinding(
                                                                                                                                coordinator,
                                                                                                                                editText,
                                                                                                                                layout,
                                                                                                                                appBar,
                                                                                                                                coordinator,
                                                                                                                                label,
                                                                                                                                sheet,
                                                                                                                                valueDetailsInner,
                                                                                                                                mapView,
                                                                                                                                extendedFab,
                                                                                                                                recyclerView,
                                                                                                                                savedSheet,
                                                                                                                                innerSaved,
                                                                                                                                tabsLayout,
                                                                                                                                toolbar
                                                                                                                            )
                                                                                                                        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")
                                                                                                                    } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tabsLayout)}")
                                                                                                                } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.savedAddressesLayout)}")
                                                                                                            } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.savedAddressesDetailsBottomSheet)}")
                                                                                                        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}")
                                                                                                    } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mapViewToggleButton)}")
                                                                                                } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mapView)}")
                                                                                            } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.toggleDetailsVisibilityButton)}")
                                                                                        } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.pickupChipView)}")
                                                                                    } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.phoneView)}")
                                                                                } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.paymentView)}")
                                                                            } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.orderPickupButton)}")
                                                                        } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.orderDeliveryButton)}")
                                                                    } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.openingTimesView)}")
                                                                } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.messageView)}")
                                                            } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.merchantNameTextView)}")
                                                        } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.informationBanner)}")
                                                    } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.hoursContainerView)}")
                                                } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.distanceTextView)}")
                                            } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.detailsContainer)}")
                                        } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.deliveryChipView)}")
                                    } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.chipGroup)}")
                                } ?: throw NullPointerException("Missing required view with ID: ${inner.resources.getResourceName(R.id.addressTextView)}")
                            } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.locationDetailsLayout)}")
                        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.locationDetailsBottomSheet)}")
                    } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.findNearbyLocationsLabel)}")
                } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.appBarLayout)}")
            } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.addressInputLayout)}")
        } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.addressInputEditText)}")
    }

}
