/*
 * Creates a Baidu map view for a module and reports map events back to the caller. The constructor
 * sets up the shared manager first. Then `init()` builds the view and controller, centred on the
 * callback's coordinates. Last, it registers a view listener, which takes the manager. A finished
 * load sends status 1 to the `MapResult` callback. A finished move sends centre, zoom, rotate and
 * overlook to a module context set separately, but only while move reporting is on. Coordinates
 * are converted between degrees and E6 integers, meaning degrees times one million.
 */
package com.uzmap.pkg.uzmodules.uzBaiduMap.MapEngine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.map.MKMapStatus;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity {
	/**
	 * Static, so every instance shares one manager; only the first instance creates and
	 * initialises it, and its listener shows toasts on the application context.
	 */
	protected static BMapManager manager;
	protected MapController controller;
	protected MyMapView mapView;
	protected MKSearch search;
	protected MKSearchListener  listener;
	protected Activity ctx;

	private final static String TAG = "BaseActivity";
	MKMapViewListener mMapListener = null;

	protected MapResult mCallback;

	/**
	 * Reused on every load-finish event, so "status" is overwritten each time. The move handler
	 * builds its own local object instead.
	 */
	private JSONObject ret = new JSONObject();

	public LocationClient mLocationClient = null;
	public BDLocationListener mListener = null;

	@SuppressWarnings("deprecation")
	protected BaseActivity(Context context, MapResult callback) {
		ctx=(Activity)context;
		mCallback = callback;

		// Must run before the listener is registered at the end of the constructor, because
		// registration passes the static manager.
		initManager(ctx.getApplicationContext());
		init();

		mMapListener = new MKMapViewListener() {

			public void onMapMoveFinish() {
				if(pIsMapMoveListenerEnable){
					MKMapStatus mapStatus = mapView.getMapStatus();
					// Converts E6 back to degrees, e.g. 116397000 / 10^6 = 116.397.
					double dLon = mapStatus.targetGeo
							.getLongitudeE6()
							/ Math.pow(10, 6);
					double dLat = mapStatus.targetGeo
							.getLatitudeE6()
							/ Math.pow(10, 6);
					JSONObject ret = new JSONObject();
					try {
						ret.put("lon", dLon);
						ret.put("lat", dLat);
						ret.put("zoom", mapStatus.zoom);
						ret.put("rotate", mapStatus.rotate);
						// The SDK's overlooking value is sign-flipped before it is reported.
						ret.put("overlook", -1 * mapStatus.overlooking);
						// If no module context has been set, the move event is dropped with no
						// error.
						if(null != mMapLisModuleContext){
							mMapLisModuleContext.success(ret, false);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			public void onMapLoadFinish() {
				try {
					ret.put("status", 1);
					// Uses the constructor's `callback` parameter, which is the same object as
					// `mCallback`.
					callback.success(ret, false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			public void onMapAnimationFinish() {

			}

			/**
			 * 点击地图上的兴趣点时，显示其名称
			 */
			public void onClickMapPoi(MapPoi mapPoiInfo) {
				if (mapPoiInfo != null) {
					Toast.makeText(ctx, mapPoiInfo.strText,Toast.LENGTH_SHORT).show();
				}
			}

			public void onGetCurrentMap(Bitmap b) {}

		};

		mapView.regMapViewListener(manager, mMapListener);

	}

	public BMapManager getManager() {
		return manager;
	}

	public MyMapView openMap() {
		return mapView;
	}

	public static BaseActivity get(Context ctx, MapResult callback) {
		return new BaseActivity(ctx, callback);
	}
	public void setCenter(double lon,double lat){
		// 定位到给定的经纬度位置
		int latE6 = (int) (lat * 1E6);
		int lonE6 = (int) (lon * 1E6);
		GeoPoint uzPos=new GeoPoint(latE6,lonE6);
		controller.setCenter(uzPos);
		// Every recentre also forces zoom 14, replacing any level set earlier through
		// `setZoomLevel`.
		controller.setZoom(14);
		controller.animateTo(new GeoPoint(latE6,
				lonE6));
		mapView.refresh();
	}
	
	@SuppressLint("NewApi")
	private void init() {
		mapView = new MyMapView(ctx);

        // Ties the map's pause and resume to the view's window attachment, so the map only runs
        // while it is on screen.
        mapView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
            	Log.v(TAG, "onViewDetached");
            	mapView.onPause();
            }
            
            @Override
            public void onViewAttachedToWindow(View v) {
            	Log.v(TAG, "onViewAttached");
            	mapView.onResume();
            }
        });

		int lat = (int) (mCallback.getLat() * 1E6);
		int lon = (int) (mCallback.getLon() * 1E6);
		controller = mapView.getController();
		controller.setZoom(9);
		controller.enableClick(true);
		// If either coordinate truncates to 0 (e.g. lat 0.0000004), centring is skipped and the
		// map keeps its default centre. Zoom 9 is still applied.
		if (lat != 0 && lon != 0) {

			GeoPoint uzPos = new GeoPoint(lat, lon);
			controller.setCenter(uzPos);
		}
	}
	/**
	 * One flag switches all three zoom paths: the on-screen buttons, pinch gestures and
	 * double-tap.
	 */
	public void setZoomEnable(boolean zoomEnable) {
		mapView.setBuiltInZoomControls(zoomEnable);
		controller.setZoomGesturesEnabled(zoomEnable);
		mapView.setDoubleClickZooming(zoomEnable);
	}
	public void setScrollEnable(boolean scrollEnable) {
		controller.setScrollGesturesEnabled(scrollEnable);
	}
	private static void initManager(Context ctx) {
		// Later instances reuse the first manager and its listener, even if they come from another
		// activity.
		if (manager == null) {
			manager = new BMapManager(ctx.getApplicationContext());
			manager.init(new MKGeneralListener() {

				public void onGetPermissionState(int iError) {
					// 300: 授权验证失败
					if (iError == 300) {
						// `ctx` here is the method's own parameter, not the instance field.
						Toast.makeText(ctx,"未通过验证",Toast.LENGTH_LONG).show();
					}
				}

				public void onGetNetworkState(int iError) {
					// 2: 网络连接错误
					if (iError == 2) {
						Toast.makeText(ctx,"无网络",Toast.LENGTH_LONG).show();
					}
				}
			});
		}

	}
	public void setZoomLevel(float zoomLevel) {
		controller.setZoom(zoomLevel);
		mapView.refresh();
	}
	
	/**
	 * Starts false, so moves are not reported until `setMapMoveListenerEnable(true)` is called.
	 */
	private boolean pIsMapMoveListenerEnable;
	public boolean isMapMoveListenerEnable() {
		return pIsMapMoveListenerEnable;
	}
	public void setMapMoveListenerEnable(boolean isMapMoveListenerEnable) {
		this.pIsMapMoveListenerEnable = isMapMoveListenerEnable;
	}

	private UZModuleContext mMapLisModuleContext;
	public void setMapLisModuleContext(UZModuleContext mapLisModuleContext) {
		this.mMapLisModuleContext = mapLisModuleContext;
	}

}
