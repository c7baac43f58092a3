// Stand-in for the MaiYou channel SDK.
package com.maiy.sdk.domain;

public interface OnLogoutListener {
	void logoutSuccess();
	void logoutError(String errorMsg);
}
