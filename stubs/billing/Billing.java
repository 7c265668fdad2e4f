// Stand-in for the payment SDKs (Alipay and WeChat Pay, not served): takes the order the app hands
// over and answers on a worker thread whether it was paid. Nothing is charged, so it answers
// unpaid; only test code (billing.TestBilling) puts a paying payer in its place.
package billing;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

public final class Billing {
    /** Pays an order (channel, reference): here nobody pays. */
    static volatile BiPredicate<String, String> payer = (channel, orderRef) -> false;

    private Billing() {
    }

    /** Pays the order (the Alipay order string or the WeChat prepay id) and calls back with the result. */
    public static void pay(String channel, String orderRef, Consumer<Boolean> result) {
        new Thread(() -> result.accept(payer.test(channel, orderRef)), "billing").start();
    }
}
