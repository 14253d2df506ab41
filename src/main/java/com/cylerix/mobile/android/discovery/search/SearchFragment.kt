/*
 * Runs the search screen, where one RecyclerView shows either search suggestions or a location
 * picker, swapping adapters according to the view model's locations view state. Typing in the
 * search field and the location field is forwarded to SearchViewModel, and its LiveData streams
 * (suggestions, locations, query, locations view state, no-internet flag) feed the adapters and
 * toolbar back. Both view models come from the host activity's Koin scope, so a chosen category or
 * merchant stays visible to the other screens after this one navigates away. Click callbacks
 * record an analytics event first and then navigate through SearchNavigator.
 */
package com.cylerix.mobile.android.discovery.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.consumer.domain.BookNowClickedEvent
import com.cylerix.consumer.domain.OrderNowClickedEvent
import com.cylerix.consumer.domain.SearchCategoryClickedEvent
import com.cylerix.consumer.domain.SearchTextBusinessClickedEvent
import com.cylerix.consumer.domain.SearchTextCategoryClickedEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentSearchBinding
import com.cylerix.mobile.android.discovery.DiscoveryViewModel
import com.cylerix.mobile.android.discovery.LocationsViewState
import com.cylerix.mobile.android.discovery.SearchViewModel
import com.cylerix.mobile.android.discovery.search.navigator.SearchNavigator
import com.cylerix.mobile.android.discovery.search.navigator.SearchNavigatorImpl
import com.cylerix.mobile.android.persistence.Category
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.utilities.DefaultCategoryIcons
import com.cylerix.mobile.android.views.keyboard.SoftKeyboardController
import com.cylerix.mobile.domain.geo.Location
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import unnamed.SearchFragmentClickListener
import unnamed.SearchNoInternetRetryAction

class SearchFragment : Fragment(R.layout.fragment_search) {

    private val binding by viewBinding(FragmentSearchBinding::bind)

    /**
     * Activity-scoped through sharedViewModel, so the query and category set here outlive this
     * fragment.
     */
    internal val searchViewModel: SearchViewModel by sharedViewModel()
    private val discoveryViewModel: DiscoveryViewModel by sharedViewModel()

    private val args: SearchFragmentArgs by navArgs()
    /**
     * Built on first use from the NavController and host activity, so it is only touched from
     * callbacks that run once the view exists.
     */
    internal val navigator: SearchNavigator by lazyViewLifecycle { SearchNavigatorImpl(findNavController(), requireActivity()) }

    /**
     * Switches to the map before selecting the merchant in the shared discovery view model, so the
     * map screen receives the selection.
     */
    private val onMerchantClickListener: (merchant: Merchant) -> Unit = { merchant ->
        searchViewModel.analyticsTracker.trackEvent(SearchTextBusinessClickedEvent)
        navigator.goToMap()
        discoveryViewModel.selectMerchant(merchant.id)
    }

    private val onOrderNowClickListener: (merchant: Merchant) -> Unit = { merchant ->
        searchViewModel.analyticsTracker.trackEvent(OrderNowClickedEvent("search_results"))
        navigator.goToOnlineOrdering(merchantId = merchant.id)
    }

    /**
     * When bookNowUrl is null, only the analytics event is sent and no navigation happens.
     */
    private val onBookNowClickListener: (Merchant) -> Unit = { merchant: Merchant ->
        searchViewModel.analyticsTracker.trackEvent(BookNowClickedEvent("search_results"))
        merchant.bookNowUrl?.let { navigator.goToWebBrowser(url = it) }
    }

    /**
     * Null or blank typed text, such as "" or "  ", logs SearchCategoryClickedEvent, while "pizza"
     * logs SearchTextCategoryClickedEvent. The category is applied by its rootAlias, not its own
     * alias.
     */
    private val onCategoryClickListener: (Category) -> Unit = { category ->
        val eventType = if (searchViewModel.query.value?.userInput.isNullOrBlank()) {
            SearchCategoryClickedEvent
        } else {
            SearchTextCategoryClickedEvent
        }
        searchViewModel.analyticsTracker.trackEvent(eventType)

        searchViewModel.setCategory(newAlias = category.rootAlias)
        navigator.goBack()
    }

    private val onViewMapClickListener: () -> Unit = {
        navigator.goBack()
    }

    /**
     * Property initializers run top to bottom, so the listener lambdas must stay declared above
     * this adapter or it would receive nulls. Both adapters are created once per fragment instance
     * and reused across view recreation.
     */
    private val searchAdapter = SearchAdapter(
        onMerchantClickListener = onMerchantClickListener,
        onOrderNowClickListener = onOrderNowClickListener,
        onBookNowClickListener = onBookNowClickListener,
        onCategoryClickListener = onCategoryClickListener,
        onViewMapClickListener = onViewMapClickListener
    )

    /**
     * Writes the view model's mutable backing LiveData directly. Nothing changes while no state
     * exists yet, because let on null leaves it null. A null location makes the state observer
     * show the current-location label.
     */
    private val onCurrentLocationClickListener: () -> Unit = {
        // Hides the locations list and goes back to the current location
        val locationsViewState = searchViewModel._locationsViewState
        locationsViewState.value = locationsViewState.value?.let { LocationsViewState(false, null) }
    }

    private val onLocationClickListener: (Location) -> Unit = { location ->
        searchViewModel.onLocationClicked(location)
    }

