/*
 * Drives the checkout step where the customer pays with a saved or new credit card, a gift card,
 * or both. Each order emission updates orderInfo. When the merchant id changes, the code seeds the
 * selection from the order's payment method, loads the card entry form and rebuilds the gift card
 * and card list states. User actions change selectedCreditCard or selectedGiftCard.
 * setSelectedPayment then merges them into one PaymentMethod, which refreshState renders and
 * registerSelectedPaymentOption writes to the order. Every handler that reads orderInfo needs the
 * first order emission to have arrived.
 */
package com.cylerix.android.olo.features.checkout.payment.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsNavigator
import com.cylerix.android.olo.features.checkout.payment.card.add.model.CardInputViewState
import com.cylerix.android.olo.features.checkout.payment.card.select.model.CardListViewState
import com.cylerix.android.olo.features.checkout.payment.card.select.model.CardState
import com.cylerix.android.olo.features.checkout.payment.card.select.model.CardType
import com.cylerix.android.olo.features.checkout.payment.card.select.model.GiftCardViewState
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.payment.SetOrderPaymentMethodUseCase
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class CardPaymentDetailsViewModel(
  observeOrderUseCase: ObserveOrderUseCase,
  val sessionRepository: SessionRepository,
  val merchantRepository: MerchantRepository,
  val setOrderPaymentMethodUseCase: SetOrderPaymentMethodUseCase,
  val paymentRepository: PaymentRepository,
  val currencyFormatter: CurrencyFormatter,
  val dispatcherProvider: DispatcherProvider,
) : ViewModel()
{
  /**
   * Set on every order emission, while the reload in init runs only when the merchant id changes.
   * Reading it before the first emission throws.
   */
  internal lateinit var orderInfo: OrderInfo
  /**
   * This and selectedGiftCard are the user's current picks. Call setSelectedPayment after changing
   * either so selectedPayment stays in line.
   */
  var selectedCreditCard: PaymentMethod.CreditCard? = null
  var selectedGiftCard: PaymentMethod.GiftCard? = null

  private val _cardInputViewState = MutableLiveData<CardInputViewState>()
  val cardInputViewState: LiveData<CardInputViewState> = _cardInputViewState

  private val _cardListViewState = MutableLiveData<CardListViewState>(CardListViewState())
  /**
   * distinctUntilChanged skips notifying observers when a refresh produces a state equal to the
   * current one.
   */
  val cardListViewState: LiveData<CardListViewState> = _cardListViewState.distinctUntilChanged()

  internal val _giftCardViewState =
    MutableLiveData<GiftCardViewState>(GiftCardViewState.Hidden)
  val giftCardViewState: LiveData<GiftCardViewState> = _giftCardViewState

  /**
   * Holds the list most recently fetched by refreshCardListState.
   */
  var savedCards: List<PaymentMethod.CreditCard> = emptyList()

  private val _selectedPayment = MutableLiveData<PaymentMethod?>(null)
  val selectedPayment: LiveData<PaymentMethod?> = _selectedPayment

  init
  {
    // Keeps the latest order and reloads the payment state whenever the merchant changes
    observeOrderUseCase.flow
      .onEach { orderInfo = it }
      .map { it.order.merchantId }
      .distinctUntilChanged()
      .onEach { merchantId ->
      val paymentMethod = orderInfo.paymentMethod
      if (paymentMethod is PaymentMethod.Mixed)
      {
        selectedCreditCard = paymentMethod.creditCard
        setSelectedPayment()
        selectedGiftCard = paymentMethod.giftCard
        setSelectedPayment()
      }
      _selectedPayment.value = orderInfo.paymentMethod
      loadInputForm()

      refreshState(merchantId)
    }
      .launchIn(
        CoroutineScope(viewModelScope.coroutineContext + dispatcherProvider.main))
  }

  // True when the gift card balance covers the whole order total
  private fun isSufficient(giftCard: PaymentMethod.GiftCard?): Boolean
  {
    if (giftCard == null) return false
    // Total 15 with balance 20 gives 5, so sufficient. Total 25 gives -10, so not sufficient.
    return (giftCard.balance - orderInfo.order.displayTotalAmount) >= BigDecimal.ZERO
  }

  fun loadInputForm()
  {
    // A failed form fetch shows the Error state and is logged instead of propagating.
    val exceptionHandler =
      CoroutineExceptionHandler { _, exception ->
        _cardInputViewState.value = CardInputViewState.Error
        Timber.w(exception, "Couldn't load credit card form")
      }

    viewModelScope.launch(dispatcherProvider.main + exceptionHandler)
    {
      val hasSession = sessionRepository.hasSession()
      val merchantId = orderInfo.order.merchantId

      val html =
        paymentRepository.getManualEntryHtml(merchantId)
      // Passes hasSession and its negation as the two flags.
      _cardInputViewState.value = CardInputViewState.Success(
        html,
        hasSession,
        !hasSession,
      )
    }
  }

  fun onApplyGiftCardNumber(cardNumber: String)
  {
    // Any failure in the launch, including the merchant group lookup, shows the invalid number
    // error.
    val giftCardExceptionHandler =
      CoroutineExceptionHandler { _, _ ->
        _giftCardViewState.value =
          GiftCardViewState.Error(TextContainer.Res(R.string.error_gift_card_invalid_number))
      }

    viewModelScope.launch(dispatcherProvider.main + giftCardExceptionHandler)
    {
      // Shows progress while the two lookups run.
      _giftCardViewState.value = GiftCardViewState.Input(progressVisible = true)

      val merchantId = orderInfo.order.merchantId
      val merchantGroup = merchantRepository.getMerchantGroupById(merchantId)

      val giftCard = paymentRepository.getGiftCardDetails(
        cardNumber,
        merchantGroup.organizationId,
      )
      when
      {
        // Uses compareTo rather than equals because BigDecimal equals also compares scale, so 0.00
        // would not match ZERO.
        giftCard.balance.compareTo(BigDecimal.ZERO) == 0 ->
        {
          _giftCardViewState.value =
            GiftCardViewState.Error(TextContainer.Res(R.string.error_gift_card_no_balance))
        }

        giftCard.balance > BigDecimal.ZERO ->
        {

          val giftCardNumber = giftCard.cardNumber
          val giftCardBalance =
            TextContainer.Value(
              currencyFormatter.format(giftCard.balance))
          _giftCardViewState.value =
            GiftCardViewState.Applied(giftCardNumber, giftCardBalance)

          // The gift card joins the selection, and setSelectedPayment decides whether it pays
          // alone or mixed with the credit card.
          selectedGiftCard = giftCard
          setSelectedPayment()

          refreshState(orderInfo.order.merchantId)
        }
      }
    }
  }

  fun onCardSelected(selectedCardId: Int?)
  {
    viewModelScope.launch(dispatcherProvider.main)
    {
      val allPaymentMethods =
        paymentRepository.getAllPaymentMethods(orderInfo.order.merchantId)
      // A null id, or an id not in the fetched list, clears the credit card choice.
      selectedCreditCard = allPaymentMethods.firstOrNull { it.id == selectedCardId }

      setSelectedPayment()
      refreshState(orderInfo.order.merchantId)
    }
  }

  fun onContinueButtonClicked(navigator: PaymentDetailsNavigator, messagePresenter: MessagePresenter)
  {
    val continueExceptionHandler =
      CoroutineExceptionHandler { _, _ ->
        messagePresenter.showMessage(R.string.error_cant_update_payment_method)
      }

    viewModelScope.launch(dispatcherProvider.main + continueExceptionHandler)
    {
      // If registration throws, the handler shows a message and goBack is skipped, so the user
      // stays on this screen.
      registerSelectedPaymentOption()
      navigator.goBack()
    }
  }

  fun goToSignUp(navigator: PaymentDetailsNavigator)
  {
    navigator.goToSignUp()
  }

  fun onTokenReceived(
    navigator: PaymentDetailsNavigator,
    paymentMethod: PaymentMethod.CreditCard.New,
  )
  {
    val tokenExceptionHandler =
      CoroutineExceptionHandler { _, exception ->
        Timber.w(exception, "Couldn't store payment method")
      }

    viewModelScope.launch(dispatcherProvider.main + tokenExceptionHandler)
    {
      // Navigates back before storing the card. Later failures are only logged, so the user is not
      // told.
      navigator.goBack()

      selectedCreditCard = paymentMethod
      setSelectedPayment()
      registerSelectedPaymentOption()

      refreshState(orderInfo.order.merchantId)
    }
  }

  suspend fun refreshCardListState(merchantId: String)
  {
    val selectedPayment = _selectedPayment.value

    val savedCards = paymentRepository.getAllPaymentMethods(merchantId)

    this.savedCards = savedCards
    val cards =
      savedCards.map { card ->
      val selected =
        (selectedPayment is PaymentMethod.CreditCard &&
          selectedPayment.id == card.id) ||
          (selectedPayment is PaymentMethod.Mixed &&
            selectedPayment.creditCard.id == card.id)
      // Lowercasing makes "VISA" and "Visa" map the same way. Any unlisted brand becomes OTHER.
      val type =
        when (card.type.lowercase(Locale.getDefault()))
        {
          "visa" -> CardType.VISA
          "amex" -> CardType.AMEX
          "mastercard" -> CardType.MASTERCARD
          else ->
          {
            CardType.OTHER
          }
        }
      val cardState =
        CardState(
          type,
          "${card.type}...${card.cardNumber}",
          card.id,
          selected,
        )
      // A card shown as selected is copied into selectedCreditCard, so the field matches the list.
      if (cardState.isSelected)
      {
        selectedCreditCard = card
        setSelectedPayment()
      }

      cardState
    }

    // The list is disabled only when the selected payment is a gift card alone that covers the
    // total. A mixed payment leaves it enabled.
    val hasSufficientGiftCard = isSufficient(selectedPayment as? PaymentMethod.GiftCard)
    _cardListViewState.value =
      CardListViewState(cards, enabled = !hasSufficientGiftCard)
  }

  suspend fun refreshGiftCardState(merchantId: String)
  {
    // Returns early once a gift card is applied, so the applied display is not rebuilt from an
    // older selectedPayment.
    if (selectedGiftCard != null && _giftCardViewState.value is GiftCardViewState.Applied) return

    val merchant = merchantRepository.getMerchantDetails(merchantId).first()
    // When gift cards are disabled for the merchant, the gift card state keeps its current value,
    // which starts as Hidden.
    if (merchant.giftCardPaymentEnabled)
    {
      // Restores the applied display from the order's gift card or mixed payment. Any other method
      // shows empty input.
      _giftCardViewState.value = when(val selectedPayment = _selectedPayment.value)
      {
        is PaymentMethod.GiftCard ->
        {
          selectedGiftCard = selectedPayment
          setSelectedPayment()

          val giftCardBalance =
            TextContainer.Value(
              currencyFormatter.format(selectedPayment.balance))
          GiftCardViewState.Applied(
            selectedPayment.cardNumber,
            giftCardBalance,
          )
        }

        is PaymentMethod.Mixed ->
        {
          selectedGiftCard = selectedPayment.giftCard
          setSelectedPayment()

          val giftCardBalance =
            TextContainer.Value(
              currencyFormatter.format(selectedPayment.giftCard.balance))
          GiftCardViewState.Applied(
            selectedPayment.giftCard.cardNumber,
            giftCardBalance,
          )
        }

        else ->
          GiftCardViewState.Input()
      }
    }
  }

  fun refreshState(merchantId: String)
  {
    // Gift card state is refreshed before the card list, and the message is computed after both,
    // so it sees the card fields they may have set.
    viewModelScope.launch(dispatcherProvider.main) {
      refreshGiftCardState(merchantId)
      refreshCardListState(merchantId)
      // Tells the user how much is left to pay when the gift card doesn't cover the order
      val giftCardMessage =
        if (selectedGiftCard == null) TextContainer.Empty
        else
        {
          val total = orderInfo.order.displayTotalAmount
          // With total 30 and balance 12 this gives 18. If no credit card is chosen, the message
          // shows the formatted 18.
          val remainingAfterGiftCard = total - selectedGiftCard!!.balance

          if (remainingAfterGiftCard > BigDecimal.ZERO && selectedCreditCard == null)
          {
            val remaining =
              currencyFormatter.format(remainingAfterGiftCard)
            TextContainer.Res(R.string.payment_you_are_still_missing, remaining)
          }
          else TextContainer.Empty
        }

      // copy keeps the cards and enabled flag just written by refreshCardListState, which replaced
      // the whole state without a message.
      _cardListViewState.value =
        _cardListViewState.value?.copy(messageText = giftCardMessage)
    }
  }

  suspend fun registerSelectedPaymentOption()
  {
    val paymentMethod = _selectedPayment.value
    // A null selection is logged and skipped, so onContinueButtonClicked still navigates back.
    if (paymentMethod != null)
    {
      setOrderPaymentMethodUseCase.run(paymentMethod)
    }
    else
    {
      Timber.w("No payment method is selected, ignoring update")
    }
  }

  // Combines both cards when the gift card alone can't pay for the order
  fun setSelectedPayment()
  {
    val selectedGiftCard = selectedGiftCard
    val selectedCreditCard = selectedCreditCard
    val enough = isSufficient(selectedGiftCard)
    // With total 25, a balance of 10 and a credit card chosen, the result is Mixed. A balance of
    // 30 gives the gift card alone and ignores the credit card. A balance of 10 with no credit
    // card falls to else and gives null.
    _selectedPayment.value = when
    {
      selectedCreditCard != null &&
        selectedGiftCard != null &&
        !enough -> PaymentMethod.Mixed(selectedCreditCard, selectedGiftCard)

      selectedGiftCard != null && enough -> selectedGiftCard
      else -> selectedCreditCard
    }
  }
}
