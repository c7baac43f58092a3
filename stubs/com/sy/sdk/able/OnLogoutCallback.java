// Stand-in for the 185 channel SDK.
package com.sy.sdk.able;

public interface OnLogoutCallback {
	void onLogout();
}
