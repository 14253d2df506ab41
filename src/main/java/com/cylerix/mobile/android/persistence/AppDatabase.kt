/*
 * Declares the Room database: the eleven listed entity classes become its tables, the converters
 * map java.time values, DealType and DayOfWeek to column types, and Room generates each abstract
 * accessor to return a DAO over those tables.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Raise the version whenever an entity's columns change; exportSchema lets Room write each
 * version's schema to a JSON file.
 */
@Database(
    entities = [
        (CustomerEntity::class),
        (CardEntity::class),
        (Merchant::class),
        (WeeklyHours::class),
        (ServiceAndAmenities::class),
        (Reward::class),
        (Category::class),
        (ReviewSite::class),
        (Review::class),
        (Image::class),
        (Deal::class),
    ],
    version = 11,
    exportSchema = true
)
/**
 * These converters apply to every entity and DAO of this database.
 */
@TypeConverters(
    InstantConverter::class,
    LocalTimeConverter::class,
    LocalDateConverter::class,
    DealTypeConverter::class,
    DayOfWeekConverter::class
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun customerDao(): CustomerDao
    abstract fun merchantDao(): MerchantDao
    abstract fun weeklyHoursDao(): WeeklyHoursDao
    abstract fun servicesAndAmenitiesDao(): ServicesAndAmenitiesDao
    abstract fun rewardDao(): RewardDao
    abstract fun categoryDao(): CategoryDao
    abstract fun reviewDao(): ReviewDao
    abstract fun imageDao(): ImageDao
    abstract fun dealDao(): DealDao
}
