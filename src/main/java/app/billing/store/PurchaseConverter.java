/*
 * Converts a billing Purchase to and from one string that holds its original JSON and its
 * signature, joined by a vertical bar.
 */
package app.billing.store;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PurchaseConverter {
    public final String serialize(final Purchase purchase) {
        // A null argument is rejected with an exception, so serialize never returns null.
        if (purchase == null) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            throw null;
        }
        return String.format("%s|%s", Arrays.copyOf(new Object[]{purchase.getOriginalJson(), purchase.getSignature()}, 2));
    }

    public final Purchase deserialize(final String data) {
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }
        List<String> split = StringsKt.split(data, new String[]{String.valueOf((char) 124)}, false, 0);
        try {
            // The first part is the JSON and the second the signature; fewer than two parts throw
            // IndexOutOfBoundsException, and JSON that Purchase rejects is rethrown as
            // IllegalArgumentException.
            return new Purchase(split.get(0), split.get(1));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }

    }
}
