/*
 * Narrows javax.inject.Provider to this package's type, with no added members.
 */
package app.di;

public interface Provider<T> extends javax.inject.Provider<T> {}
