// Stand-in for the AMap search SDK's LocalWeatherLive (not served): a city's current weather. The
// stand-in search answers only forecasts, so none is made; the getters are those the app reads.
package com.amap.api.services.weather;

public abstract class LocalWeatherLive {
    public abstract String getCity();

    public abstract String getWeather();

    public abstract String getTemperature();

    public abstract String getHumidity();
}
