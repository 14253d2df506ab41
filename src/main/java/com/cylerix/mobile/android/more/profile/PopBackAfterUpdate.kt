/*
 * Callback given to updateCustomer that pops the back stack of its owner's NavController.
 */
package com.cylerix.mobile.android.more.profile

class PopBackAfterUpdate(val owner: UpdateCustomerOnDismiss) : Function0<Unit> {
  public override fun invoke(): Unit {
    owner.navController.popBackStack()
  }
}
