/*
 * Single-method interface for any object that can supply a tracking.Tracker.
 */
package room.multiinstance;

public interface TrackerProvider {
    tracking.Tracker getTracker();
}
