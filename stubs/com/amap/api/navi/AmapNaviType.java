package com.amap.api.navi;

// Stand-in for the AMap navigation SDK's AmapNaviType (not served): the travel mode of the navigation page.
public enum AmapNaviType {
    DRIVER
}
