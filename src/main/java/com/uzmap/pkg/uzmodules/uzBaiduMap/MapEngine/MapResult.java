/*
 * Supplies a map's starting latitude and longitude, and receives the map's load result through
 * success.
 */
package com.uzmap.pkg.uzmodules.uzBaiduMap.MapEngine;

import org.json.JSONObject;

public interface MapResult {
	double getLat();

	double getLon();

	void success(JSONObject ret, boolean delete);
}
