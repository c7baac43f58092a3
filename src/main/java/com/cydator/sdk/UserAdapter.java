package com.cydator.sdk;

/** A channel's user functions, as the game calls them. */
public abstract class UserAdapter {
	/**
	 * method is a name such as "login" or "pay"; see supportsAllButPay.
	 */
	public abstract boolean isSupportMethod(String method);
	public abstract void login();
	public abstract void submitExtraData(UserExtraData datas);
	public abstract void exit();
	public abstract void logout();
}
