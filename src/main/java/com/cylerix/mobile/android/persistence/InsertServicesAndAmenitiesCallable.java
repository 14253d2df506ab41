/*
 * Writes a list of service-and-amenity rows through the DAO's insertion adapter inside one
 * transaction. The transaction is marked successful only after every row is inserted;
 * endTransaction in the finally block rolls the work back if insert throws.
 */
package com.cylerix.mobile.android.persistence;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertServicesAndAmenitiesCallable implements Callable {
    private final List tags;
    private final ServicesAndAmenitiesDao_Impl dao;

    public InsertServicesAndAmenitiesCallable(ServicesAndAmenitiesDao_Impl tagsDao, List list) {
        this.dao = tagsDao;
        this.tags = list;
    }

    public Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfServiceAndAmenities.insert(this.tags);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
