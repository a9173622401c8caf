package backend;

/** Support tickets and the bank accounts for transfers. */
final class SupportRoutes {
    private final Backend backend;

    SupportRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
