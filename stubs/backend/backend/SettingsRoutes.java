package backend;

/** Privacy consent (KVKK) and the notifications inbox. */
final class SettingsRoutes {
    private final Backend backend;

    SettingsRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
