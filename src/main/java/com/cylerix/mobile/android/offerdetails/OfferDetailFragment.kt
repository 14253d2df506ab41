/*
 * Shows one offer's details in a screen opened through navigation, whose arguments supply the
 * offer type and are handed to the view model. The view model's LiveData streams drive two
 * observers: one fills logo, chip, name, colored validity text, merchant info and section
 * visibility from each new view state, the other swaps the membership button for a progress bar
 * while joining. Both observers set the membership button's visibility, so whichever runs last
 * decides it. Loading starts only after both observers and all click handlers are attached in
 * onViewCreated.
 */
package com.cylerix.mobile.android.offerdetails

import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.toSpannable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cylerix.android.design.ImageProvider
import com.cylerix.android.extensions.setRightCompoundDrawable
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentOfferDetailsBinding
import com.cylerix.mobile.android.offerdetails.data.OfferDetailViewState
import com.cylerix.mobile.android.offerdetails.data.OfferDetailsState
import com.cylerix.mobile.android.offerdetails.data.OfferTextFormatter
import com.cylerix.mobile.android.offerdetails.data.OfferType
import com.cylerix.mobile.android.views.message.DismissableSnackbarMessagePresenter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.OfferDetailClickListener

class OfferDetailFragment : Fragment(R.layout.fragment_offer_details) {
    val binding by viewBinding(FragmentOfferDetailsBinding::bind)

    private val offerDetailsArgs by navArgs<OfferDetailFragmentArgs>()
    /**
     * The navigation arguments are passed to the view model's constructor, so the view model reads
     * the same offer the fragment was opened with.
     */
    val viewModel: OfferDetailViewModel by viewModel { parametersOf(offerDetailsArgs) }

    private val imageProvider: ImageProvider by inject()

    private val offerTextFormatter: OfferTextFormatter by inject()

    private val offerObserver = Observer<OfferDetailViewState> { state ->
        with(binding) {
            imageProvider.loadImage(
                offerDetailsLogo,
                state.logoUrl,
                offerDetailsArgs.offerType.placeholderResId
            )

            chipView.isEnabled = state.state.isActive
            // Chip label and icon come from the offer type in the navigation arguments, not from
            // the view state, so they stay fixed while the state changes.
            chipView.text = getString(offerDetailsArgs.offerType.nameResId)
            chipView.setRightCompoundDrawable(offerDetailsArgs.offerType.chipIconResId)

            offerNameTextView.text = state.name

            // Each validity state maps to a colored phrase: green for valid and redeemable,
            // hibiscus for expired, orange for the rest. Because this when is used as a value, a
            // new OfferDetailsState subtype must get a branch here.
            validityTextView.text = when (state.state) {
                is OfferDetailsState.ValidNow -> {
                    val validNowString =
                        offerTextFormatter.getString(R.string.valid_now)
                    val redeemInStoreString =
                        offerTextFormatter.getString(R.string.redeem_in_store)

                    val spannable = offerTextFormatter.transformToSpannable(
                        R.color.green20,
                        validNowString
                    )
                    // The green part ends here. If the valid-now text is 9 characters, the grey
                    // span below runs from 9 to the end, covering " - " and the redeem text.
                    val index = spannable.length

                    val grey = ForegroundColorSpan(
                        offerTextFormatter.context.getColor(R.color.neutral20)
                    )

                    spannable.append(" - ")
                    spannable.append(redeemInStoreString)
                    // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start is greyed,
                    // but text appended after its end is not.
                    spannable.setSpan(
                        grey,
                        index,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannable
                }
                is OfferDetailsState.AvailableForMembersOnly -> {
                    offerTextFormatter.transformToSpannable(
                        R.color.orange20,
                        offerTextFormatter.getString(R.string.available_for_members_only)
                    )
                }

                is OfferDetailsState.Expire -> {
                    offerTextFormatter.transformToSpannable(
                        R.color.hibiscus,
                        offerTextFormatter.getString(R.string.expired)
                    )
                }

                is OfferDetailsState.RedeemInStore -> {
                    // The same redeem_in_store resource is used in the ValidNow branch without an
                    // argument. Here it is formatted with the points cost.
                    offerTextFormatter.transformToSpannable(
                        R.color.green20,
                        offerTextFormatter.getString(
                            R.string.redeem_in_store,
                            state.state.pointsCost
                        )
                    )
                }

                is OfferDetailsState.NeedMoreCylerixPoints -> {
                    offerTextFormatter.transformToSpannable(
                        R.color.orange20,
                        offerTextFormatter.getString(
                            R.string.collect_more_spots,
                            state.state.pointsNeeded
                        )
                    )
                }

                is OfferDetailsState.RedeemStarting -> {
                    offerTextFormatter.transformToSpannable(
                        R.color.orange20,
                        offerTextFormatter.getString(
                            R.string.redeem_starting,
                            state.state.startingTime
                        )
                    )
                }

                is OfferDetailsState.Unknown -> {
                    offerTextFormatter.transformToSpannable(
                        R.color.orange20,
                        offerTextFormatter.getString(R.string.unknown)
                    )
                }
            }.toSpannable()

            // The caption goes on its own line under the validity state set above.
            state.validationUnit?.let { validationUnit ->
                binding.validityTextView.append("\n" + when (offerDetailsArgs.offerType) {
                    // This when is also a value, so each OfferType constant needs its own branch.
                    // Deals format the unit as a date string, and rewards format it as a points
                    // value.
                    OfferType.DEAL -> {
                        getString(R.string.valid_with_date, validationUnit)
                    }

                    OfferType.REWARD -> {
                        getString(R.string.value_spots, validationUnit)
                    }
                })
            }

            merchantNameTextView.text = state.merchantName
            merchantAddressTextView.text = state.merchantAddress

            with(howToRedeemLayout) {
                val isVisible = state.state.isHowToRedeemVisible
                // GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
                root.visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            with(addMembershipButton) {
                visibility = if (!state.state.isAddMembershipVisible) View.GONE else View.VISIBLE
            }
        }
    }

    private val joiningMerchantProgressObserver = Observer<Boolean> { isJoining ->
        with(binding) {
            // While joining, the button gives way to the spinner. When joining ends, the button
            // reappears even if the last offer state had hidden it.
            binding.addMembershipButton.visibility = if (isJoining) View.GONE else View.VISIBLE
            binding.progressBar.visibility = if (isJoining) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Observing with viewLifecycleOwner ties both observers to this view, so they stop
            // when the view is destroyed and touch no stale binding.
            viewModel.offerData.observe(viewLifecycleOwner, offerObserver)
            viewModel.joinMerchantProgress.observe(
                viewLifecycleOwner,
                joiningMerchantProgressObserver
            )

            // Both containers share the listener type and this fragment. Only the integer argument
            // tells the two clicks apart.
            merchantInfoContainer.setOnClickListener(OfferDetailClickListener(0, this@OfferDetailFragment))
            addMembershipButton.setOnClickListener(OfferDetailClickListener(1, this@OfferDetailFragment))

            backButton.setOnClickListener {
                findNavController().navigateUp()
            }

            // Called last, after the observers are attached. The presenter is built on the current
            // view, so messages from this request appear on this screen.
            viewModel.getOfferDetails(
                DismissableSnackbarMessagePresenter(requireView())
            )
        }
    }
}
