package org.sytanix.mobilbagis;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.Backend;

/**
 * Robolectric with the backend stand-in: the stand-in starts before any test application, so the
 * app's address settings point at it, and it is one instance shared by the tests and the app
 * (the sandbox does not load its own copy of it).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Started here, before Robolectric creates any application, so the app's address settings
        // already point at it.
        Backend.shared();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes under backend come from the normal loader, so the tests and the app share one
        // Backend and its static instance.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .build();
    }
}
