/*
 * Static null checks. checkInjected throws IllegalStateException naming the class that must be
 * set. checkPresent and checkNotNull throw NullPointerException and otherwise return their
 * argument, so callers can check a value inline.
 */
package app.di;

public abstract class Preconditions {

    public static void checkInjected(Object object, Class clazz) {
        if (object == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static Object checkPresent(Object provider) {
        if (provider == null) {
            throw new NullPointerException();
        }
        return provider;
    }

    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
