/*
 * Builds a database file by hand in the version 10 layout, holding one customer, one card and one
 * search location. It then opens that file through Room with MIGRATION_10_11 and checks the
 * migrated customer, the new cards table, the schema version and that the old tables are gone.
 * createVersion10Database must run before the builder, because Room decides which migration to run
 * from the file's user_version when it first opens it. With fallbackToDestructiveMigration, a
 * missing migration path would recreate the tables empty instead of failing, so the customer null
 * check is what catches it.
 */
package com.cylerix.mobile.android.persistence

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.cylerix.mobile.android.persistence.migration.MIGRATION_10_11
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A database left by version 10 of the app (the tables that MIGRATION_10_11 reads and drops),
 * opened by the app's AppDatabase as databaseModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Migration10To11Test {

    private val context = RuntimeEnvironment.getApplication()

    private fun createVersion10Database() {
        // getDatabasePath gives the file Room will open under NAME; mkdirs creates the databases
        // directory in case it does not exist yet.
        val file = context.getDatabasePath(NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE CustomerModel (id TEXT NOT NULL, email TEXT NOT NULL, firstName TEXT, lastName TEXT, " +
                    "engineeringOptionsEnabled INTEGER, pin TEXT, zipCode TEXT, phone TEXT, birthday TEXT, " +
                    "isLogExceptionsEnabled INTEGER, facebookProfileId TEXT, PRIMARY KEY(id))",
            )
            db.execSQL(
                "CREATE TABLE CardModel (customerId TEXT NOT NULL, code TEXT NOT NULL, token TEXT NOT NULL, " +
                    "status TEXT NOT NULL, PRIMARY KEY(code))",
            )
            db.execSQL("CREATE TABLE SearchLocationModel (name TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, PRIMARY KEY(name))")
            // Room keeps its schema identity hash in room_master_table, so this row gives the file
            // the shape of a database Room made.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table (id, identity_hash) VALUES (42, 'version-10')")
            // Values go in column order: engineeringOptionsEnabled is null, birthday is ISO text
            // and isLogExceptionsEnabled is 1. The assertions expect these to read back as false,
            // a LocalDate and true.
            db.execSQL(
                "INSERT INTO CustomerModel VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf("70001", "alex.rivera@example.com", "Alex", "Rivera", null, "1234", "60601",
                    "3125550199", "1990-05-14", 1, null),
            )
            // The card code is stored as the text 0042. The customer's cardCode is expected as the
            // number 42, while the cards table keeps the text unchanged.
            db.execSQL("INSERT INTO CardModel VALUES (?, ?, ?, ?)", arrayOf("70001", "0042", "lc-70001-1", "active"))
            db.execSQL("INSERT INTO SearchLocationModel VALUES (?, ?, ?)", arrayOf("Lakeport", 41.88, -87.61))
            // user_version 10 is what makes Room run MIGRATION_10_11 when it opens the file as
            // version 11.
            db.version = 10
        }
    }

    @Test
    fun version10DataIsMigratedTo11() = runBlocking {
        createVersion10Database()

        // Room opens the file lazily, so the migration runs on the first DAO call below, not in
        // build().
        val database = Room.databaseBuilder(context, AppDatabase::class.java, NAME)
            .addMigrations(MIGRATION_10_11)
            .fallbackToDestructiveMigration()
            .build()
        try {
            val customer = database.customerDao().getCurrentCustomer()
            assertNotNull("the version 10 customer was lost", customer)
            customer!!
            assertEquals("70001", customer.id)
            assertEquals("alex.rivera@example.com", customer.email)
            // fullName is expected to be firstName and lastName joined by one space.
            assertEquals("Alex Rivera", customer.fullName)
            assertFalse(customer.engineeringOptionsEnabled)
            assertEquals(LocalDate.of(1990, 5, 14), customer.birthday)
            assertEquals(true, customer.isLogExceptions)
            assertEquals(42, customer.cardCode)
            assertEquals("lc-70001-1", customer.cardToken)
            assertFalse(customer.isPasswordSet)

            val db = database.openHelper.readableDatabase
            // Reads the new table through SQL rather than an entity, so the renamed customer_id
            // column and the stored values are checked as written.
            db.query("SELECT customer_id, code, token, status FROM cards").use { cards ->
                assertEquals(1, cards.count)
                cards.moveToFirst()
                // Every column is read with getString, so the code must come back as 0042 with its
                // leading zeros.
                assertEquals(listOf("70001", "0042", "lc-70001-1", "active"), (0..3).map { cards.getString(it) })
            }
            // Room has checked every table against the version 11 entities on opening.
            assertEquals(11, db.version)
            // sqlite_master lists every table; a count of 0 for the three version 10 names shows
            // the migration dropped them.
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('CustomerModel', 'CardModel', 'SearchLocationModel')")
                .use { assertEquals("old tables left behind", 0, it.count) }
        } finally {
            database.close()
        }
    }

    private companion object {
        /**
         * Shared by the hand-built file and the Room builder, so both open the same file.
         */
        const val NAME = "CyleRix.db"
    }
}
