/*
 * Lists and inserts stored purchase holders; insertPurchases passes the billing Purchase array,
 * with this DAO, to WorkoutUtilsKt.insertPurchases.
 */
package app.billing.store;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseDao {
    List<PurchaseHolder> getPurchases();

    void insert(PurchaseHolder purchase);

    default void insertPurchases(Purchase... purchases) {
        WorkoutUtilsKt.insertPurchases(this, purchases);
    }
}
