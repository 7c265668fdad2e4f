// Stand-in for the AMap search SDK's LocalDayWeatherForecast (not served): one day of a forecast.
// The stand-in search's forecasts hold no days, so none is made; the getters are those the app reads.
package com.amap.api.services.weather;

public abstract class LocalDayWeatherForecast {
    public abstract String getDate();

    public abstract String getDayWeather();

    public abstract String getDayTemp();

    public abstract String getNightTemp();
}
