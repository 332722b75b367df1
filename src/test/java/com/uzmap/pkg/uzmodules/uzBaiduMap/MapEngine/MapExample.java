/*
 * Runs BaseActivity through typical use in one Robolectric test that prints results instead of
 * asserting them. It opens a map at 39.9, 116.4, sets zoom 12, turns on move reports and then
 * recentres.
 */
package com.uzmap.pkg.uzmodules.uzBaiduMap.MapEngine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapExample {
	@Test
	public void run() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		BaseActivity map = BaseActivity.get(activity, new MapResult() {
			public double getLat() { return 39.9; }
			public double getLon() { return 116.4; }
			public void success(JSONObject ret, boolean delete) { System.out.println("loaded: " + ret); }
		});
		activity.setContentView(map.openMap());
		// Idling after attaching lets the view resume, which delivers the load result that
		// MapResult.success prints.
		shadowOf(Looper.getMainLooper()).idle();
		map.setZoomLevel(12);
		// Move reports need both the switch and a context before setCenter. Because longitude
		// comes first, the call below centres on latitude 31.23.
		map.setMapMoveListenerEnable(true);
		map.setMapLisModuleContext(new UZModuleContext() {
			public void success(JSONObject ret, boolean delete) { System.out.println("moved: " + ret); }
		});
		map.setCenter(121.47, 31.23);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
