// Stand-in for the map SDK.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKMapStatus {
	public GeoPoint targetGeo;
	public float zoom, rotate;
	public int overlooking;
}
