package com.cylerix.mobile.android.persistence

import androidx.room.Dao

@Dao
interface ServicesAndAmenitiesDao
