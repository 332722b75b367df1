// Stand-in: empty, BaseActivity only declares a field of it.
package com.baidu.mapapi.search;

public interface MKSearchListener {
}
