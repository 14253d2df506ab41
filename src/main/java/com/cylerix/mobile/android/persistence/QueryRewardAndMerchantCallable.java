/*
 * Runs a prepared reward-and-merchant join query and turns the first row, if there is one, into a
 * RewardAndMerchant holding a Merchant and a Reward, either of which may be null. Each column
 * position is looked up by name before any row is read. This callable owns the statement: the
 * finally block closes the cursor and releases the statement back to Room whether reading succeeds
 * or throws.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class QueryRewardAndMerchantCallable implements Callable {
    private final RoomSQLiteQuery statement;
    private final RewardDao_Impl dao;

    public QueryRewardAndMerchantCallable(RewardDao_Impl rewardsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = rewardsDao;
        this.statement = roomSQLiteQuery;

    }

    public Object call() throws java.lang.Exception {
        // The false argument tells DBUtil.query not to copy the result into a new cursor, and the
        // trailing null passes no cancellation signal.
        android.database.Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Every index is resolved by name from the SELECT * join of rewards and merchants, so
            // a missing column makes getColumnIndexOrThrow throw before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int categoryAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryAlias");
            int categoryRootAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryRootAlias");
            int categoryImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryImageUrl");
            int programIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int webIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web");
            int bookNowUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookNowUrl");
            int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebook");
            int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twitter");
            int spotsEarnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spotsEarned");
            int isBirthdayEligibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBirthdayEligible");
            int lastSwipedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSwiped");
            int isCustomerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int storyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "story");
            int numberOfReviewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfReviews");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int numberOfDealsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfDeals");
            int oloAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oloAvailable");
            // These last three columns come from the rewards table; all the columns above them
            // come from merchants.
            int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchant_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int spotsRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spotsRequired");
            // This stays null when the query matches no row, so the caller gets null rather than
            // an empty holder.
            RewardAndMerchant rewardAndMerchant = null;
            // Only the first row is read, and any further matching rows are ignored.
            if (cursor.moveToFirst()) {
                Merchant merchant;
                // A LEFT JOIN fills every merchant column with NULL when no merchant id equals the
                // reward's merchant_id, so in that case the merchant stays null instead of being
                // built from nulls. If even one of these columns holds a value, a Merchant is
                // built, and getInt or getDouble on its remaining NULL columns yields 0 on
                // Android's SQLite cursor.
                if (cursor.isNull(idIndex) && cursor.isNull(logoIndex) && cursor.isNull(titleIndex) && cursor.isNull(categoryNameIndex) && cursor.isNull(categoryAliasIndex) && cursor.isNull(categoryRootAliasIndex) && cursor.isNull(categoryImageUrlIndex) && cursor.isNull(programIndex) && cursor.isNull(addressIndex) && cursor.isNull(streetIndex) && cursor.isNull(cityIndex) && cursor.isNull(regionIndex) && cursor.isNull(countryIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(phoneIndex) && cursor.isNull(webIndex) && cursor.isNull(bookNowUrlIndex) && cursor.isNull(facebookIndex) && cursor.isNull(twitterIndex) && cursor.isNull(spotsEarnedIndex) && cursor.isNull(isBirthdayEligibleIndex) && cursor.isNull(lastSwipedIndex) && cursor.isNull(isCustomerIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex) && cursor.isNull(storyIndex) && cursor.isNull(numberOfReviewsIndex) && cursor.isNull(ratingIndex) && cursor.isNull(numberOfDealsIndex) && cursor.isNull(oloAvailableIndex)) {
                    merchant = null;
                } else {
                    boolean _tmpIsBirthdayEligible;
                    // This is only the false default for the ternary in the last constructor
                    // argument; the stored oloAvailable column decides the real value.
                    boolean oloAvailable = false;
                    String id = cursor.getString(idIndex);
                    String logo = cursor.getString(logoIndex);
                    String title = cursor.getString(titleIndex);
                    String categoryName = cursor.getString(categoryNameIndex);
                    String categoryAlias = cursor.getString(categoryAliasIndex);
                    String categoryRootAlias = cursor.getString(categoryRootAliasIndex);
                    String categoryImageUrl = cursor.getString(categoryImageUrlIndex);
                    String programValue = cursor.getString(programIndex);
                    // The stored program text is turned into a Merchant.Program by the converter
                    // the DAO shares.
                    Merchant.Program program = this.dao.__merchantProgramConverter.parse(programValue);
                    String address = cursor.getString(addressIndex);
                    String street = cursor.getString(streetIndex);
                    String city = cursor.getString(cityIndex);
                    String region = cursor.getString(regionIndex);
                    String country = cursor.getString(countryIndex);
                    String postalCode = cursor.getString(postalCodeIndex);
                    String phone = cursor.getString(phoneIndex);
                    String web = cursor.getString(webIndex);
                    String bookNowUrl = cursor.getString(bookNowUrlIndex);
                    String facebook = cursor.getString(facebookIndex);
                    String twitter = cursor.getString(twitterIndex);
                    int spotsEarned = cursor.getInt(spotsEarnedIndex);
                    // SQLite has no boolean type, so flags are stored as integers: any non-zero
                    // value such as 1 reads as true, while 0 or NULL reads as false.
                    if (cursor.getInt(isBirthdayEligibleIndex) != 0) {
                        _tmpIsBirthdayEligible = true;
                    } else {
                        _tmpIsBirthdayEligible = false;
                    }
                    boolean _tmpIsCustomer;
                    // lastSwiped is checked for NULL first because getLong returns 0 for a NULL
                    // column, so the instant converter receives null rather than 0.
                    Long lastSwiped = cursor.isNull(lastSwipedIndex) ? null : Long.valueOf(cursor.getLong(lastSwipedIndex));

                    if (cursor.getInt(isCustomerIndex) != 0) {
                        _tmpIsCustomer = true;
                    } else {
                        _tmpIsCustomer = false;
                    }
                    // Arguments are passed by position in the Merchant constructor's order, so a
                    // new merchants column must be read and passed at the matching place here.
                    merchant = new Merchant(
                            id,
                            logo,
                            title,
                            categoryName,
                            categoryAlias,
                            categoryRootAlias,
                            categoryImageUrl,
                            program,
                            address,
                            street,
                            city,
                            region,
                            country,
                            postalCode,
                            phone,
                            web,
                            bookNowUrl,
                            facebook,
                            twitter,
                            spotsEarned,
                            _tmpIsBirthdayEligible,
                            this.dao.__instantConverter.parse(lastSwiped),
                            _tmpIsCustomer,
                            cursor.getDouble(latitudeIndex),
                            cursor.getDouble(longitudeIndex),
                            cursor.getString(storyIndex),
                            cursor.getInt(numberOfReviewsIndex),
                            cursor.getDouble(ratingIndex),
                            cursor.getInt(numberOfDealsIndex),
                            cursor.getInt(oloAvailableIndex) != 0 ? true : oloAvailable);
                }
                // The Reward is null only when merchant_id, name and spotsRequired are all NULL.
                // With the statement built by getRewardAndMerchant, only rows with a non-null
                // rewards.name can match, so a row found here always yields a Reward. A NULL
                // spotsRequired reads as 0.
                Reward reward = (cursor.isNull(merchantIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(spotsRequiredIndex)) ? null : new Reward(cursor.getString(merchantIdIndex), cursor.getString(nameIndex), cursor.getInt(spotsRequiredIndex));
                // A holder is created for every row found, even when its merchant part is null.
                rewardAndMerchant = new RewardAndMerchant();
                rewardAndMerchant.merchant = merchant;
                rewardAndMerchant.reward = reward;
            }
            return rewardAndMerchant;
        } finally {
            // The cursor is closed before the statement is released. Release returns the statement
            // to Room's shared pool, so it must not be used after this.
            cursor.close();
            this.statement.release();
        }
    }
}
