package app.di;

import inject.InjectProvider;

/**
 * Marker type for providers created in this package, such as InstanceFactory.
 */
public interface Provider<T> extends InjectProvider<T> {}
