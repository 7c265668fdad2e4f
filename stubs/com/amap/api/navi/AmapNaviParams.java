package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

// Stand-in for the AMap navigation SDK's AmapNaviParams (not served): what the navigation page is
// opened with.
public class AmapNaviParams {
    final Poi start;
    final List<Poi> ways;
    final Poi end;
    final AmapNaviType naviType;
    final AmapPageType pageType;
    private boolean needDestroyDriveManagerInstanceWhenNaviExit = true;
    private int routeStrategy;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public void setNeedDestroyDriveManagerInstanceWhenNaviExit(boolean need) {
        needDestroyDriveManagerInstanceWhenNaviExit = need;
    }

    public void setRouteStrategy(int strategy) {
        routeStrategy = strategy;
    }
}
