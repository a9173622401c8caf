/*
 * Holds a LinkedHashMap, kept in insertion order, that getEntries hands out as is, so callers
 * change the registry directly.
 */
package autofill;

import java.util.LinkedHashMap;
import java.util.Map;

import types.Outcome;

public final class SessionRegistry {

    private final Map entries = new LinkedHashMap();

    public final Map getEntries() {
        return this.entries;
    }

    public final Outcome lookup(int num, String string) {
        return null;
    }
}
