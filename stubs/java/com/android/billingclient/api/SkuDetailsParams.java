/*
 * Stand-in for Google Play Billing (3.x surface), which is not served here: only the members the
 * app calls. It sells nothing: the store has no products, and no purchase is ever made.
 */
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Both setters drop their arguments, which Play Billing's params keep.
         */
        public Builder setSkusList(List<String> skus) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
