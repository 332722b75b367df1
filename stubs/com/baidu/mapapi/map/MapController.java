// Stand-in for the map SDK's map controller: it keeps the centre, the zoom and the switches.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView view;
	public GeoPoint center = new GeoPoint(0, 0);
	public float zoom;
	public boolean click, zoomGestures = true, scrollGestures = true;

	MapController(MapView view) {
		this.view = view;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void setZoom(float level) {
		zoom = level;
	}

	/**
	 * Sets the centre at once and fires both finish callbacks synchronously, unlike the SDK, which
	 * animates first.
	 */
	public void animateTo(GeoPoint point) {
		center = point;
		view.listener.onMapMoveFinish();
		view.listener.onMapAnimationFinish();
	}

	public void enableClick(boolean on) {
		click = on;
	}

	public void setZoomGesturesEnabled(boolean on) {
		zoomGestures = on;
	}

	public void setScrollGesturesEnabled(boolean on) {
		scrollGestures = on;
	}
}
