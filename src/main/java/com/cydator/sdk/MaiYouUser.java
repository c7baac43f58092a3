/*
 * Exposes the MaiYouSDK singleton through the UserAdapter interface; the constructor initializes
 * the SDK, and each supported user action forwards to the matching singleton method.
 */
package com.cydator.sdk;

import android.app.Activity;

import com.cydator.sdk.utils.Arrays;

public class MaiYouUser extends UserAdapter {
	
	/**
	 * isSupportMethod checks method names against this list; any other name gives false.
	 */
	private String[] supportedMethods = new String[]{
                "login",
                "submitExtraData",
                "exit",
                "logout"
	};
	
	public MaiYouUser(Activity context){
		MaiYouSDK.getInstance().initSDK();
		
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}
	
	@Override
	public void login(){
		MaiYouSDK.getInstance().login();
	
	}
	
	
	@Override
	public void submitExtraData(UserExtraData datas){
		
		MaiYouSDK.getInstance().submitUserInfo(datas);
	}
	@Override
	public void exit(){
		
		MaiYouSDK.getInstance().exit();
	}
	@Override
	public void logout(){
		MaiYouSDK.getInstance().logout();
	 }
	
	
}
