// Stand-in for the AMap navigation SDK's AmapNaviType (not served): the travel mode of the navigation page.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
