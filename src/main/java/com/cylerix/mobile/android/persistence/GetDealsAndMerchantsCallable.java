/*
 * Runs the search query prepared by DealDao_Impl.getDealsAndMerchants and turns every result row
 * into a DealAndMerchant, keeping the query's validEndDate order. The whole read happens inside a
 * database transaction opened and ended here. Each row is split into a merchant part and a deal
 * part, each null when all of its columns are NULL, and values pass through the DAO's converters.
 * The returned Flow may call this object again on each change to the deals or merchants table. For
 * that reason the bound statement is kept across calls and released only when the object is
 * finalized.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.cylerix.consumer.domain.deal.DealType;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds one bound statement for the lifetime of the flow that owns this instance.
 */
public class GetDealsAndMerchantsCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final DealDao_Impl dao;

    @Override
    public void finalize() {
        // Release is left to finalization because call may run many times on the same statement.
        // Releasing inside call would hand a pooled query back to Room while the flow still uses
        // it.
        statement.release();
    }

    @Override
    public Object call() throws Exception {
        ArrayList arraylist;
        // Reading inside a transaction keeps all rows of one run from the same database state.
        dao.__db.beginTransaction();
        try {
            // The cursor is closed in the inner finally. The statement is not released here,
            // unlike in the single lookup.
            Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
            try {
                // Indexes are resolved once per run, before the loop, and reused for every row. A
                // column name missing from the result throws before any row is read.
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
                int birthdayEligibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBirthdayEligible");
                int lastSwipedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSwiped");
                int customerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int storyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "story");
                int reviewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfReviews");
                int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                int dealCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfDeals");
                int oloAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oloAvailable");
                int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchant_id");
                int dealIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dealId");
                int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                int dealTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dealTitle");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int claimedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isClaimed");
                int validStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validStartDate");
                int validEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validEndDate");
                // getCount sizes the list up front. Zero rows give an empty list, not null, so the
                // flow emits an empty list when nothing matches.
                arraylist = new ArrayList(cursor.getCount());
                // moveToNext starts before the first row, so the loop visits each row once, in
                // validEndDate order.
                while (cursor.moveToNext()) {
                    Merchant merchant;
                    // All merchant columns are null when no merchant row was joined.
                    if(cursor.isNull(idIndex) && cursor.isNull(logoIndex) && cursor.isNull(titleIndex) && cursor.isNull(categoryNameIndex) && cursor.isNull(categoryAliasIndex) && cursor.isNull(categoryRootAliasIndex) && cursor.isNull(categoryImageUrlIndex) && cursor.isNull(programIndex) && cursor.isNull(addressIndex) && cursor.isNull(streetIndex) && cursor.isNull(cityIndex) && cursor.isNull(regionIndex) && cursor.isNull(countryIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(phoneIndex) && cursor.isNull(webIndex) && cursor.isNull(bookNowUrlIndex) && cursor.isNull(facebookIndex) && cursor.isNull(twitterIndex) && cursor.isNull(spotsEarnedIndex) && cursor.isNull(birthdayEligibleIndex) && cursor.isNull(lastSwipedIndex) && cursor.isNull(customerIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex) && cursor.isNull(storyIndex) && cursor.isNull(reviewCountIndex) && cursor.isNull(ratingIndex) && cursor.isNull(dealCountIndex) && cursor.isNull(oloAvailableIndex)) {
                        merchant = null;
                    } else {
                        String id;
                        String logo;
                        String title;
                        String categoryName;
                        String categoryAlias;
                        String categoryRootAlias;
                        String categoryImageUrl;
                        Merchant.Program program;
                        String address;
                        String street;
                        String city;
                        String region;
                        String country;
                        String postalCode;
                        String phone;
                        String web;
                        String bookNowUrl;
                        String facebook;
                        String twitter;
                        int spotsEarned;
                        boolean birthdayEligible;
                        Instant lastSwiped;
                        boolean customer;
                        double latitude;
                        double longitude;
                        String story;
                        int reviewCount;
                        double rating;
                        int dealCount;
                        boolean oloAvailable;
                        id = cursor.getString(idIndex);
                        logo = cursor.getString(logoIndex);
                        title = cursor.getString(titleIndex);
                        categoryName = cursor.getString(categoryNameIndex);
                        categoryAlias = cursor.getString(categoryAliasIndex);
                        categoryRootAlias = cursor.getString(categoryRootAliasIndex);
                        categoryImageUrl = cursor.getString(categoryImageUrlIndex);
                        // The program text is handed to the DAO's converter to become a
                        // Merchant.Program.
                        program = dao.__merchantProgramConverter.parse(cursor.getString(programIndex));
                        address = cursor.getString(addressIndex);
                        street = cursor.getString(streetIndex);
                        city = cursor.getString(cityIndex);
                        region = cursor.getString(regionIndex);
                        country = cursor.getString(countryIndex);
                        postalCode = cursor.getString(postalCodeIndex);
                        phone = cursor.getString(phoneIndex);
                        web = cursor.getString(webIndex);
                        bookNowUrl = cursor.getString(bookNowUrlIndex);
                        facebook = cursor.getString(facebookIndex);
                        twitter = cursor.getString(twitterIndex);
                        spotsEarned = cursor.getInt(spotsEarnedIndex);
                        // A non-zero integer reads as true: 1 gives true, 0 gives false.
                        if(cursor.getInt(birthdayEligibleIndex) != 0)
                            birthdayEligible = true;
                        else
                            birthdayEligible = false;
                        // Checked for NULL before getLong, so a missing last-swiped time reaches
                        // the converter as null, not as a number.
                        lastSwiped = dao.__instantConverter.parse(cursor.isNull(lastSwipedIndex) ? null : Long.valueOf(cursor.getLong(lastSwipedIndex)));
                        if(cursor.getInt(customerIndex) != 0)
                            customer = true;
                        else
                            customer = false;
                        // Coordinates, rating and counts are read as plain numbers with no NULL
                        // check, unlike lastSwiped.
                        latitude = cursor.getDouble(latitudeIndex);
                        longitude = cursor.getDouble(longitudeIndex);
                        story = cursor.getString(storyIndex);
                        reviewCount = cursor.getInt(reviewCountIndex);
                        rating = cursor.getDouble(ratingIndex);
                        dealCount = cursor.getInt(dealCountIndex);
                        if(cursor.getInt(oloAvailableIndex) != 0)
                            oloAvailable = true;
                        else
                            oloAvailable = false;
                        // Thirty positional arguments in the Merchant constructor's order,
                        // matching the single lookup exactly. A change to Merchant needs the same
                        // edit in both callables.
                        merchant = new Merchant(id, logo, title, categoryName, categoryAlias, categoryRootAlias, categoryImageUrl, program, address, street, city, region, country, postalCode, phone, web, bookNowUrl, facebook, twitter, spotsEarned, birthdayEligible, lastSwiped, customer, latitude, longitude, story, reviewCount, rating, dealCount, oloAvailable);
                    }
                    Deal deal;
                    // The deal part is null only when all eight deal columns are NULL. One
                    // non-NULL value, such as isClaimed, is enough to build a Deal.
                    if(cursor.isNull(merchantIdIndex) && cursor.isNull(dealIdIndex) && cursor.isNull(imageIndex) && cursor.isNull(dealTitleIndex) && cursor.isNull(typeIndex) && cursor.isNull(claimedIndex) && cursor.isNull(validStartIndex) && cursor.isNull(validEndIndex)) {
                        deal = null;
                    } else {
                        String merchantId;
                        String dealId;
                        String image;
                        String dealTitle;
                        DealType type;
                        boolean claimed;
                        Long validStart;
                        Instant validStartDate;
                        Long validEnd;
                        merchantId = cursor.getString(merchantIdIndex);
                        dealId = cursor.getString(dealIdIndex);
                        image = cursor.getString(imageIndex);
                        dealTitle = cursor.getString(dealTitleIndex);
                        // The stored enum constant name goes to the converter to become a DealType
                        // again.
                        type = dao.__dealTypeConverter.parse(cursor.getString(typeIndex));
                        if(cursor.getInt(claimedIndex) != 0)
                            claimed = true;
                        else
                            claimed = false;
                        // Each date keeps NULL as null before conversion. A stored number such as
                        // 0 is still passed on, as Long 0.
                        if(cursor.isNull(validStartIndex))
                            validStart = null;
                        else
                            validStart = Long.valueOf(cursor.getLong(validStartIndex));
                        validStartDate = dao.__instantConverter.parse(validStart);
                        if(cursor.isNull(validEndIndex))
                            validEnd = null;
                        else
                            validEnd = Long.valueOf(cursor.getLong(validEndIndex));
                        // The arguments follow the insert's column order, with merchant_id first
                        // and validEndDate last.
                        deal = new Deal(merchantId, dealId, image, dealTitle, type, claimed, validStartDate, dao.__instantConverter.parse(validEnd));
                    }
                    // Each row adds one entry. A merchant with three matching deals appears in
                    // three entries, each with its own Merchant object.
                    arraylist.add(new DealAndMerchant(deal, merchant));
                }
                // The transaction is marked successful only after all rows are read. If reading
                // throws, endTransaction runs without it and the exception reaches the flow.
                dao.__db.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            // Ends the transaction on every path, after the cursor is closed.
            dao.__db.endTransaction();
        }
        return arraylist;
    }

    /**
     * The statement arrives with the search text bound to both placeholders.
     */
    public GetDealsAndMerchantsCallable(DealDao_Impl impl, RoomSQLiteQuery query) {
        dao = impl;
        statement = query;
    }
}
