package callables;

/** Marks an element that can be called. */
public interface KCallableMarker {
}
