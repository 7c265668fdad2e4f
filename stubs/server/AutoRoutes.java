// Part of the stand-in for the app's backend (not available): the car head units ("autoDevices"
// in data.json). A driver signs in on one by scanning its code (itm21Signin), which binds it and
// pushes device_online to auto/{driverId}/device/state/; logout unbinds it.
package server;

import com.google.gson.JsonObject;

final class AutoRoutes {
    private AutoRoutes() {
    }

    static void register(Router router, State state) {
        router.add("POST", "/v1/driver/itm21Signin", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            JsonObject device = state.find("autoDevices", "devId", State.str(body, "devId"));
            if (device == null) return Reply.fail(1, "车机不存在");
            String plate = State.str(body, "vehicleid");
            if (plate == null || !plate.equals(State.str(device, "carNo"))) return Reply.fail(1, "车牌与车机不符");
            if (!plate.equals(State.str(driver.getAsJsonObject("taxi"), "plateNumber")))
                return Reply.fail(1, "该车辆未登记在您名下");
            if (!String.valueOf(State.str(driver, "qualificationCertificateNumber")).equals(State.str(body, "employCode")))
                return Reply.fail(1, "从业资格证号不符");
            if (!String.valueOf(State.str(driver, "mobileNumber")).equals(State.str(body, "signPhoneNum")))
                return Reply.fail(1, "签到手机号不符");
            bind(driver, device);
            return Reply.ok(null);
        });
        router.add("GET", "/v1/driver/auto/device/online", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("isBinding", State.str(state.driver(call), "autoDeviceId") != null);
            return Reply.ok(data);
        });
        router.add("POST", "/v1/driver/auto/logout", call -> {
            JsonObject driver = state.driver(call);
            JsonObject device = state.find("autoDevices", "devId", State.str(driver, "autoDeviceId"));
            if (device == null) return Reply.fail(1, "未登录车机");
            device.remove("driverId");
            driver.remove("autoDeviceId");
            return Reply.ok(null);
        });
        // A head unit as stored (with driverId while a driver is signed in on it).
        router.add("GET", "/_admin/auto/{devId}", call -> {
            JsonObject device = state.find("autoDevices", "devId", call.param("devId"));
            return device == null ? Reply.error(404, "车机不存在") : Reply.ok(device);
        });
        // Test path: the head unit devId signs the driver in by itself (as after a scan elsewhere).
        router.add("POST", "/_admin/auto/{devId}/signin/{driverId}", call -> {
            JsonObject device = state.find("autoDevices", "devId", call.param("devId"));
            JsonObject driver = state.find("drivers", "id", call.param("driverId"));
            if (device == null || driver == null) return Reply.error(404, "车机或司机不存在");
            bind(driver, device);
            return Reply.ok(null);
        });
    }

    private static void bind(JsonObject driver, JsonObject device) {
        String driverId = State.str(driver, "id");
        device.addProperty("driverId", driver.get("id").getAsLong());
        driver.addProperty("autoDeviceId", State.str(device, "devId"));
        JsonObject push = new JsonObject();
        push.addProperty("state", "device_online");
        push.addProperty("driverId", driver.get("id").getAsLong());
        push.addProperty("deviceId", State.str(device, "devId"));
        Push.publish("auto/" + driverId + "/device/state/", push.toString());
    }
}
