/*
 * clears the search view model's no-internet error flag with postValue (id 0) or asks it to retry
 * (id 1), and other ids throw NullPointerException
 */
package unnamed

import com.cylerix.mobile.android.discovery.search.SearchFragment

class SearchNoInternetRetryAction(private val id: Int, private val target: Any) : Function0<Unit> {
  public override fun invoke(): Unit {
    when (id) {
      0 -> (target as SearchFragment).searchViewModel._noInternetErrorState.postValue(false)
      1 -> {val searchViewModel = (target as SearchFragment).searchViewModel
         searchViewModel.onNoInternetTryAgainClicked()}
      else -> throw NullPointerException()
}
}

}
