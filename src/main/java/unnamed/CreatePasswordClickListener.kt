/*
 * Forwards a click to one of two optional callbacks on a CreatePasswordView, with id 0 for not-now
 * and id 1 for create-password; an unset callback makes the click do nothing.
 */
package unnamed

import android.view.View
import com.cylerix.mobile.android.views.CreatePasswordView

class CreatePasswordClickListener(val id: Int, val view: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
      when (id) {
        0 -> {
            (view as CreatePasswordView).onNotNowButtonClickListener?.invoke()
        }
        1 -> {
            (view as CreatePasswordView).onCreatePasswordClickListener?.invoke()
        }
        else -> throw NullPointerException()
      }
    }
}
