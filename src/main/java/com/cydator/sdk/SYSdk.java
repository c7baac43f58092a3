/*
 * Bridges the game's SDKManager to the SY SDK singleton. initSDK reads app ID, key and debug flag
 * from SDKParams, then initializes the SDK; on success it registers a logout listener and, only in
 * debug mode, an account-switch listener. Login, pay, logout and submitExtraData then call the SDK
 * with the Context from SDKManager. Login and switch results return as JSON text holding username
 * and token, and the debug flag also controls a dialog after each extra-data submission.
 */
package com.cydator.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.cydator.sdk.utils.Base64;
import com.sy.sdk.able.ExitCallback;
import com.sy.sdk.able.InitCallback;
import com.sy.sdk.able.LoginCallback;
import com.sy.sdk.able.OnLogoutCallback;
import com.sy.sdk.able.OnSwitchCallback;
import com.sy.sdk.able.PayCallback;
import com.sy.sdk.model.RoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps com.sy.sdk.SYSdk. Codes sent to onResult: 1/2 for init success/failure, 5 for login
 * failure, 8 for logout, and 10/11/33 for payment success/failure/cancel.
 */
public class SYSdk {

	private static final String TAG = "SuperSYSDK";
	private static SYSdk instance = null;
	
	private String appId;
	private String appKey;
	private boolean debug;
		
	public static SYSdk getInstance(){
		if(instance == null){
			instance = new SYSdk();
		}
		return instance;
	}
	
	private void parseSDKParams(SDKParams sdkParams){
		appId = sdkParams.getString("AppID");
		appKey = sdkParams.getString("ClientKey");
		// getBoolean can return null, so a missing Debug entry counts as false.
		debug = sdkParams.getBoolean("Debug") == null ? false : sdkParams.getBoolean("Debug");
	}
	
	private void payFixed(PayParams payParams){
		Log.i(TAG, "the SYSDK pay start...");
		com.sy.sdk.model.PayParams params = transformParams(payParams);
		com.sy.sdk.SYSdk.getInstance().pay(SDKManager.getInstance().getContext(), params,
				new PayCallback() {
					@Override
					public void onPaySuccess() {
						Log.i(TAG, "the SYSDK pay success...");
						SDKManager.getInstance().onResult(10, "pay success");
					}

					@Override
					public void onPayCancle() {
						SDKManager.getInstance().onResult(33, "pay cancle");
					}

					@Override
					public void onPayFail(String message) {
						// The failure message from the SDK is dropped; SDKManager only gets the
						// fixed text.
						SDKManager.getInstance().onResult(11, "pay fail");
					}
				});
	}
	
	private com.sy.sdk.model.PayParams transformParams(PayParams sdkPayParams){
		com.sy.sdk.model.PayParams params = new com.sy.sdk.model.PayParams();
		
		params.setAmount(sdkPayParams.getPrice());
		// Wraps the game's extension as "url" and its order ID as "u8orderID" in JSON text,
		// Base64-encodes it and prefixes "SY185_"; e.g. extension "x" and order "9" encode
		// {"url":"x", "u8orderID":"9"}.
		String extension = "SY185_" + Base64.encode(("{\"url\":\"" + sdkPayParams.getExtension() + "\", \"u8orderID\":\"" + sdkPayParams.getOrderID() + "\"}").getBytes());
		params.setExtension(extension);
		params.setProductID(SDKTools.isNullOrEmpty(sdkPayParams.getProductId()) ? "1":sdkPayParams.getProductId());
		// Falls back to the product ID, which the line above has already defaulted to "1" when
		// empty.
		params.setProductNAME(SDKTools.isNullOrEmpty(sdkPayParams.getProductName()) ? params.getProductID():sdkPayParams.getProductName());
		params.setRoleID(SDKTools.isNullOrEmpty(sdkPayParams.getRoleId()) ? "1":sdkPayParams.getRoleId());
		params.setRoleNAME(SDKTools.isNullOrEmpty(sdkPayParams.getRoleName()) ? "无":sdkPayParams.getRoleName());
		// A non-numeric or missing server ID makes Integer.valueOf throw; nothing on the pay path
		// catches it, so the SDK's pay is never called.
		params.setServerID(Integer.valueOf(sdkPayParams.getServerId()));
		// Without a server name, the server ID followed by "服" is used.
		params.setServerNAME(SDKTools.isNullOrEmpty(sdkPayParams.getServerName()) ? (sdkPayParams.getServerId()+"服"):sdkPayParams.getServerName());
		
		return params;
	}
	
	public void initSDK(final SDKParams sdkParams){
		// Runs outside the try, so a failure while reading parameters escapes initSDK instead of
		// reporting code 2.
		parseSDKParams(sdkParams);
		try{
			Log.i(TAG, "the SYSDK init...");
			Log.d(TAG, "AppID=" + appId);
			com.sy.sdk.SYSdk.getInstance().init(SDKManager.getInstance().getContext(), appId, appKey, new InitCallback() {
	
				
				@Override
				public void initSucceed() {
					Log.i(TAG, "the SYSDK init succeed");
					SDKManager.getInstance().onResult(1, "init success");
					// Listeners are registered only after init succeeds, so a failed init leaves
					// logout and switch events unreported.
					registerOnLogout();
					
					if(debug){
						registerOnSwitch();
					}					
				}
	
				@Override
				public void initDefeated(int errcode) {
					SDKManager.getInstance().onResult(2, "init failed");
				}
			});
		}catch (Exception e) {
			// Covers a synchronous throw from init itself, reporting the same failure code as the
			// callback.
			SDKManager.getInstance().onResult(2, "init failed");//初始化失败
			e.printStackTrace();
		}
	}
	