    /**
     * Attached only while the location field has focus, so location names written by the state
     * observer are not sent back as queries.
     */
    private val onLocationTextChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            searchViewModel.onLocationQueryTextChanged(locationQuery = s.toString())
        }
    }

    private val locationsAdapter = LocationsAdapter(
        onCurrentLocationClickListener = onCurrentLocationClickListener,
        onLocationClickListener = onLocationClickListener
    )

    // Resolved anew on each access, bound to the current view
    private val softKeyboardController: SoftKeyboardController
        get() = get { parametersOf(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard opens as soon as the screen appears, aimed at the search field focused
        // below.
        softKeyboardController.showKeyboard()

        binding.toolbarLayout.toolbar.setupWithNavController(navController = findNavController())
        binding.toolbarLayout.searchInputLayout.startIconDrawable = null
        // Suggestions are the starting adapter, and the locations view state observer may replace
        // it.
        binding.recyclerView.adapter = searchAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard closes only when the user starts dragging the list, not on
                // programmatic or settling scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    softKeyboardController.hideKeyboard()
                }
            }
        })

        binding.toolbarLayout.filterButton.setOnClickListener(SearchFragmentClickListener(0, this))
        binding.toolbarLayout.categoryChip.setOnCloseIconClickListener(SearchFragmentClickListener(1, this))

        with(binding.toolbarLayout.searchView) {
            // Restores the query already held by the shared view model, falling back to empty text
            // when there is none.
            setTextKeepState(searchViewModel.query.value?.userInput ?: "")
            isFocusableInTouchMode = true
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Every edit sends the whole current text, not only the changed part.
                override fun afterTextChanged(s: Editable?) = searchViewModel.onQueryTextChanged(newQueryText = "$s")
            })
            // IME_NULL covers a hardware Enter and IME_ACTION_SEARCH the keyboard's search key.
            // Returning false for any other action leaves it to the default handling.
            setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                when (actionId) {
                    EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH -> {
                        // Hardware Enter arrives on key down and again on key up; key up is
                        // consumed without acting a second time.
                        if (event?.action == KeyEvent.ACTION_UP) return@setOnEditorActionListener true
                        // The query is submitted before going back, so the previous screen reads
                        // the new query from the shared view model.
                        searchViewModel.submitQuery()
                        navigator.goBack()
                        softKeyboardController.hideKeyboard()
                        view.clearFocus()
                        true
                    }
                    else -> false
                }
            }
        }

        // The watcher is added before the state update and removed before it. Since setValue
        // notifies observers at once, gaining focus makes the observer's setText("") reach the
        // view model as an empty location query, while losing focus keeps the restored location
        // name from doing so.
        binding.showResultsNearEditText.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                binding.showResultsNearEditText.addTextChangedListener(onLocationTextChangedListener)
            } else {
                binding.showResultsNearEditText.removeTextChangedListener(onLocationTextChangedListener)
            }
            // The locations list is shown while the location field has focus
            val locationsViewState = searchViewModel._locationsViewState
            // Keeps the previously chosen location and only toggles visibility, and does nothing
            // when no state exists yet.
            locationsViewState.value = locationsViewState.value?.let { LocationsViewState(hasFocus, it.location) }
        }

        searchViewModel.suggestionItems.observe(viewLifecycleOwner) { groupieItems ->
            searchAdapter.submitList(groupieItems)
        }

        searchViewModel.locationItems.observe(viewLifecycleOwner) { result ->
            locationsAdapter.submitList(result)
        }

        searchViewModel.locationsViewState.observe(viewLifecycleOwner) { viewState: LocationsViewState ->
            binding.recyclerView.adapter = if (viewState.visible) locationsAdapter else searchAdapter
            if (viewState.visible) {
                // Clearing the field on opening gives the user an empty location query to type
                // into.
                binding.showResultsNearEditText.setText("")
            } else {
                // Moving focus to the search field first makes the location field lose focus,
                // which detaches its watcher before setText below.
                binding.toolbarLayout.searchView.requestFocus()
                // A null location, as set by the current-location row, shows the current-location
                // string resource instead.
                val locationText = viewState.location?.primaryText?.toString()
                    ?: getString(R.string.search_current_location)
                binding.showResultsNearEditText.setText(locationText)
            }
        }

        searchViewModel.query.observe(viewLifecycleOwner) { query ->
            with(binding.toolbarLayout.categoryChip) {
                // The chip is hidden when no category is set, and its text and icon are only
                // updated when one is present.
                isVisible = query.category != null
                query.category?.let { category ->
                    text = category.title
                    // The icon is looked up from both alias and rootAlias of the category.
                    setChipIconResource(DefaultCategoryIcons.getDrawableResourceId(category.alias, category.rootAlias))
                }
            }
        }

        searchViewModel.noInternetErrorState.observe(viewLifecycleOwner) { errorState ->
            binding.noInternetContainer.isVisible = errorState
        }
        binding.noInternetView.onDismissClickListener = SearchNoInternetRetryAction(0, this)
        binding.noInternetView.onTryAgainClickListener = SearchNoInternetRetryAction(1, this)

        // Called last, after every observer is registered, passing the showResults navigation
        // argument on to the view model.
        searchViewModel.onResultsVisibilityChanged(showResults = args.showResults)
    }
}
