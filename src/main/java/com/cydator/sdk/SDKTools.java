/*
 * A string of spaces counts as content and gives false.
 */
package com.cydator.sdk;

public class SDKTools {
	public static boolean isNullOrEmpty(String str){
		return str == null || str.length() == 0;
	}
}
