/*
 * Checks that ModeSettingActivity saves the driver's order-acceptance choices and keeps its range
 * rules. Each test first seeds the acceptOption MMKV store through options() and then opens the
 * screen. It clicks views with the inherited AppTest helpers and then polls the driver record that
 * driver() reads from StandIn's admin interface until a saved field shows the expected value.
 * Saving happens in the background, so every check on a stored value is made inside waitUntil
 * rather than asserted straight after the click.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.model.LoginModel;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.ModeSettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The order-acceptance settings are saved on the stand-in, within the rules of the screen. */
public class ModeSettingActivityTest extends AppTest {

    /** The options the main screen keeps from general/realtime/driver/option, and the driver's choices. */
    private static void options() {
        // The distance options are a JSON string of four kilometre values. As the assertions show,
        // tv_radius_4 selects "10" and tv_radius_2 selects "3", so the radius views follow this
        // list's order.
        MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistance",
                "{\"distances\":[\"1\",\"3\",\"5\",\"10\"],\"unit\":\"km\",\"defaultValue\":\"3\"}");
        // The chosen distance starts at "3", so picking 10 later is a visible change both on the
        // server and in the store.
        MMKVUtil.getInstance("acceptOption").put("acceptOptionCallDistanceChosen", "3");
    }

    /**
     * Each call makes a fresh admin GET and returns its data object, so polling through it always
     * sees the latest server state.
     */
    private static JsonObject driver(long id) {
        return JsonParser.parseString(StandIn.admin("GET", "/_admin/driver/" + id, null)).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Every field is read as a string, so booleans are compared with "true"/"false" and ranges
     * with "10", "5" or "3".
     */
    private static String field(long id, String name) {
        return driver(id).get(name).getAsString();
    }

    @Test
    public void choicesAreSavedAndAutoRangeStaysWithinListening() throws Exception {
        loggedIn();
        options();
        ModeSettingActivity screen = open(ModeSettingActivity.class, new Intent());
        // Both the server field and the local chosen distance are awaited, because the screen
        // writes each of them separately.
        click(screen, R.id.tv_radius_4);
        waitUntil(() -> "10".equals(field(1001, "realtimeCallDistanceRange")));
        waitUntil(() -> "10".equals(MMKVUtil.getInstance("acceptOption").getString("acceptOptionCallDistanceChosen")));

        // Turning the appointment switch off leaves only realtime calls, which is stored as
        // acceptCallCtg "onlyRealtime".
        click(screen, R.id.rl_appointment_switch);
        waitUntil(() -> "onlyRealtime".equals(field(1001, "acceptCallCtg")));

        // Auto grab is allowed (score 4.8, threshold 4.5) once the state has arrived.
        waitUntil(() -> {
            // The click is repeated inside the poll because a click made before the qualification
            // state has loaded does not open the range row. The loop stops as soon as
            // ll_auto_range is visible.
            click(screen, R.id.rl_auto_switch);
            return screen.findViewById(R.id.ll_auto_range).getVisibility() == View.VISIBLE;
        });
        waitUntil(() -> "true".equals(field(1001, "automatic")));
        // With listening at 10 km, tv_range_3 sets the auto range to "5", which is within the
        // limit.
        click(screen, R.id.tv_range_3);
        waitUntil(() -> "5".equals(field(1001, "automaticOrderRange")));
        waitUntil(() -> MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto"));

        // Listening within 3 km: the 10 km auto range is refused.
        click(screen, R.id.tv_radius_2);
        // Listening is lowered to 3 km first, so the 10 km auto range picked next is larger than
        // the listening range.
        waitUntil(() -> "3".equals(field(1001, "realtimeCallDistanceRange")));
        click(screen, R.id.tv_range_4);
        waitForToast("自动抢单范围选择不可大于听单范围");
        // The refused choice must not reach the server; the range stays at the earlier "5".
        assertFalse("10".equals(field(1001, "automaticOrderRange")));
    }

    @Test
    public void unqualifiedDriverCannotTurnOnAutoGrab() throws Exception {
        // Logs in directly through LoginModel as the second driver (1002), who is not qualified,
        // instead of using loggedIn(). The token and driverId are then stored so that the screen's
        // requests go out as this driver.
        ResponseEntity.LoginResponseEntity login = new LoginModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .login("13800000002", "Driver#2024").blockingFirst().getData();
        MMKVUtil.getInstance("account").put("token", login.access_token);
        MMKVUtil.getInstance("account").put("driverId", login.account_id);
        options();
        ModeSettingActivity screen = open(ModeSettingActivity.class, new Intent());
        TextView hint = screen.findViewById(R.id.tv_allow_auto);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        // The hint appears only after the state loads, and it names the 4.5 score threshold.
        assertTrue(hint.getText().toString().contains("4.5"));
        click(screen, R.id.rl_auto_switch);
        // The click is refused, so the range row stays GONE and the server keeps automatic false.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_auto_range).getVisibility());
        assertEquals("false", field(1002, "automatic"));
    }

    @Test
    public void autoGrabRefusedByTheServer() throws Exception {
        loggedIn();
        options();
        ModeSettingActivity screen = open(ModeSettingActivity.class, new Intent());
        // The auto-grab state (allowed) arrives.
        Thread.sleep(500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Refused rides since the screen opened: code 98, and the state is fetched again.
        StandIn.admin("PATCH", "/_admin/driver/1001", "{\"refusedRide\":true}");
        click(screen, R.id.rl_auto_switch);
        waitForToast("暂无自动抢单资格");
        TextView hint = screen.findViewById(R.id.tv_allow_auto);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        // After the rejection the state is fetched again, and the hint now gives refused rides as
        // the reason.
        assertTrue(hint.getText().toString().contains("拒载"));
        assertEquals("false", field(1001, "automatic"));
        // A rejected switch leaves both the server and the local auto flag off.
        assertFalse(MMKVUtil.getInstance("acceptOption").getBoolean("acceptOptionIsAuto"));
    }

    @Test
    public void roleSwitchPostsMonitorMode() throws Exception {
        loggedIn();
        options();
        // The server's mode is changed before the screen opens, so the screen loads in the
        // designated-driver role.
        StandIn.admin("PATCH", "/_admin/driver/1001", "{\"monitorMode\":\"designated_driver\"}");
        ModeSettingActivity screen = open(ModeSettingActivity.class, new Intent());
        // The server's mode shows the designated-driver role, which offers the switch back.
        waitUntil(() -> screen.findViewById(R.id.rtv_role_change).getVisibility() == View.VISIBLE);
        click(screen, R.id.rtv_role_change);
        waitUntil(() -> "taxi_driver".equals(field(1001, "monitorMode")));
        // Switching back to taxi_driver stores role 0 locally. The switch button becomes
        // INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(0, MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.rtv_role_change).getVisibility());
    }
}
