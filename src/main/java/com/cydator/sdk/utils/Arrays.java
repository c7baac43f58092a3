/*
 * Tests membership with equals; a null items array throws NullPointerException.
 */
package com.cydator.sdk.utils;

public class Arrays {
	public static boolean contain(String[] items, String item){
		return java.util.Arrays.asList(items).contains(item);
	}
}
