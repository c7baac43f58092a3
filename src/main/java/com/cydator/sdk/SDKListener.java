package com.cydator.sdk;

/** The game's side: every channel result reaches it through SDKManager. */
public interface SDKListener {
	void onResult(int code, String msg);
	void onLoginResult(String result);
	void onLogout();
	void onSwitchAccount(String result);
}
