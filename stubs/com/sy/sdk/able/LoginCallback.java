// Stand-in for the 185 channel SDK.
package com.sy.sdk.able;

public interface LoginCallback {
	void onSuccess(String username, String token);
	void onFail(String message);
}
