// Stand-in for the 185 channel SDK (sign-in and billing), which can't be had here.
package com.sy.sdk;

import android.content.Context;

import com.sy.sdk.able.ExitCallback;
import com.sy.sdk.able.InitCallback;
import com.sy.sdk.able.LoginCallback;
import com.sy.sdk.able.OnLogoutCallback;
import com.sy.sdk.able.OnSwitchCallback;
import com.sy.sdk.able.PayCallback;
import com.sy.sdk.model.PayParams;
import com.sy.sdk.model.RoleInfo;

public class SYSdk {
	/** The account the player types at sign-in; none set, sign-in fails. */
	public static String account;
	/** Billing answers unpaid unless a test sets one of these. */
	public static boolean paid, cancelled;

	private static SYSdk instance;
	public Context context;
	public OnLogoutCallback onLogout;
	public OnSwitchCallback onSwitch;
	public PayParams lastOrder;
	public RoleInfo roleInfo;

	public static SYSdk getInstance(){
		if(instance == null){
			instance = new SYSdk();
		}
		return instance;
	}

	public void init(Context context, String appId, String appKey, InitCallback callback){
		this.context = context.getApplicationContext();
		if(appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()){
			callback.initDefeated(-1);
		}else{
			callback.initSucceed();
		}
	}

	private static String token(String username){
		return Integer.toHexString((username + System.currentTimeMillis()).hashCode());
	}

	public void login(Context context, LoginCallback callback){
		if(account == null || account.isEmpty()){
			callback.onFail("no account entered");
		}else{
			callback.onSuccess(account, token(account));
		}
	}

	/** The player picks another account in the platform's menu and logs it in. */
	public void switchAccount(String username){
		account = username;
		if(onSwitch != null) onSwitch.onSwitchCallback(username, token(username));
	}

	public void logout(Context context, ExitCallback callback){
		if(onLogout != null) onLogout.onLogout();
		callback.logout();
	}

	public void pay(Context context, PayParams params, PayCallback callback){
		lastOrder = params;
		if(paid){
			callback.onPaySuccess();
		}else if(cancelled){
			callback.onPayCancle();
		}else{
			callback.onPayFail("unpaid");
		}
	}

	public void registerOnLogout(OnLogoutCallback callback){
		onLogout = callback;
	}

	public void registerOnSwitchCallback(OnSwitchCallback callback){
		onSwitch = callback;
	}

	public void submitExtraData(RoleInfo roleInfo){
		this.roleInfo = roleInfo;
	}
}
