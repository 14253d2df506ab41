/*
 * Exposes a live count of unclaimed deals from merchants the user is a customer of. At
 * construction it builds a count query against the database behind the repository's deal DAO. It
 * wraps that query in a Room flow that re-runs whenever the merchants or deals tables change. The
 * flow becomes LiveData, collected on the provider's io dispatcher while observed.
 */
package com.cylerix.mobile.android.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.persistence.GetFirstIntegerCallable
import com.cylerix.mobile.android.persistence.DealDao_Impl
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import java.util.concurrent.Callable

class MainViewModel(
    merchantRepository: MerchantRepository,
    dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    // Number of unclaimed deals offered by merchants the user is a customer of
    val dealCount: LiveData<Int>

    init {
        // The DAO must be a DealDao_Impl at runtime because its __db field is needed to build the
        // flow; any other implementation fails this cast with a ClassCastException.
        val dealDao = merchantRepository.dealDao as DealDao_Impl
        // The second argument, 0, is the number of bind parameters, since the SQL has no
        // placeholders.
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT count(*) FROM merchants m \n        INNER JOIN deals d ON m.id = d.merchant_id \n        WHERE m.isCustomer = 1 \n        AND d.isClaimed = 0 \n        ",
            0
        )
        // false runs the callable outside a transaction; the table array sets what triggers a
        // re-query, so claiming a deal or changing customer status re-emits the count.
        dealCount = CoroutinesRoom.createFlow(
            dealDao.__db, false, arrayOf("merchants", "deals"),
            @Suppress("UNCHECKED_CAST") (GetFirstIntegerCallable(dealDao, query) as Callable<Int>)
        ).asLiveData(dispatcherProvider.io)
    }

}
