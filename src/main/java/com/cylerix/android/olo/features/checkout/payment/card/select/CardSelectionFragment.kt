/*
 * Shows the customer's saved cards as radio buttons and a gift card entry area, with both driven
 * by LiveData from a view model held by the parent PaymentDetailsFragment. The card list, gift
 * card and selected payment observers each redraw their part of the layout from the latest state.
 * User actions such as picking a card or applying a gift card number go back to the view model,
 * and typing in the gift card field writes a new Input state straight into its gift card LiveData.
 * The message view is written by both the card list and the gift card observers, so whichever
 * emits last decides whether it shows.
 */
package com.cylerix.android.olo.features.checkout.payment.card.select

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputLayout
import com.cylerix.mobile.android.R
import com.cylerix.android.olo.databinding.FragmentCardSelectionBinding
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsFragment
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsNavigatorImpl
import com.cylerix.android.olo.features.checkout.payment.card.CardPaymentDetailsViewModel
import com.cylerix.android.olo.features.checkout.payment.card.select.model.CardListViewState
import com.cylerix.android.olo.features.checkout.payment.card.select.model.GiftCardViewState
import com.cylerix.android.view.setOnEditorDoneActionListener
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import com.cylerix.mobile.domain.payment.PaymentMethod
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.requireParentFragmentOf
import com.cylerix.android.util.text.toText
import com.cylerix.android.util.text.setText
import unnamed.CardSelectionClickListener
import com.cylerix.android.extensions.viewBinding

/**
 * Fragment which displays a card selection and a gift card entry area.
 */
