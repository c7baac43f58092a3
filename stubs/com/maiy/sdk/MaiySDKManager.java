// Stand-in for the MaiYou channel SDK (sign-in and billing), which can't be had here.
package com.maiy.sdk;

import android.content.Context;

import com.maiy.sdk.domain.LoginErrorMsg;
import com.maiy.sdk.domain.LogincallBack;
import com.maiy.sdk.domain.OnLoginListener;
import com.maiy.sdk.domain.OnLogoutListener;
import com.maiy.sdk.domain.OnPaymentListener;
import com.maiy.sdk.domain.PaymentCallbackInfo;
import com.maiy.sdk.domain.PaymentErrorMsg;

import org.json.JSONObject;

public class MaiySDKManager {
	/** The account the player types at sign-in; none set, sign-in fails. */
	public static String account;
	/** Billing answers unpaid unless a test sets this. */
	public static boolean paid;

	private static MaiySDKManager instance;
	public boolean floatShown, recycled;
	/** The last order: roleID, price, serverID, productName, productDesc, attach. */
	public String[] lastOrder;
	/** The last role data: userid, rolename, rolelevel, zone, zonename. */
	public String[] roleData;

	public static void init(Context context){
		context.getApplicationContext();
		instance = new MaiySDKManager();
	}

	public static MaiySDKManager getInstance(Context context){
		return instance;
	}

	public void showLogin(Context context, boolean autoLogin, OnLoginListener listener){
		if(account == null || account.isEmpty()){
			listener.loginError(new LoginErrorMsg("no account entered"));
			return;
		}
		LogincallBack back = new LogincallBack();
		back.username = account;
		back.logintime = System.currentTimeMillis() / 1000;
		back.sign = Integer.toHexString((account + back.logintime).hashCode());
		listener.loginSuccess(back);
	}

	public void showPay(Context context, String roleID, String price, String serverID, String productName,
			String productDesc, String attach, OnPaymentListener listener){
		lastOrder = new String[]{roleID, price, serverID, productName, productDesc, attach};
		if(paid){
			listener.paymentSuccess(new PaymentCallbackInfo());
		}else{
			listener.paymentError(new PaymentErrorMsg("unpaid"));
		}
	}

	public void showLogout(Context context, OnLogoutListener listener){
		listener.logoutSuccess();
	}

	public void setRoleDate(Context context, String userid, String rolename, String rolelevel, String zone,
			String zonename, JSONObject extra){
		roleData = new String[]{userid, rolename, rolelevel, zone, zonename};
	}

	public void showFloatView(){
		floatShown = true;
	}

	public void removeFloatView(int stateType){
		floatShown = false;
	}

	public int getStateType(){
		return floatShown ? 1 : 0;
	}

	public void recycle(){
		floatShown = false;
		recycled = true;
	}
}
