/*
 * Connects the game's SDKManager to a vendor SDK manager. initSDK takes the game Activity from
 * SDKManager, initializes the vendor manager and hooks activity lifecycle events. After that,
 * login, pay, logout and role-info submission forward to the vendor and report outcomes through
 * SDKManager.onResult, onLoginResult and onLogout. One lazily created instance holds the Activity
 * and the manager, so initSDK must run first; before it, sdkmanager is null, and those calls throw
 * inside their try blocks, where the exception is only printed.
 */
package com.cydator.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.maiy.sdk.MaiySDKManager;
import com.maiy.sdk.domain.LoginErrorMsg;
import com.maiy.sdk.domain.LogincallBack;
import com.maiy.sdk.domain.OnLoginListener;
import com.maiy.sdk.domain.OnLogoutListener;
import com.maiy.sdk.domain.OnPaymentListener;
import com.maiy.sdk.domain.PaymentCallbackInfo;
import com.maiy.sdk.domain.PaymentErrorMsg;

import org.json.JSONObject;

public class MaiYouSDK {
	private Activity gameContext = null;
	/**
	 * Assigned only in initSDK; until then every method that uses it fails and just prints the
	 * exception.
	 */
	MaiySDKManager sdkmanager;
	
	private static MaiYouSDK instance = null;
	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static MaiYouSDK getInstance(){
		if(instance == null) {
			instance = new MaiYouSDK();
		}
		return instance;
	}
	
	public void initSDK(){
		try{
			gameContext = SDKManager.getInstance().getContext();
			MaiySDKManager.init(gameContext);
	        sdkmanager = MaiySDKManager.getInstance(gameContext);
	        // These lifecycle callbacks dereference sdkmanager, so they are registered only after it
	        // is assigned.
	        initLife();
	        // Code 1 is sent only when every step above finished; if any of them throws, nothing
	        // is reported to SDKManager and the stack trace is only printed.
	        SDKManager.getInstance().onResult(1,"initSuccess");
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void initLife(){
		// Ties the vendor manager to the game Activity's lifecycle: resources are released on
		// destroy, the float view is hidden on stop and shown again on resume, and each override
		// still calls the adapter's own handler.
		SDKManager.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			
			@Override
			public void onDestroy() {
				
				sdkmanager.recycle();
				super.onDestroy();
			}
			@Override
			public void onStop(){
			    // Passes the manager's own current state type back to it when removing the float
			    // view.
			    sdkmanager.removeFloatView(sdkmanager.getStateType());
			    super.onStop();
			}
			@Override
			public void onResume(){
			    sdkmanager.showFloatView();  
			    super.onResume();
			}
			
		});
	}
	
