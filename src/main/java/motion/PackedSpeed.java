package motion;

/** A speed packed into a long; box wraps it as an object. */
public final class PackedSpeed {
    public static final Companion Companion = new Companion();

    private final long value;

    private PackedSpeed(long value) {
        this.value = value;
    }

    public static PackedSpeed box(long value) {
        // Each call makes a new instance. With no equals of its own, two boxes of one value are
        // not equal.
        return new PackedSpeed(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public long defaultValue() {
            return 0L;
        }
    }
}
