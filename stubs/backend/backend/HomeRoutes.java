package backend;

/** The home feed: its cards and header, the special campaigns and the user's latest donations. */
final class HomeRoutes {
    private final Backend backend;

    HomeRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
