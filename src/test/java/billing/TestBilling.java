package billing;

/** Test-only access to the billing stand-in: the app's code cannot make it answer paid. */
public final class TestBilling {
    private TestBilling() {
    }

    public static void setPaid(boolean paid) {
        Billing.paid = paid;
    }

    public static String lastOrder() {
        return Billing.lastOrder;
    }
}
