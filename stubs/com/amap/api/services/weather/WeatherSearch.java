// Stand-in for the AMap search SDK's WeatherSearch (not served): the AMap weather service cannot be
// reached, so every search answers on the main thread, with the success code 1000, that it holds
// no weather for the city: an empty forecast list. The app asks only for forecasts.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class WeatherSearch {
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
        LocalWeatherForecast forecast = new LocalWeatherForecast(asked.getCity(), new ArrayList<>());
        handler.post(() -> target.onWeatherForecastSearched(new LocalWeatherForecastResult(forecast), AMapException.CODE_AMAP_SUCCESS));
    }
}
