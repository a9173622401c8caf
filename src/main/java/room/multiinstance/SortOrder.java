/*
 * Two-value ordering choice; ASC is declared first, so it has ordinal 0.
 */
package room.multiinstance;

public enum SortOrder {
    ASC,
    DESC
}
