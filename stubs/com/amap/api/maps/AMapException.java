package com.amap.api.maps;

// Stand-in for the AMap map SDK's AMapException (not served): the checked exception AMapNavi.getInstance declares.
public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
