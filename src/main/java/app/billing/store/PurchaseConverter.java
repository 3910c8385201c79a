package app.billing.store;

import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.List;

import k.p.c.h_2;

public final class PurchaseConverter {
    /**
     * Joins a and b with '|', e.g. fields "x" and "y" give "x|y"; deserialize splits on that same
     * character.
     */
    public final String serialize(final Purchase purchase) {
        if (purchase == null) {
            h_2.e("purchase");
            throw null;
        }
        return String.format("%s|%s", Arrays.copyOf(new Object[]{purchase.a, purchase.b}, 2));
    }

    public final Purchase deserialize(final String data) {
        if (data == null) {
            h_2.e("data");
            throw null;
        }
        // (char) 124 is '|', the separator serialize writes.
        List<String> split = k.u.f_2.m(data, String.valueOf((char) 124), false, 0);
        return new Purchase(split.get(0), split.get(1));

    }
}
