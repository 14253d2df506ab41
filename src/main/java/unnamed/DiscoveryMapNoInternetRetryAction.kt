/*
 * clears the map search model's no-internet error flag (id 0) or asks it to retry (id 1), and any
 * other id throws NullPointerException
 */
package unnamed

import com.cylerix.mobile.android.discovery.DiscoveryMapFragment

class DiscoveryMapNoInternetRetryAction(
  private val id: Int, private val target: Any
) : Function0<Unit> {
  public override fun invoke() {
    when (id) {
      0 -> (target as DiscoveryMapFragment).searchModel._noInternetErrorState.postValue(false)
      1 -> {val searchModel = (target as DiscoveryMapFragment).searchModel
         searchModel.onNoInternetTryAgainClicked()}
      else -> throw NullPointerException()
}
}

}
