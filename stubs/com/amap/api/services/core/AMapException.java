package com.amap.api.services.core;

// Stand-in for the AMap search SDK's AMapException (not served): the checked exception the search
// classes declare.
public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
