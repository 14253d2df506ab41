/*
 * Moves a Room database from schema 10 to 11. It creates the new customer, card, category and
 * merchant tables and their indexes, copies cards and one customer out of the old model tables,
 * and then drops the old tables. Merchant detail tables reference merchants through foreign keys
 * that cascade on delete. The statements run in the order written, so the copies read the old
 * tables before they are dropped.
 */
package com.cylerix.mobile.android.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room applies this object when it opens a database stored at version 10 and the current version
 * is 11.
 */
val MIGRATION_10_11 = object : Migration(10, 11) {

    // Every table and index is created with IF NOT EXISTS, so an object that already exists is
    // left as it is and does not fail the step.
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqliteDatabase = database

        // create new tables
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `customers` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `full_name` TEXT, `developer_mode` INTEGER NOT NULL, `pin` TEXT, `zip_code` TEXT, `phone` TEXT, `birthday` TEXT, `is_log_exceptions` INTEGER, `facebook_profile_id` TEXT, `card_code` INTEGER, `card_token` TEXT, `is_password_set` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_customers_email` ON `customers` (`email`)")

        // The key is code alone, so a card code can appear only once, even across different
        // customers. Where foreign keys are enforced, deleting a customer also removes its cards.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`customer_id` TEXT NOT NULL, `code` TEXT NOT NULL, `token` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`code`), FOREIGN KEY(`customer_id`) REFERENCES `customers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_cards_customer_email` ON `cards` (`customer_id`)")

        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`root_alias` TEXT NOT NULL, `alias` TEXT NOT NULL, `root_title` TEXT, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`alias`))")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_alias` ON `categories` (`alias`)")

        // Images, rewards, deals, review sites, reviews, weekly hours and services all point at
        // this table's id.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `merchants` (`id` TEXT NOT NULL, `logo` TEXT, `title` TEXT NOT NULL, `categoryName` TEXT, `categoryAlias` TEXT, `categoryRootAlias` TEXT, `categoryImageUrl` TEXT, `program` TEXT NOT NULL, `address` TEXT, `street` TEXT, `city` TEXT, `region` TEXT, `country` TEXT, `postalCode` TEXT, `phone` TEXT, `web` TEXT, `bookNowUrl` TEXT, `facebook` TEXT, `twitter` TEXT, `spotsEarned` INTEGER NOT NULL, `isBirthdayEligible` INTEGER NOT NULL, `lastSwiped` INTEGER, `isCustomer` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `story` TEXT, `numberOfReviews` INTEGER NOT NULL, `rating` REAL NOT NULL, `numberOfDeals` INTEGER NOT NULL, `oloAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_merchants_id` ON `merchants` (`id`)")

        // The key includes isFeatureImage, so one URL can be stored twice for a merchant: once as
        // a feature image (1) and once not (0).
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `images` (`merchant_id` TEXT NOT NULL, `caption` TEXT, `url` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `isFeatureImage` INTEGER NOT NULL, PRIMARY KEY(`merchant_id`, `url`, `isFeatureImage`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_images_merchant_id` ON `images` (`merchant_id`)")

        // The key is name alone, so two merchants cannot hold rewards with the same name. A second
        // row with an existing name conflicts.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `rewards` (`merchant_id` TEXT NOT NULL, `name` TEXT NOT NULL, `spotsRequired` INTEGER NOT NULL, PRIMARY KEY(`name`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_rewards_merchant_id` ON `rewards` (`merchant_id`)")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_rewards_name` ON `rewards` (`name`)")

        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `deals` (`merchant_id` TEXT NOT NULL, `dealId` TEXT NOT NULL, `image` TEXT, `dealTitle` TEXT NOT NULL, `type` TEXT NOT NULL, `isClaimed` INTEGER NOT NULL, `validStartDate` INTEGER, `validEndDate` INTEGER, PRIMARY KEY(`dealId`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_deals_merchant_id` ON `deals` (`merchant_id`)")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_deals_dealId` ON `deals` (`dealId`)")

        // The composite key (merchant_id, name) lets each merchant list each site once. The
        // reviews table refers to it by the same pair.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `review_sites` (`merchant_id` TEXT NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `number_of_reviews` INTEGER NOT NULL, PRIMARY KEY(`merchant_id`, `name`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_review_sites_merchant_id` ON `review_sites` (`merchant_id`)")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_review_sites_name` ON `review_sites` (`name`)")

        // Each review must match a review site by (site, merchant_id), and deletes take no action
        // on that link. Deleting the merchant cascades to both tables.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `reviews` (`merchant_id` TEXT NOT NULL, `id` TEXT NOT NULL, `author` TEXT NOT NULL, `date` TEXT NOT NULL, `link` TEXT NOT NULL, `rating` INTEGER NOT NULL, `ratingText` TEXT, `review` TEXT NOT NULL, `site` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`site`, `merchant_id`) REFERENCES `review_sites`(`name`, `merchant_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_reviews_merchant_id` ON `reviews` (`merchant_id`)")

        // Rows get an autoincrement id rather than a natural key, so a merchant can have several
        // rows for the same day.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `weekly_hours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` TEXT NOT NULL, `day` INTEGER NOT NULL, `start_time` TEXT, `end_time` TEXT, FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_weekly_hours_merchant_id` ON `weekly_hours` (`merchant_id`)")

        // The key is service_name alone, so a service name can belong to only one merchant.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `services_and_amenities` (`merchant_id` TEXT NOT NULL, `service_name` TEXT NOT NULL, PRIMARY KEY(`service_name`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        sqliteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_services_and_amenities_merchant_id` ON `services_and_amenities` (`merchant_id`)")

        // data migrations
        sqliteDatabase.execSQL(" INSERT INTO cards SELECT * FROM CardModel")
        // The comma join pairs every CustomerModel row with every CardModel row, and LIMIT 1 keeps
        // the first pair. At most one customer is written, and none if either old table is empty.
        // A null engineeringOptionsEnabled becomes 0 to satisfy developer_mode NOT NULL. A null
        // first or last name makes full_name null. The card code is cast to an integer, and
        // is_password_set starts at 0. The cards copy above uses SELECT *, so CardModel's columns
        // must line up by position with customer_id, code, token and status.
        sqliteDatabase.execSQL(
            "INSERT INTO customers\n" +
                "    (id, email, full_name, developer_mode, pin, zip_code, phone, birthday, is_log_exceptions, facebook_profile_id, card_code, card_token, is_password_set)\n" +
                "SELECT\n" +
                "    cust.id, cust.email, (firstName || \" \" || lastName) as full_name, ifnull(engineeringOptionsEnabled, 0), pin, zipCode, phone, birthday, isLogExceptionsEnabled, facebookProfileId, CAST(card.code as INT), card.token, 0\n" +
                "FROM CustomerModel cust, CardModel card LIMIT 1"
        )

        // delete old tables
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS SearchLocationModel")
        // The copies above read CardModel and CustomerModel, so these drops must come after them.
        // SearchLocationModel is dropped without being copied.
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS CardModel")
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS CustomerModel")
    }
}
