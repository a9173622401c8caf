package backend;

/** Paying a basket: the 3-D Secure page stand-in, charges on stored cards, the payment result. */
final class PaymentRoutes {
    private final Backend backend;

    PaymentRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
