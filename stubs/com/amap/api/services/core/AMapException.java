// Stand-in for the AMap search SDK's AMapException (not served): the checked exception the search
// classes declare.
package com.amap.api.services.core;

public class AMapException extends Exception {
}