internal class CardSelectionFragment 
: Fragment(R.layout.fragment_card_selection) 
{
    private val binding: FragmentCardSelectionBinding by viewBinding(FragmentCardSelectionBinding::bind)
    // Resolved through Koin on the parent PaymentDetailsFragment rather than this fragment, so it
    // follows the parent's lifetime. The lazy has no synchronization, which only suits reads from
    // the main thread.
    internal val viewModel: CardPaymentDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireParentFragmentOf(PaymentDetailsFragment::class.java).getViewModel<CardPaymentDetailsViewModel>()
    }
    // Built with three controllers: this fragment's, the parent PaymentDetailsFragment's and the
    // root one.
    internal val navigator by lazyViewLifecycle { PaymentDetailsNavigatorImpl(findNavController(), requireParentFragmentOf(PaymentDetailsFragment::class.java).findNavController(), findRootNavigationController()) }
    internal val messagePresenter by lazyViewLifecycle { ToastMessagePresenter(requireContext()) }
    private val progressDrawable: Drawable by lazyViewLifecycle {
        // Indeterminate drawable of the theme's small progress bar style
        val context = requireContext()
        val value = TypedValue()
        // With resolveRefs false, value.data holds the style resource id that the attribute points
        // to, not a resolved value.
        context.theme.resolveAttribute(android.R.attr.progressBarStyleSmall, value, false)
        val progressBarStyle = value.data
        val attributes = intArrayOf(android.R.attr.indeterminateDrawable)
        // Reads indeterminateDrawable from that style; getDrawableOrThrow fails if the style
        // defines none, and the array is recycled only after the drawable is taken.
        val typedArray = context.obtainStyledAttributes(progressBarStyle, attributes)
        val drawable = typedArray.getDrawableOrThrow(0)
        typedArray.recycle()
        drawable
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding
        viewModel.cardListViewState.observe(viewLifecycleOwner) { 
            state: CardListViewState ->
            binding.cardRadioGroup.removeAllViews()
            for (card in state.cards) {
                val newRadioButton = MaterialRadioButton(
                    ContextThemeWrapper(
                        requireContext(), 
                        R.style.CardRadioButton
                    ),
                    null
                )
                // RadioGroup tracks the checked button by id, so each generated button needs its
                // own unique id.
                newRadioButton.id = View.generateViewId()
                newRadioButton.text = card.name
                // compoundDrawables returns start, top, end and bottom. Only the start slot is
                // replaced with the card type icon, and the style's other three drawables are
                // kept.
                newRadioButton.context.getDrawable(
                    card.cardType.icon
                ).also { drawable -> 
                    newRadioButton.compoundDrawables.let { oldDrawables -> 
                        newRadioButton.setCompoundDrawablesWithIntrinsicBounds(
                            drawable, 
                            oldDrawables[1], 
                            oldDrawables[2], 
                            oldDrawables[3]
                        )
                    }
                }
                // A disabled list shows no checked card even if the state marks one as selected.
                newRadioButton.isChecked = card.isSelected && state.enabled
                newRadioButton.setOnClickListener { 
                    viewModel.onCardSelected(card.paymentMethodId) 
                }
                newRadioButton.isEnabled = state.enabled
                binding.cardRadioGroup.addView(newRadioButton)
                // These are set inside the loop, so they only change when the list has at least
                // one card.
                binding.useAnotherCardButton.isEnabled = state.enabled
                binding.primaryTextView.isEnabled = state.enabled
            }
            // An Empty message hides the view, and any other TextContainer is resolved against the
            // context and shown.
            binding.messageView.isVisible = state.messageText !is TextContainer.Empty
            binding.messageView.text = state.messageText.toText(requireContext())
        }
        viewModel.giftCardViewState.observe(viewLifecycleOwner) { 
            state: GiftCardViewState ->
            binding.giftCardTitleTextView.isVisible = state !is GiftCardViewState.Hidden
            when (state) {
            is GiftCardViewState.Hidden -> {
                binding.messageView.isVisible = false
                binding.giftCardNumberInputLayout.isVisible = false
                binding.appliedGiftCardView.isVisible = false
            }
            is GiftCardViewState.Input -> {
                binding.messageView.isVisible = false
                binding.appliedGiftCardView.isVisible = false
                // Clearing the error here means any move from Error back to Input removes the old
                // error text.
                binding.giftCardNumberInputLayout.error = null
                binding.giftCardNumberInputLayout.isVisible = true
                // While progress shows, the animated spinner takes the end icon slot and the
                // suffix is blanked, so the apply text cannot be tapped.
                if (state.progressVisible) {
                    binding.giftCardNumberInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.giftCardNumberInputLayout.endIconDrawable = progressDrawable
                    (progressDrawable as? Animatable)?.start()
                    binding.giftCardNumberInputLayout.suffixText = ""
                } else {
                    binding.giftCardNumberInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                    binding.giftCardNumberInputLayout.endIconDrawable = null
                    // The suffix text is the apply control, since its click listener is attached
                    // further down.
                    binding.giftCardNumberInputLayout.suffixText = if (state.applyVisible) getString(R.string.apply) else ""
                }
            }
            is GiftCardViewState.Applied -> {
                binding.giftCardNumberInputLayout.isVisible = false
                binding.appliedGiftCardView.isVisible = true
                binding.giftCardNameTextView.text = state.cardName
                binding.giftCardBalanceTextView.setText(state.balanceText)
            }
            is GiftCardViewState.Error -> {
                binding.messageView.isVisible = false
                binding.appliedGiftCardView.isVisible = false
                binding.giftCardNumberInputLayout.isVisible = true
                // The input stays visible so the number can be corrected, with the error shown on
                // the field.
                binding.giftCardNumberInputLayout.error = state.errorText.toText(requireContext())
            } 
        } }
        viewModel.selectedPayment.observe(viewLifecycleOwner) { 
            method: PaymentMethod? ->
            binding.continueButton.isEnabled = method != null
        }
        // The same listener class serves this button and the two further down, told apart by the
        // first argument 0, 1 or 2 and given this fragment.
        binding.useAnotherCardButton.setOnClickListener(CardSelectionClickListener(0, this))
        binding.giftCardNumberInputLayout.apply { 
            // Tapping the suffix passes the field's current text as it stands.
            suffixTextView.setOnClickListener { 
                viewModel.onApplyGiftCardNumber(binding.giftCardNumberEditText.text.toString())
            }
        }
        // The keyboard's done action submits the same way as tapping the suffix.
        binding.giftCardNumberEditText.setOnEditorDoneActionListener { 
            viewModel.onApplyGiftCardNumber(binding.giftCardNumberEditText.text.toString())
        }
        binding.giftCardNumberEditText.addTextChangedListener(object : TextWatcher { 
            override fun beforeTextChanged(s: CharSequence?, start: Int, 
                count: Int, after: Int) {
                
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                
            }
            override fun afterTextChanged(editable: Editable?) {
                val enteredText = binding.giftCardNumberEditText.text.toString()
                // Each edit while gift cards are offered replaces Input, Error or Applied with a
                // fresh Input, with false as its second argument. For example, 11 characters give
                // false as the first argument, 12 give true and 13 give false again.
                if (viewModel._giftCardViewState.value !is GiftCardViewState.Hidden) {
                    // Applying is offered once the number has 12 characters
                    viewModel._giftCardViewState.value = GiftCardViewState.Input(enteredText.length == 12, false)
                }
            }
        })
        binding.removeGiftCardButton.setOnClickListener(CardSelectionClickListener(1, this))
        binding.continueButton.setOnClickListener(CardSelectionClickListener(2, this))
    }
}
