package geometry;

/** A point packed into a long; its default is the origin. */
public final class PackedPoint {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public long defaultValue() {
            // Zero is the packed form of the origin.
            return 0L;
        }
    }
}
