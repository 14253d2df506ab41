package com.cylerix.mobile.android.persistence

import androidx.room.Dao

/**
 * Declares no queries; Room still generates the implementation returned by customerDao().
 */
@Dao
interface CustomerDao
