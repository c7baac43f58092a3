// Stand-in for the 185 channel SDK.
package com.sy.sdk.able;

public interface InitCallback {
	void initSucceed();
	void initDefeated(int errcode);
}
