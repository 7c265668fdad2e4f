// Stand-in for the AMap search SDK's LocalWeatherLiveResult (not served): a live-weather search's answer.
// The stand-in search answers only forecasts, so none is made.
package com.amap.api.services.weather;

public abstract class LocalWeatherLiveResult {
    public abstract LocalWeatherLive getLiveResult();
}
