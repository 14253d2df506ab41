/*
 * handles two tip details actions on a TipDetailsFragment target, where id 0 selects a custom tip
 * and id 1 pops the navigation back stack, and other ids throw NullPointerException
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.cylerix.android.olo.features.checkout.summary.tip.TipDetailsFragment

class TipDetailsCallback(private val id: Int, private val target: Any) : Function0<Unit> {
   override fun invoke() {
      when (id) {
         0 -> {
            (target as TipDetailsFragment).detailsViewModel.onCustomTipSelected()
         }
         1 -> {
            val fragment = target as TipDetailsFragment
            // the view model is looked up before navigating back
            fragment.detailsViewModel
            // popBackStack returns false when there is nothing to pop, and that result is ignored
            // here
            fragment.findNavController().popBackStack()
         }
         else -> {
            throw NullPointerException()
         }
      }
   }
}
