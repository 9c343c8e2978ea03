// Stand-in for the Samsung Pay SDK's com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo (no registry serves it):
// the payment sheet's order and amount; the setters the card SDK calls (nothing here reads them).
package com.samsung.android.sdk.samsungpay.v2.payment;

import java.util.List;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public class PaymentInfo {
    public enum PaymentProtocol {
        PROTOCOL_3DS
    }

    public static class Amount {
        public static class Builder {
            public Builder setCurrencyCode(String currencyCode) {
                return this;
            }

            public Builder setItemTotalPrice(String itemTotalPrice) {
                return this;
            }

            public Builder setShippingPrice(String shippingPrice) {
                return this;
            }

            public Builder setTax(String tax) {
                return this;
            }

            public Builder setTotalPrice(String totalPrice) {
                return this;
            }

            /**
             * Every setter above discards its value and build gives an empty Amount, unlike the
             * SDK, whose builder keeps the currency and prices it is given.
             */
            public Amount build() {
                return new Amount();
            }
        }
    }

    public static class Builder {
        public Builder setMerchantId(String merchantId) {
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            return this;
        }

        public Builder setPaymentProtocol(PaymentProtocol paymentProtocol) {
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> allowedCardBrands) {
            return this;
        }

        public Builder setCardHolderNameEnabled(boolean cardHolderNameEnabled) {
            return this;
        }

        public Builder setRecurringEnabled(boolean recurringEnabled) {
            return this;
        }

        public Builder setAmount(Amount amount) {
            return this;
        }

        /**
         * As with Amount, every setter here drops its value, so the PaymentInfo built carries no
         * merchant, order, brands or amount, unlike the SDK's.
         */
        public PaymentInfo build() {
            return new PaymentInfo();
        }
    }
}
