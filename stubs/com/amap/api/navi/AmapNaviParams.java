// Stand-in for the AMap navigation SDK's AmapNaviParams (not served): what the navigation page is
// opened with; the stand-in page uses only the start and end points.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start;
    final Poi end;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.end = end;
    }

    public void setNeedDestroyDriveManagerInstanceWhenNaviExit(boolean need) {
    }

    public void setRouteStrategy(int strategy) {
    }
}
