/*
 * Robolectric tests for BaseActivity. Each test builds its map through map(), which gives
 * BaseActivity.get a MapResult that returns the given coordinates and keeps the load result in
 * loaded. The tests call openMap() for the view, act through BaseActivity, and then read the
 * outcome from the public fields of the view and its controller. Lifecycle checks attach the view
 * with setContentView and idle the main looper so that attach and detach callbacks run.
 * BaseActivity.manager is static and shared by all maps, so the service-state test sets it to null
 * before calling map() to make its toasts appear again.
 */
package com.uzmap.pkg.uzmodules.uzBaiduMap.MapEngine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	/**
	 * JUnit makes a new test instance for each test method, so every test gets a fresh activity,
	 * and loaded and moved start as null.
	 */
	Activity activity = Robolectric.setupActivity(Activity.class);
	/**
	 * loaded holds the last result given to MapResult.success, and moved holds the last move
	 * report given to the module context.
	 */
	JSONObject loaded, moved;

	BaseActivity map(double lat, double lon) {
		return BaseActivity.get(activity, new MapResult() {
			public double getLat() { return lat; }
			public double getLon() { return lon; }
			public void success(JSONObject ret, boolean delete) { loaded = ret; }
		});
	}

	@Test
	public void opensAtZoom9CentredOnTheCallersPlace() {
		// Degrees become micro-degrees: 39.5 becomes 39500000 and 116.25 becomes 116250000.
		BaseActivity map = map(39.5, 116.25);
		MapController controller = map.openMap().controller;
		assertEquals(9, controller.zoom, 0);
		assertTrue(controller.click);
		assertEquals(39500000, controller.center.getLatitudeE6());
		assertEquals(116250000, controller.center.getLongitudeE6());
		// Two separate BaseActivity instances return the same manager.
		assertSame(map.getManager(), map(1, 1).getManager());
		// With latitude 0 the longitude comes out 0 rather than 116250000, so the given longitude
		// is not applied either.
		assertEquals(0, map(0, 116.25).openMap().controller.center.getLongitudeE6());
	}

	@Test
	public void showingLoadsAndResumesHidingPauses() throws Exception {
		MyMapView view = map(1, 1).openMap();
		activity.setContentView(view);
		// Idling runs the work that attaching posted; only after that are the view resumed and the
		// load result delivered.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.resumed);
		assertEquals(1, loaded.getInt("status"));
		// Replacing the content view detaches the map view, and after idling it is paused.
		activity.setContentView(new View(activity));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(view.resumed);
	}

	@Test
	public void setZoomLevelThenSetCenterAtZoom14() {
		BaseActivity map = map(1, 1);
		MapController controller = map.openMap().controller;
		map.setZoomLevel(5.5f);
		assertEquals(5.5f, controller.zoom, 0);
		// setCenter takes longitude first, so (116.25, 39.5) centres on latitude 39.5. It also
		// forces zoom 14 and overwrites the 5.5 set above.
		map.setCenter(116.25, 39.5);
		assertEquals(14, controller.zoom, 0);
		assertEquals(39500000, controller.center.getLatitudeE6());
		assertEquals(116250000, controller.center.getLongitudeE6());
	}

	@Test
	public void zoomAndScrollSwitches() {
		BaseActivity map = map(1, 1);
		MyMapView view = map.openMap();
		map.setZoomEnable(false);
		// One call to setZoomEnable switches all three zoom paths together: the built-in controls,
		// the zoom gestures and double-click zooming.
		assertFalse(view.builtInZoomControls || view.controller.zoomGestures || view.doubleClickZooming);
		map.setZoomEnable(true);
		assertTrue(view.builtInZoomControls && view.controller.zoomGestures && view.doubleClickZooming);
		map.setScrollEnable(false);
		assertFalse(view.controller.scrollGestures);
	}

	@Test
	public void moveReportsNeedTheSwitchAndAContext() {
		BaseActivity map = map(1, 1);
		map.setMapMoveListenerEnable(true);
		// With the switch on but no module context yet, setCenter must complete without throwing.
		map.setCenter(116.25, 39.5);
		map.setMapLisModuleContext(new UZModuleContext() {
			public void success(JSONObject ret, boolean delete) { moved = ret; }
		});
		map.setMapMoveListenerEnable(false);
		map.setCenter(116.25, 39.5);
		assertNull(moved);
		map.setMapMoveListenerEnable(true);
		map.setCenter(116.25, 39.5);
		// The report carries the centre from above (116.25, 39.5), the zoom of 14 that setCenter
		// sets, and rotate and overlook of 0.
		assertEquals("{\"lon\":116.25,\"lat\":39.5,\"zoom\":14,\"rotate\":0,\"overlook\":0}", moved.toString());
	}

	@Test
	public void poiTapToastsItsName() {
		MapPoi poi = new MapPoi();
		poi.strText = "POI";
		BaseActivity map = map(1, 1);
		map.mMapListener.onClickMapPoi(poi);
		// A null POI must not throw and must not replace the toast, so the latest toast still
		// reads POI.
		map.mMapListener.onClickMapPoi(null);
		assertEquals("POI", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serviceStateToasts() {
		BaseActivity.manager = null;
		map(1, 1);
		assertTrue(ShadowToast.showedToast("未通过验证"));
		// The toast is not built on the activity itself; the test reads the toast's context by
		// reflection to check this.
		assertNotSame(activity, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext"));
		assertFalse(ShadowToast.showedToast("无网络"));
		BaseActivity.manager = null;
		// Removing the active network makes the next initialisation raise the no-network toast as
		// well.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		map(1, 1);
		assertTrue(ShadowToast.showedToast("无网络"));
	}
}
