/*
 * Drives both channel adapters end to end under Robolectric and prints each step's outcome. Game
 * acts as the host Activity: its onCreate points the shared SDKManager at itself and at a listener
 * that logs every result as text into results, and its lifecycle methods forward to SDKManager.
 * order() and role() build the fixed order and role that MaiYouTest and SYSdkTest reuse.
 */
package com.cydator.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.maiy.sdk.MaiySDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example game, run under Robolectric: mvn -q test -Dtest=ExampleGame. Its Activity joins the
 * game to the SDK; play() runs each job in turn and prints what reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	public static class Game extends Activity {
		/**
		 * Every result in arrival order, formatted as in got(); tests read the last entry or parse
		 * the text after the "login " or "switch " prefix.
		 */
		public final List<String> results = new ArrayList<String>();
		public MaiYouUser user;

		@Override
		protected void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			// SDKManager is a process-wide singleton, so each new Game replaces the Activity and
			// listener set by the one before.
			SDKManager.getInstance().init(this);
			SDKManager.getInstance().setSDKListener(new SDKListener() {
				@Override
				public void onResult(int code, String msg){ got(code + " " + msg); }
				@Override
				public void onLoginResult(String result){ got("login " + result); }
				@Override
				public void onLogout(){ got("logout"); }
				@Override
				public void onSwitchAccount(String result){ got("switch " + result); }
			});
			// Created after the listener is set, so a result reported during its startup, such as
			// the "1 initSuccess" MaiYouTest expects first, already reaches results.
			user = new MaiYouUser(this);
		}

		private void got(String result){
			System.out.println("game got: " + result);
			results.add(result);
		}

		@Override
		protected void onResume(){
			super.onResume();
			SDKManager.getInstance().onResume();
		}

		@Override
		protected void onStop(){
			super.onStop();
			SDKManager.getInstance().onStop();
		}

		@Override
		protected void onDestroy(){
			// Forwards before super.onDestroy(), so the channel's destroy callback runs before the
			// Activity's own teardown.
			SDKManager.getInstance().onDestroy();
			super.onDestroy();
		}
	}

	/**
	 * productId and productDesc stay null, so the adapters fill in their own defaults for them.
	 */
	static PayParams order(String orderID, double price, String productName){
		PayParams order = new PayParams();
		order.setOrderID(orderID);
		order.setPrice(price);
		order.setProductName(productName);
		order.setRoleId("7");
		order.setServerId("3");
		order.setExtension("https://game.example/notify");
		return order;
	}

	static UserExtraData role(){
		UserExtraData role = new UserExtraData();
		role.setRoleID("7");
		role.setRoleName("Ezra");
		role.setRoleLevel("12");
		role.setServerID(3);
		role.setServerName("Dawn");
		role.setVip("2");
		return role;
	}

	@Test
	public void play(){
		MaiySDKManager.account = "player42";
		// The fully qualified class is the 185 channel stub; unqualified SYSdk below is this
		// package's adapter.
		com.sy.sdk.SYSdk.account = "hero185";
		System.out.println("-- MaiYou");
		ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
		Game game = controller.get();
		MaiySDKManager maiy = MaiySDKManager.getInstance(game);
		System.out.println("float view shown: " + maiy.floatShown);
		for(String method : new String[]{"login", "pay"}){
			System.out.println("supports " + method + ": " + game.user.isSupportMethod(method));
		}
		game.user.login();
		MaiYouSDK.getInstance().pay(order("A-1", 6.5, "60 gems"));
		MaiYouSDK.getInstance().pay(order("A-2", 29.99, ""));
		game.user.submitExtraData(role());
		System.out.println("role data: " + java.util.Arrays.toString(maiy.roleData));
		game.user.logout();
		game.user.exit();
		// Robolectric keeps the most recently shown dialog, here the one exit() opened.
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("exit dialog: " + shadowOf(exit).getMessage());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs pending main-thread work so the dismissal posted by the button click takes effect
		// before isShowing() is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("再玩一会儿 -> dialog showing: " + exit.isShowing());
		controller.pause().stop();
		System.out.println("stopped, float view shown: " + maiy.floatShown);

		System.out.println("-- 185");
		Map<String, String> settings = new HashMap<String, String>();
		settings.put("AppID", "1001");
		settings.put("ClientKey", "k-1001");
		settings.put("Debug", "true");
		SYSdk sy = SYSdk.getInstance();
		sy.initSDK(new SDKParams(settings));
		sy.login();
		sy.pay(order("B-1", 6, "60 gems"));
		sy.pay(order("B-2", 30, ""));
		// Acts as the player switching account in the stub, which passes the new name to whatever
		// switch callback the adapter registered.
		com.sy.sdk.SYSdk.getInstance().switchAccount("alt185");
		sy.submitExtraData(role());
		System.out.println("role data dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		sy.logout();
		controller.destroy();
		System.out.println("destroyed, MaiYou SDK recycled: " + maiy.recycled);
	}
}
