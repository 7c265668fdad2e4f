/*
 * Tests that the pay-code screen, opened with an empty intent, shows its title and the driver name
 * stored under "driverName" in the "account" store before it opens. It also checks that its back
 * button finishes it.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowPayCodeActivity;

import org.junit.Test;

/** The pay-code screen, started directly, shows its title and the driver's stored name. */
public class ShowPayCodeActivityTest extends AppTest {

    @Test
    public void showsTheDriversNameAndCloses() {
        loggedIn();
        MMKVUtil.getInstance("account").put("driverName", "王建国");
        ShowPayCodeActivity screen = open(ShowPayCodeActivity.class, new Intent());
        assertEquals("收款码", text(screen, R.id.tv_title));
        assertEquals("王建国", text(screen, R.id.tv_code_name));

        click(screen, R.id.btn_back);
        // Back finishes the screen directly, so isFinishing is true without idling the looper.
        assertTrue(screen.isFinishing());
    }
}
