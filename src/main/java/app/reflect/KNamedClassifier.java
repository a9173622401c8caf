/*
 * Classifier with a simple and a qualified name that can test whether an object is its instance.
 */
package app.reflect;

public interface KNamedClassifier extends KClassifier, KAnnotated {
    String getName();

    String getQualifiedName();

    boolean isInstanceOf(Object objectInstance);
}
