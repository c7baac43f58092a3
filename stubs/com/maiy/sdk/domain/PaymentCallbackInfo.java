// Stand-in for the MaiYou channel SDK: a finished payment.
package com.maiy.sdk.domain;

public class PaymentCallbackInfo {
}
