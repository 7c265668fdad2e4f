/*
 * Checks that a driver-info change is submitted once per selector. Each pass opens
 * ChangeInfoActivity with the selector index as changeInfoDefaultSelector, types a value ending in
 * that index and submits. It then waits for the screen to close and for the success toast.
 * Afterwards the server's verification requests are read through StandIn.admin and matched to the
 * categories in order.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alrevio.taxi.driver.mvp.ui.activity.ChangeInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** A change of the driver's information reaches the stand-in, for each preselected item. */
public class ChangeInfoActivityTest extends AppTest {

    @Test
    public void eachSelectorSubmitsItsCategory() throws Exception {
        loggedIn();
        // Index i is the selector whose request must carry category categories[i] and the value
        // 新值i.
        String[] categories = {"driver_name", "mobile_number", "plate_number", "company"};
        for (int selector = 0; selector < categories.length; selector++) {
            ChangeInfoActivity screen = open(ChangeInfoActivity.class, new Intent().putExtra("changeInfoDefaultSelector", selector));
            type(screen, R.id.et_change_value, "新值" + selector);
            click(screen, R.id.rtv_btn_submit);
            waitUntil(screen::isFinishing);
            waitForToast("提交成功");
        }
        JsonArray requests = JsonParser.parseString(StandIn.admin("GET", "/_admin/list/driverInfoVerifications", null))
                .getAsJsonObject().getAsJsonArray("data");
        assertEquals(categories.length, requests.size());
        for (int i = 0; i < categories.length; i++) {
            JsonObject request = requests.get(i).getAsJsonObject();
            assertEquals(categories[i], request.get("category").getAsString());
            assertEquals("新值" + i, request.get("changeValue").getAsString());
        }
    }
}
