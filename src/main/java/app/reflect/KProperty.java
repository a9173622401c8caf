/*
 * Property read from a given receiver, which also exposes its getter as a function through the
 * nested Getter type.
 */
package app.reflect;

import callables.KCallableMarker;

public interface KProperty extends KMember, KCallableMarker {
    public interface Getter extends KFunction, KCallableMarker {
    }

    public abstract Object get(Object receiver);

    public abstract Getter getGetter();
}
