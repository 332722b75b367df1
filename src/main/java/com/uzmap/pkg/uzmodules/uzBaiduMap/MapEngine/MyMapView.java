/*
 * Subclasses MapView without adding behaviour; the constructor only passes the context on.
 */
package com.uzmap.pkg.uzmodules.uzBaiduMap.MapEngine;

import android.content.Context;

import com.baidu.mapapi.map.MapView;

public class MyMapView extends MapView {
	public MyMapView(Context context) {
		super(context);
	}
}
