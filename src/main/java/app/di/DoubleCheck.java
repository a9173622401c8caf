/*
 * Wraps a Provider so its value is cached after the first completed get(), using double-checked
 * locking on a volatile field and a sentinel for "not yet computed". of() avoids wrapping twice,
 * get() fills the cache, and resolve() checks that a re-entrant get() did not store a different
 * object first.
 */
package app.di;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    /**
     * Sentinel unequal to every provided value, including null, so a null result still counts as
     * cached.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    /**
     * Cleared once the value is cached, so the wrapped provider can be garbage-collected.
     */
    private volatile Provider<T> provider;

    private DoubleCheck(Provider<T> inject_provider) {
        provider = inject_provider;
    }

    public static <T> Provider<T> of(Provider<T> provider) {
        Preconditions.checkPresent(provider);
        // An existing DoubleCheck is returned as is, so there is never a second caching layer.
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        return new DoubleCheck(provider);
    }

    public static Object resolve(Object currentInstance, Object newInstance) {
        // The field is already set only if provider.get() re-entered get() on this same object and
        // stored a value first; the outer result must then be that same object.
        if (currentInstance != UNINITIALIZED) {
            if (currentInstance != newInstance) {
                throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
            }
        }
        return newInstance;
    }

    @Override
    public T get() {
        Object instance = this.instance;
        Object result = instance;
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                Object instance2 = this.instance;
                result = instance2;
                // Second check under the lock: another thread may have filled the cache while this
                // one waited.
                if (instance2 == UNINITIALIZED) {
                    result = provider.get();
                    this.instance = resolve(this.instance, result);// Caching the instance and releasing the provider reference
                    provider = null;
                }
            }
        }
        //noinspection unchecked
        return (T) result;
    }

}
