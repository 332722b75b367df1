// Stand-in: empty, BaseActivity only declares a field of it.
package com.baidu.location;

public interface BDLocationListener {
}