	public void login(){
		
		try{
			sdkmanager.showLogin(gameContext, true, new OnLoginListener() {
	            @Override
	            public void loginSuccess(LogincallBack logincallback) {
	            	sdkmanager.showFloatView();// 显示浮点
	            	
	            	
	            	try{
						// Packs the vendor's sign, login time and username into JSON text for
						// SDKManager.onLoginResult; if building it throws, login success is never
						// reported.
						JSONObject json = new JSONObject();
						json.put("sign", logincallback.sign);
						json.put("logintime", logincallback.logintime);
						json.put("username", logincallback.username);
						
						
						SDKManager.getInstance().onLoginResult(json.toString());
	
					}catch(Exception e){
						e.printStackTrace();
					}
	            	
	            	sdkmanager.showFloatView();
	  
	            }
	  
	            @Override
	            public void loginError(LoginErrorMsg errorMsg) {
	            	// The error object is appended to the message through its string form.
	            	SDKManager.getInstance().onResult(5, "loginfail: "+errorMsg);
	            	
	            }
	        });
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	public void pay(PayParams payParam){
		try{
			// Joins the platform user ID and the game role ID with "AND", e.g. user "u42" and role
			// "7" give "u42AND7".
			String roleID = SDKManager.getInstance().getUToken().getUserID() + "AND" + payParam.getRoleId();
			// The price is rounded to a whole number before being sent as text, e.g. 6.5 becomes
			// "7" and 6.49 becomes "6".
			String price = String.valueOf(Math.round(payParam.getPrice()));
			// Empty or missing server ID, product name and description are replaced with fixed
			// defaults so the vendor always receives non-empty values.
			String serverID = SDKTools.isNullOrEmpty(payParam.getServerId()) ? "1" : payParam.getServerId();
			String productName = SDKTools.isNullOrEmpty(payParam.getProductName()) ? "pay" : payParam.getProductName();
			String productDesc = SDKTools.isNullOrEmpty(payParam.getProductDesc()) ? "钻石" : payParam.getProductDesc();
			// The game's order ID is passed to the vendor unchanged as the attach value.
			String attach = payParam.getOrderID();
			Log.d("985&&185SDK", "roleID = " + roleID + "  price=" + price + "  serverID=" + serverID + "  productName=" + productName +
	                 "  productDesc=" + productDesc + "  attach=" + attach );
	        sdkmanager.showPay(gameContext, roleID, price, serverID, productName, productDesc, attach, new OnPaymentListener() {
				
				@Override
				public void paymentSuccess(PaymentCallbackInfo paymentcallbackinfo) {
					SDKManager.getInstance().onResult(10, "paysuccess");
				}
				
				@Override
				public void paymentError(PaymentErrorMsg paymenterrormsg) {
					SDKManager.getInstance().onResult(11, "payfail"+paymenterrormsg);
				}
			});
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public void logout(){

		try{
			sdkmanager.showLogout(gameContext, new OnLogoutListener() {
				@Override
				public void logoutSuccess() {
					SDKManager.getInstance().onLogout();
	        	}
	    
	        	@Override
	        	public void logoutError(String errorMsg) {
	        	}
	    	});
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	 }
	
	public void submitUserInfo(UserExtraData datas){
		try{
				JSONObject json = new JSONObject();
				// Uses the same "userID AND roleID" composite as pay, so both calls identify the
				// role the same way.
				String userid = SDKManager.getInstance().getUToken().getUserID() + "AND" + datas.getRoleID();
				String rolename = SDKTools.isNullOrEmpty(datas.getRoleName()) ? "伊泽瑞尔" : datas.getRoleName();
				String rolelevel = SDKTools.isNullOrEmpty(datas.getRoleLevel()) ? "1" : datas.getRoleLevel();
				// The server ID is turned into text by concatenation, e.g. 3 becomes "3"; the
				// default "1" applies only when that text is empty.
				String zone = SDKTools.isNullOrEmpty(datas.getServerID() + "") ? "1" : datas.getServerID() + "";
				String zonename = SDKTools.isNullOrEmpty(datas.getServerName()) ? "1区" : datas.getServerName();
		        // The JSONObject passed here is the freshly created one, with nothing put into it.
		        sdkmanager.setRoleDate(gameContext, userid, rolename, rolelevel, zone, zonename, json);
		    
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void exit(){
		try{
		
	        	// Builds a confirm-exit dialog: the negative button ends the game and the positive
	        	// button only closes the dialog.
	        	AlertDialog.Builder builder = new AlertDialog.Builder(gameContext).setMessage("是否确认退出游戏？")
		                .setNegativeButton("去意已决", new DialogInterface.OnClickListener() {
		  
		                    @Override
		                    public void onClick(DialogInterface dialogInterface, int i) {
		                        gameContext.finish();
		                        // After finishing the Activity, the whole process is terminated
		                        // too.
		                        System.exit(0);
		                    }
		                })
		                .setPositiveButton("再玩一会儿", new DialogInterface.OnClickListener() {
		  
		                    @Override
		                    public void onClick(DialogInterface dialogInterface, int i) {
		                    	dialogInterface.dismiss();
		                    }
		                });

		                // 显示退出确认框
		                AlertDialog dialog = builder.create();
		                dialog.show();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
