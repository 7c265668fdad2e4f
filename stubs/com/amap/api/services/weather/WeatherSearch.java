package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

// Stand-in for the AMap search SDK's WeatherSearch (not served): the AMap weather service cannot be
// reached, so every search answers on the main thread, with the success code 1000, that it holds
// no weather for the city: empty live fields, an empty forecast list.
public class WeatherSearch {
    public static final int CODE_SUCCESS = 1000;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) throws AMapException {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        OnWeatherSearchListener target = listener;
        WeatherSearchQuery asked = query;
        if (target == null || asked == null) {
            return;
        }
        if (asked.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
            LocalWeatherForecast forecast = new LocalWeatherForecast(asked.getCity(), new ArrayList<>());
            handler.post(() -> target.onWeatherForecastSearched(new LocalWeatherForecastResult(forecast), CODE_SUCCESS));
        } else {
            LocalWeatherLive live = new LocalWeatherLive(asked.getCity());
            handler.post(() -> target.onWeatherLiveSearched(new LocalWeatherLiveResult(live), CODE_SUCCESS));
        }
    }
}
