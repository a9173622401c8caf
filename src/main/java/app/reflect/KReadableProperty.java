/*
 * Combines the no-argument getter property with KMember and declares nothing new.
 */
package app.reflect;

public interface KReadableProperty extends KGetterProperty, KMember {
}
