package types;

/** The result of a lookup. */
public interface Outcome {
}
