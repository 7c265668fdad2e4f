// Part of the stand-in for the app's backend (not available): sign-in, SMS codes and the
// forgotten-password reset.
package server;

import com.google.gson.JsonObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Router router, State state) {
        router.add("POST", "/account/driver/signin/encryption", call -> {
            JsonObject body = call.json();
            JsonObject driver = state.driverByMobile(State.str(body, "mobileNumber"));
            String password = State.str(body, "password");
            if (driver == null || password == null || !password.equals(State.str(driver, "password")))
                return Reply.error(401, "账号或密码不正确");
            if (State.flag(driver, "frozen")) return Reply.error(406, "账号已冻结");
            long id = driver.get("id").getAsLong();
            JsonObject data = new JsonObject();
            data.addProperty("access_token", state.newToken(id));
            data.addProperty("account_id", id);
            // A device still signed in as this driver learns of the new token and signs out.
            JsonObject pushed = new JsonObject();
            pushed.addProperty("driverId", id);
            pushed.add("token", data.get("access_token"));
            Push.publish("member/driver/" + id + "/token/", pushed.toString());
            return Reply.ok(data);
        });

        // The app sends the number as a query parameter and reads only the HTTP status.
        router.add("POST", "/account/sms", call -> {
            String mobile = call.query("mobileNumber");
            if (mobile == null || mobile.isBlank()) return Reply.error(400, "请输入手机号");
            String code = state.newSmsCode(mobile);
            System.out.println("sms " + mobile + " " + code);
            return Reply.ok(null);
        });

        // Refusals come as HTTP 200 with a non-zero code so that the app gets the message.
        router.add("PUT", "/v1/driver/forget/password", call -> {
            JsonObject body = call.json();
            String mobile = State.str(body, "mobileNumber");
            String password = State.str(body, "password");
            String code = call.header("Verification-Code");
            if (code == null || mobile == null || !code.equals(state.smsCodes.get(mobile)))
                return Reply.fail(1, "验证码错误");
            JsonObject driver = state.driverByMobile(mobile);
            if (driver == null) return Reply.fail(1, "该手机号未注册");
            if (password == null || password.isEmpty()) return Reply.fail(1, "请输入新密码");
            driver.addProperty("password", password);
            state.smsCodes.remove(mobile);
            return Reply.ok(null);
        });
    }
}
