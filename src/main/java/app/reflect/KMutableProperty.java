/*
 * Joins KProperty and KMember without adding methods, so it declares no setter.
 */
package app.reflect;

public interface KMutableProperty extends KProperty, KMember {
}
