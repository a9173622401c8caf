package backend;

/** The signed-in user's records: donations, saved cards and payment orders, qurbans. */
final class AccountRoutes {
    private final Backend backend;

    AccountRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
