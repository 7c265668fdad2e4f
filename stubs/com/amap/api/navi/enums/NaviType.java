// Stand-in for the AMap navigation SDK's NaviType (not served): the guidance modes startNavi takes.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
