package backend;

/** Users: logging in (a temporary token and a code, then the session), registering, resetting the password, the profile and the address data. */
final class UserRoutes {
    private final Backend backend;

    UserRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
