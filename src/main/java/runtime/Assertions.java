/*
 * Throws IllegalStateException whenever the condition passed to check is false.
 */
package runtime;

public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed");
        }
    }
}
