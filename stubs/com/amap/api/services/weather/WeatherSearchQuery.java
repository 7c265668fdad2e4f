// Stand-in for the AMap search SDK's WeatherSearchQuery (not served): a city and whether live
// weather or the forecast is wanted; the app wants only the forecast.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_FORECAST = 2;

    private final String city;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
