// Stand-in for the 185 channel SDK.
package com.sy.sdk.able;

public interface OnSwitchCallback {
	void onSwitchCallback(String username, String token);
}
