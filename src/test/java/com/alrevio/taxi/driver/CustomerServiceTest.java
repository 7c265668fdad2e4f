package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The "customer service" entry dials the stand-in's number, or the cached one when it cannot be had. */
public class CustomerServiceTest extends AppTest {

    @Test
    public void dialsServerNumberThenCachedThenTellsWhyNot() throws Exception {
        loggedIn();
        Intent profile = new Intent().putExtra("driverName", "王建国").putExtra("driverMobile", "13800000001")
                .putExtra("taxiPlateNumber", "苏A12345");
        ProfileActivity screen = open(ProfileActivity.class, profile);
        click(screen, R.id.ll_service);
        assertEquals("tel:025-84000000", waitForDial().getDataString());

        // The stand-in has no number to give: the one cached from the last call is dialled.
        StandIn.admin("POST", "/_admin/region/320100", "{\"contact\":null}");
        click(screen, R.id.ll_service);
        assertEquals("tel:025-84000000", waitForDial().getDataString());

        MMKVUtil.getInstance("account").remove("driverContact");
        click(screen, R.id.ll_service);
        waitUntil(() -> ShadowToast.showedToast("由于网络原因暂未获取到联系方式,请稍后再试"));
    }
}
