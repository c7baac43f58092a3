// Stand-in for the MaiYou channel SDK.
package com.maiy.sdk.domain;

public interface OnLoginListener {
	void loginSuccess(LogincallBack logincallback);
	void loginError(LoginErrorMsg errorMsg);
}
