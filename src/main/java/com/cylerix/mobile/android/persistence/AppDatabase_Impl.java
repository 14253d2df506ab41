/*
 * Builds and opens the app's SQLite database of eleven tables, and hands out the data access
 * objects that read and write them. createOpenHelper wraps a delegate in RoomOpenHelper: the
 * delegate creates or drops the tables, switches on foreign keys at open and checks the schema
 * after a migration. createInvalidationTracker lists the same eleven tables, so queries observing
 * them are refreshed when they change. clearAllTables empties every table in one transaction, and
 * each DAO getter builds its DAO once on first use. All DAOs share this one database instance.
 */
package com.cylerix.mobile.android.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of AppDatabase, schema version 11. The CREATE statements are those of
 * MIGRATION_10_11, so a migrated database and a new one end up with the same tables, and
 * onValidateSchema checks each table against them after a migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the CustomerDao built on the first customerDao() call and stays null until then. The
  // field is volatile because customerDao() reads it outside the lock, and without volatile a
  // thread could see the reference before the DAO is fully constructed. The other eight DAO fields
  // below follow the same rule.
  private volatile CustomerDao _customerDao;

  private volatile MerchantDao _merchantDao;

  private volatile WeeklyHoursDao _weeklyHoursDao;

  private volatile ServicesAndAmenitiesDao _servicesAndAmenitiesDao;

  private volatile RewardDao _rewardDao;

  private volatile CategoryDao _categoryDao;

  // Built lazily by reviewDao(). AllReviewsViewModel calls
  // database.reviewDao().getPagedReviews(merchantId) for its paged list, so this DAO serves that
  // screen's data source.
  private volatile ReviewDao _reviewDao;

  private volatile ImageDao _imageDao;

  private volatile DealDao _dealDao;

  // Called with the configuration assembled by the database builder. It returns the open helper
  // through which every connection to this database is made, so all of the create, open, migrate
  // and validate hooks below run through it.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 11 passed to Delegate is the schema version. RoomOpenHelper compares it with the version
    // stored in the file to choose between onCreate, a migration followed by onValidateSchema, or
    // a plain open. The two strings passed as the last constructor arguments are the same value
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Runs for a new database file, and again after dropAllTables during a destructive
      // migration. Each statement uses IF NOT EXISTS, so a table that already exists does not
      // abort the rest of the setup.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Customers are keyed by id. email is indexed but not unique, so lookups by email avoid a
        // full scan while two rows may still share an address.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customers` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `full_name` TEXT, `developer_mode` INTEGER NOT NULL, `pin` TEXT, `zip_code` TEXT, `phone` TEXT, `birthday` TEXT, `is_log_exceptions` INTEGER, `facebook_profile_id` TEXT, `card_code` INTEGER, `card_token` TEXT, `is_password_set` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_customers_email` ON `customers` (`email`)");
        // Cards are keyed by code. The cascade means deleting a customer row also deletes that
        // customer's cards, as long as foreign keys are on (see onOpen).
        db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`customer_id` TEXT NOT NULL, `code` TEXT NOT NULL, `token` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`code`), FOREIGN KEY(`customer_id`) REFERENCES `customers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cards_customer_email` ON `cards` (`customer_id`)");
        // Categories have no foreign keys, so rows here are neither removed by nor block deletes
        // in other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`root_alias` TEXT NOT NULL, `alias` TEXT NOT NULL, `root_title` TEXT, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`alias`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_alias` ON `categories` (`alias`)");
        // Merchants are the parent table for images, rewards, deals, review_sites, reviews,
        // weekly_hours and services_and_amenities. Each of those seven declares ON DELETE CASCADE
        // on merchant_id, so deleting one merchant row removes all of its rows in those tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `merchants` (`id` TEXT NOT NULL, `logo` TEXT, `title` TEXT NOT NULL, `categoryName` TEXT, `categoryAlias` TEXT, `categoryRootAlias` TEXT, `categoryImageUrl` TEXT, `program` TEXT NOT NULL, `address` TEXT, `street` TEXT, `city` TEXT, `region` TEXT, `country` TEXT, `postalCode` TEXT, `phone` TEXT, `web` TEXT, `bookNowUrl` TEXT, `facebook` TEXT, `twitter` TEXT, `spotsEarned` INTEGER NOT NULL, `isBirthdayEligible` INTEGER NOT NULL, `lastSwiped` INTEGER, `isCustomer` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `story` TEXT, `numberOfReviews` INTEGER NOT NULL, `rating` REAL NOT NULL, `numberOfDeals` INTEGER NOT NULL, `oloAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_merchants_id` ON `merchants` (`id`)");
        // The key spans merchant_id, url and isFeatureImage. The same url can therefore be stored
        // twice for one merchant, once with isFeatureImage 0 and once with 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`merchant_id` TEXT NOT NULL, `caption` TEXT, `url` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `isFeatureImage` INTEGER NOT NULL, PRIMARY KEY(`merchant_id`, `url`, `isFeatureImage`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_images_merchant_id` ON `images` (`merchant_id`)");
        // The primary key is name alone; merchant_id only links a reward to its merchant and has
        // an index of its own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rewards` (`merchant_id` TEXT NOT NULL, `name` TEXT NOT NULL, `spotsRequired` INTEGER NOT NULL, PRIMARY KEY(`name`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_rewards_merchant_id` ON `rewards` (`merchant_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_rewards_name` ON `rewards` (`name`)");
        // Deals are keyed by dealId. validStartDate and validEndDate are nullable INTEGER columns,
        // so a deal may lack either bound.
        db.execSQL("CREATE TABLE IF NOT EXISTS `deals` (`merchant_id` TEXT NOT NULL, `dealId` TEXT NOT NULL, `image` TEXT, `dealTitle` TEXT NOT NULL, `type` TEXT NOT NULL, `isClaimed` INTEGER NOT NULL, `validStartDate` INTEGER, `validEndDate` INTEGER, PRIMARY KEY(`dealId`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_deals_merchant_id` ON `deals` (`merchant_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_deals_dealId` ON `deals` (`dealId`)");
        // The composite key (merchant_id, name) is what the reviews table's two-column foreign key
        // points at. A column list with the same columns is needed for SQLite to accept that
        // reference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `review_sites` (`merchant_id` TEXT NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `number_of_reviews` INTEGER NOT NULL, PRIMARY KEY(`merchant_id`, `name`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_review_sites_merchant_id` ON `review_sites` (`merchant_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_review_sites_name` ON `review_sites` (`name`)");
        // Reviews carry two foreign keys. (site, merchant_id) points at review_sites(name,
        // merchant_id) with NO ACTION, so deleting a review site while reviews still reference it
        // fails when foreign keys are on. The merchant key cascades as usual.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reviews` (`merchant_id` TEXT NOT NULL, `id` TEXT NOT NULL, `author` TEXT NOT NULL, `date` TEXT NOT NULL, `link` TEXT NOT NULL, `rating` INTEGER NOT NULL, `ratingText` TEXT, `review` TEXT NOT NULL, `site` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`site`, `merchant_id`) REFERENCES `review_sites`(`name`, `merchant_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reviews_merchant_id` ON `reviews` (`merchant_id`)");
        // This is the only table with an AUTOINCREMENT integer id. Nothing makes (merchant_id,
        // day) unique, so a merchant can have several rows for one day. start_time and end_time
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_hours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` TEXT NOT NULL, `day` INTEGER NOT NULL, `start_time` TEXT, `end_time` TEXT, FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_weekly_hours_merchant_id` ON `weekly_hours` (`merchant_id`)");
        // Keyed by service_name alone, with merchant_id indexed separately for lookups and
        // cascading deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services_and_amenities` (`merchant_id` TEXT NOT NULL, `service_name` TEXT NOT NULL, PRIMARY KEY(`service_name`), FOREIGN KEY(`merchant_id`) REFERENCES `merchants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_services_and_amenities_merchant_id` ON `services_and_amenities` (`merchant_id`)");
        // room_master_table is kept outside the app's tables and holds a single row with id 42.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same hash that is passed to RoomOpenHelper below. On later opens the stored
        // value is compared with the expected one to detect a file whose schema does not belong to
        // this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b009d97d46351936e10d8a9ecb78855b')");
      }

      // Used only when a destructive migration is chosen. Every app table is dropped, then the
      // registered callbacks are told through onDestructiveMigration, and createAllTables rebuilds
      // the empty tables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `customers`");
        db.execSQL("DROP TABLE IF EXISTS `cards`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `merchants`");
        db.execSQL("DROP TABLE IF EXISTS `images`");
        db.execSQL("DROP TABLE IF EXISTS `rewards`");
        db.execSQL("DROP TABLE IF EXISTS `deals`");
        db.execSQL("DROP TABLE IF EXISTS `review_sites`");
        db.execSQL("DROP TABLE IF EXISTS `reviews`");
        db.execSQL("DROP TABLE IF EXISTS `weekly_hours`");
        db.execSQL("DROP TABLE IF EXISTS `services_and_amenities`");
        // Copying mCallbacks into a local gives the null check and the loop the same list. The
        // list is null when the builder registered no callbacks, and then no callback runs.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only after createAllTables on a new file. It only forwards to callbacks, which could
      // seed data into the fresh tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // The order matters here. mDatabase is set first, and foreign keys and the invalidation
      // tracker are set up before the callbacks run, so callbacks see a fully prepared connection.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // The tables declare foreign keys, which SQLite enforces only when this is on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection so that writes to the eleven tables listed
        // in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step and clears full-text-search sync triggers, so a migration
      // can change tables without those triggers interfering.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs doing after migrations, because onValidateSchema does the checking.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after migrations. It compares each table's real columns, foreign keys and indices
      // with the expected ones, in table order, and returns failure with an Expected/Found report
      // at the first mismatch.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity 13 is the column count of customers. A TableInfo.Column takes the name, SQL
        // type, NOT NULL flag, primary-key position, default value and origin.
        final HashMap<String, TableInfo.Column> _columnsCustomers = new HashMap<String, TableInfo.Column>(13);
        // The 1 is the column's position in the primary key, and 0 on the other columns means they
        // are not part of the key. The true matches NOT NULL in the CREATE statement.
        _columnsCustomers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("developer_mode", new TableInfo.Column("developer_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("is_log_exceptions", new TableInfo.Column("is_log_exceptions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("facebook_profile_id", new TableInfo.Column("facebook_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("card_code", new TableInfo.Column("card_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("card_token", new TableInfo.Column("card_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("is_password_set", new TableInfo.Column("is_password_set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // customers has no foreign keys, but the empty set is still needed because the table
        // comparison includes foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomers = new HashSet<TableInfo.Index>(1);
        // The false marks the index as non-unique, and "ASC" is the order of its one column, as in
        // the CREATE INDEX for customers.email.
        _indicesCustomers.add(new TableInfo.Index("index_customers_email", false, Arrays.asList("email"), Arrays.asList("ASC")));
        final TableInfo _infoCustomers = new TableInfo("customers", _columnsCustomers, _foreignKeysCustomers, _indicesCustomers);
        // Reads the table as it actually is in the file after migration, including columns, keys
        // and indices.
        final TableInfo _existingCustomers = TableInfo.read(db, "customers");
        // Any difference fails the check. For example, a migration that left full_name NOT NULL
        // gives a column whose flag is true where false is expected.
        if (!_infoCustomers.equals(_existingCustomers)) {
          // The report names the table and its entity class and prints both schemas.
          // RoomOpenHelper then refuses the migrated database.
          return new RoomOpenHelper.ValidationResult(false, "customers(com.cylerix.mobile.android.persistence.CustomerEntity).\n"
                  + " Expected:\n" + _infoCustomers + "\n"
                  + " Found:\n" + _existingCustomers);
        }
        final HashMap<String, TableInfo.Column> _columnsCards = new HashMap<String, TableInfo.Column>(4);
        _columnsCards.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCards = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. They mirror cards.customer_id referencing
        // customers.id with CASCADE on delete.
        _foreignKeysCards.add(new TableInfo.ForeignKey("customers", "CASCADE", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCards = new HashSet<TableInfo.Index>(1);
        // The expected index name must match the one in the CREATE INDEX statement exactly, even
        // though the indexed column is customer_id.
        _indicesCards.add(new TableInfo.Index("index_cards_customer_email", false, Arrays.asList("customer_id"), Arrays.asList("ASC")));
        final TableInfo _infoCards = new TableInfo("cards", _columnsCards, _foreignKeysCards, _indicesCards);
        final TableInfo _existingCards = TableInfo.read(db, "cards");
        if (!_infoCards.equals(_existingCards)) {
          return new RoomOpenHelper.ValidationResult(false, "cards(com.cylerix.mobile.android.persistence.CardEntity).\n"
                  + " Expected:\n" + _infoCards + "\n"
                  + " Found:\n" + _existingCards);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsCategories.put("root_alias", new TableInfo.Column("root_alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // alias is the sole primary-key column, position 1, as in PRIMARY KEY(`alias`).
        _columnsCategories.put("alias", new TableInfo.Column("alias", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("root_title", new TableInfo.Column("root_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        _indicesCategories.add(new TableInfo.Index("index_categories_alias", false, Arrays.asList("alias"), Arrays.asList("ASC")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.cylerix.mobile.android.persistence.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Thirty merchant columns are expected. A migration that adds or drops any column fails
        // this check.
        final HashMap<String, TableInfo.Column> _columnsMerchants = new HashMap<String, TableInfo.Column>(30);
        _columnsMerchants.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("categoryAlias", new TableInfo.Column("categoryAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("categoryRootAlias", new TableInfo.Column("categoryRootAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("categoryImageUrl", new TableInfo.Column("categoryImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("program", new TableInfo.Column("program", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("web", new TableInfo.Column("web", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("bookNowUrl", new TableInfo.Column("bookNowUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("spotsEarned", new TableInfo.Column("spotsEarned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("isBirthdayEligible", new TableInfo.Column("isBirthdayEligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("lastSwiped", new TableInfo.Column("lastSwiped", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("isCustomer", new TableInfo.Column("isCustomer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("story", new TableInfo.Column("story", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("numberOfReviews", new TableInfo.Column("numberOfReviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchants.put("numberOfDeals", new TableInfo.Column("numberOfDeals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last merchant column. It is NOT NULL like the other boolean-like INTEGER flags in
        // this table.
        _columnsMerchants.put("oloAvailable", new TableInfo.Column("oloAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchants = new HashSet<TableInfo.Index>(1);
        _indicesMerchants.add(new TableInfo.Index("index_merchants_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMerchants = new TableInfo("merchants", _columnsMerchants, _foreignKeysMerchants, _indicesMerchants);
        final TableInfo _existingMerchants = TableInfo.read(db, "merchants");
        if (!_infoMerchants.equals(_existingMerchants)) {
          return new RoomOpenHelper.ValidationResult(false, "merchants(com.cylerix.mobile.android.persistence.Merchant).\n"
                  + " Expected:\n" + _infoMerchants + "\n"
                  + " Found:\n" + _existingMerchants);
        }
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(5);
        // merchant_id is primary-key position 1. url at 2 and isFeatureImage at 3 follow the order
        // in PRIMARY KEY(`merchant_id`, `url`, `isFeatureImage`).
        _columnsImages.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("url", new TableInfo.Column("url", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("isFeatureImage", new TableInfo.Column("isFeatureImage", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysImages.add(new TableInfo.ForeignKey("merchants", "CASCADE", "NO ACTION", Arrays.asList("merchant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(1);
        _indicesImages.add(new TableInfo.Index("index_images_merchant_id", false, Arrays.asList("merchant_id"), Arrays.asList("ASC")));
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(db, "images");
        if (!_infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(com.cylerix.mobile.android.persistence.Image).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        final HashMap<String, TableInfo.Column> _columnsRewards = new HashMap<String, TableInfo.Column>(3);
        _columnsRewards.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("spotsRequired", new TableInfo.Column("spotsRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewards = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRewards.add(new TableInfo.ForeignKey("merchants", "CASCADE", "NO ACTION", Arrays.asList("merchant_id"), Arrays.asList("id")));
        // rewards expects two indices, one for merchant_id and one for name, and both must be
        // present.
        final HashSet<TableInfo.Index> _indicesRewards = new HashSet<TableInfo.Index>(2);
        _indicesRewards.add(new TableInfo.Index("index_rewards_merchant_id", false, Arrays.asList("merchant_id"), Arrays.asList("ASC")));
        _indicesRewards.add(new TableInfo.Index("index_rewards_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoRewards = new TableInfo("rewards", _columnsRewards, _foreignKeysRewards, _indicesRewards);
        final TableInfo _existingRewards = TableInfo.read(db, "rewards");
        if (!_infoRewards.equals(_existingRewards)) {
          return new RoomOpenHelper.ValidationResult(false, "rewards(com.cylerix.mobile.android.persistence.Reward).\n"
                  + " Expected:\n" + _infoRewards + "\n"
                  + " Found:\n" + _existingRewards);
        }
        final HashMap<String, TableInfo.Column> _columnsDeals = new HashMap<String, TableInfo.Column>(8);
        _columnsDeals.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("dealId", new TableInfo.Column("dealId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("dealTitle", new TableInfo.Column("dealTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("isClaimed", new TableInfo.Column("isClaimed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The nullable date columns are checked with NOT NULL false, so a migration that made them
        // required would fail here.
        _columnsDeals.put("validStartDate", new TableInfo.Column("validStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("validEndDate", new TableInfo.Column("validEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeals = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeals.add(new TableInfo.ForeignKey("merchants", "CASCADE", "NO ACTION", Arrays.asList("merchant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeals = new HashSet<TableInfo.Index>(2);
        _indicesDeals.add(new TableInfo.Index("index_deals_merchant_id", false, Arrays.asList("merchant_id"), Arrays.asList("ASC")));
        _indicesDeals.add(new TableInfo.Index("index_deals_dealId", false, Arrays.asList("dealId"), Arrays.asList("ASC")));
        final TableInfo _infoDeals = new TableInfo("deals", _columnsDeals, _foreignKeysDeals, _indicesDeals);
        final TableInfo _existingDeals = TableInfo.read(db, "deals");
        if (!_infoDeals.equals(_existingDeals)) {
          return new RoomOpenHelper.ValidationResult(false, "deals(com.cylerix.mobile.android.persistence.Deal).\n"
                  + " Expected:\n" + _infoDeals + "\n"
                  + " Found:\n" + _existingDeals);
        }
        final HashMap<String, TableInfo.Column> _columnsReviewSites = new HashMap<String, TableInfo.Column>(4);
        // merchant_id and name take key positions 1 and 2. They match PRIMARY KEY(`merchant_id`,
        // `name`) and the column pair that reviews references.
        _columnsReviewSites.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSites.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSites.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSites.put("number_of_reviews", new TableInfo.Column("number_of_reviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewSites = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReviewSites.add(new TableInfo.ForeignKey("merchants", "CASCADE", "NO ACTION", Arrays.asList("merchant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReviewSites = new HashSet<TableInfo.Index>(2);
        _indicesReviewSites.add(new TableInfo.Index("index_review_sites_merchant_id", false, Arrays.asList("merchant_id"), Arrays.asList("ASC")));
        _indicesReviewSites.add(new TableInfo.Index("index_review_sites_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoReviewSites = new TableInfo("review_sites", _columnsReviewSites, _foreignKeysReviewSites, _indicesReviewSites);
        final TableInfo _existingReviewSites = TableInfo.read(db, "review_sites");
        if (!_infoReviewSites.equals(_existingReviewSites)) {
          return new RoomOpenHelper.ValidationResult(false, "review_sites(com.cylerix.mobile.android.persistence.ReviewSite).\n"
                  + " Expected:\n" + _infoReviewSites + "\n"
                  + " Found:\n" + _existingReviewSites);
        }
        final HashMap<String, TableInfo.Column> _columnsReviews = new HashMap<String, TableInfo.Column>(9);
        _columnsReviews.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("ratingText", new TableInfo.Column("ratingText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("review", new TableInfo.Column("review", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("site", new TableInfo.Column("site", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviews = new HashSet<TableInfo.ForeignKey>(2);
        // Child and parent columns are paired by position: site maps to name and merchant_id to
        // merchant_id. Both actions are NO ACTION.
        _foreignKeysReviews.add(new TableInfo.ForeignKey("review_sites", "NO ACTION", "NO ACTION", Arrays.asList("site", "merchant_id"), Arrays.asList("name", "merchant_id")));
        _foreignKeysReviews.add(new TableInfo.ForeignKey("merchants", "CASCADE", "NO ACTION", Arrays.asList("merchant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReviews = new HashSet<TableInfo.Index>(1);
        _indicesReviews.add(new TableInfo.Index("index_reviews_merchant_id", false, Arrays.asList("merchant_id"), Arrays.asList("ASC")));
        final TableInfo _infoReviews = new TableInfo("reviews", _columnsReviews, _foreignKeysReviews, _indicesReviews);
        final TableInfo _existingReviews = TableInfo.read(db, "reviews");
        if (!_infoReviews.equals(_existingReviews)) {
          return new RoomOpenHelper.ValidationResult(false, "reviews(com.cylerix.mobile.android.persistence.Review).\n"
                  + " Expected:\n" + _infoReviews + "\n"
                  + " Found:\n" + _existingReviews);
        }
        final HashMap<String, TableInfo.Column> _columnsWeeklyHours = new HashMap<String, TableInfo.Column>(5);
        // The integer id is key position 1. It is the AUTOINCREMENT column, and the check does not
        // test that keyword.
        _columnsWeeklyHours.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyHours.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyHours.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyHours.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeklyHours.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeeklyHours = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWeeklyHours.add(new TableInfo.ForeignKey("merchants", "CASCADE", "NO ACTION", Arrays.asList("merchant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWeeklyHours = new HashSet<TableInfo.Index>(1);
        _indicesWeeklyHours.add(new TableInfo.Index("index_weekly_hours_merchant_id", false, Arrays.asList("merchant_id"), Arrays.asList("ASC")));
        final TableInfo _infoWeeklyHours = new TableInfo("weekly_hours", _columnsWeeklyHours, _foreignKeysWeeklyHours, _indicesWeeklyHours);
        final TableInfo _existingWeeklyHours = TableInfo.read(db, "weekly_hours");
        if (!_infoWeeklyHours.equals(_existingWeeklyHours)) {
          return new RoomOpenHelper.ValidationResult(false, "weekly_hours(com.cylerix.mobile.android.persistence.WeeklyHours).\n"
                  + " Expected:\n" + _infoWeeklyHours + "\n"
                  + " Found:\n" + _existingWeeklyHours);
        }
        // The capacity 2 matches the two columns of services_and_amenities.
        final HashMap<String, TableInfo.Column> _columnsServicesAndAmenities = new HashMap<String, TableInfo.Column>(2);
        _columnsServicesAndAmenities.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesAndAmenities.put("service_name", new TableInfo.Column("service_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesAndAmenities = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysServicesAndAmenities.add(new TableInfo.ForeignKey("merchants", "CASCADE", "NO ACTION", Arrays.asList("merchant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesServicesAndAmenities = new HashSet<TableInfo.Index>(1);
        _indicesServicesAndAmenities.add(new TableInfo.Index("index_services_and_amenities_merchant_id", false, Arrays.asList("merchant_id"), Arrays.asList("ASC")));
        final TableInfo _infoServicesAndAmenities = new TableInfo("services_and_amenities", _columnsServicesAndAmenities, _foreignKeysServicesAndAmenities, _indicesServicesAndAmenities);
        final TableInfo _existingServicesAndAmenities = TableInfo.read(db, "services_and_amenities");
        if (!_infoServicesAndAmenities.equals(_existingServicesAndAmenities)) {
          return new RoomOpenHelper.ValidationResult(false, "services_and_amenities(com.cylerix.mobile.android.persistence.ServiceAndAmenities).\n"
                  + " Expected:\n" + _infoServicesAndAmenities + "\n"
                  + " Found:\n" + _existingServicesAndAmenities);
        }
        // Reached only when all eleven tables match, which lets the migrated database be used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b009d97d46351936e10d8a9ecb78855b", "b009d97d46351936e10d8a9ecb78855b");
    // Combines the builder's context and database name with the RoomOpenHelper callback built
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory in the configuration, so the builder decides which
    // SupportSQLiteOpenHelper implementation backs this database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No view or shadow table is declared, so both maps stay empty. Change notifications come only
  // from the eleven tables named here.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE TABLE names. An observed query on a table left out of this
    // list would not be refreshed when that table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "customers","cards","categories","merchants","images","rewards","deals","review_sites","reviews","weekly_hours","services_and_amenities");
  }

  /**
   * Children are deleted before their parents, and foreign keys are deferred to the end of the
   * transaction, so no constraint fails half way.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks are deferred to the commit, so the delete order below cannot fail on a
      // constraint partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // reviews goes first because it references review_sites with NO ACTION.
      _db.execSQL("DELETE FROM `reviews`");
      _db.execSQL("DELETE FROM `review_sites`");
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `rewards`");
      _db.execSQL("DELETE FROM `deals`");
      _db.execSQL("DELETE FROM `weekly_hours`");
      _db.execSQL("DELETE FROM `services_and_amenities`");
      // merchants is cleared only after all seven of its child tables have been emptied.
      _db.execSQL("DELETE FROM `merchants`");
      // cards goes before customers, the table it references.
      _db.execSQL("DELETE FROM `cards`");
      _db.execSQL("DELETE FROM `customers`");
      // categories has no foreign-key links, so its position in this order does not matter.
      _db.execSQL("DELETE FROM `categories`");
      // Without this call, endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even if a delete failed. It writes the write-ahead log back into the
      // main file before the VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // transaction. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the same CustomerDao for the life of this database instance and builds it on first
  // use.
  @Override
  public CustomerDao customerDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_customerDao != null) {
      return _customerDao;
    } else {
      // Checking again under the lock means two threads that both saw null still create only one
      // CustomerDao_Impl.
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as customerDao, for MerchantDao.
  @Override
  public MerchantDao merchantDao() {
    if (_merchantDao != null) {
      return _merchantDao;
    } else {
      synchronized(this) {
        if(_merchantDao == null) {
          _merchantDao = new MerchantDao_Impl(this);
        }
        return _merchantDao;
      }
    }
  }

  // Builds the WeeklyHoursDao once; it works on the weekly_hours table.
  @Override
  public WeeklyHoursDao weeklyHoursDao() {
    if (_weeklyHoursDao != null) {
      return _weeklyHoursDao;
    } else {
      synchronized(this) {
        if(_weeklyHoursDao == null) {
          _weeklyHoursDao = new WeeklyHoursDao_Impl(this);
        }
        return _weeklyHoursDao;
      }
    }
  }

  // ServicesAndAmenitiesDao, created on first call and reused after that.
  @Override
  public ServicesAndAmenitiesDao servicesAndAmenitiesDao() {
    if (_servicesAndAmenitiesDao != null) {
      return _servicesAndAmenitiesDao;
    } else {
      synchronized(this) {
        if(_servicesAndAmenitiesDao == null) {
          _servicesAndAmenitiesDao = new ServicesAndAmenitiesDao_Impl(this);
        }
        return _servicesAndAmenitiesDao;
      }
    }
  }

  // RewardDao follows the same double-checked pattern, locking on this database.
  @Override
  public RewardDao rewardDao() {
    if (_rewardDao != null) {
      return _rewardDao;
    } else {
      synchronized(this) {
        if(_rewardDao == null) {
          _rewardDao = new RewardDao_Impl(this);
        }
        return _rewardDao;
      }
    }
  }

  // CategoryDao is built at most once, even when callers race.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // The ReviewDao returned here is the one AllReviewsViewModel asks for paged reviews.
  @Override
  public ReviewDao reviewDao() {
    if (_reviewDao != null) {
      return _reviewDao;
    } else {
      synchronized(this) {
        if(_reviewDao == null) {
          _reviewDao = new ReviewDao_Impl(this);
        }
        return _reviewDao;
      }
    }
  }

  // ImageDao, created lazily under the database lock.
  @Override
  public ImageDao imageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  // DealDao is the last of the nine lazily created DAOs.
  @Override
  public DealDao dealDao() {
    if (_dealDao != null) {
      return _dealDao;
    } else {
      synchronized(this) {
        if(_dealDao == null) {
          // Reached only by the first caller inside the lock, and the volatile write publishes the
          // new DAO to other threads.
          _dealDao = new DealDao_Impl(this);
        }
        return _dealDao;
      }
    }
  }
}
