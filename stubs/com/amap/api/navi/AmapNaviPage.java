// Stand-in for the AMap navigation SDK's AmapNaviPage (not served): opens the stand-in route page,
// AmapRouteActivity, naming the route's end points.
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.Poi;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** callback may be null; the stand-in page reports nothing back. */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Intent intent = new Intent(context, AmapRouteActivity.class)
                .putExtra(AmapRouteActivity.EXTRA_FROM, describe(params.start))
                .putExtra(AmapRouteActivity.EXTRA_TO, describe(params.end))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A point's name, else its coordinates; an absent point is left for the user to pick. */
    private static String describe(Poi poi) {
        if (poi == null) {
            return "?";
        }
        if (poi.getName() != null && !poi.getName().isEmpty()) {
            return poi.getName();
        }
        if (poi.getCoordinate() == null) {
            return "?";
        }
        return poi.getCoordinate().latitude + "," + poi.getCoordinate().longitude;
    }
}
