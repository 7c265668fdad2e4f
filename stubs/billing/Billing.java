// Stand-in for the payment SDKs (Alipay and WeChat Pay, not served): takes the order the app hands
// over and answers on a worker thread whether it was paid. Nothing is charged: it answers unpaid,
// and only test code (billing.TestBilling) can make it answer paid. A paid answer is also reported
// to the backend, as the payment provider notifies it (POST /_admin/pay/notify).
package billing;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public final class Billing {
    static volatile boolean paid;
    /** The last order handed over (channel and reference), for reading in tests. */
    static volatile String lastOrder;

    private Billing() {
    }

    /** Pays the order (the Alipay order string or the WeChat prepay id) and calls back with the result. */
    public static void pay(String channel, String orderRef, Consumer<Boolean> result) {
        new Thread(() -> {
            lastOrder = channel + ":" + orderRef;
            boolean done = paid && notifyBackend(channel, orderRef);
            result.accept(done);
        }, "billing").start();
    }

    private static boolean notifyBackend(String channel, String orderRef) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.driver.example/_admin/pay/notify?channel="
                    + channel + "&ref=" + URLEncoder.encode(orderRef, "UTF-8")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new byte[0]);
            }
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
