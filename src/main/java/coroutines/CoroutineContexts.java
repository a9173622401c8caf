package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The coroutine contexts that the app's continuations run in. */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static CoroutineContext dispatcherContext() {
        // The empty context carries no dispatcher, so a continuation resumes on whatever thread
        // resumes it.
        return EmptyCoroutineContext.INSTANCE;
    }
}
