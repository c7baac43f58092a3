package com.cydator.sdk;

import java.util.Map;

/** A channel's settings, such as AppID, ClientKey and Debug. */
public class SDKParams {
	private Map<String, String> params;

	public SDKParams(Map<String, String> params){
		this.params = params;
	}

	public String getString(String key){
		// null for a missing key.
		return params.get(key);
	}

	/** null when the key is missing. */
	public Boolean getBoolean(String key){
		// Only "true", in any case, gives TRUE; "yes", "1" or a null value give FALSE.
		return params.containsKey(key) ? Boolean.valueOf(params.get(key)) : null;
	}
}
