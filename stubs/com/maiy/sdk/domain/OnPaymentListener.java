// Stand-in for the MaiYou channel SDK.
package com.maiy.sdk.domain;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo paymentcallbackinfo);
	void paymentError(PaymentErrorMsg paymenterrormsg);
}
