/*
 * Checks the MaiYou adapter against the MaiySDKManager stub. Each test starts a fresh Game, drives
 * the user adapter or MaiYouSDK, then reads the stub's recorded order, role data and float-view
 * flags, or the strings in game.results.
 */
package com.cydator.sdk;

import android.app.AlertDialog;
import android.os.Looper;

import com.maiy.sdk.MaiySDKManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaiYouTest {
	private ActivityController<ExampleGame.Game> controller;
	private ExampleGame.Game game;
	private MaiySDKManager maiy;

	@Before
	public void start(){
		// These are statics on the stub, so they are reset before every test in case an earlier
		// test set account to null or paid to true.
		MaiySDKManager.account = "player42";
		MaiySDKManager.paid = false;
		controller = Robolectric.buildActivity(ExampleGame.Game.class).setup();
		game = controller.get();
		// Taken after setup(), since the stub creates its instance only when initialised, which
		// Game's startup triggers.
		maiy = MaiySDKManager.getInstance(game);
	}

	private String last(){
		return game.results.get(game.results.size() - 1);
	}

	@Test
	public void initReportsSuccess(){
		assertEquals("1 initSuccess", game.results.get(0));
	}

	@Test
	public void lifecycleShowsHidesAndRecycles(){
		assertTrue(maiy.floatShown);
		controller.pause().stop();
		assertFalse(maiy.floatShown);
		controller.destroy();
		assertTrue(maiy.recycled);
	}

	@Test
	public void failedInitLeavesLifecycleWorking(){
		// A null Activity makes this second initSDK fail; the stop must still hide the float view
		// shown by the first.
		SDKManager.getInstance().init(null);
		new MaiYouSDK().initSDK();
		SDKManager.getInstance().onStop();
		assertFalse(maiy.floatShown);
	}

	@Test
	public void loginGivesJsonAndFailureGivesCode5() throws Exception {
		game.user.login();
		JSONObject json = new JSONObject(last().substring("login ".length()));
		assertEquals("player42", json.getString("username"));
		assertTrue(json.get("logintime") instanceof Number);
		assertFalse(json.getString("sign").isEmpty());
		assertEquals("player42", SDKManager.getInstance().getUToken().getUserID());

		MaiySDKManager.account = null;
		game.user.login();
		// Failure arrives as code 5 with "loginfail: " followed by the stub's message.
		assertEquals("5 loginfail: no account entered", last());
	}

	@Test
	public void payRoundsPriceFillsDefaultsAndReportsResult(){
		game.user.login();
		PayParams order = ExampleGame.order("A-1", 6.5, "");
		order.setServerId("");
		MaiYouSDK.getInstance().pay(order);
		// Worked: price 6.5 becomes "7"; the empty server id gives "1", the empty name "pay" and
		// the unset description a default text; the first entry is username + "AND" + role id, and
		// the order id goes last.
		assertArrayEquals(new String[]{"player42AND7", "7", "1", "pay", "钻石", "A-1"}, maiy.lastOrder);
		// Unpaid gives code 11 with "payfail" and the stub's "unpaid" joined without a space.
		assertEquals("11 payfailunpaid", last());

		MaiySDKManager.paid = true;
		order = ExampleGame.order("A-2", 6.4, "60 gems");
		order.setProductDesc("gems");
		MaiYouSDK.getInstance().pay(order);
		// 6.4 rounds down to "6"; a given server id, name and description pass through unchanged.
		assertArrayEquals(new String[]{"player42AND7", "6", "3", "60 gems", "gems", "A-2"}, maiy.lastOrder);
		assertEquals("10 paysuccess", last());
	}

	@Test
	public void roleDataJoinsUserAndRoleWithDefaults(){
		game.user.login();
		UserExtraData role = new UserExtraData();
		role.setRoleID("7");
		game.user.submitExtraData(role);
		// Only the role id is set: level defaults to "1", serverID 0 becomes zone "0", and the
		// name and zone name take default texts.
		assertArrayEquals(new String[]{"player42AND7", "伊泽瑞尔", "1", "0", "1区"}, maiy.roleData);
	}

	@Test
	public void logoutReachesGame(){
		game.user.login();
		game.user.logout();
		assertEquals("logout", last());
		assertNull(SDKManager.getInstance().getUToken());
	}

	@Test
	public void exitDialogStayButtonOnlyCloses(){
		game.user.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("再玩一会儿", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void supportsAllButPay(){
		for(String method : new String[]{"login", "submitExtraData", "exit", "logout"}){
			assertTrue(game.user.isSupportMethod(method));
		}
		assertFalse(game.user.isSupportMethod("pay"));
	}
}
