package runtime;

/** A position in a LineCursor's group table. */
public interface Span {
}