	public void login(){
		Log.i(TAG, "the SYSDK login start...");
		com.sy.sdk.SYSdk.getInstance().login(SDKManager.getInstance().getContext(),
				new LoginCallback() {
					@Override
					public void onSuccess(String username, String token) {
						//登录成功，分别获得username、token
						Log.i(TAG, "the SYSDK login success...");
						// If a put fails, the partly filled JSON is still sent to onLoginResult.
						JSONObject jo = new JSONObject();
						try {
							jo.put("username", username);
							jo.put("token", token);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						SDKManager.getInstance().onLoginResult(jo.toString());
					}
	
					@Override
					public void onFail(String message) {
						//登陆失败
						SDKManager.getInstance().onResult(5, "login failed");
					}
				});
	}
	
	public void logout(){
		// The callback passed here does nothing; SDKManager learns of logouts only through the
		// listener set up in registerOnLogout.
		com.sy.sdk.SYSdk.getInstance().logout(SDKManager.getInstance().getContext(), new ExitCallback() {
			@Override
			public void logout() {
			}
		});
	}
	
	public void pay(PayParams payParams){
		payFixed(payParams);
	}
	

	
	public void registerOnLogout(){
		com.sy.sdk.SYSdk.getInstance().registerOnLogout(new OnLogoutCallback() {
			@Override
			public void onLogout() {
				// Sends code 8 first, then the separate onLogout notification.
				SDKManager.getInstance().onResult(8, "login out success");
				SDKManager.getInstance().onLogout();
			}
		});
	}
	
	public void registerOnSwitch(){
		com.sy.sdk.SYSdk.getInstance().registerOnSwitchCallback(new OnSwitchCallback() {
			@Override
			public void onSwitchCallback(String username, String token) {
				//重新登录成功，分别获得username、token
				Log.i(TAG, "the SYSDK onSwitchCallback...");
				JSONObject jo = new JSONObject();
				try {
					jo.put("username", username);
					jo.put("token", token);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A switched account is reported through onSwitchAccount rather than
				// onLoginResult, with the same username and token JSON.
				SDKManager.getInstance().onSwitchAccount(jo.toString());
			}
		});
	}
	
	public void submitExtraData(UserExtraData extraData){
		// This JSON is used only for the log line and the debug dialog; the SDK receives the
		// RoleInfo built below.
		JSONObject jo = new JSONObject();
		try {
			jo.put("dataType", extraData.getDataType());
			jo.put("MoneyNum", extraData.getMoneyNum());
			jo.put("roleLevelUpTime", extraData.getRoleLevelUpTime());
			jo.put("roleCreateTime", extraData.getRoleCreateTime());
			jo.put("serverName", extraData.getServerName());
			jo.put("roleID", extraData.getRoleID());
			jo.put("roleName", extraData.getRoleName());
			jo.put("roleLevel", extraData.getRoleLevel());
			jo.put("serverID", extraData.getServerID());
			jo.put("vip", extraData.getVip());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Log.d(TAG, "submitExtraData: " + jo.toString());
		
		try{
			RoleInfo roleInfo = new RoleInfo();
			roleInfo.setDataType(extraData.getDataType());
			roleInfo.setMoneyNum(extraData.getMoneyNum());
			roleInfo.setRoleID(extraData.getRoleID());
			roleInfo.setRoleNAME(extraData.getRoleName());
			// The role level must parse as an integer; if it does not, the exception is caught
			// below and nothing is submitted to the SDK.
			roleInfo.setRoleLevel(Integer.parseInt(extraData.getRoleLevel()));
			roleInfo.setServerID(extraData.getServerID());
			roleInfo.setServerNAME(extraData.getServerName());
			roleInfo.setVipLevel(extraData.getVip());
			// The creation and level-up times are passed as text through string concatenation.
			roleInfo.setRoleCreateTime(extraData.getRoleCreateTime()+"");
			roleInfo.setRoleLevelUpTime(extraData.getRoleLevelUpTime()+"");
			com.sy.sdk.SYSdk.getInstance().submitExtraData(roleInfo);
		}catch (Exception e) {
			e.printStackTrace();
		}

		// In debug mode the dialog is shown even when the submission above threw; it cannot be
		// cancelled, and its only button just closes it.
		if(debug){
			AlertDialog.Builder dialog = new AlertDialog.Builder(SDKManager.getInstance().getContext());
			dialog.setTitle("上报数据成功");
			dialog.setMessage(jo.toString());
			dialog.setCancelable(false);
			dialog.setPositiveButton("好的", new DialogInterface.OnClickListener() {
	
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			dialog.show();
		}
	}
	
}
