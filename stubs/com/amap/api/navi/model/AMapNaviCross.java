// Stand-in for the AMap navigation SDK's AMapNaviCross (not served): only a callback parameter type here; the stand-in engine never sends one.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
