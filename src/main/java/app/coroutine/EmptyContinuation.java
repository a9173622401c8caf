/*
 * Supplies a Continuation that ignores whatever result it is resumed with and takes its context
 * from CoroutineContexts.dispatcherContext(). The singleton INSTANCE is built once in the static
 * initializer.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import coroutines.CoroutineContexts;

public final class EmptyContinuation {
    public static final EmptyContinuation INSTANCE;

    private EmptyContinuation() {
        // Private constructor to prevent instantiation
    }

    static {
        EmptyContinuation instance = new EmptyContinuation();
        INSTANCE = instance;
    }

    /**
     * Each call builds a new anonymous Continuation; none is cached in INSTANCE, and getContext
     * asks for the dispatcher context on every call.
     */
    public static final Continuation createEmptyContinuation() {
        return new Continuation() {
            @Override
            public void resumeWith(Object result) {
            }

            @Override
            public CoroutineContext getContext() {
                return CoroutineContexts.dispatcherContext();
            }
        };
    }
}
