/*
 * A type that carries annotations and declares nothing else.
 */
package app.reflect;

public interface KType extends KAnnotated {
}
