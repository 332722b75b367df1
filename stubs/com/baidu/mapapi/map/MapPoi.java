// Stand-in for the map SDK.
package com.baidu.mapapi.map;

public class MapPoi {
	public String strText;
}
