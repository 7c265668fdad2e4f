package com.amap.api.services.weather;

// Stand-in for the AMap search SDK's LocalWeatherLive (not served): a city's current weather; the
// stand-in search has none, so the weather fields are empty.
public class LocalWeatherLive {
    private final String city;

    public LocalWeatherLive(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return "";
    }

    public String getTemperature() {
        return "";
    }

    public String getHumidity() {
        return "";
    }
}
