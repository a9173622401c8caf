/*
 * Declares a timing interface in which every method returns a fixed default value. The two delay
 * methods forward this clock to static counterparts that box PackedSpeed's default, ignoring the
 * duration and the completion. Both interval methods return PackedPoint's default without reading
 * their arguments.
 */
package app.timing;

import geometry.PackedPoint;

import motion.PackedSpeed;

import async.Completion;

public interface Clock {
    default Object delay(long millis, Completion completion) {
        return delayOn(this, millis, completion);
    }

    static Object delayOn(Clock clock, long millis, Completion completion) {
        return PackedSpeed.box(PackedSpeed.Companion.defaultValue());
    }

    default Object delayRange(long lowerBound, long upperBound, Completion completion) {
        return delayRangeOn(this, lowerBound, upperBound, completion);
    }

    static Object delayRangeOn(Clock clock, long lowerBound, long upperBound, Completion completion) {
        return PackedSpeed.box(PackedSpeed.Companion.defaultValue());
    }

    default long intervalBetween(long testElapsedTime, long lastElapsedTime, int retryCount) {
        return PackedPoint.Companion.defaultValue();
    }

    default long nextInterval(long intervalBase, int retryCount) {
        return PackedPoint.Companion.defaultValue();
    }
}
