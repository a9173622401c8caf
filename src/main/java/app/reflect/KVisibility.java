package app.reflect;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents visibility levels.
 */
public enum KVisibility {
    /**
     * Visibility of public declarations.
     */
    PUBLIC,

    /**
     * Visibility of protected declarations.
     */
    PROTECTED,

    /**
     * Visibility of internal declarations.
     */
    INTERNAL,

    /**
     * Visibility of private declarations.
     */
    PRIVATE;

    /**
     * Fixed list of all constants, built once from values() in the static block.
     */
    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
