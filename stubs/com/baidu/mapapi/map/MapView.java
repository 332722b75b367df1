// Stand-in for the map SDK's map view: it draws no map, it keeps what it is told.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.BMapManager;

public class MapView extends View {
	public final MapController controller = new MapController(this);
	public MKMapViewListener listener;
	public boolean builtInZoomControls, doubleClickZooming, resumed;
	private boolean loaded;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	/**
	 * Rotation and overlook stay 0 in this stub, unlike the SDK, which reports the map's actual
	 * values.
	 */
	public MKMapStatus getMapStatus() {
		MKMapStatus status = new MKMapStatus();
		status.targetGeo = controller.center;
		status.zoom = controller.zoom;
		return status;
	}

	public void regMapViewListener(BMapManager manager, MKMapViewListener listener) {
		this.listener = listener;
	}

	public void refresh() {
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public void setDoubleClickZooming(boolean on) {
		doubleClickZooming = on;
	}

	public void onPause() {
		resumed = false;
	}

	public void onResume() {
		resumed = true;
		if (!loaded && listener != null) {
			loaded = true;
			listener.onMapLoadFinish();
		}
	}
}
