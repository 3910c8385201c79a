/*
 * Pairs a billing Purchase with its position in purchase_table.
 */
package app.billing.store;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHolder {
    public int position;

    public final Purchase purchase;

    public PurchaseHolder(final Purchase purchase) {
        if (purchase == null) {
            Intrinsics.checkNotNullParameter(purchase, "data");
            throw null;
        }
        this.purchase = purchase;
    }

    /**
     * Position is ignored: another holder is equal when its purchase is equal, and a bare Purchase
     * is equal when it equals the wrapped one.
     */
    public final boolean equals(final Object other) {
        if (other instanceof PurchaseHolder)
            return Intrinsics.areEqual(purchase, ((PurchaseHolder) other).purchase);
        else if (other instanceof Purchase)
            return Intrinsics.areEqual(purchase, other);
        else {
            return false;
        }
    }

    public int hashCode()
    {
        // Hashes only the purchase, so equal holders share a hash.
        return purchase.hashCode();
    }
}
