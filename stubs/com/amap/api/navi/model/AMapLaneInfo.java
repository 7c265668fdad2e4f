// Stand-in for the AMap navigation SDK's AMapLaneInfo (not served): only a callback parameter type here; the stand-in engine never sends one.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
