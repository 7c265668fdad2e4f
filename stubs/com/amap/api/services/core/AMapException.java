// Stand-in for the AMap search SDK's AMapException (not served): the checked exception the search
// classes declare, and the success code the search callbacks answer with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
