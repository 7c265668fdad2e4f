package com.amap.api.services.weather;

// Stand-in for the AMap search SDK's LocalDayWeatherForecast (not served): one day of a forecast.
public class LocalDayWeatherForecast {
    private final String date, dayWeather, dayTemp, nightTemp;

    public LocalDayWeatherForecast(String date, String dayWeather, String dayTemp, String nightTemp) {
        this.date = date;
        this.dayWeather = dayWeather;
        this.dayTemp = dayTemp;
        this.nightTemp = nightTemp;
    }

    public String getDate() {
        return date;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }
}
