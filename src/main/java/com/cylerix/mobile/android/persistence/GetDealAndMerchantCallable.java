/*
 * Runs the single deal lookup prepared by DealDao_Impl.getDealAndMerchant and turns its first row
 * into a DealAndMerchant. It finds every column by name, then builds the merchant part and the
 * deal part separately. A part is set to null when all of its columns are NULL, as happens under
 * the LEFT JOIN for a deal with no matching merchant. Program, deal type and date values pass
 * through the DAO's converters. The statement is released after one run, so an instance must be
 * called only once.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.cylerix.consumer.domain.deal.DealType;

import java.time.Instant;
import java.util.concurrent.Callable;

/**
 * call releases the statement it holds, so each query run needs its own instance.
 */
public class GetDealAndMerchantCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final DealDao_Impl dao;

    @Override
    public Object call() throws Exception {
        Cursor cursor;
        DealAndMerchant dealandmerchant;
        // Runs the already bound query on the DAO's database. No cancellation signal is passed, so
        // a started read runs to its end.
        cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Columns are found by name in the joined result: merchant columns such as id and
            // title, deal columns such as dealId and dealTitle. A missing name throws
            // IllegalArgumentException before any row is read, so renaming a column in either
            // table must be matched here.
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
            // Only the first row is used. A query with no match yields null rather than an object
            // whose two parts are null.
            if(cursor.moveToFirst()) {
                Merchant merchant;
                // All merchant columns are null when no merchant row was joined.
                if(cursor.isNull(idIndex) && cursor.isNull(logoIndex) && cursor.isNull(titleIndex) && cursor.isNull(categoryNameIndex) && cursor.isNull(categoryAliasIndex) && cursor.isNull(categoryRootAliasIndex) && cursor.isNull(categoryImageUrlIndex) && cursor.isNull(programIndex) && cursor.isNull(addressIndex) && cursor.isNull(streetIndex) && cursor.isNull(cityIndex) && cursor.isNull(regionIndex) && cursor.isNull(countryIndex) && cursor.isNull(postalCodeIndex) && cursor.isNull(phoneIndex) && cursor.isNull(webIndex) && cursor.isNull(bookNowUrlIndex) && cursor.isNull(facebookIndex) && cursor.isNull(twitterIndex) && cursor.isNull(spotsEarnedIndex) && cursor.isNull(birthdayEligibleIndex) && cursor.isNull(lastSwipedIndex) && cursor.isNull(customerIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex) && cursor.isNull(storyIndex) && cursor.isNull(reviewCountIndex) && cursor.isNull(ratingIndex) && cursor.isNull(dealCountIndex) && cursor.isNull(oloAvailableIndex)) {
                    // A null merchant lets the DealAndMerchant carry a deal that has no merchant
                    // row.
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
                    // The program is stored as text and handed to the DAO's converter to get a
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
                    // Only lastSwiped gets an isNull check among the merchant values; these
                    // numeric reads take the cursor's value as it is.
                    spotsEarned = cursor.getInt(spotsEarnedIndex);
                    // Booleans are stored as integers, and any non-zero value reads as true. So 1
                    // and 2 both give true, and only 0 gives false.
                    if(cursor.getInt(birthdayEligibleIndex) != 0)
                        birthdayEligible = true;
                    else
                        birthdayEligible = false;
                    // Checked for NULL before getLong, since getLong has no null result. A NULL
                    // reaches the converter as null, while a stored 5000 reaches it as Long 5000.
                    lastSwiped = dao.__instantConverter.parse(cursor.isNull(lastSwipedIndex) ? null : Long.valueOf(cursor.getLong(lastSwipedIndex)));
                    if(cursor.getInt(customerIndex) != 0)
                        customer = true;
                    else
                        customer = false;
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
                    // The 30 arguments are positional and must follow the Merchant constructor's
                    // parameter order exactly. Two String values swapped here would still compile
                    // but fill the wrong fields.
                    merchant = new Merchant(id, logo, title, categoryName, categoryAlias, categoryRootAlias, categoryImageUrl, program, address, street, city, region, country, postalCode, phone, web, bookNowUrl, facebook, twitter, spotsEarned, birthdayEligible, lastSwiped, customer, latitude, longitude, story, reviewCount, rating, dealCount, oloAvailable);
                }
                Deal deal;
                // The deal part follows the same rule over its eight columns: a row where any one
                // of them holds a value yields a Deal.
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
                    // The text written from the enum constant's name is handed to the converter to
                    // get a DealType back.
                    type = dao.__dealTypeConverter.parse(cursor.getString(typeIndex));
                    if(cursor.getInt(claimedIndex) != 0)
                        claimed = true;
                    else
                        claimed = false;
                    // Both dates are checked for NULL before getLong, so an absent date stays null
                    // through the converter instead of becoming a number.
                    if(cursor.isNull(validStartIndex))
                        validStart = null;
                    else
                        validStart = Long.valueOf(cursor.getLong(validStartIndex));
                    validStartDate = dao.__instantConverter.parse(validStart);
                    if(cursor.isNull(validEndIndex))
                        validEnd = null;
                    else
                        validEnd = Long.valueOf(cursor.getLong(validEndIndex));
                    // The Deal arguments follow the insert's column order, with merchant_id first
                    // and validEndDate last.
                    deal = new Deal(merchantId, dealId, image, dealTitle, type, claimed, validStartDate, dao.__instantConverter.parse(validEnd));
                }
                // Either part may be null, but the wrapper itself is created for the matched row.
                DealAndMerchant dealandmerchant1 = new DealAndMerchant(deal, merchant);
                dealandmerchant = dealandmerchant1;
            } else {
                dealandmerchant = null;
            }
        } finally {
            // The cursor is closed and the statement released even when reading throws. After
            // release the query goes back to Room's pool and must not be bound or run again.
            cursor.close();
            statement.release();
        }
        return dealandmerchant;
    }

    /**
     * Takes a statement whose argument the DAO has already bound.
     */
    public GetDealAndMerchantCallable(DealDao_Impl impl, RoomSQLiteQuery query) {
        dao = impl;
        statement = query;
    }
}
