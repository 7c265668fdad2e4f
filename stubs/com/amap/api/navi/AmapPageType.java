package com.amap.api.navi;

// Stand-in for the AMap navigation SDK's AmapPageType (not served): which navigation page opens.
public enum AmapPageType {
    ROUTE, NAVI
}
