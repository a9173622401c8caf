package backend;

/** Sponsorships, orphans and the sponsorship form. */
final class SponsorRoutes {
    private final Backend backend;

    SponsorRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
