package com.amap.api.services.weather;

// Stand-in for the AMap search SDK's LocalWeatherLiveResult (not served): a live-weather search's answer.
public class LocalWeatherLiveResult {
    private final LocalWeatherLive liveResult;

    public LocalWeatherLiveResult(LocalWeatherLive liveResult) {
        this.liveResult = liveResult;
    }

    public LocalWeatherLive getLiveResult() {
        return liveResult;
    }
}
