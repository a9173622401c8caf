/*
 * Member whose value is read with a no-argument get(), unlike KProperty.get, which takes a
 * receiver.
 */
package app.reflect;

import callables.KAnnotatedSource;

public interface KGetterProperty extends KMember, KAnnotatedSource {
    public abstract Object get();

}
