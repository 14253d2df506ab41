/*
 * Supplies categories from the local cache and, for a blank query only, refreshes them from the
 * authenticated service, so a blank query can emit twice: cache first, then network.
 */
package com.cylerix.mobile.android.domain

import com.cylerix.mobile.android.MobileService
import com.cylerix.mobile.android.persistence.Category
import com.cylerix.mobile.android.persistence.CategoryDao
import com.cylerix.mobile.android.requests.EmptyBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryRepository(
    private val categoryDao: CategoryDao,
    private val mobileAuthenticatedClient: MobileService.Authenticated
) {

    suspend fun getAll(query: String): Flow<List<Category>> =
        flow {
            // A search term with no matches emits an empty list; a blank query with an empty cache
            // emits nothing here and waits for the network result.
            categoryDao.getAll(query)
                .takeIf { list -> list.isNotEmpty() || !query.isBlank() }
                ?.also { list -> emit(list) }

            // Don't fetch from network for search query
            if (!query.isBlank()) return@flow

            val results = mobileAuthenticatedClient.categoriesList(EmptyBody()).categories.map {
                Category(
                    it.rootAlias,
                    it.alias,
                    it.rootTitle,
                    it.title,
                    it.imageUrl)
            }
            // Replaces the whole cache, so later reads and getByAlias see only the fetched
            // categories.
            categoryDao.deleteAllAndInsert(results)
            emit(results)
        }

    /**
     * The cached category with this alias; null for a null alias or one not cached.
     */
    suspend fun getByAlias(alias: String?): Category? = categoryDao.getByAlias(alias)
}
