/*
 * Checks the 185 adapter against the com.sy.sdk.SYSdk stub. Each test clears the stub's statics
 * and recorded callbacks, builds a fresh Game so SDKManager reports into its results, then drives
 * the adapter and reads what the stub recorded or what reached the game.
 */
package com.cydator.sdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYSdkTest {
	private ExampleGame.Game game;
	/**
	 * The stub singleton, not the adapter; its public fields show what the adapter handed over.
	 */
	private com.sy.sdk.SYSdk sy = com.sy.sdk.SYSdk.getInstance();

	@Before
	public void start(){
		com.sy.sdk.SYSdk.account = "hero185";
		com.sy.sdk.SYSdk.paid = com.sy.sdk.SYSdk.cancelled = false;
		// The stub singleton outlives each test, so callbacks registered by an earlier init are
		// cleared here.
		sy.onLogout = null;
		sy.onSwitch = null;
		sy.roleInfo = null;
		game = Robolectric.buildActivity(ExampleGame.Game.class).setup().get();
	}

	private void init(String clientKey, String debug){
		Map<String, String> settings = new HashMap<String, String>();
		settings.put("AppID", "1001");
		settings.put("ClientKey", clientKey);
		// With Debug left out, SDKParams.getBoolean returns null rather than false.
		if(debug != null) settings.put("Debug", debug);
		SYSdk.getInstance().initSDK(new SDKParams(settings));
	}

	private String last(){
		return game.results.get(game.results.size() - 1);
	}

	@Test
	public void initRegistersListenersAndReportsFailure(){
		init("k", "true");
		assertEquals("1 init success", last());
		assertNotNull(sy.onLogout);
		assertNotNull(sy.onSwitch);

		sy.onSwitch = null;
		// Without Debug the switch callback is not registered.
		init("k", null);
		assertNull(sy.onSwitch);

		sy.onLogout = null;
		// An empty ClientKey makes the stub's init fail, reported as code 2, and no logout
		// callback gets registered.
		init("", "true");
		assertEquals("2 init failed", last());
		assertNull(sy.onLogout);

		// A null Activity must also end in "2 init failed" rather than an exception.
		SDKManager.getInstance().init(null);
		init("k", "true");
		assertEquals("2 init failed", last());
	}

	@Test
	public void loginGivesJsonAndFailureGivesCode5() throws Exception {
		SYSdk.getInstance().login();
		JSONObject json = new JSONObject(last().substring("login ".length()));
		assertEquals("hero185", json.getString("username"));
		assertFalse(json.getString("token").isEmpty());

		com.sy.sdk.SYSdk.account = null;
		SYSdk.getInstance().login();
		assertEquals("5 login failed", last());
	}

	@Test
	public void logoutGivesCode8ThenLogout(){
		init("k", null);
		SYSdk.getInstance().logout();
		// subList(1, 4) skips entry 0, the "1 initSuccess" from Game's MaiYou startup; code 8 must
		// arrive before the plain logout.
		assertEquals("[1 init success, 8 login out success, logout]", game.results.subList(1, 4).toString());
	}

	@Test
	public void payBuildsExtensionAndDefaultsAndReportsEachResult(){
		PayParams order = new PayParams();
		order.setExtension("u");
		order.setOrderID("B-1");
		order.setServerId("3");
		SYSdk.getInstance().pay(order);
		String extension = sy.lastOrder.extension;
		// Worked: the 6-character prefix "SY185_" is cut off and the rest Base64-decodes to JSON
		// holding the extension as url and the order id as u8orderID.
		assertTrue(extension.startsWith("SY185_"));
		assertEquals("{\"url\":\"u\", \"u8orderID\":\"B-1\"}", new String(java.util.Base64.getDecoder().decode(extension.substring(6))));
		// Defaults: product id, product name and role id become "1", role name a fixed text,
		// server id 3 is parsed from "3", and the server name is "3" plus a suffix.
		assertEquals("1 1 1 无 3 3服", sy.lastOrder.productID + " " + sy.lastOrder.productNAME + " " + sy.lastOrder.roleID
				+ " " + sy.lastOrder.roleNAME + " " + sy.lastOrder.serverID + " " + sy.lastOrder.serverNAME);
		assertEquals("11 pay fail", last());
		com.sy.sdk.SYSdk.cancelled = true;
		SYSdk.getInstance().pay(order);
		assertEquals("33 pay cancle", last());
		// cancelled stays true, but the stub checks paid first, so this one succeeds.
		com.sy.sdk.SYSdk.paid = true;
		SYSdk.getInstance().pay(order);
		assertEquals("10 pay success", last());

		// serverID is an int on the channel side, so a non-numeric id makes pay throw
		// NumberFormatException.
		order.setServerId("s3");
		try{
			SYSdk.getInstance().pay(order);
			fail();
		}catch(NumberFormatException expected){
		}
	}

	@Test
	public void switchInDebugGivesJson() throws Exception {
		init("k", "true");
		sy.switchAccount("alt185");
		assertEquals("alt185", new JSONObject(last().substring("switch ".length())).getString("username"));
	}

	@Test
	public void roleDataReachesSdkAndDebugDialogShowsJson() throws Exception {
		init("k", "true");
		SYSdk.getInstance().submitExtraData(ExampleGame.role());
		assertEquals(12, sy.roleInfo.roleLevel);
		assertEquals("Ezra", sy.roleInfo.roleNAME);
		CharSequence shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
		assertEquals("7", new JSONObject(shown.toString()).getString("roleID"));

		sy.roleInfo = null;
		UserExtraData role = ExampleGame.role();
		// A non-numeric level keeps the role data from reaching the stub, without throwing;
		// roleInfo was cleared above so the null proves it.
		role.setRoleLevel("high");
		SYSdk.getInstance().submitExtraData(role);
		assertNull(sy.roleInfo);
	}
}
