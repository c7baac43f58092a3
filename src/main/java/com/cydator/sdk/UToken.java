/*
 * Holds the user id taken from the login result's username.
 */
package com.cydator.sdk;

/** The logged-in user. */
public class UToken {
	private String userID;

	public UToken(String userID){
		this.userID = userID;
	}

	public String getUserID(){
		return userID;
	}
}
