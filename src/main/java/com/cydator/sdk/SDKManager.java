package com.cydator.sdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The part every channel adapter talks to. It keeps the game's Activity, hands each result on to
 * the game's SDKListener and the game's lifecycle on to the callback that the channel registered.
 */
public class SDKManager {
	/**
	 * Made by the first getInstance call and kept from then on.
	 */
	private static SDKManager instance = null;
	private Activity context;
	private SDKListener listener;
	private ActivityCallbackAdapter activityCallback;
	private UToken tokenData;

	public static SDKManager getInstance(){
		if(instance == null) {
			instance = new SDKManager();
		}
		return instance;
	}

	/**
	 * Replaces any earlier Activity; a null is kept as given.
	 */
	public void init(Activity context){
		this.context = context;
	}

	public Activity getContext(){
		return context;
	}

	public void setSDKListener(SDKListener listener){
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback){
		this.activityCallback = callback;
	}

	/** The logged-in user, null before login and after logout. */
	public UToken getUToken(){
		return tokenData;
	}

	/**
	 * setSDKListener must come first; with no listener this and every other result throws
	 * NullPointerException.
	 */
	public void onResult(int code, String msg){
		listener.onResult(code, msg);
	}

	/** result is the channel's login JSON; its "username" is the user id. */
	public void onLoginResult(String result){
		// On bad JSON or a missing "username" the earlier token stays, and the game still gets the
		// raw result.
		try{
			tokenData = new UToken(new JSONObject(result).getString("username"));
		}catch(JSONException e){
			e.printStackTrace();
		}
		listener.onLoginResult(result);
	}

	public void onLogout(){
		// Cleared before the game hears of it, so its onLogout already sees getUToken() as null.
		tokenData = null;
		listener.onLogout();
	}

	public void onSwitchAccount(String result){
		listener.onSwitchAccount(result);
	}

	// A channel without a lifecycle callback leaves it null.
	public void onResume(){
		if(activityCallback != null) activityCallback.onResume();
	}

	public void onStop(){
		if(activityCallback != null) activityCallback.onStop();
	}

	public void onDestroy(){
		if(activityCallback != null) activityCallback.onDestroy();
	}
}
