/*
 * Checks DoubleCheck's caching provider. The wrapped provider runs once and its value is reused,
 * and wrapping an already wrapped provider returns it unchanged. A reentrant get that yields a
 * different object ends in IllegalStateException.
 */
package app.di;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.inject.Provider;

import org.junit.Test;

public class DoubleCheckTest {

    @Test
    public void theFirstValueIsKeptAndTheProviderCalledOnce() {
        // A one-element array holds the count because the lambda cannot assign a captured local.
        int[] calls = {0};
        Provider<Object> provider = DoubleCheck.of(() -> {
            calls[0]++;
            return new Object();
        });
        Object first = provider.get();
        assertSame(first, provider.get());
        // assertSame boxes both ints; the Integer cache makes 1 the same instance, so this works
        // as an equality check.
        assertSame(1, calls[0]);
        assertSame(provider, DoubleCheck.of(provider));
    }

    @Test
    public void aRecursiveCallThatReturnsAnotherValueIsRefused() {
        Provider<Object>[] self = new Provider[1];
        self[0] = DoubleCheck.of(new Provider<Object>() {
            private boolean inner;

            @Override
            public Object get() {
                if (!inner) {
                    inner = true;
                    // This nested get runs while the outer call is still computing; the two calls
                    // then return different objects, and that mismatch must be refused.
                    self[0].get();
                }
                return new Object();
            }
        });
        try {
            self[0].get();
            fail("a recursive call with another result must be refused");
        } catch (IllegalStateException expected) {
        }
    }
}
