// Stand-in for the 185 channel SDK.
package com.sy.sdk.able;

public interface PayCallback {
	void onPaySuccess();
	void onPayCancle();
	void onPayFail(String message);
}
