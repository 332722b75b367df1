// Stand-in for the host engine's module context: it logs each result.
package com.uzmap.pkg.uzcore.uzmodule;

import android.util.Log;

import org.json.JSONObject;

public class UZModuleContext {
	public void success(JSONObject ret, boolean delete) {
		Log.i("UZModuleContext", ret.toString());
	}
}
