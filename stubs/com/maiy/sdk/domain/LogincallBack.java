// Stand-in for the MaiYou channel SDK: a successful sign-in.
package com.maiy.sdk.domain;

public class LogincallBack {
	public String sign;
	public long logintime;
	public String username;
}
