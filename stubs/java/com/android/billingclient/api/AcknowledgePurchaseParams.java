/*
 * Stand-in for Google Play Billing (3.x surface), which is not served here: only the members the
 * app calls. It sells nothing: the store has no products, and no purchase is ever made.
 */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The token is dropped here, unlike Play Billing, whose params keep it.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
