// Stand-in for the AMap navigation SDK's AmapPageType (not served): which navigation page opens.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
