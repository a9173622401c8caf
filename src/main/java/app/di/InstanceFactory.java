/*
 * Provider that hands back the single object it was created with; createInstance rejects null with
 * a NullPointerException carrying the given message.
 */
package app.di;

public final class InstanceFactory<T> implements Provider<T> {
    private static final InstanceFactory<Object> EMPTY = new InstanceFactory<Object>(null);
    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> Provider<T> createInstance(T instance) {
        // The null check runs before construction, so the failure shows at creation time rather
        // than later at get().
        return new InstanceFactory((T) Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T get() {
        return instance;
    }

}
