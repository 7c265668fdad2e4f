package billing;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Test-only payer for the billing stand-in: it records each order handed over and, once set to
 * paid, pays it as the payment provider would, by notifying the backend (POST /_admin/pay/notify).
 * The app's code cannot make the stand-in answer paid.
 */
public final class TestBilling {
    private static volatile boolean paid;
    private static volatile String lastOrder;

    private TestBilling() {
    }

    /** Puts this payer in the stand-in's place, paying or not. */
    public static void setPaid(boolean paid) {
        TestBilling.paid = paid;
        Billing.payer = TestBilling::pay;
    }

    /** The last order handed over, as channel:reference. */
    public static String lastOrder() {
        return lastOrder;
    }

    private static boolean pay(String channel, String orderRef) {
        lastOrder = channel + ":" + orderRef;
        return paid && notifyBackend(channel, orderRef);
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
