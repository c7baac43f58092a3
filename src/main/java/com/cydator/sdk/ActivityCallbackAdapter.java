package com.cydator.sdk;

/** The game Activity's lifecycle, as SDKManager hands it on; each does nothing unless overridden. */
public class ActivityCallbackAdapter {
	public void onResume(){}
	public void onStop(){}
	public void onDestroy(){}
}
