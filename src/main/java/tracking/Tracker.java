package tracking;

/** Tracks invalidations. */
public interface Tracker {
}
